package com.lormetia.the_blade_of_chaos49.effect;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * The rip level is kept apart from the amplifier: callers re-apply the effect at level 1 on every
 * hit and then raise the rip level, which lives in the entity's persistent data.
 */
public class Ripping extends MobEffect {
    private static final String RIP_LEVEL = "the_blade_of_chaos49.rip_level";
    private static final UUID RIPPING_UUID = UUID.nameUUIDFromBytes("Ripping".getBytes());
    private static final int STUN_LEVEL = 20;
    private static final int STUN_TICKS = 20;
    private static final int LOW_HEALTH_STUN_TICKS = 80;
    private static final Attribute[] REDUCED = {Attributes.f_22279_, Attributes.f_22281_, Attributes.f_22283_};

    public Ripping() {
        super(MobEffectCategory.HARMFUL, 0xB22222);
    }

    public static int getRipLevel(LivingEntity entity) {
        return entity.getPersistentData().m_128451_(RIP_LEVEL);
    }

    public static void increaseRipLevel(LivingEntity entity, int amount) {
        int before = getRipLevel(entity);
        int level = before + amount;
        entity.getPersistentData().m_128405_(RIP_LEVEL, level);
        applyModifiers(entity, level);
        // Only the step onto 20 stuns, so the level may sit at 20 or 21 without stunning again.
        if (before < STUN_LEVEL && level >= STUN_LEVEL) {
            // 眩晕: 1s, or 4s when health is below 20% of maximum.
            stun(entity, entity.m_21223_() < entity.m_21233_() * 0.2F ? LOW_HEALTH_STUN_TICKS : STUN_TICKS);
        }
    }

    /**
     * A stun is Slowness X and Weakness X for its ticks; the slash arts' hit stun lasts 1s.
     */
    public static void stun(LivingEntity entity, int ticks) {
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, ticks, 9));
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, ticks, 9));
    }

    /**
     * -1% per rip level as a total multiplier on speed, attack and attack speed, e.g. ×0.9 at 10.
     */
    private static void applyModifiers(LivingEntity entity, int level) {
        if (entity.m_9236_().m_5776_()) return;
        for (Attribute attribute : REDUCED) {
            AttributeInstance instance = entity.m_21051_(attribute);
            if (instance != null) {
                instance.m_22120_(RIPPING_UUID);
                instance.m_22118_(new AttributeModifier(RIPPING_UUID, "Ripping Reduction", -0.01 * level, AttributeModifier.Operation.MULTIPLY_TOTAL));
            }
        }
    }

    @Override
    public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6385_(entity, attributeMap, amplifier);
        applyModifiers(entity, getRipLevel(entity));
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6386_(entity, attributeMap, amplifier);
        for (Attribute attribute : REDUCED) {
            AttributeInstance instance = entity.m_21051_(attribute);
            if (instance != null) instance.m_22120_(RIPPING_UUID);
        }
        // A refresh also passes through here with the effect still present; only a real removal
        // or expiry clears the layers.
        if (!entity.m_21023_(this)) {
            entity.getPersistentData().m_128473_(RIP_LEVEL);
        }
    }
}
