// Stand-in for Forge's ItemHandlerHelper (net.minecraftforge.items): stacking insert and give-to-player helpers.
package net.minecraftforge.items;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
    public static boolean canItemStacksStack(ItemStack a, ItemStack b) {
        return !a.m_41619_() && ItemStack.isSameItemSameTags(a, b);
    }

    /** Fills slots already holding the same item first, then empty ones; returns what is left. */
    public static ItemStack insertItemStacked(IItemHandler inventory, ItemStack stack, boolean simulate) {
        if (stack.m_41619_()) return stack;
        for (int i = 0; i < inventory.getSlots() && !stack.m_41619_(); i++)
            if (canItemStacksStack(inventory.getStackInSlot(i), stack)) stack = inventory.insertItem(i, stack, simulate);
        for (int i = 0; i < inventory.getSlots() && !stack.m_41619_(); i++)
            if (inventory.getStackInSlot(i).m_41619_()) stack = inventory.insertItem(i, stack, simulate);
        return stack;
    }

    /** Puts the stack into the player's inventory and drops what does not fit. */
    public static void giveItemToPlayer(Player player, ItemStack stack) {
        if (stack.m_41619_()) return;
        player.m_36356_(stack);
        if (!stack.m_41619_()) player.m_36176_(stack, false);
    }
}
