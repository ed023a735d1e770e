// Stand-in for Minecraft's Enchantment (net.minecraft.world.item.enchantment): an enchantment type with its levels and costs.
package net.minecraft.world.item.enchantment;

import net.minecraft.Util;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class Enchantment {
    private final Rarity rarity;
    public final EnchantmentCategory category;
    private final EquipmentSlot[] slots;

    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
        this.rarity = rarity;
        this.category = category;
        this.slots = slots;
    }

    public int m_6586_() { return 1; }

    public int m_6183_(int level) { return 1 + level * 10; }

    public int m_6175_(int level) { return m_6183_(level) + 5; }

    /** Whether the anvil may put it on the stack: as Forge patches it, what the enchanting table allows. */
    public boolean canEnchant(ItemStack stack) { return canApplyAtEnchantingTable(stack); }

    /** Whether the enchanting table offers it for the stack (the item decides). */
    public boolean canApplyAtEnchantingTable(ItemStack stack) { return stack.canApplyAtEnchantingTable(this); }

    public String getDescriptionId() {
        return Util.m_137492_("enchantment", ForgeRegistries.ENCHANTMENTS.getKey(this));
    }

    public enum Rarity { COMMON, UNCOMMON, RARE, VERY_RARE }
}
