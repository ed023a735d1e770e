/*
 * While the effect is active for the attacker, each hurt event it handles applies armor piercing
 * to the target. Damage also rises by 23% when the target's m_21230_() is exactly 0. Each blade
 * update removes MobEffects.f_19613_ from the attacker.
 */
package com.lormetia.the_blade_of_chaos49.se.chaos_base;

import com.lormetia.legendreliclib.lib.util.ArmorPiercingUtil;
import com.lormetia.legendreliclib.lib.util.slashblade.AbstractSpecialEffect;

import mods.flammpfeil.slashblade.event.SlashBladeEvent;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class BreakBone  extends AbstractSpecialEffect {

    public BreakBone() {
        super(49);
    }



    @Override
    public void handleLivingHurt(LivingHurtEvent event, LivingEntity attacker) {
        if (isEffective(attacker)) {
            ArmorPiercingUtil.addArmorPiercingEffect(event.getEntity(),attacker,10,1.0f);
            // The multiplier applies only on an exact 0 reading; for example, 10 damage becomes 10
            // × 1.23 = 12.3, and any other reading leaves 10.
            if(event.getEntity().m_21230_() == 0) {
                event.setAmount(event.getAmount() * 1.23f);
            }
        }
    }

    @Override
    public void handleUpdate(SlashBladeEvent.UpdateEvent event, LivingEntity attacker) {
        if (isEffective(attacker)) {
            attacker.m_21195_(MobEffects.f_19613_);
        }
    }
}
