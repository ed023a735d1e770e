/*
 * Makes its bearer take more damage: a static hurt listener scales each incoming hit by a factor
 * chosen from the effect's level.
 */
package com.lormetia.the_blade_of_chaos49.effect;

import com.lormetia.the_blade_of_chaos49.register.TBCEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class LockEffect extends MobEffect {
    public LockEffect() {
        super(MobEffectCategory.HARMFUL,0xFF69B4);
    }

    @SubscribeEvent
    public static void LivingHurt(LivingHurtEvent event){
        LivingEntity target = event.getEntity();
        if(target.m_21023_(TBCEffect.LockEffect.get())){
            int amp = target.m_21124_(TBCEffect.LockEffect.get()).m_19564_() + 1;
            float damage_boost = 1.00f;
            // Level 1 takes ×1.10, level 2 ×1.26, level 3 ×1.43, and level 4 or more ×1.60, so a
            // 10-damage hit at level 2 becomes 12.6. This listener runs at default priority, so
            // LOW-priority lifesteal listeners heal from the raised amount.
            switch(amp){
                case 1 -> damage_boost = damage_boost + 0.10f;
                case 2 -> damage_boost = damage_boost + 0.26f;
                case 3 -> damage_boost = damage_boost + 0.43f;
                default -> damage_boost = damage_boost + 0.60f;
            }

            event.setAmount(event.getAmount() * damage_boost);
        }
    }

}
