// Stand-in for the relic library's ArmorPiercingUtil (com.lormetia.legendreliclib.lib.util): damage that ignores part of the armour.
package com.lormetia.legendreliclib.lib.util;

import com.lormetia.legendreliclib.lib.util.entity.TrueDamageUtil;

import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class ArmorPiercingUtil {
    // Deals damage to the target as if it wore only (1 - piercing) of its armour and toughness
    // (piercing 1.0 = armour ignored), using the vanilla armour formula, then takes it off health.
    public static void addArmorPiercingEffect(LivingEntity target, LivingEntity attacker, float damage, float piercing) {
        float keep = 1 - Math.min(Math.max(piercing, 0), 1);
        float armor = target.m_21230_() * keep;
        float toughness = (float) target.m_21133_(Attributes.f_22285_) * keep;
        TrueDamageUtil.applyDamageWithAnimation(target, attacker, CombatRules.m_19272_(damage, armor, toughness), DamageTypes.f_268566_);
    }
}
