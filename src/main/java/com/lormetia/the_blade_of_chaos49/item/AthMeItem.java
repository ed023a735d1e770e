/*
 * A weapon item with its own mining speed, an enchanting-table whitelist and a three-line tooltip.
 * It builds on WeaponsType, passing a fixed 30F as the second argument and 0 as the third.
 */
package com.lormetia.the_blade_of_chaos49.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class AthMeItem extends WeaponsType{
    public AthMeItem(int uses, int level, int EnchantmentValue, float damage) {
        super(uses, 30F,0, EnchantmentValue, damage);
    }
    /**
     * Blocks in any of the four listed block tags mine at a fixed 12.0F. All other blocks fall
     * back to the WeaponsType speed.
     */
    @Override
    public float m_8102_(ItemStack pStack, BlockState pState) {
        if(pState.m_204336_(BlockTags.f_144282_)||pState.m_204336_(BlockTags.f_144280_)||pState.m_204336_(BlockTags.f_144283_)||pState.m_204336_(BlockTags.f_144281_)){
            return  12.0F;
        }
        return super.m_8102_(pStack, pState);
    }
    /**
     * Only the six enchantments answered with true can come from an enchanting table. Every other
     * one is refused, including the second one tested, which returns false explicitly.
     */
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
    if(enchantment == Enchantments.f_44972_){return true;}
    if(enchantment == Enchantments.f_44985_){return false;}
    if(enchantment == Enchantments.f_44987_){return true;}
    if(enchantment == Enchantments.f_44984_){return true;}
    if(enchantment == Enchantments.f_44986_){return true;}
    if(enchantment == Enchantments.f_44962_){return true;}
    if(enchantment == Enchantments.f_44963_){return true;}
    return false;
    }
    /**
     * Adds three translated lines in dark red, built from the shared key prefix with the suffixes
     * 1, 2 and 3.
     */
    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> tooltip, TooltipFlag tooltipFlag) {
        String key = "item.the_blade_of_chaos49.ath_me.desc_";
        tooltip.add(Component.m_237115_(key + "1").m_130940_(ChatFormatting.DARK_RED));
        tooltip.add(Component.m_237115_(key + "2").m_130940_(ChatFormatting.DARK_RED));
        tooltip.add(Component.m_237115_(key + "3").m_130940_(ChatFormatting.DARK_RED));
    }
}
