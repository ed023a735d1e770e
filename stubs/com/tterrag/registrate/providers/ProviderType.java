// Stand-in for Registrate's ProviderType (com.tterrag.registrate.providers): typed key of one kind of data provider.
package com.tterrag.registrate.providers;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class ProviderType<T> {
    public static final ProviderType<RegistrateRecipeProvider> RECIPE = new ProviderType<>("recipe");
    public static final ProviderType<RegistrateLangProvider> LANG = new ProviderType<>("lang");
    public static final ProviderType<RegistrateItemModelProvider> ITEM_MODEL = new ProviderType<>("item_model");
    public static final ProviderType<RegistrateBlockstateProvider> BLOCKSTATE = new ProviderType<>("blockstate");
    public static final ProviderType<RegistrateTagsProvider<Item>> ITEM_TAGS = new ProviderType<>("tags/item");
    public static final ProviderType<RegistrateTagsProvider<Block>> BLOCK_TAGS = new ProviderType<>("tags/block");

    private final String name;

    private ProviderType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
