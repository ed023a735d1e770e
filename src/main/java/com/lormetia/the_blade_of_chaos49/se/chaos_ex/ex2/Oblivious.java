/*
 * Trades damage both ways. Each hit by an effective holder stacks vulnerability on the target.
 * Damage the holder takes is scaled by 0.8 when effective or 1.2 otherwise, so 10 becomes 8 or 12.
 */
package com.lormetia.the_blade_of_chaos49.se.chaos_ex.ex2;

import com.lormetia.legendreliclib.lib.util.slashblade.AbstractSpecialEffect;
import com.lormetia.the_blade_of_chaos49.register.TBCEffect;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class Oblivious extends AbstractSpecialEffect {
    public Oblivious() {
        super(49);
    }

    @Override
    public void handleLivingHurt(LivingHurtEvent event, LivingEntity attacker) {
        if (!isEffective(attacker)) return;
        addVulnerability(event.getEntity());
    }

    @Override
    public void handleLivingHurtAttacker(LivingHurtEvent event, LivingEntity victim) {
        if(isEffective(victim)) {
            event.setAmount(event.getAmount()*0.80F);
        }else {
            event.setAmount(event.getAmount()*1.2F);
        }
    }

    private void addVulnerability(LivingEntity target) {
        MobEffectInstance existing = target.m_21124_(TBCEffect.vulnerability.get());
        // The first application uses amplifier 0, and each later one raises it by one and resets
        // the duration to 300 ticks. Hits closer than 300 ticks apart keep raising it, and once it
        // expires it restarts at 0.
        int amplifier = existing == null ? 0 : existing.m_19564_() + 1;
        target.m_7292_(new MobEffectInstance(TBCEffect.vulnerability.get(), 300, amplifier));
    }

    @Override
    public Component getDescription() {
        return Component.m_237115_(this.getDescriptionId()).m_130940_(ChatFormatting.WHITE);
    }
}
