package com.lormetia.the_blade_of_chaos49.event.handler;

import com.lormetia.the_blade_of_chaos49.register.TBCItem;
import com.lormetia.the_blade_of_chaos49.register.TBCWeapons;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class KillDropsHandler {

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        LivingEntity target = event.getEntity();
        if (target.m_9236_().f_46443_) return;

        if (!(event.getSource().m_7639_() instanceof Player killer)) return;

        // Each draw is a fresh float in [0, 1), so the gift and gaze chances are independent and
        // one kill can yield both.
        RandomSource random = target.m_217043_();
        ItemStack weapon = killer.m_21205_();
        // 基础判断：目标是否为村民类（村民、灾厄村民、女巫）
        boolean isVillagerLike = target instanceof Villager || target instanceof AbstractIllager || target instanceof Witch;
        if (isVillagerLike) {
            // 2. 腐蚀匕首：20% 几率掉落 gift
            if (weapon.m_150930_(TBCWeapons.corrosion_dagger.get())) {
                if (random.m_188501_() < 0.20F) {
                    target.m_19983_(new ItemStack(TBCItem.gift.get()));
                }
            }
            // 1. 所有人：10% 几率掉落祟临视眼
            if (random.m_188501_() < 0.1F) {
                target.m_19983_(new ItemStack(TBCItem.gaze.get()));
            }

        }

        // This check is separate from the villager-like one, so any killed player drops one gaze
        // whatever weapon the killer held.
        if (target instanceof Player) {
            // 玩家掉落祟临视眼（100%）
            target.m_19983_(new ItemStack(TBCItem.gaze.get()));
        }
    }
}
