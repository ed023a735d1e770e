/*
 * Registers a single creative mode tab under the the_blade_of_chaos49 namespace through a deferred
 * register. The tab is built lazily from a supplier with a translated title, a background texture
 * and an icon. TBCWeapons places its items in this tab through the key of THE_BLADE_OF_CHAOS_49.
 */
package com.lormetia.the_blade_of_chaos49.register;

import com.lormetia.the_blade_of_chaos49.The_blade_of_chaos49;

import mods.flammpfeil.slashblade.init.SBItems;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class TBCTab {
    public static final DeferredRegister<CreativeModeTab> REGISTRY =
            DeferredRegister.create(Registries.f_279569_, "the_blade_of_chaos49");

    public static final RegistryObject<CreativeModeTab> THE_BLADE_OF_CHAOS_49 = REGISTRY.register("the_blade_of_chaos49", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("item_group.the_blade_of_chaos49.the_blade_of_chaos49"))
            .withBackgroundLocation(The_blade_of_chaos49.prefix("textures/gui/tab_item_search.png"))

            // Icon: a slashblade rendered with the execution_a model
            .m_257737_(() -> {
                // A new icon stack is made each time the supplier runs. If the stack lacks the
                // BLADESTATE capability, ifPresent skips the block and a plain slashblade with its
                // default model and texture is returned.
                ItemStack icon = new ItemStack(SBItems.slashblade);
                icon.getCapability(ItemSlashBlade.BLADESTATE).ifPresent(s -> {
                    s.setModel(new ResourceLocation("the_blade_of_chaos49", "model/slashblade/execution_a.obj"));
                    s.setTexture(new ResourceLocation("the_blade_of_chaos49", "model/slashblade/execution_a.png"));
                });
                return icon;
            })

            .m_257652_()
    );
}
