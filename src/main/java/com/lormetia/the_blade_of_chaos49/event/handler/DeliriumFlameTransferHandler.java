/*
 * Hurting a living target while the attacker has delirium flame passes the flame on. m_7311_ is
 * called with 0 on the attacker and 200 on the target. A target that lacks the effect also gets a
 * 200-tick delirium flame with no particles. Then, on the server, every DeliriumFlameBlockEntity
 * in a 19-block cube around the target has its count raised.
 */
package com.lormetia.the_blade_of_chaos49.event.handler;

import com.lormetia.the_blade_of_chaos49.block.DeliriumFlameBlockEntity;
import com.lormetia.the_blade_of_chaos49.register.TBCEffect;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "the_blade_of_chaos49")
public class DeliriumFlameTransferHandler {

    @SubscribeEvent
    public static void onHurt(LivingHurtEvent event) {
        if (event.getSource().m_7639_() instanceof LivingEntity attacker &&
                attacker.m_21023_(TBCEffect.DELIRIUM_FLAME.get())) {

            LivingEntity target = event.getEntity();

            attacker.m_7311_(0);
            target.m_7311_(200);
            // Leaving here when the target already carries the effect means its duration is not
            // renewed and the nearby block counts rise only on the first transfer.
            if (target.m_21023_(TBCEffect.DELIRIUM_FLAME.get())) return;
            //防止“无限增殖”和重复递归
            target.m_7292_(new MobEffectInstance(TBCEffect.DELIRIUM_FLAME.get(), 200, 0, false, false));
            Level level = target.m_9236_();
            if (level.f_46443_) return;
            BlockPos center = target.m_20183_();
            // Offsets -9 to 9 on each axis give 19 × 19 × 19 = 6859 block-entity lookups for every
            // new transfer.
            for (int x = -9; x <= 9; x++) {
                for (int y = -9; y <= 9; y++) {
                    for (int z = -9; z <= 9; z++) {
                        BlockPos pos = center.m_7918_(x, y, z);
                        if (level.m_7702_(pos) instanceof DeliriumFlameBlockEntity be) {
                            be.incrementCount();
                        }
                    }
                }
            }
        }
    }

}
