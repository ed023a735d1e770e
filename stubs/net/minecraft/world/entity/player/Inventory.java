// Stand-in for Minecraft's Inventory (net.minecraft.world.entity.player): a player's 36 main slots, 4 armour slots and off hand.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    public final List<ItemStack> armor = new ArrayList<>(Collections.nCopies(4, ItemStack.f_41583_));
    public final List<ItemStack> offhand = new ArrayList<>(Collections.nCopies(1, ItemStack.f_41583_));
    public final Player player;
    public int selected;

    public Inventory(Player player) {
        this.player = player;
    }

    /** Each carried stack's inventoryTick, with its index in its list and whether that index is the selected one. */
    public void tick() {
        for (List<ItemStack> list : List.of(items, armor, offhand)) {
            for (int i = 0; i < list.size(); i++) {
                ItemStack stack = list.get(i);
                if (!stack.m_41619_()) stack.m_41720_().m_6883_(stack, player.m_9236_(), player, i, selected == i);
            }
        }
    }

    /** The stack in the selected hotbar slot. */
    public ItemStack getSelected() { return selected >= 0 && selected < 9 ? items.get(selected) : ItemStack.f_41583_; }

    /**
     * Puts the stack into the main slots: first onto stacks of the same item and tags, then into empty
     * slots. What fits is taken out of the given stack; true when all of it was taken. In creative,
     * what does not fit is deleted and the answer is true.
     */
    public boolean add(ItemStack stack) {
        if (stack.m_41619_()) return false;
        for (ItemStack slot : items) {
            if (stack.m_41619_()) break;
            if (ItemHandlerHelper.canItemStacksStack(slot, stack)) {
                int moved = Math.min(stack.m_41613_(), slot.getMaxStackSize() - slot.m_41613_());
                if (moved > 0) {
                    slot.grow(moved);
                    stack.m_41774_(moved);
                }
            }
        }
        for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
            if (items.get(i).m_41619_()) {
                int moved = Math.min(stack.m_41613_(), stack.getMaxStackSize());
                items.set(i, stack.m_255036_(moved));
                stack.m_41774_(moved);
            }
        }
        if (!stack.m_41619_() && player.m_150110_().f_35937_) stack.setCount(0);
        return stack.m_41619_();
    }
}
