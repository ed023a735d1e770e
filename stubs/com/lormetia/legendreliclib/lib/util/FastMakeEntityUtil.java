// Stand-in for the relic library's FastMakeEntityUtil (com.lormetia.legendreliclib.lib.util): one-line effect and damage helpers.
package com.lormetia.legendreliclib.lib.util;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class FastMakeEntityUtil {
    // Duration of FastEffect when none is given.
    private static final int DEFAULT_SECONDS = 4;

    // level counts from 1 (level 1 = amplifier 0); the duration is in seconds.
    public static void FastEffect(LivingEntity entity, MobEffect effect, int level, int seconds) {
        entity.m_7292_(new MobEffectInstance(effect, seconds * 20, level - 1));
    }

    public static void FastEffect(LivingEntity entity, MobEffect effect, int level) {
        FastEffect(entity, effect, level, DEFAULT_SECONDS);
    }

    public static void FastEffectByHour(LivingEntity entity, MobEffect effect, int level, int hours) {
        FastEffect(entity, effect, level, hours * 3600);
    }

    // Hurts the target through the normal damage path with a source of the given type caused by attacker.
    public static void FastHurt(LivingEntity target, @Nullable LivingEntity attacker, float amount, ResourceKey<DamageType> type) {
        target.m_6469_(source(target, type, attacker), amount);
    }

    public static DamageSource source(Entity on, ResourceKey<DamageType> type, @Nullable Entity attacker) {
        return on.m_269291_().source(type, attacker);
    }
}
