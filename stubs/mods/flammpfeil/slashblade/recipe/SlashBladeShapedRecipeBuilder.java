// Stand-in for SlashBlade's SlashBladeShapedRecipeBuilder (mods.flammpfeil.slashblade.recipe): a shaped recipe whose result is a named blade.
package mods.flammpfeil.slashblade.recipe;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeBuilder;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class SlashBladeShapedRecipeBuilder {
    private final ResourceLocation blade;
    private final List<String> rows = new ArrayList<>();
    private final Map<Character, Ingredient> key = new LinkedHashMap<>();
    private final Map<String, CriterionTriggerInstance> criteria = new LinkedHashMap<>();

    private SlashBladeShapedRecipeBuilder(ResourceLocation blade) {
        this.blade = blade;
    }

    /** A recipe making the blade named by the SlashBladeDefinition key's location. */
    public static SlashBladeShapedRecipeBuilder shaped(ResourceLocation blade) {
        return new SlashBladeShapedRecipeBuilder(blade);
    }

    public SlashBladeShapedRecipeBuilder pattern(String row) {
        rows.add(row);
        return this;
    }

    public SlashBladeShapedRecipeBuilder define(Character symbol, Ingredient ingredient) {
        key.put(symbol, ingredient);
        return this;
    }

    public SlashBladeShapedRecipeBuilder define(Character symbol, ItemLike item) {
        return define(symbol, Ingredient.m_43929_(item));
    }

    public SlashBladeShapedRecipeBuilder unlockedBy(String name, CriterionTriggerInstance trigger) {
        criteria.put(name, trigger);
        return this;
    }

    /** Saves the recipe under the blade's name. */
    public void m_176498_(Consumer<FinishedRecipe> out) {
        out.accept(new Result(blade, List.copyOf(rows), new LinkedHashMap<>(key), new LinkedHashMap<>(criteria)));
    }

    record Result(ResourceLocation getId, List<String> rows, Map<Character, Ingredient> key,
                  Map<String, CriterionTriggerInstance> criteria) implements FinishedRecipe {
        @Override
        public void serializeRecipeData(JsonObject json) {
            JsonArray pattern = new JsonArray();
            rows.forEach(pattern::add);
            json.add("pattern", pattern);
            JsonObject keys = new JsonObject();
            key.forEach((c, ingredient) -> keys.add(String.valueOf(c), ingredient.toJson()));
            json.add("key", keys);
            JsonObject result = new JsonObject();
            result.addProperty("blade", getId.toString());
            json.add("result", result);
        }

        @Override
        public ResourceLocation getTypeId() {
            return new ResourceLocation("slashblade", "shaped_blade");
        }

        @Override
        public JsonObject serializeAdvancement() {
            return RecipeBuilder.recipeAdvancement(getId, criteria);
        }

        @Override
        public ResourceLocation getAdvancementId() {
            return RecipeBuilder.advancementId(getId, RecipeCategory.COMBAT);
        }
    }
}
