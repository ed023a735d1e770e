/*
 * When a player kills an entity while holding a ritual dagger in the main hand, drops are rolled
 * and the dagger is used up. With the athame, targets over 10 max health give one of four items,
 * and the athame is shrunk on every kill, whatever the health. With the sacrificial athame, only
 * targets over 10 max health give unexplained matter and use up the dagger.
 */
package com.lormetia.the_blade_of_chaos49.event.handler;

import com.lormetia.the_blade_of_chaos49.register.TBCCurios;
import com.lormetia.the_blade_of_chaos49.register.TBCItem;
import com.lormetia.the_blade_of_chaos49.register.TBCWeapons;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RitualDaggerHandler {
    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // 1. 判断伤害来源是否为玩家
        if (event.getSource().m_7639_() instanceof Player player) {
            ItemStack weapon = player.m_21205_();
            LivingEntity target = event.getEntity();

            // 2. 判断是否使用了阿萨铭
            if (weapon.m_150930_(TBCWeapons.athame.get())) {
                // 3. 目标最大生命高于 10
                if (target.m_21233_() > 10.0F) {
                    RandomSource random = player.m_217043_();
                    // One roll in [0, 1): below 0.49 gives gaze (49%), up to 0.89 grudge (40%), up
                    // to 0.95 discordant product (6%), and the rest space fragment (5%).
                    double roll = random.m_188500_();

                    if (roll < 0.49) {
                        target.m_19983_(new ItemStack(TBCItem.gaze.get()));
                    } else if (roll < 0.89) {
                        target.m_19983_(new ItemStack(TBCItem.grudge.get()));
                    } else if (roll < 0.95) {
                        target.m_19983_(new ItemStack(TBCItem.discordant_product.get()));
                    } else {
                        target.m_19983_(new ItemStack(TBCItem.space_fragment.get()));
                    }
                }
                // This sits outside the health check, so the athame is used up even when the
                // target's health is too low for a drop.
                weapon.m_41774_(1);
            }
            // A separate check on the same stack; for sacrificial kills at or under 10 max health,
            // nothing drops and the dagger is kept.
            if (weapon.m_150930_(TBCWeapons.sacrificial_athame.get())) {
                if (target.m_21233_() > 10.0F) {
                    // 不明物质 100%
                    target.m_19983_(new ItemStack(TBCCurios.unexplained_matter));
                    weapon.m_41774_(1);
                }
            }
        }
    }
}
