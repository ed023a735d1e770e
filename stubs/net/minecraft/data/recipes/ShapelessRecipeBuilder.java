// Stand-in for Minecraft's ShapelessRecipeBuilder (net.minecraft.data.recipes): builds a shapeless crafting recipe.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class ShapelessRecipeBuilder extends CraftingRecipeBuilder<ShapelessRecipeBuilder> {
    private final List<Ingredient> ingredients = new ArrayList<>();

    public ShapelessRecipeBuilder(RecipeCategory category, ItemLike result, int count) { super(category, result, count); }

    public static ShapelessRecipeBuilder m_245498_(RecipeCategory category, ItemLike result) { return m_246517_(category, result, 1); }

    public static ShapelessRecipeBuilder m_246517_(RecipeCategory category, ItemLike result, int count) {
        return new ShapelessRecipeBuilder(category, result, count);
    }

    public ShapelessRecipeBuilder m_126209_(ItemLike item) { return m_126211_(item, 1); }

    public ShapelessRecipeBuilder m_126211_(ItemLike item, int quantity) {
        for (int i = 0; i < quantity; i++) ingredients.add(Ingredient.m_43929_(item));
        return this;
    }

    @Override
    public void save(Consumer<FinishedRecipe> out, ResourceLocation id) {
        List<Ingredient> ings = List.copyOf(ingredients);
        save(out, id, "crafting_shapeless", json -> {
            json.addProperty("category", RecipeBuilder.craftingCategory(category));
            JsonArray array = new JsonArray();
            ings.forEach(i -> array.add(i.toJson()));
            json.add("ingredients", array);
            json.add("result", RecipeBuilder.resultJson(result, count));
        });
    }
}
