/*
 * While isEffective holds, every slash triggers an extra drive slash that scales with the
 * wielder's concentration rank. Every hit stacks Ripping on the target and sometimes adds
 * Crashing, with caps of 21 rip levels and 10 for the value passed with Crashing.
 */
package com.lormetia.the_blade_of_chaos49.se.chaos_ex.ex4;

import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.legendreliclib.lib.util.slashblade.AbstractSpecialEffect;
import com.lormetia.the_blade_of_chaos49.effect.Ripping;
import com.lormetia.the_blade_of_chaos49.register.TBCEffect;
import com.lormetia.the_blade_of_chaos49.util.RankUtil;

import mods.flammpfeil.slashblade.event.SlashBladeEvent;
import mods.flammpfeil.slashblade.slasharts.Drive;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class UnintentionalExistence extends AbstractSpecialEffect {

    private static final int RIPPING_MAX_STACKS = 21;
    private static final int CRASHING_MAX_STACKS = 10;

    public UnintentionalExistence() {
        super(23);
    }

    @Override
    public void handleDoSlash(SlashBladeEvent.DoSlashEvent event, LivingEntity entity) {
        if (!isEffective(entity)) return;
        // RankUtil returns 0 when the capability is missing. Rank 0 gives 1.5 and rank 5 gives 2.0
        // for the float built here.
        float extraRangeRatio = RankUtil.getPlayerRank(entity) * 0.1F;
        Drive.doSlash(entity, event.getRoll(), 20,Vec3.ZERO, false, 1.5f + extraRangeRatio, 1.5f);
    }

    @Override
    public void handleLivingHurt(LivingHurtEvent event, LivingEntity attacker) {
        if (!isEffective(attacker)) return;
        LivingEntity target = event.getEntity();

        FastMakeEntityUtil.FastEffect(target, TBCEffect.Ripping.get(), 1);
        if (Ripping.getRipLevel(target) < RIPPING_MAX_STACKS) {
            Ripping.increaseRipLevel(target, 1);
        }

        int chance = 9;
        // nextInt(100) yields 0 to 99, so roll < 9 succeeds 9 times in 100.
        int roll=attacker.getRandom().nextInt(100);

        if (roll < chance){
            MobEffectInstance existing = target.getEffect(TBCEffect.Crashing.get());
            // The value passed to FastEffect is 1 when there is no Crashing, otherwise one more
            // than the current amplifier, and never more than 10.
            int amplifier = (existing == null) ? 0 : Math.min(existing.getAmplifier() + 1, CRASHING_MAX_STACKS - 1);
            FastMakeEntityUtil.FastEffect(target, TBCEffect.Crashing.get(), amplifier + 1);
        }
    }
}
