// Stand-in for Forge's BrewingRecipeRegistry (net.minecraftforge.common.brewing): keeps the brewing recipes it is given.
package net.minecraftforge.common.brewing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class BrewingRecipeRegistry {
    /** input + ingredient -> output. */
    public record BrewingRecipe(Ingredient input, Ingredient ingredient, ItemStack output) {
        public boolean isInput(ItemStack stack) {
            return input.test(stack);
        }

        public boolean isIngredient(ItemStack stack) {
            return ingredient.test(stack);
        }
    }

    private static final List<BrewingRecipe> RECIPES = new ArrayList<>();

    public static boolean addRecipe(Ingredient input, Ingredient ingredient, ItemStack output) {
        return RECIPES.add(new BrewingRecipe(input, ingredient, output));
    }

    public static List<BrewingRecipe> getRecipes() {
        return Collections.unmodifiableList(RECIPES);
    }

    /** The output for this input and ingredient, or EMPTY. */
    public static ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        // Forge returns EMPTY at once for an empty input, an input whose count isn't 1 or an empty
        // ingredient, but this stub tries every recipe on any stacks.
        for (BrewingRecipe r : RECIPES)
            if (r.isInput(input) && r.isIngredient(ingredient)) return r.output().m_41777_();
        return ItemStack.f_41583_;
    }
}
