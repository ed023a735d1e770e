/*
 * Deals damage every 20 ticks on the server, scaled by max health and level as max health ×
 * (amplifier + 1) × 0.0009: 20 max health at amplifier 0 takes 0.018, and at amplifier 9 it takes
 * 0.18.
 */
package com.lormetia.the_blade_of_chaos49.effect;

import java.awt.Color;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class Crashing extends MobEffect {
    public Crashing() {
        super(MobEffectCategory.HARMFUL, Color.WHITE.getRGB());
    }
    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (!entity.m_9236_().m_5776_()) {
            float damage = entity.m_21233_() * (amplifier + 1) * 0.0009F;
            entity.m_6469_(entity.m_269291_().m_269264_(), damage);
        }
    }
    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return duration % 20 == 0;
    }
}
