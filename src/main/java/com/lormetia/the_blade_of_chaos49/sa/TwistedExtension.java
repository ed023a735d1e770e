/*
 * Performs a special slash that starts with a self effect chosen by the caster's health ratio. It
 * then schedules four delayed pairs of AttackManager slashes and a run of delayed area hits. The
 * number of area hits grows with the kill count of the held blade. Both kinds share one damage
 * multiplier taken from the blade's refine value. WaitingTick.schedule defers every attack, so no
 * hit lands during the call itself.
 */
package com.lormetia.the_blade_of_chaos49.sa;

import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.legendreliclib.lib.util.WaitingTick;
import com.lormetia.legendreliclib.lib.util.slashblade.SlashBladeUtil;
import com.lormetia.the_blade_of_chaos49.register.TBCEffect;

import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;
import mods.flammpfeil.slashblade.util.AttackManager;

import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;

public class TwistedExtension {

    /**
     * Each kill-count tier reached adds one to the base of 3, so the count is 3 to 6 before it is
     * multiplied by four.
     */
    private static final int BASE_DAMAGE_COUNT = 3;
    private static final int KILL_COUNT_TIER_1 = 10000;
    private static final int KILL_COUNT_TIER_2 = 230000;
    private static final int KILL_COUNT_TIER_3 = 490000;

    private static final int CONFUSION_DURATION = 80;
    private static final int EXTENDED_CONFUSION_DURATION = 80;
    private static final int MALICE_DURATION = 200;

    private static final float CONFUSION_THRESHOLD = 0.6f;
    private static final float EXTENDED_CONFUSION_THRESHOLD = 0.2f;


    private static void applySelfEffect(LivingEntity entity) {
        // A ratio above 0.6 gives Confusion, 0.2 to 0.6 inclusive gives ExtendedConfusion, and
        // below 0.2 gives Malice. For example, 10 out of 20 is 0.5, so it gives ExtendedConfusion.
        float hpRatio = entity.m_21223_() / entity.m_21233_();

        if (hpRatio > CONFUSION_THRESHOLD) {
            entity.m_7292_(new MobEffectInstance(
                    TBCEffect.Confusion.get(),
                    CONFUSION_DURATION,
                    0));
        } else if (hpRatio >= EXTENDED_CONFUSION_THRESHOLD) {
            entity.m_7292_(new MobEffectInstance(
                    TBCEffect.ExtendedConfusion.get(),
                    EXTENDED_CONFUSION_DURATION,
                    0));
        } else {
            entity.m_7292_(new MobEffectInstance(
                    TBCEffect.Malice.get(),
                    MALICE_DURATION,
                    0));
        }
    }



    public static void doSlash(LivingEntity entity) {
        applySelfEffect(entity);
        ISlashBladeState state = SlashBladeUtil.getState(entity.m_21205_());
        double range = entity.m_21133_(ForgeMod.ENTITY_REACH.get());
        int killCount = state.getKillCount();
        int damageCount = BASE_DAMAGE_COUNT;

        if (killCount >= KILL_COUNT_TIER_1) damageCount++;
        if (killCount >= KILL_COUNT_TIER_2) damageCount++;
        if (killCount >= KILL_COUNT_TIER_3) damageCount++;

        // 根据锻造等级提升伤害
        float refine_make = Math.min(state.getRefine() / 4900F, 1F);  // 最大为4900，这里的1F是100%的额外伤害
        // For non-negative refine, damages lies between 0.49 and 1.49. For example, refine 2450
        // gives 0.5 and so a multiplier of 0.99.
        float damages = 0.49f + refine_make;
        damageCount *= 4; // 调用次数为 四倍
        for (int i = 0; i < 4; i++) {
            int finalI = i;
            // Pair i runs after a delay of i+1 at rolls 45*i and 90+45*i. The four pairs cover 0
            // through 225 in steps of 45.
            WaitingTick.schedule(i + 1,()->{
                int extra_roll = finalI * 45;
                AttackManager.doSlash(entity, 0 + extra_roll, Vec3.f_82478_, false, false, damages);
                AttackManager.doSlash(entity, 90 + extra_roll, Vec3.f_82478_, false, false, damages);
            });
        }

        for (int i = 0; i < damageCount; i++) {
            // Hit i runs after a delay of i+1. range is fixed when the slash is cast, but f_22281_
            // is read again at each hit. For example, a kill count of 250000 gives 5×4 = 20 hits.
            WaitingTick.schedule(i + 1,()->{
                entity.m_9236_().m_45976_(LivingEntity.class,entity.m_20191_().m_82400_(range)).forEach(entitys -> {
                    if (entitys != entity){
                        FastMakeEntityUtil.FastHurt(entitys,entity,(float) entity.m_21133_(Attributes.f_22281_) * damages, DamageTypes.f_268566_);
                    }
                });
            });
        }

    }
}
