/*
 * Registers one enchantment, infection, implemented by InfectionEnchantment.
 */
package com.lormetia.the_blade_of_chaos49.register;

import com.lormetia.the_blade_of_chaos49.enchantment.InfectionEnchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TBCEnchantments {
    /**
     * Ids land in the mod namespace; the register must be attached to the mod bus for INFECTION to
     * resolve.
     */
    public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "the_blade_of_chaos49");
    /**
     * COMMON rarity, WEAPON category and a main-hand-only slot array; the slot array limits which
     * equipped stacks are checked for it.
     */
    public static final RegistryObject<Enchantment> INFECTION = ENCHANTMENTS.register("infection",
            () -> new InfectionEnchantment(Enchantment.Rarity.COMMON,
                    EnchantmentCategory.WEAPON,
                    new EquipmentSlot[]{EquipmentSlot.MAINHAND}
            ));
}
