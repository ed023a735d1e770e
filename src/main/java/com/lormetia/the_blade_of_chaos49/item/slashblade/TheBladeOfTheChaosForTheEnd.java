/*
 * Keeps every tooltip behaviour of TheBladeOfTheChaos and changes only the display name, wrapping
 * the parent's gradient name inside a gold translated phrase.
 */
package com.lormetia.the_blade_of_chaos49.item.slashblade;

import com.lormetia.legendreliclib.lib.util.text.AdvancedGradientTextHelper;
import com.lormetia.legendreliclib.lib.util.text.ColorPreset;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;

public class TheBladeOfTheChaosForTheEnd extends TheBladeOfTheChaos {
    public TheBladeOfTheChaosForTheEnd(Tier tier, Item.Properties builder) {
        super(tier, builder);
    }

    @Override
    public Component m_7626_(ItemStack itemStack) { // getName()
        // The gradient name is the argument of the all_end translation key, and gold is applied to
        // the outer component, so the text surrounding that argument comes out gold.
        return Component.m_237110_("item.the_blade_of_chaos49.all_end",
                        AdvancedGradientTextHelper.createGradientText(Component.m_237115_(this.m_5671_(itemStack)).getString(),
                                ColorPreset.BladeOfChaos, AdvancedGradientTextHelper.GradientMode.WAVE_REVERSE))
                .m_130940_(ChatFormatting.GOLD);
    }
}
