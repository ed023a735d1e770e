/*
 * Burns its bearer on every tick, only on the server, with 1 damage per tick while also keeping
 * them on fire.
 */
package com.lormetia.the_blade_of_chaos49.effect;

import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;

import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class DeliriumFlameEffect extends MobEffect {

    public DeliriumFlameEffect() {
        super(MobEffectCategory.HARMFUL,0xFF4500);
    }

    @Override
    public boolean m_6584_(int remainingTicks, int amplifier) {
        // 每 tick 触发
        return true;
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // 仅在服务端执行
        if (entity.m_9236_().f_46443_) return;

        // Skipped once health is 1 or less, so this tick damage is not applied to an entity down
        // to its last point.
        if (entity.m_21223_()>1.0f)FastMakeEntityUtil.FastHurt(entity, entity, 1.0F ,DamageTypes.f_286979_);

        // 将实体点燃，保持至少 2 tick 的着火时长
        entity.m_7311_(Math.max(entity.m_20094_(), 2));
    }
}
