/*
 * Two tick listeners apply the Wood special effect. They act on players whose main-hand SlashBlade
 * lists that effect and whose experience level SpecialEffect.isEffective accepts. Both subscribe
 * to LivingTickEvent, so each runs every tick for every living entity and narrows that down to
 * players; hasWoodEffect is the check they share. One puts out fire at a cost of health, and the
 * other takes extra air while the player is underwater.
 */
package com.lormetia.the_blade_of_chaos49.event.handler;

import com.lormetia.legendreliclib.lib.util.slashblade.SlashBladeUtil;
import com.lormetia.the_blade_of_chaos49.register.TBCSe;

import java.util.Collection;

import mods.flammpfeil.slashblade.item.ItemSlashBlade;
import mods.flammpfeil.slashblade.registry.specialeffects.SpecialEffect;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class WoodEffectEventHandler {
    /**
     * Returns true only when the main-hand item is a SlashBlade whose state's special-effect ids
     * contain the Wood id. A blade with no effects gives false.
     */
    private static boolean hasWoodEffect(Player player) {
        if (player == null) return false;
        ItemStack mainHandItem = player.m_21205_();
        if (!(mainHandItem.m_41720_() instanceof ItemSlashBlade)) return false;
        Collection<ResourceLocation> effects = SlashBladeUtil.getState(mainHandItem).getSpecialEffects();
        for (ResourceLocation effectId : effects) {
            if (effectId.equals(TBCSe.WOOD.getId())) {
                return true;
            }
        }
        return false;
    }
    @SubscribeEvent
    public static void onLivingUpdate(LivingEvent.LivingTickEvent event) {
        if (event.getEntity() instanceof Player player) {
            if (hasWoodEffect(player)&&SpecialEffect.isEffective(TBCSe.WOOD.getId(), player.f_36078_)) {
                // burning puts the fire out, but costs health
                if (player.m_6060_() && !player.m_5833_()) {
                    player.m_20095_();
                    // Health must be above 1.0, so this cost alone never drops the player below 1.
                    // At exactly 1.0 health the fire is still cleared but no damage is dealt.
                    if (player.m_21223_() > 1.0F) {
                        player.m_6469_(player.m_269291_().m_269549_(), 1.0F);
                    }
                }
            }
        }
    }
    @SubscribeEvent
    public static void onPlayerTick(LivingEvent.LivingTickEvent event) {
        if (event.getEntity() instanceof Player player) {
            if (hasWoodEffect(player)&&SpecialEffect.isEffective(TBCSe.WOOD.getId(), player.f_36078_)) {
                // While underwater, one extra air point is removed on each even tick count as long
                // as air is above zero, on top of any normal loss. For example, over 10 ticks this
                // takes 5 extra points.
                if (player.m_5842_()) {
                    if (player.f_19797_ % 2 == 0) {
                        if (player.m_20146_() > 0) {
                            player.m_20301_(player.m_20146_() - 1);
                        }
                    }
                    // Once air reaches -20 or lower, it is set back to 0.
                    if (player.m_20146_() <= -20) {
                        player.m_20301_(0);
                    }
                }
            }
        }
    }
}
