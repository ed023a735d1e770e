package com.lormetia.the_blade_of_chaos49.effect;

import com.lormetia.the_blade_of_chaos49.register.TBCEffect;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Default form only: Weakness I and Slowness I for as long as the distortion lasts, and -10%
 * maximum health per layer.
 */
public class RealityDistortion extends MobEffect {
    private static final UUID REALITY_DISTORTION_UUID = UUID.nameUUIDFromBytes("RealityDistortion".getBytes());

    public RealityDistortion() {
        super(MobEffectCategory.HARMFUL, 0x6A0DAD);
    }

    /**
     * Layers follow the amplifier: amplifier 0 is 1 layer. Without the effect there are none.
     */
    public static int getLayers(LivingEntity entity) {
        MobEffectInstance instance = entity.m_21124_(TBCEffect.RealityDistortion.get());
        return instance == null ? 0 : instance.m_19564_() + 1;
    }

    @Override
    public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6385_(entity, attributeMap, amplifier);
        if (entity.m_9236_().m_5776_()) return;
        AttributeInstance health = entity.m_21051_(Attributes.f_22276_);
        if (health != null) {
            health.m_22120_(REALITY_DISTORTION_UUID);
            // 每层 -10% 最大生命值: ×0.9 at 1 layer, ×0.7 at 3.
            health.m_22118_(new AttributeModifier(REALITY_DISTORTION_UUID,
                    "RealityDistortion Reduction", -0.10 * (amplifier + 1), AttributeModifier.Operation.MULTIPLY_TOTAL));
        }
        // Runs on every (re)application, so both effects are renewed to the distortion's own
        // remaining time, e.g. 20 ticks from Prophecy or 3600 from the potion.
        int duration = entity.m_21124_(this).m_19557_();
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, duration, 0));
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, duration, 0));
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6386_(entity, attributeMap, amplifier);
        AttributeInstance health = entity.m_21051_(Attributes.f_22276_);
        if (health != null) {
            health.m_22120_(REALITY_DISTORTION_UUID);
        }
    }
}
