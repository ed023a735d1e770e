/*
 * On each hit by an effective holder, adds follow-up damage to the target. It deals true damage of
 * 49% of the hit, has a 9-in-101 chance of a second full-size MOB_CUTTING hit, and applies UnHeal
 * at level 1.
 */
package com.lormetia.the_blade_of_chaos49.se.chaos_ex.ex1;

import com.lormetia.legendreliclib.effect.LReffect;
import com.lormetia.legendreliclib.lib.LRDamageTypes;
import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.legendreliclib.lib.util.entity.TrueDamageUtil;
import com.lormetia.legendreliclib.lib.util.slashblade.AbstractSpecialEffect;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class YesIdoThis extends AbstractSpecialEffect {
    public YesIdoThis() {
        super(23);
    }

    @Override
    public void handleLivingHurt(LivingHurtEvent event, LivingEntity attacker) {
        if (!isEffective(attacker)) return;

        float amount = event.getAmount();
        RandomSource random = attacker.m_217043_();

        // Applied on every hit regardless of the roll below; a 10-point hit adds 4.9.
        TrueDamageUtil.applyDamageWithAnimation(event.getEntity(),attacker,amount*0.49F, DamageTypes.f_286979_);
        //有几率触发冷兵器伤害

        if (random.m_188503_(101) < 9) {
            // Skipped when the current hit is already MOB_CUTTING, so the extra hit this branch
            // deals cannot itself roll another one.
            if (!event.getSource().m_276093_(LRDamageTypes.MOB_CUTTING)) {
                FastMakeEntityUtil.FastHurt(event.getEntity(), attacker, amount, LRDamageTypes.MOB_CUTTING);
            }
        }
        FastMakeEntityUtil.FastEffect(event.getEntity(), LReffect.UnHeal.get(), 1);

    }

    @Override
    public Component getDescription() {
        return Component.m_237115_(this.getDescriptionId()).m_130940_(ChatFormatting.GRAY);
    }
}
