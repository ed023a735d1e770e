// Stand-in for Registrate's DataIngredient (com.tterrag.registrate.util): an ingredient for data generation and its unlock criterion.
package com.tterrag.registrate.util;

import com.tterrag.registrate.providers.RegistrateRecipeProvider;

import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.world.level.ItemLike;

public final class DataIngredient {
    private final ItemLike[] items;

    private DataIngredient(ItemLike[] items) {
        this.items = items;
    }

    public static DataIngredient items(ItemLike... items) {
        return new DataIngredient(items);
    }

    /** Unlocked by holding these items (the name keeps Registrate's spelling). */
    public InventoryChangeTrigger.TriggerInstance getCritereon(RegistrateRecipeProvider prov) {
        return InventoryChangeTrigger.TriggerInstance.hasItems(items);
    }
}
