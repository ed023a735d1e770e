// Stand-in for Minecraft's CriterionTriggerInstance (net.minecraft.advancements): one advancement criterion with its conditions.
package net.minecraft.advancements;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;

public interface CriterionTriggerInstance {
    ResourceLocation getCriterion();

    JsonObject serializeToJson();

    /** The criterion as written in an advancement file: {"trigger": ..., "conditions": ...}. */
    default JsonObject serializeCriterion() {
        JsonObject json = new JsonObject();
        json.addProperty("trigger", getCriterion().toString());
        json.add("conditions", serializeToJson());
        return json;
    }
}
