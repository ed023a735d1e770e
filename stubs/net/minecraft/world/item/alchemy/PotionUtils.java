// Stand-in for Minecraft's PotionUtils (net.minecraft.world.item.alchemy): the potion id kept in a stack's tag.
package net.minecraft.world.item.alchemy;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class PotionUtils {
    public static ItemStack m_43549_(ItemStack stack, Potion potion) {
        stack.m_41784_().putString("Potion", String.valueOf(ForgeRegistries.POTIONS.getKey(potion)));
        return stack;
    }
}
