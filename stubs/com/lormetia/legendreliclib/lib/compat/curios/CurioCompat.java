// Stand-in for the relic library's CurioCompat (com.lormetia.legendreliclib.lib.compat.curios): looks into an entity's Curios slots.
package com.lormetia.legendreliclib.lib.compat.curios;

import java.util.Optional;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;

public class CurioCompat {
    // The first stack of this item worn in any Curios slot of the entity.
    public static Optional<ItemStack> findCurioItem(LivingEntity entity, Item item) {
        return CuriosApi.getCuriosHelper().findFirstCurio(entity, item).map(SlotResult::stack);
    }

    public static boolean hasItemInCurio(LivingEntity entity, Item item) {
        return findCurioItem(entity, item).isPresent();
    }
}
