// Stand-in for Minecraft's Rarity (net.minecraft.world.item): an item's rarity (no name is coloured here).
package net.minecraft.world.item;

public enum Rarity {
    COMMON, UNCOMMON, RARE, EPIC
}
