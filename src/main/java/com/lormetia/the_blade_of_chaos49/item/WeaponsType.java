/*
 * Turns plain numbers into a SwordItem by wrapping them in an anonymous Tier, so each weapon needs
 * no tier class of its own. Uses, level, enchantability and the tier damage come straight from the
 * arguments, while one remaining Tier value is fixed at 1.8f.
 */
package com.lormetia.the_blade_of_chaos49.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class WeaponsType extends SwordItem {
    public WeaponsType(int uses, float damageSpeed, int level, int EnchantmentValue, float damage) {

        // The sword's integer damage argument is 0 and its speed argument is damageSpeed minus 4;
        // for example, 30 gives 26.
        super(new Tier() {
            @Override
            public int m_6609_() {
                return uses;
            }

            @Override
            public float m_6624_() {
                return 1.8f;
            }

            @Override
            public float m_6631_() {
                return damage;
            }

            @Override
            public int m_6604_() {
                return level;
            }

            @Override
            public int m_6601_() {
                return EnchantmentValue;
            }

            @Override
            public Ingredient m_6282_() {
                return Ingredient.m_151265_();
            }
        }, 0, (-4.0f) + damageSpeed, new Item.Properties().m_41486_());
    }
}
