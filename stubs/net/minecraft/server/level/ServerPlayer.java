// Stand-in for Minecraft's ServerPlayer (net.minecraft.server.level): the player on the integrated server.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    /** Leaves its level for the destination and posts PlayerChangedDimensionEvent. */
    public void changeDimension(ServerLevel dest) {
        ServerLevel from = (ServerLevel) m_9236_();
        from.removePlayerImmediately(this);
        setLevel(dest);
        dest.addFreshEntity(this);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from.dimension(), dest.dimension()));
    }
}
