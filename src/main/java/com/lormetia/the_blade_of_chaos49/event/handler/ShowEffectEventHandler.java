/*
 * Each SlashBlade slash removes the Show effect from the slashing entity if it has it, so the
 * effect ends on the first slash.
 */
package com.lormetia.the_blade_of_chaos49.event.handler;

import com.lormetia.the_blade_of_chaos49.register.TBCEffect;

import mods.flammpfeil.slashblade.event.SlashBladeEvent;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ShowEffectEventHandler {

    @SubscribeEvent
    public static void onDoSlash(SlashBladeEvent.DoSlashEvent event) {
        // The user is any living entity, not only a player, so mobs that slash lose the effect
        // too.
        LivingEntity player = event.getUser();

        // 检查玩家是否拥有该效果
        if (player.m_21023_(TBCEffect.Show.get())) {
            // 移除效果
            player.m_21195_(TBCEffect.Show.get());
        }
    }
}
