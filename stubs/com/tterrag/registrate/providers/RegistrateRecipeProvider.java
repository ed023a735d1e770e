// Stand-in for Registrate's RegistrateRecipeProvider (com.tterrag.registrate.providers): recipes from the callbacks given for RECIPE; recipes are saved into it.
package com.tterrag.registrate.providers;

import java.util.function.Consumer;

import com.tterrag.registrate.Registrate;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class RegistrateRecipeProvider extends RecipeProvider implements Consumer<FinishedRecipe> {
    private final Registrate owner;
    private Consumer<FinishedRecipe> writer;

    public RegistrateRecipeProvider(Registrate owner, PackOutput output) {
        super(output);
        this.owner = owner;
    }

    @Override
    protected void m_245200_(Consumer<FinishedRecipe> writer) {
        this.writer = writer;
        owner.genData(ProviderType.RECIPE, this);
    }

    @Override
    public void accept(FinishedRecipe recipe) {
        writer.accept(recipe);
    }

    /** The item's registry path, usable in a file or criterion name. */
    public String safeName(ItemLike item) {
        return ForgeRegistries.ITEMS.getKey(item.m_5456_()).getPath().replace('/', '_');
    }

    @Override
    public String getName() {
        return "Recipes: " + owner.getModid();
    }
}
