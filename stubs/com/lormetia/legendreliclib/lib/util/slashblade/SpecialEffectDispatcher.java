// Stand-in for the relic library's special-effect event hand-off (com.lormetia.legendreliclib.lib.util.slashblade): calls AbstractSpecialEffect hooks.
package com.lormetia.legendreliclib.lib.util.slashblade;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import mods.flammpfeil.slashblade.event.SlashBladeEvent;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;
import mods.flammpfeil.slashblade.registry.SpecialEffectsRegistry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SpecialEffectDispatcher {
    // The registered AbstractSpecialEffects listed in the blade state of the stack, in the state's order.
    private static List<AbstractSpecialEffect> effectsOn(ItemStack blade) {
        List<AbstractSpecialEffect> found = new ArrayList<>();
        blade.getCapability(ItemSlashBlade.BLADESTATE).ifPresent(state -> {
            for (ResourceLocation id : state.getSpecialEffects())
                if (SpecialEffectsRegistry.REGISTRY.get().getValue(id) instanceof AbstractSpecialEffect effect)
                    found.add(effect);
        });
        return found;
    }

    // Calls the hook of each effect on the main-hand blade of the entity, until the event is cancelled.
    private static void each(LivingEntity wielder, Event event, Consumer<AbstractSpecialEffect> hook) {
        for (AbstractSpecialEffect effect : effectsOn(wielder.m_21205_())) {
            if (event.isCanceled()) return;
            hook.accept(effect);
        }
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (event.getSource().m_7639_() instanceof LivingEntity attacker)
            each(attacker, event, e -> e.handleLivingHurt(event, attacker));
        LivingEntity victim = event.getEntity();
        each(victim, event, e -> e.handleLivingHurtAttacker(event, victim));
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (event.getSource().m_7639_() instanceof LivingEntity killer)
            each(killer, event, e -> e.handleLivingKill(event, killer));
    }

    // Posted each tick for the selected blade; the hooks run on the server side.
    @SubscribeEvent
    public static void onBladeUpdate(SlashBladeEvent.UpdateEvent event) {
        if (event.getEntity() instanceof LivingEntity wielder && !wielder.m_9236_().f_46443_)
            each(wielder, event, e -> e.handleUpdate(event, wielder));
    }

    @SubscribeEvent
    public static void onDoSlash(SlashBladeEvent.DoSlashEvent event) {
        LivingEntity wielder = event.getUser();
        each(wielder, event, e -> e.handleDoSlash(event, wielder));
    }
}
