/*
 * Stronger form of the Confusion pattern: while active it holds a +0.40 additive modifier on the
 * library's final-damage attribute, costs 9% of max health every 20 ticks on the server, and heals
 * its bearer 10% of the damage they deal. Its UUID differs from Confusion's, so both effects
 * together stack to +0.60 final damage and 15% lifesteal.
 */
package com.lormetia.the_blade_of_chaos49.effect;

import com.lormetia.legendreliclib.lib.LRAttribute;
import com.lormetia.the_blade_of_chaos49.register.TBCEffect;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ExtendedConfusion extends MobEffect {

    /**
     * Name-based and fixed, so m_6386_ removes exactly the modifier that m_6385_ added.
     */
    private static final UUID FINAL_DAMAGE_UUID = UUID.nameUUIDFromBytes("ExtConfusionFinalDamage".getBytes());
    private static final float FINAL_DAMAGE_BONUS = 0.40F;
    private static final float HP_COST_PER_SECOND = 0.09F;
    private static final float LIFESTEAL_RATIO = 0.10F;

    public ExtendedConfusion() {
        super(MobEffectCategory.HARMFUL, 0x4b0082);
    }

    @Override
    public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6385_(entity, attributeMap, amplifier);
        applyFinalDamageModifier(entity);
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6386_(entity, attributeMap, amplifier);
        AttributeInstance attr = entity.m_21051_(LRAttribute.FINAL_DAMAGE_BONUS.get());
        if (attr != null) attr.m_22120_(FINAL_DAMAGE_UUID);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity.m_9236_().m_5776_()) return;
        // At 9%, an entity with 100 max health loses 9 per application, so if each hit lands in
        // full it falls from 100 to 1 after eleven applications.
        entity.m_6469_(entity.m_9236_().m_269111_().m_269425_(), entity.m_21233_() * HP_COST_PER_SECOND);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return duration % 20 == 0;
    }

    private void applyFinalDamageModifier(LivingEntity entity) {
        AttributeInstance attr = entity.m_21051_(LRAttribute.FINAL_DAMAGE_BONUS.get());
        if (attr == null) return;
        // Clearing the UUID first keeps a repeated m_6385_ from adding a duplicate.
        attr.m_22120_(FINAL_DAMAGE_UUID);
        attr.m_22118_(new AttributeModifier(FINAL_DAMAGE_UUID, "Extended Confusion Final Damage Bonus", FINAL_DAMAGE_BONUS, AttributeModifier.Operation.ADDITION));
    }

    /**
     * LOW priority lets this read the amount after normal-priority changes; a 30-damage hit heals
     * the attacker 3.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onHurt(LivingHurtEvent event) {
        if (event.getSource().m_7639_() instanceof LivingEntity attacker) {
            if (attacker.m_21023_(TBCEffect.ExtendedConfusion.get())) {
                attacker.m_5634_(event.getAmount() * LIFESTEAL_RATIO);
            }
        }
    }
}
