/*
 * Registers a JEI plugin so that JEI tells apart stacks of three blade items by blade variant
 * instead of grouping them by item alone. Each item gets the same interpreter. It loads the
 * stack's stored "bladeState" compound into the blade-state capability, then returns that state's
 * translation key as the subtype id.
 */
package com.lormetia.the_blade_of_chaos49.compat.jei;

import com.lormetia.the_blade_of_chaos49.The_blade_of_chaos49;
import com.lormetia.the_blade_of_chaos49.register.TBCItem;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.ISubtypeRegistration;

import mods.flammpfeil.slashblade.item.ItemSlashBlade;

import net.minecraft.resources.ResourceLocation;

/**
 * JEI finds this class through the annotation and creates the instance itself.
 */
@JeiPlugin
public class JEICompat implements IModPlugin {

    @Override
    public ResourceLocation getPluginUid() {
        return The_blade_of_chaos49.prefix("slashblades");
    }

    // Blades are told apart in JEI by the translation key of their stored blade state.
    @Override
    public void registerItemSubtypes(ISubtypeRegistration registration) {
        registration.registerSubtypeInterpreter(TBCItem.TBCSlashBlade.get(), (stack, context) -> {
            // The stored state is loaded before the key is read, so the key comes from what this
            // stack holds and not from whatever state the capability held before.
            stack.getCapability(ItemSlashBlade.BLADESTATE)
                    .ifPresent(cap -> cap.deserializeNBT(stack.m_41784_().m_128469_("bladeState")));
            // If the capability is absent, both steps do nothing and the empty string is returned,
            // so every such stack falls into one shared subtype.
            return stack.getCapability(ItemSlashBlade.BLADESTATE)
                    .map(cap -> cap.getTranslationKey())
                    .orElse("");
        });
        // Identical to the interpreter above, applied to the second item and then to the third.
        registration.registerSubtypeInterpreter(TBCItem.TheBladeOfTheChaos.get(), (stack, context) -> {
            stack.getCapability(ItemSlashBlade.BLADESTATE)
                    .ifPresent(cap -> cap.deserializeNBT(stack.m_41784_().m_128469_("bladeState")));
            return stack.getCapability(ItemSlashBlade.BLADESTATE)
                    .map(cap -> cap.getTranslationKey())
                    .orElse("");
        });
        registration.registerSubtypeInterpreter(TBCItem.TheBladeOfTheChaosForTheEnd.get(), (stack, context) -> {
            stack.getCapability(ItemSlashBlade.BLADESTATE)
                    .ifPresent(cap -> cap.deserializeNBT(stack.m_41784_().m_128469_("bladeState")));
            return stack.getCapability(ItemSlashBlade.BLADESTATE)
                    .map(cap -> cap.getTranslationKey())
                    .orElse("");
        });
    }
}
