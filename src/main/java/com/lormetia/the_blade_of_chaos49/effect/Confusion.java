/*
 * Makes a harmful effect that trades health for damage. While it is active it holds a +0.20
 * additive modifier on the library's final-damage attribute, drains 4% of max health every 20
 * ticks on the server, and heals its bearer 5% of the damage they deal through a static hurt
 * listener. m_6385_ adds the modifier and m_6386_ removes it, both under one fixed UUID.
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
public class Confusion extends MobEffect {

    /**
     * Derived from a fixed string, so the UUID is the same on every run and m_6386_ finds the
     * modifier that m_6385_ added.
     */
    private static final UUID FINAL_DAMAGE_UUID = UUID.nameUUIDFromBytes("ConfusionFinalDamage".getBytes());
    private static final float FINAL_DAMAGE_BONUS = 0.20F;
    private static final float HP_COST_PER_SECOND = 0.04F;
    private static final float LIFESTEAL_RATIO = 0.05F;

    public Confusion() {
        super(MobEffectCategory.HARMFUL, 0x8b008b);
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
        entity.m_6469_(entity.m_9236_().m_269111_().m_269425_(), entity.m_21233_() * HP_COST_PER_SECOND);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return duration % 20 == 0;
    }

    private void applyFinalDamageModifier(LivingEntity entity) {
        AttributeInstance attr = entity.m_21051_(LRAttribute.FINAL_DAMAGE_BONUS.get());
        if (attr == null) return;
        // Removing any existing copy first means a repeated m_6385_ replaces the modifier instead
        // of adding a second one under the same UUID.
        attr.m_22120_(FINAL_DAMAGE_UUID);
        attr.m_22118_(new AttributeModifier(FINAL_DAMAGE_UUID, "Confusion Final Damage Bonus", FINAL_DAMAGE_BONUS, AttributeModifier.Operation.ADDITION));
    }

    /**
     * LOW priority runs after normal-priority listeners such as LockEffect's, so the heal uses the
     * amount after their changes; a 40-damage hit heals the attacker 2.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onHurt(LivingHurtEvent event) {
        if (event.getSource().m_7639_() instanceof LivingEntity attacker) {
            if (attacker.m_21023_(TBCEffect.Confusion.get())) {
                attacker.m_5634_(event.getAmount() * LIFESTEAL_RATIO);
            }
        }
    }
}
