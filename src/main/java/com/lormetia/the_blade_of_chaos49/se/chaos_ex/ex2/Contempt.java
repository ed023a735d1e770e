/*
 * While the effect is active, each SlashBlade update puts out the holder's fire and removes every
 * effect whose category is not beneficial.
 */
package com.lormetia.the_blade_of_chaos49.se.chaos_ex.ex2;

import com.lormetia.legendreliclib.lib.util.slashblade.AbstractSpecialEffect;

import java.util.ArrayList;
import java.util.List;

import mods.flammpfeil.slashblade.event.SlashBladeEvent;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public class Contempt extends AbstractSpecialEffect {
    public Contempt() {
        super(23);
    }
    @Override
    public void handleUpdate(SlashBladeEvent.UpdateEvent event, LivingEntity entity) {
        if (!isEffective(entity)) return;

        if (entity.m_6060_()) {
            entity.m_20095_();
        }


        // Collect first, then remove, to avoid modifying the effect map while iterating it
        List<MobEffect> toRemove = new ArrayList<>();
        for (MobEffectInstance ef : entity.m_21220_()) {
            // isBeneficial is true only for the beneficial category, so neutral effects are
            // removed along with harmful ones.
            if (!ef.m_19544_().m_19486_()) {
                toRemove.add(ef.m_19544_());
            }
        }
        for (MobEffect effect : toRemove) {
            entity.m_21195_(effect);
        }
    }

    @Override
    public Component getDescription() {
        return Component.m_237115_(this.getDescriptionId()).m_130940_(ChatFormatting.GRAY);
    }
}
