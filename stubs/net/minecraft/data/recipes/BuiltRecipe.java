// Stand-in helper (net.minecraft.data.recipes): the FinishedRecipe the vanilla builders hand out; its body comes from the builder.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;

record BuiltRecipe(ResourceLocation getId, ResourceLocation getTypeId, RecipeCategory category,
                   Map<String, CriterionTriggerInstance> criteria, Consumer<JsonObject> body) implements FinishedRecipe {
    @Override
    public void serializeRecipeData(JsonObject json) { body.accept(json); }

    @Override
    public JsonObject serializeAdvancement() { return RecipeBuilder.recipeAdvancement(getId, criteria); }

    @Override
    public ResourceLocation getAdvancementId() { return RecipeBuilder.advancementId(getId, category); }
}
