// Stand-in for Minecraft's Abilities (net.minecraft.world.entity.player): a player's game-mode abilities.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean invulnerable;
    public boolean f_35937_;
}
