/*
 * A dagger that limits its enchantments to three, both at the table and from books, and that loses
 * durability in bright light.
 */
package com.lormetia.the_blade_of_chaos49.item;

import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

public class CorrosionDaggerItem extends WeaponsType {
    public CorrosionDaggerItem( int uses, int level, int EnchantmentValue, float damage) {
        super(uses, 30.0F, level, EnchantmentValue, damage);
    }
    /**
     * The table check and the book check accept the same three enchantments.
     */
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
    if (enchantment == Enchantments.f_44972_) {return true;}
    if (enchantment == Enchantments.f_44977_) {return true;}
    if (enchantment == Enchantments.f_44986_) {return true;}
        return false;
    }
    /**
     * Accepts a book only when every enchantment on it is one of the three. A book carrying no
     * enchantments is accepted.
     */
    @Override
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        Map<Enchantment,Integer> enchant = EnchantmentHelper.m_44831_(book);
        for (Enchantment ench: enchant.keySet()){
            if (ench == Enchantments.f_44972_||ench==Enchantments.f_44977_||ench==Enchantments.f_44986_){
                continue;
            }
            else return false;
        }
        return true;
    }
    /**
     * Runs only on the server. Every 60 ticks of the holder's own tick count, a light level above
     * 7 at the holder's block position costs 1 durability. The break callback reports the
     * main-hand slot.
     */
    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        if(level.f_46443_)return;
        if (entity instanceof LivingEntity living) {
            // every 60 ticks, bright light wears the blade down
            if(living.f_19797_%60!=0)return;
            if (level.m_46803_(living.m_20183_())>7){
                stack.m_41622_(1,living,p->p.m_21166_(EquipmentSlot.MAINHAND));
            }else return;
        }
    }
}
