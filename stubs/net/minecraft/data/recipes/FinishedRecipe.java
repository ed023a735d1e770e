// Stand-in for Minecraft's FinishedRecipe (net.minecraft.data.recipes): a built recipe ready to be written as JSON.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;

public interface FinishedRecipe {
    void serializeRecipeData(JsonObject json);

    ResourceLocation getId();

    /** The recipe type written as "type" (Minecraft reads it from the recipe serializer's registry id). */
    ResourceLocation getTypeId();

    @Nullable
    JsonObject serializeAdvancement();

    @Nullable
    ResourceLocation getAdvancementId();

    default JsonObject serializeRecipe() {
        JsonObject json = new JsonObject();
        json.addProperty("type", getTypeId().toString());
        serializeRecipeData(json);
        return json;
    }
}
