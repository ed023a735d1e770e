// Stand-in for Minecraft's RecipeBuilder (net.minecraft.data.recipes): collects a recipe and saves it as a FinishedRecipe.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.advancements.critereon.RecipeUnlockedTrigger;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public interface RecipeBuilder {
    RecipeBuilder unlockedBy(String name, CriterionTriggerInstance trigger);

    default RecipeBuilder m_126132_(String name, CriterionTriggerInstance trigger) { return unlockedBy(name, trigger); }

    Item getResult();

    void save(Consumer<FinishedRecipe> out, ResourceLocation id);

    default void m_126140_(Consumer<FinishedRecipe> out, ResourceLocation id) { save(out, id); }

    default void save(Consumer<FinishedRecipe> out) { save(out, getDefaultRecipeId(getResult())); }

    default void m_176498_(Consumer<FinishedRecipe> out) { save(out); }

    static ResourceLocation getDefaultRecipeId(ItemLike item) { return ForgeRegistries.ITEMS.getKey(item.m_5456_()); }

    /** Crafting book category as written in the JSON: building, redstone, equipment or misc. */
    static String craftingCategory(RecipeCategory category) {
        return switch (category) {
            case BUILDING_BLOCKS -> "building";
            case TOOLS, COMBAT -> "equipment";
            case REDSTONE -> "redstone";
            default -> "misc";
        };
    }

    static ResourceLocation advancementId(ResourceLocation recipeId, RecipeCategory category) {
        return new ResourceLocation(recipeId.getNamespace(), "recipes/" + category.getFolderName() + "/" + recipeId.getPath());
    }

    /** The advancement that unlocks the recipe when any criterion is met or the recipe is known (added last). */
    static JsonObject recipeAdvancement(ResourceLocation recipeId, Map<String, CriterionTriggerInstance> criteria) {
        JsonObject criteriaJson = new JsonObject();
        JsonArray anyOf = new JsonArray();
        criteria.forEach((name, c) -> {
            criteriaJson.add(name, c.serializeCriterion());
            anyOf.add(name);
        });
        criteriaJson.add("has_the_recipe", RecipeUnlockedTrigger.unlocked(recipeId).serializeCriterion());
        anyOf.add("has_the_recipe");
        JsonArray requirements = new JsonArray();
        requirements.add(anyOf);
        JsonArray recipes = new JsonArray();
        recipes.add(recipeId.toString());
        JsonObject rewards = new JsonObject();
        rewards.add("recipes", recipes);
        JsonObject json = new JsonObject();
        json.addProperty("parent", "minecraft:recipes/root");
        json.add("criteria", criteriaJson);
        json.add("requirements", requirements);
        json.add("rewards", rewards);
        json.addProperty("sends_telemetry_event", false);
        return json;
    }

    static JsonObject resultJson(Item item, int count) {
        JsonObject json = new JsonObject();
        json.addProperty("item", String.valueOf(ForgeRegistries.ITEMS.getKey(item)));
        if (count > 1) json.addProperty("count", count);
        return json;
    }
}
