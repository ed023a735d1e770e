/*
 * Marks hit targets with a short RealityDistortion effect and turns a repeat hit into stacking
 * vulnerability. With the effect active, both target and attacker get 20 ticks of distortion, and
 * a target still distorted from an earlier hit also gains a vulnerability stack. Without it, only
 * the target is distorted.
 */
package com.lormetia.the_blade_of_chaos49.se.chaos_ex.ex2;

import com.lormetia.legendreliclib.lib.util.slashblade.AbstractSpecialEffect;
import com.lormetia.the_blade_of_chaos49.register.TBCEffect;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class Prophecy extends AbstractSpecialEffect {
    /**
     * Twenty ticks, so only hits landing within that window of the previous one find the target
     * still distorted.
     */
    private static final int DISTORTION_DURATION = 20;

    public Prophecy() {
        super(94);
    }


    @Override
    public void handleLivingHurt(LivingHurtEvent event, LivingEntity attacker) {
        LivingEntity target = event.getEntity();
        if (isEffective(attacker)){
            // Read before re-applying below; afterwards the target would always have the effect
            // and every hit would add vulnerability.
            boolean alreadyDistorted = target.m_21023_(TBCEffect.RealityDistortion.get());
            target.m_7292_(new MobEffectInstance(TBCEffect.RealityDistortion.get(), DISTORTION_DURATION, 0));
            attacker.m_7292_(new MobEffectInstance(TBCEffect.RealityDistortion.get(), DISTORTION_DURATION, 0));
            if (alreadyDistorted) {
                addVulnerability(target);
            }
        }else {
            target.m_7292_(new MobEffectInstance(TBCEffect.RealityDistortion.get(), DISTORTION_DURATION, 0));
        }
    }



    private void addVulnerability(LivingEntity target) {
        MobEffectInstance existing = target.m_21124_(TBCEffect.vulnerability.get());
        int amplifier = existing == null ? 0 : existing.m_19564_() + 1;
        target.m_7292_(new MobEffectInstance(TBCEffect.vulnerability.get(), 300, amplifier));
    }



    @Override
    public Component getDescription() {
        return Component.m_237115_(this.getDescriptionId()).m_130940_(ChatFormatting.BLACK);
    }
}
