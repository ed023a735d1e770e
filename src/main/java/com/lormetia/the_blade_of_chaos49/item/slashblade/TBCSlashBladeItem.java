/*
 * Defines a blade item that passes fixed attack numbers to ItemSlashBlade and replaces the
 * sword-type tooltip line with one fixed string whose colour depends on the stack's sword types.
 */
package com.lormetia.the_blade_of_chaos49.item.slashblade;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import mods.flammpfeil.slashblade.item.ItemSlashBlade;
import mods.flammpfeil.slashblade.item.SwordType;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class TBCSlashBladeItem extends ItemSlashBlade {
    public TBCSlashBladeItem(Tier tier, Item.Properties builder) {
        // Tier and properties pass through unchanged, while the 4 and 3.0f are the same for every
        // instance of this class.
        super(tier, 4, 3.0f, builder);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void appendSwordType(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        EnumSet<SwordType> swordType = SwordType.from(stack);
        // Gold needs both SOULEATER and FIERCEREDGE; a stack with only one of them, or neither,
        // falls through to dark purple.
        boolean goldenFlag = swordType.containsAll(List.of(SwordType.SOULEATER, SwordType.FIERCEREDGE));
        tooltip.add(Component.m_237113_("\u2588\u2588\u2588\u2588\u2588\u2588\u2588").m_130940_(
                goldenFlag ?
                        ChatFormatting.GOLD :
                        ChatFormatting.DARK_PURPLE));
    }
}
