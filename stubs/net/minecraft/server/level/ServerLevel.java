// Stand-in for Minecraft's ServerLevel (net.minecraft.server.level): the server-side world of the integrated server.
package net.minecraft.server.level;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final ResourceKey<Level> dimension;
    private final Set<BlockPos> changed = new LinkedHashSet<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(false);
        this.server = server;
        this.dimension = dimension;
    }

    public ResourceKey<Level> dimension() { return dimension; }

    public void removePlayerImmediately(ServerPlayer player) { entities.remove(player.m_19879_()); }

    @Override
    public MinecraftServer m_7654_() { return server; }

    /** One whole game tick: the server's tick, which ticks this level. */
    @Override
    public void tick() { server.tickServer(); }

    /** This level's part of the server tick, ending with the broadcast of the changed blocks. */
    public void tickLevel() {
        super.tick();
        broadcastChanges();
    }

    /** The block is sent to the clients at the end of this level's tick, as the chunk's changes are. */
    @Override
    public void m_7260_(BlockPos pos, BlockState old, BlockState now, int flags) { changed.add(pos); }

    /** Each changed block's state, then its block entity's update packet, to the client that joined this level. */
    private void broadcastChanges() {
        ClientLevel client = Minecraft.m_91087_().f_91073_;
        if (client != null && client.world() == this) {
            for (BlockPos pos : changed) {
                BlockEntity be = m_7702_(pos);
                client.handleBlockUpdate(pos, m_8055_(pos), be == null ? null : be.m_58483_());
            }
        }
        changed.clear();
    }

    @Nullable
    public Entity getEntity(UUID uuid) {
        for (Entity e : entities.values()) {
            if (e.getUUID().equals(uuid)) return e;
        }
        return null;
    }
}
