// Stand-in for Minecraft's ClientLevel (net.minecraft.client.multiplayer): the single-player client's view of the integrated server's world.
package net.minecraft.client.multiplayer;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
    private final Level world;

    /**
     * The client sees the entities and the time of the world it joined (same ids, same objects: no second
     * copy is kept); its blocks and block entities are its own, as the server's updates leave them.
     */
    public ClientLevel(Level world) {
        super(true);
        this.world = world;
    }

    /** The server world this client joined. */
    public Level world() { return world; }

    @Nullable
    @Override
    public Entity m_6815_(int id) { return world.m_6815_(id); }

    @Override
    public long getGameTime() { return world.getGameTime(); }

    /**
     * A block update from the server: the state is set, then the block entity data packet, if one came,
     * loads its tag into the client's block entity (Forge's default onDataPacket).
     */
    public void handleBlockUpdate(BlockPos pos, BlockState state, @Nullable Packet<?> packet) {
        m_7731_(pos, state, 19);
        BlockEntity be = m_7702_(pos);
        if (be != null && packet instanceof ClientboundBlockEntityDataPacket data) {
            CompoundTag tag = data.getTag();
            if (tag != null) be.m_142466_(tag);
        }
    }
}
