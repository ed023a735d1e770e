// Stand-in for Minecraft's ServerLevel (net.minecraft.server.level): the server-side world of the integrated server.
package net.minecraft.server.level;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override
    public MinecraftServer m_7654_() { return server; }
    public MinecraftServer getServer() { return server; }

    @Nullable
    public Entity getEntity(UUID uuid) {
        for (Entity e : entities.values()) {
            if (e.getUUID().equals(uuid)) return e;
        }
        return null;
    }
}
