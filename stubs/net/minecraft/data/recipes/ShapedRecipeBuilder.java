// Stand-in for Minecraft's ShapedRecipeBuilder (net.minecraft.data.recipes): builds a shaped crafting recipe.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder extends CraftingRecipeBuilder<ShapedRecipeBuilder> {
    private final List<String> rows = new ArrayList<>();
    private final Map<Character, Ingredient> key = new LinkedHashMap<>();

    public ShapedRecipeBuilder(RecipeCategory category, ItemLike result, int count) { super(category, result, count); }

    public static ShapedRecipeBuilder m_245327_(RecipeCategory category, ItemLike result) { return m_246608_(category, result, 1); }

    public static ShapedRecipeBuilder m_246608_(RecipeCategory category, ItemLike result, int count) {
        return new ShapedRecipeBuilder(category, result, count);
    }

    public ShapedRecipeBuilder m_206416_(Character symbol, TagKey<Item> tag) { return define(symbol, Ingredient.of(tag)); }

    public ShapedRecipeBuilder m_126127_(Character symbol, ItemLike item) { return define(symbol, Ingredient.m_43929_(item)); }

    public ShapedRecipeBuilder define(Character symbol, Ingredient ingredient) {
        if (symbol == ' ' || key.containsKey(symbol)) throw new IllegalArgumentException("Symbol '" + symbol + "' cannot be defined again");
        key.put(symbol, ingredient);
        return this;
    }

    public ShapedRecipeBuilder m_126130_(String row) {
        if (!rows.isEmpty() && row.length() != rows.get(0).length()) throw new IllegalArgumentException("Pattern must be the same width on every line!");
        rows.add(row);
        return this;
    }

    @Override
    public void save(Consumer<FinishedRecipe> out, ResourceLocation id) {
        Set<Character> unused = new HashSet<>(key.keySet());
        for (String row : rows) {
            for (char c : row.toCharArray()) {
                if (c != ' ' && !key.containsKey(c)) throw new IllegalStateException("Recipe " + id + " uses undefined symbol '" + c + "'");
                unused.remove(c);
            }
        }
        // Unlike Minecraft's builder, this stub accepts a pattern of one row with one symbol,
        // which Minecraft rejects as a recipe that should be shapeless.
        if (rows.isEmpty() || !unused.isEmpty()) throw new IllegalStateException("Pattern and keys of recipe " + id + " do not match");
        List<String> pattern = List.copyOf(rows);
        Map<Character, Ingredient> keys = new LinkedHashMap<>(key);
        save(out, id, "crafting_shaped", json -> {
            json.addProperty("category", RecipeBuilder.craftingCategory(category));
            JsonArray patternJson = new JsonArray();
            pattern.forEach(patternJson::add);
            json.add("pattern", patternJson);
            JsonObject keyJson = new JsonObject();
            keys.forEach((c, ing) -> keyJson.add(String.valueOf(c), ing.toJson()));
            json.add("key", keyJson);
            json.add("result", RecipeBuilder.resultJson(result, count));
            json.addProperty("show_notification", true);
        });
    }
}
