/*
 * Weakens attack damage and max health while active through two MULTIPLY_TOTAL modifiers that
 * share one UUID. m_6385_ adds them on the server and m_6386_ removes them on both sides. The
 * category and color come from the caller rather than being fixed here.
 */
package com.lormetia.the_blade_of_chaos49.effect;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class Infection extends MobEffect {
    public Infection(MobEffectCategory category, int color) {
        super(category, color);
    }
    /**
     * One UUID serves both attributes; each attribute keeps its own set of modifiers, so the two
     * entries do not collide.
     */
    public static final UUID InfectionEffect_UUID = UUID.nameUUIDFromBytes("InfectionEffect".getBytes());

    @Override
    public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6385_(entity, attributeMap, amplifier);
        if(!entity.m_9236_().m_5776_()){
            AttributeInstance attackDamage = entity.m_21051_(Attributes.f_22281_);
            if(attackDamage != null){
                attackDamage.m_22120_(InfectionEffect_UUID);
                // The factor is 1 − 0.05 × level: amplifier 0 leaves 95% of attack damage and
                // amplifier 4 leaves 75%.
                attackDamage.m_22118_(new AttributeModifier(InfectionEffect_UUID,
                        "InfectionEffect Reduction", -0.05 * (amplifier+1), AttributeModifier.Operation.MULTIPLY_TOTAL));
            }
            AttributeInstance maxHealth = entity.m_21051_(Attributes.f_22276_);
            if(maxHealth != null){
                maxHealth.m_22120_(InfectionEffect_UUID);
                // Much smaller than the attack cut: amplifier 0 leaves 99% of max health and
                // amplifier 9 leaves 90%.
                maxHealth.m_22118_(new AttributeModifier(InfectionEffect_UUID,
                        "InfectionEffect Reduction", -0.01 * (amplifier+1), AttributeModifier.Operation.MULTIPLY_TOTAL));
            }
        }
    }

    @Override
    public void m_6386_(LivingEntity livingEntity, AttributeMap attributeMap, int amplifier) {
        super.m_6386_(livingEntity, attributeMap, amplifier);
        AttributeInstance attackDamage = livingEntity.m_21051_(Attributes.f_22281_);
        if(attackDamage != null){
            attackDamage.m_22120_(InfectionEffect_UUID);
        }
        AttributeInstance maxHealth = livingEntity.m_21051_(Attributes.f_22276_);
        if(maxHealth != null){
            maxHealth.m_22120_(InfectionEffect_UUID);
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Returns true on every tick; this class adds no m_6742_ of its own.
        return true;
    }
}
