// Stand-in for Minecraft's MobEffectCategory (net.minecraft.world.effect): whether an effect helps or harms.
package net.minecraft.world.effect;

public enum MobEffectCategory {
    BENEFICIAL,
    HARMFUL,
    NEUTRAL
}
