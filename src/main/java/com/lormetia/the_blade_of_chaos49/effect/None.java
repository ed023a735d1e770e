/*
 * A harmful black effect that, each time it is added on the server, cuts the entity's current
 * health to a tenth. It also gives blindness and darkness for as long as this effect has left; the
 * client side does nothing.
 */
package com.lormetia.the_blade_of_chaos49.effect;

import java.awt.Color;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class None extends MobEffect {
    public None() {
        super(MobEffectCategory.HARMFUL, Color.BLACK.getRGB());
    }

    @Override
    public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6385_(entity, attributeMap, amplifier);
        // Health and the two effects are only changed on the server.
        if (entity.m_9236_().m_5776_()) return;
        // Every application takes 90% of the current health, e.g. 20 becomes 2 and then 0.2.
        entity.m_21153_(entity.m_21223_() * 0.1F);
        // 失明与黑暗持续到本效果结束
        int duration = entity.m_21124_(this).m_19557_();
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, duration, 0));
        entity.m_7292_(new MobEffectInstance(MobEffects.f_216964_, duration, 0));
    }
}
