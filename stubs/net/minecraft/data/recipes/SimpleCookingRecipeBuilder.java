// Stand-in for Minecraft's SimpleCookingRecipeBuilder (net.minecraft.data.recipes): builds a smelting or blasting recipe.
package net.minecraft.data.recipes;

import java.util.function.Consumer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class SimpleCookingRecipeBuilder extends CraftingRecipeBuilder<SimpleCookingRecipeBuilder> {
    private final String type;
    private final String cookingCategory;
    private final Ingredient ingredient;
    private final float experience;
    private final int cookingTime;

    private SimpleCookingRecipeBuilder(String type, RecipeCategory category, String cookingCategory, ItemLike result,
                                       Ingredient ingredient, float experience, int cookingTime) {
        super(category, result, 1);
        this.type = type;
        this.cookingCategory = cookingCategory;
        this.ingredient = ingredient;
        this.experience = experience;
        this.cookingTime = cookingTime;
    }

    /** Food for edible results, blocks for block items, misc otherwise. */
    public static SimpleCookingRecipeBuilder m_246179_(Ingredient ingredient, RecipeCategory category, ItemLike result, float experience, int time) {
        Item item = result.m_5456_();
        String cooking = item.isEdible() ? "food" : item instanceof BlockItem ? "blocks" : "misc";
        return new SimpleCookingRecipeBuilder("smelting", category, cooking, result, ingredient, experience, time);
    }

    /** Blocks for block items, misc otherwise. */
    public static SimpleCookingRecipeBuilder m_245681_(Ingredient ingredient, RecipeCategory category, ItemLike result, float experience, int time) {
        String cooking = result.m_5456_() instanceof BlockItem ? "blocks" : "misc";
        return new SimpleCookingRecipeBuilder("blasting", category, cooking, result, ingredient, experience, time);
    }

    @Override
    public void save(Consumer<FinishedRecipe> out, ResourceLocation id) {
        save(out, id, type, json -> {
            json.addProperty("category", cookingCategory);
            json.add("ingredient", ingredient.toJson());
            json.addProperty("result", String.valueOf(ForgeRegistries.ITEMS.getKey(result)));
            json.addProperty("experience", experience);
            json.addProperty("cookingtime", cookingTime);
        });
    }
}
