// Stand-in for the relic library's combat hooks (com.lormetia.legendreliclib.lib): applies its attributes and heal block to hurt and heal events.
package com.lormetia.legendreliclib.lib;

import com.lormetia.legendreliclib.effect.LReffect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class LRCombatEvents {
    private static double value(LivingEntity entity, Attribute attribute) {
        AttributeInstance instance = entity.m_21051_(attribute);
        return instance == null ? attribute.m_22082_() : instance.m_22135_();
    }

    // Last, after every other change: the attacker's critical hit and final damage bonus, then the
    // victim's own damage-taken multiplier.
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onHurt(LivingHurtEvent event) {
        float amount = event.getAmount();
        if (event.getSource().m_7639_() instanceof LivingEntity attacker) {
            if (attacker.m_217043_().m_188500_() < value(attacker, LRAttribute.CRITICAL_RANGE.get()))
                amount *= 1 + value(attacker, LRAttribute.CRITICAL_DAMAGE.get());
            amount *= 1 + value(attacker, LRAttribute.FINAL_DAMAGE_BONUS.get());
        }
        amount *= value(event.getEntity(), LRAttribute.INDEPENDENT_DAMAGE_TO_ME_BONUS.get());
        event.setAmount(Math.max(0, amount));
    }

    @SubscribeEvent
    public static void onHeal(LivingHealEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_21023_(LReffect.UnHeal.get())) event.setCanceled(true);
        else event.setAmount((float) (event.getAmount() * value(entity, LRAttribute.HEALTH_BONUS.get())));
    }
}
