// Stand-in for Minecraft's ClientLevel (net.minecraft.client.multiplayer): the single-player client's view of the integrated server's world.
package net.minecraft.client.multiplayer;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final Level world;

    /** The client sees the entities of the world it joined (same ids, same objects: no second copy is kept). */
    public ClientLevel(Level world) {
        super(true);
        this.world = world;
    }

    @Nullable
    @Override
    public Entity m_6815_(int id) { return world.m_6815_(id); }
}
