/*
 * Keeps regeneration on an effective holder, at level 3 normally and at level 4 once health drops
 * below 30% of max.
 */
package com.lormetia.the_blade_of_chaos49.se.chaos_ex.ex3;

import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.legendreliclib.lib.util.slashblade.AbstractSpecialEffect;

import mods.flammpfeil.slashblade.event.SlashBladeEvent;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

public class ExistenceOrigin extends AbstractSpecialEffect {

    private static final int REGEN_LEVEL_NORMAL = 3;
    private static final int REGEN_LEVEL_LOW_HP = 4;
    private static final float LOW_HP_THRESHOLD = 0.30f;

    public ExistenceOrigin() {
        super(23);
    }

    @Override
    public void handleUpdate(SlashBladeEvent.UpdateEvent event, LivingEntity entity) {
        if (!isEffective(entity)) return;

        // Health over max health: at 5 of 20 the ratio is 0.25, below 0.30, so level 4 is chosen.
        int regenLevel = entity.m_21223_() / entity.m_21233_() < LOW_HP_THRESHOLD
                ? REGEN_LEVEL_LOW_HP
                : REGEN_LEVEL_NORMAL;

        MobEffectInstance existing = entity.m_21124_(MobEffects.f_19605_);
        // Amplifiers count from 0, so level N matches amplifier N-1, and the effect is re-applied
        // only when absent or weaker. Needing level 4, an amplifier of 2 triggers a call, while 3
        // or more is left alone.
        boolean needsRefresh = existing == null || existing.m_19564_() < regenLevel - 1;
        if (needsRefresh) {
            FastMakeEntityUtil.FastEffect(entity, MobEffects.f_19605_, regenLevel);
        }
    }



    @Override
    public Component getDescription() {
        return Component.m_237115_(this.getDescriptionId()).m_130940_(ChatFormatting.WHITE);
    }
}
