/*
 * Acts only for an effective holder of at least rank 6. Each hit gives the target an effect for 80
 * ticks at amplifier 1. If the target is flagged invulnerable, the flag is cleared and 10% of the
 * hit is dealt through a separate hurt call.
 */
package com.lormetia.the_blade_of_chaos49.se.chaos_ex.ex3;

import com.lormetia.legendreliclib.lib.util.slashblade.AbstractSpecialEffect;
import com.lormetia.the_blade_of_chaos49.util.RankUtil;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class Doomsday extends AbstractSpecialEffect {

    private static final int RANK_SS = 6;
    private static final float INVULNERABLE_DAMAGE_RATIO = 0.1f;

    public Doomsday() {
        super(94);
    }

    @Override
    public void handleLivingHurt(LivingHurtEvent event, LivingEntity attacker) {
        if (!isEffective(attacker)) return;
        if (RankUtil.getPlayerRank(attacker) < RANK_SS) return;

        LivingEntity target = event.getEntity();
        target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 80, 1));

        if (target.m_20147_()) {
            target.m_20331_(false);
            // The flag stays cleared afterwards; with a 50-point hit this second call deals 5.
            target.m_6469_(event.getSource(), event.getAmount() * INVULNERABLE_DAMAGE_RATIO);
        }
    }

    @Override
    public Component getDescription() {
        return Component.m_237115_(this.getDescriptionId()).m_130940_(ChatFormatting.WHITE);
    }
}
