// Stand-in for Forge's CraftingHelper (net.minecraftforge.common.crafting): reads a recipe's ingredient from its JSON, as recipes load.
package net.minecraftforge.common.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.nbt.TagParser;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;

import net.minecraftforge.registries.ForgeRegistries;

public class CraftingHelper {
    /** The ingredient the JSON describes; of Forge's types this stand-in reads the partial-NBT one. */
    public static Ingredient getIngredient(JsonElement json, boolean allowEmpty) {
        JsonObject o = json.getAsJsonObject();
        String type = o.has("type") ? o.get("type").getAsString() : "minecraft:item";
        if (!type.equals("forge:partial_nbt")) throw new IllegalArgumentException("Unknown ingredient type: " + type);
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(o.get("item").getAsString()));
        return PartialNBTIngredient.of(item, TagParser.parseTag(o.get("nbt").getAsString()));
    }
}
