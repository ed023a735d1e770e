// Stand-in for Minecraft's SmithingTransformRecipeBuilder (net.minecraft.data.recipes): builds a smithing-table transform recipe.
package net.minecraft.data.recipes;

import java.util.function.Consumer;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;

public class SmithingTransformRecipeBuilder extends CraftingRecipeBuilder<SmithingTransformRecipeBuilder> {
    private final Ingredient template;
    private final Ingredient base;
    private final Ingredient addition;

    public SmithingTransformRecipeBuilder(Ingredient template, Ingredient base, Ingredient addition, RecipeCategory category, Item result) {
        super(category, result, 1);
        this.template = template;
        this.base = base;
        this.addition = addition;
    }

    public static SmithingTransformRecipeBuilder m_266555_(Ingredient template, Ingredient base, Ingredient addition,
                                                           RecipeCategory category, Item result) {
        return new SmithingTransformRecipeBuilder(template, base, addition, category, result);
    }

    public SmithingTransformRecipeBuilder m_266439_(String name, CriterionTriggerInstance trigger) { return unlockedBy(name, trigger); }

    public void m_266371_(Consumer<FinishedRecipe> out, ResourceLocation id) { save(out, id); }

    @Override
    public void save(Consumer<FinishedRecipe> out, ResourceLocation id) {
        save(out, id, "smithing_transform", json -> {
            json.add("template", template.toJson());
            json.add("base", base.toJson());
            json.add("addition", addition.toJson());
            json.add("result", RecipeBuilder.resultJson(result, 1));
        });
    }
}
