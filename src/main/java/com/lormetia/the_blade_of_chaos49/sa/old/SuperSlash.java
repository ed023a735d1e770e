package com.lormetia.the_blade_of_chaos49.sa.old;

import mods.flammpfeil.slashblade.util.AttackManager;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/**
 * Older helper kept for the arts that still call it: one slash by the wielder, with the damage
 * ratio passed straight to SlashBlade.
 */
public class SuperSlash {
    public static void doSlash(LivingEntity entityIn, float roll, Vec3 centerOffset, boolean mute, boolean critical, double damage) {
        // The ratio multiplies the wielder's attack inside SlashBlade, e.g. 4 gives 400%.
        AttackManager.doSlash(entityIn, roll, centerOffset, mute, critical, damage);
    }
}
