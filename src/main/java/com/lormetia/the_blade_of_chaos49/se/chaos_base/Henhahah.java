/*
 * While the effect is active for the attacker, every hurt event it handles has its damage
 * multiplied by 1.1, so 20 damage becomes 22.
 */
package com.lormetia.the_blade_of_chaos49.se.chaos_base;

import com.lormetia.legendreliclib.lib.util.slashblade.AbstractSpecialEffect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class Henhahah extends AbstractSpecialEffect {

    public Henhahah() {
        super(49);
    }

    @Override
    public void handleLivingHurt(LivingHurtEvent event, LivingEntity attacker) {
        if (isEffective(attacker)) {
            event.setAmount(event.getAmount() * 1.1f); // 伤害变为1.1倍
        }
    }
}
