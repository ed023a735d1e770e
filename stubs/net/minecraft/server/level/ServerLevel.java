// Stand-in for Minecraft's ServerLevel (net.minecraft.server.level): the server-side world of the integrated server.
package net.minecraft.server.level;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final ResourceKey<Level> dimension;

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

    /** This level's part of the server tick. */
    public void tickLevel() { super.tick(); }

    @Nullable
    public Entity getEntity(UUID uuid) {
        for (Entity e : entities.values()) {
            if (e.getUUID().equals(uuid)) return e;
        }
        return null;
    }
}
