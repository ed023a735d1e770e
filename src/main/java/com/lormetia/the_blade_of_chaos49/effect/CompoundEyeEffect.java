/*
 * Every 20 ticks of duration, and only on the server, deals a regular 10-point hit, then either 10
 * true damage or m_6074_ depending on the health left, and has a 10% chance to drop a your_sin
 * item.
 */
package com.lormetia.the_blade_of_chaos49.effect;

import com.lormetia.legendreliclib.lib.util.entity.TrueDamageUtil;
import com.lormetia.the_blade_of_chaos49.register.TBCItem;

import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class CompoundEyeEffect extends MobEffect {

    public CompoundEyeEffect(){
        super(MobEffectCategory.HARMFUL,0x2F4F2F);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity.m_9236_().f_46443_) return;

        // 直接造成 10 点伤害
        entity.m_6469_(entity.m_269291_().m_287172_(), 10.0F);

        // Health is read after the first hit has landed: if that hit lands in full, 25 health
        // falls to 15, so another 10 true damage follows; 18 health falls to 8, so m_6074_ runs
        // instead.
        if (entity.m_21223_()>10) {
            TrueDamageUtil.applyDamageWithAnimation(
                    entity,
                    entity,
                    10.0F,
                    DamageTypes.f_286979_
            );
        }
        else entity.m_6074_();

        // 10% 概率掉落 your_sin
        if (entity.m_217043_().m_188501_() < 0.1f) {
            entity.m_19983_(new ItemStack(TBCItem.your_sin.get()));
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier){
        return duration%20==0;
    }
}
