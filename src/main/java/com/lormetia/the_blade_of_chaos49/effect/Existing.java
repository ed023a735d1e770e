/*
 * Cuts max health by a MULTIPLY_TOTAL modifier of -0.40 per level while the effect is active. From
 * amplifier 2 up it also deals 10 times max health as damage on every tick. The modifier is keyed
 * by Existing_UUID, so m_6385_ and m_6386_ add and remove the same one.
 */
package com.lormetia.the_blade_of_chaos49.effect;

import java.awt.Color;
import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class Existing extends MobEffect {

    public Existing() {
        super(MobEffectCategory.HARMFUL, Color.WHITE.getRGB());
    }
    public static final UUID Existing_UUID = UUID.nameUUIDFromBytes("Existing".getBytes());

    @Override
    public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6385_(entity, attributeMap, amplifier);
        if(!entity.m_9236_().m_5776_()){
            AttributeInstance maxHealth = entity.m_21051_(Attributes.f_22276_);
            if(maxHealth != null){
                maxHealth.m_22120_(Existing_UUID);
                // MULTIPLY_TOTAL scales the total by 1 + value: amplifier 0 keeps 0.6 of max
                // health and amplifier 1 keeps 0.2. From amplifier 2 the factor is negative, which
                // is also where m_6742_ starts dealing damage.
                maxHealth.m_22118_(new AttributeModifier(Existing_UUID,
                        "Existing Reduction", -0.40 * (amplifier+1), AttributeModifier.Operation.MULTIPLY_TOTAL));
            }
        }
    }

    @Override
    public void m_6386_(LivingEntity livingEntity, AttributeMap attributeMap, int amplifier) {
        super.m_6386_(livingEntity, attributeMap, amplifier);
        AttributeInstance maxHealth = livingEntity.m_21051_(Attributes.f_22276_);
        if(maxHealth != null){
            // Removal runs on both sides, while the modifier is only added on the server.
            maxHealth.m_22120_(Existing_UUID);
        }
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (!entity.m_9236_().m_5776_() && amplifier >= 2) {
            entity.m_6469_(entity.m_269291_().m_269264_(), entity.m_21233_() * 10.0F);
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }
}
