// Stand-in for Minecraft's RecipeUnlockedTrigger (net.minecraft.advancements.critereon): the "knows this recipe" criterion.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;

public class RecipeUnlockedTrigger {
    public static final ResourceLocation ID = new ResourceLocation("recipe_unlocked");

    public static TriggerInstance unlocked(ResourceLocation recipe) { return new TriggerInstance(recipe); }

    /**
     * Unlike Minecraft's trigger instance, this record holds no player predicate, and
     * serializeToJson takes no serialization context.
     */
    public record TriggerInstance(ResourceLocation recipe) implements CriterionTriggerInstance {
        @Override
        public ResourceLocation getCriterion() { return ID; }

        /** {"recipe": id} */
        @Override
        public JsonObject serializeToJson() {
            JsonObject json = new JsonObject();
            json.addProperty("recipe", recipe.toString());
            return json;
        }
    }
}
