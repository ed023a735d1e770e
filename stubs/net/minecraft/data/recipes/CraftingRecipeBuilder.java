// Stand-in for Minecraft's CraftingRecipeBuilder (net.minecraft.data.recipes): what the vanilla builders share (result, category, unlock criteria).
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public abstract class CraftingRecipeBuilder<B extends CraftingRecipeBuilder<B>> implements RecipeBuilder {
    protected final RecipeCategory category;
    protected final Item result;
    protected final int count;
    protected final Map<String, CriterionTriggerInstance> criteria = new LinkedHashMap<>();

    protected CraftingRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        this.category = category;
        this.result = result.m_5456_();
        this.count = count;
    }

    @Override
    @SuppressWarnings("unchecked")
    public B unlockedBy(String name, CriterionTriggerInstance trigger) {
        criteria.put(name, trigger);
        return (B) this;
    }

    @Override
    public B m_126132_(String name, CriterionTriggerInstance trigger) { return unlockedBy(name, trigger); }

    @Override
    public Item getResult() { return result; }

    /** Hands the consumer a recipe of the given type whose body the writer fills. */
    protected void save(Consumer<FinishedRecipe> out, ResourceLocation id, String type, Consumer<JsonObject> writer) {
        if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id);
        out.accept(new BuiltRecipe(id, new ResourceLocation(type), category, new LinkedHashMap<>(criteria), writer));
    }
}
