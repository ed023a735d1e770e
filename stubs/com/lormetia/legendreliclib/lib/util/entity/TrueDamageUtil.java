// Stand-in for the relic library's TrueDamageUtil (com.lormetia.legendreliclib.lib.util.entity): damage taken straight off health.
package com.lormetia.legendreliclib.lib.util.entity;

import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.LivingEntity;

public class TrueDamageUtil {
    // Removes amount from the target's health, past armour, resistances and hurt events; the target
    // shows the hurt animation and dies of the given damage type, credited to attacker, at 0 health.
    public static void applyDamageWithAnimation(LivingEntity target, LivingEntity attacker, float amount, ResourceKey<DamageType> type) {
        if (!target.m_6084_()) return;
        DamageSource source = FastMakeEntityUtil.source(target, type, attacker);
        target.f_20916_ = target.f_20917_ = 10;
        target.m_21153_(target.m_21223_() - amount);
        if (target.m_21223_() <= 0) target.m_6667_(source);
    }
}
