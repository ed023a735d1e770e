/*
 * Raises the damage taken by a living entity when the slash blade in its own m_21205_ slot carries
 * a Henhahah special effect. Here the entity is the one being hurt, so the bonus is taken by the
 * holder, not given out by them.
 */
package com.lormetia.the_blade_of_chaos49.event;

import com.lormetia.legendreliclib.lib.util.slashblade.SlashBladeUtil;
import com.lormetia.the_blade_of_chaos49.se.chaos_base.Henhahah;

import java.util.Collection;

import mods.flammpfeil.slashblade.item.ItemSlashBlade;
import mods.flammpfeil.slashblade.registry.SpecialEffectsRegistry;
import mods.flammpfeil.slashblade.registry.specialeffects.SpecialEffect;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class OnHurtEvent {
    @SubscribeEvent
    public static void onHurt(LivingHurtEvent event) {
        if (event.getEntity().m_21205_().m_41720_() instanceof ItemSlashBlade){
            Collection<ResourceLocation> Effects = SlashBladeUtil.getState(event.getEntity().m_21205_()).getSpecialEffects();
            // Each matching id multiplies the amount again. Two Henhahah ids give 1.1 * 1.1 = 1.21
            // times, so 10 damage becomes 12.1. Ids that do not resolve to a Henhahah are skipped.
            for(ResourceLocation id: Effects){
                SpecialEffect effect=  SpecialEffectsRegistry.REGISTRY.get().getValue(id);
                if (effect instanceof Henhahah){
                    event.setAmount(event.getAmount()*1.1F);
                }
            }
        }
    }
}
