package com.lormetia.the_blade_of_chaos49.effect;

import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.legendreliclib.lib.util.WaitingTick;

import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class Attention extends MobEffect {

    public Attention() {
        super(MobEffectCategory.HARMFUL,0xFF69B4);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // 仅在服务端执行
        if (entity.m_9236_().m_5776_()) return;

        // The amplifier is zero-based, so this triggers from amplifier 9 upward.
        int effectiveLevel = amplifier + 1;
        if (effectiveLevel >= 10) {
            // Removing an effect while the entity's effects tick would end that loop for the
            // others, so both steps run at the end of this server tick.
            WaitingTick.schedule(0, () -> {
                // 达到 10 层时移除效果本身
                entity.m_21195_(this);

                // 造成总HP4%的魔法伤害
                float damage = entity.m_21233_() * 0.04F;
                FastMakeEntityUtil.FastHurt(entity, entity, damage, DamageTypes.f_268515_);
            });
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // 每 tick 检查层数
        return true;
    }
}
