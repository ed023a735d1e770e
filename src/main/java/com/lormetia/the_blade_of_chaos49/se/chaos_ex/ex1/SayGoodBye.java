/*
 * On every SlashBlade update while the effect is active on the holder, keeps two MobEffects
 * applied at level 1 and strips three others. Those three are removed again on each update they
 * reappear.
 */
package com.lormetia.the_blade_of_chaos49.se.chaos_ex.ex1;

import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.legendreliclib.lib.util.slashblade.AbstractSpecialEffect;

import mods.flammpfeil.slashblade.event.SlashBladeEvent;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

public class SayGoodBye extends AbstractSpecialEffect {
    public SayGoodBye() {
        super(1);
    }

    @Override
    public void handleUpdate(SlashBladeEvent.UpdateEvent event, LivingEntity attacker) {
        if (isEffective(attacker)) {
            FastMakeEntityUtil.FastEffect(attacker, MobEffects.f_19611_, 1);
            FastMakeEntityUtil.FastEffect(attacker, MobEffects.f_19596_, 1);
            attacker.m_21195_(MobEffects.f_19597_);
            attacker.m_21195_(MobEffects.f_19613_);
            attacker.m_21195_(MobEffects.f_19621_);
        }
    }

    @Override
    public Component getDescription() {
        return Component.m_237115_(this.getDescriptionId()).m_130940_(ChatFormatting.WHITE);
    }
}
