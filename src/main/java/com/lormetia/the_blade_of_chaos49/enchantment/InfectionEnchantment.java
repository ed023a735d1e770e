/*
 * Enchantment subclass whose three overrides return fixed numbers: a constant 5, and two values
 * that grow with the level, the second always 20 above the first.
 */
package com.lormetia.the_blade_of_chaos49.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class InfectionEnchantment extends Enchantment {
    public InfectionEnchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] equipmentSlots) {
        super(rarity, category, equipmentSlots);
    }

    public int m_6586_() {
        return 5;
    }

    public int m_6183_(int pEnchantmentLevel) {
        // Starts at 10 for level 1 and adds 6 for each level above it, so level 3 gives 10 + 2 * 6
        // = 22 and m_6175_ then gives 42.
        return 10 + (pEnchantmentLevel - 1) * 6;
    }

    public int m_6175_(int pEnchantmentLevel) {
        return this.m_6183_(pEnchantmentLevel) + 20;
    }
}
