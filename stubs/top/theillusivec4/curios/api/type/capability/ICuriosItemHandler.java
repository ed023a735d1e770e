// Stand-in for Curios' ICuriosItemHandler (top.theillusivec4.curios.api.type.capability): a living entity's curio inventory.
package top.theillusivec4.curios.api.type.capability;

import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

public interface ICuriosItemHandler {
    LivingEntity getWearer();

    /** Slot type id -> its stacks, in slot type order. */
    Map<String, ICurioStacksHandler> getCurios();

    /** Puts the stack into the first empty slot whose curios:<slot type> tag holds it and whose canEquip allows it. */
    boolean equip(ItemStack stack);

    /** Takes the stack out of the slot if its canUnequip allows; EMPTY otherwise. */
    ItemStack unequip(String identifier, int index);

    default Optional<SlotResult> findFirstCurio(Predicate<ItemStack> filter) {
        for (Map.Entry<String, ICurioStacksHandler> e : getCurios().entrySet()) {
            IItemHandler stacks = e.getValue().getStacks();
            for (int i = 0; i < stacks.getSlots(); i++) {
                ItemStack stack = stacks.getStackInSlot(i);
                if (!stack.m_41619_() && filter.test(stack))
                    return Optional.of(new SlotResult(new SlotContext(e.getKey(), getWearer(), i, false, true), stack));
            }
        }
        return Optional.empty();
    }
}
