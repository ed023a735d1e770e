// Stand-in for Minecraft's EnchantmentCategory (net.minecraft.world.item.enchantment): which items an enchantment fits.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;

public enum EnchantmentCategory {
    WEAPON(item -> item instanceof SwordItem),
    BREAKABLE(Item::canBeDepleted),
    VANISHABLE(Item::canBeDepleted),
    // The stand-in has no armour, digger or bow item classes, so nothing fits these yet.
    ARMOR_FEET(item -> false),
    ARMOR_CHEST(item -> false),
    WEARABLE(item -> false),
    DIGGER(item -> false),
    BOW(item -> false);

    private final Predicate<Item> fits;

    EnchantmentCategory(Predicate<Item> fits) {
        this.fits = fits;
    }

    public boolean canEnchant(Item item) { return fits.test(item); }
}
