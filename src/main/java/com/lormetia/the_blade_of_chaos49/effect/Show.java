/*
 * A beneficial gold effect that multiplies attack damage by the number of layers its amplifier
 * stands for. Adding it on the server swaps any old modifier for one sized to the current
 * amplifier; removing it drops the modifier on either side.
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

/**
 * Stacked by EndlessStatement (amplifier = layers - 1) and cleared by ShowEffectEventHandler on
 * the next slash.
 */
public class Show extends MobEffect {
    /**
     * Fixed from the name's bytes, so it is the same on each run and a re-application replaces its
     * own modifier instead of adding a second.
     */
    public static final UUID SHOW_UUID = UUID.nameUUIDFromBytes("Show".getBytes());

    public Show() {
        super(MobEffectCategory.BENEFICIAL, 0xFFD700);
    }

    @Override
    public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6385_(entity, attributeMap, amplifier);
        if (entity.m_9236_().m_5776_()) return;
        AttributeInstance attack = entity.m_21051_(Attributes.f_22281_);
        if (attack != null) {
            attack.m_22120_(SHOW_UUID);
            // 每层 +9.4% 攻击: ×1.094 at 1 layer, ×1.846 at the 9-layer cap.
            attack.m_22118_(new AttributeModifier(SHOW_UUID,
                    "Show Boost", 0.094 * (amplifier + 1), AttributeModifier.Operation.MULTIPLY_TOTAL));
        }
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6386_(entity, attributeMap, amplifier);
        AttributeInstance attack = entity.m_21051_(Attributes.f_22281_);
        if (attack != null) {
            // This path has no server check, unlike the add path, so a client copy of the
            // attribute is cleared too.
            attack.m_22120_(SHOW_UUID);
        }
    }
}
