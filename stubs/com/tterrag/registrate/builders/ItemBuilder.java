// Stand-in for Registrate's ItemBuilder (com.tterrag.registrate.builders): builds an item (or a block's item), its model, tab, tags and name.
package com.tterrag.registrate.builders;

import com.tterrag.registrate.Registrate;
import com.tterrag.registrate.providers.DataGenContext;
import com.tterrag.registrate.providers.ProviderType;
import com.tterrag.registrate.providers.RegistrateItemModelProvider;
import com.tterrag.registrate.util.entry.ItemEntry;
import com.tterrag.registrate.util.entry.RegistryEntry;
import com.tterrag.registrate.util.nullness.NonNullBiConsumer;
import com.tterrag.registrate.util.nullness.NonNullFunction;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.RegistryObject;

public class ItemBuilder<T extends Item, P> extends AbstractBuilder<Item, T, P, ItemBuilder<T, P>> {
    private final NonNullFunction<Item.Properties, T> factory;

    public ItemBuilder(Registrate owner, P parent, String name, NonNullFunction<Item.Properties, T> factory) {
        super(owner, parent, name, Registries.ITEM, ProviderType.ITEM_TAGS);
        this.factory = factory;
    }

    @Override
    protected T createEntry() {
        return factory.apply(new Item.Properties());
    }

    @Override
    protected RegistryEntry<T> createEntryWrapper(RegistryObject<T> delegate) {
        return new ItemEntry<>(delegate);
    }

    @Override
    public ItemEntry<T> register() {
        return (ItemEntry<T>) super.register();
    }

    public ItemBuilder<T, P> model(NonNullBiConsumer<DataGenContext<Item, T>, RegistrateItemModelProvider> cons) {
        return setData(ProviderType.ITEM_MODEL, cons);
    }

    /** A flat item model drawing the texture item/<name>. */
    public ItemBuilder<T, P> defaultModel() {
        return model((ctx, prov) -> prov.withExistingParent(ctx.getName(), "minecraft:item/generated")
                .texture("layer0", prov.modLoc("item/" + ctx.getName())));
    }

    public ItemBuilder<T, P> defaultLang() {
        return lang(Item::getDescriptionId);
    }

    public ItemBuilder<T, P> tab(ResourceKey<CreativeModeTab> tab) {
        owner.addToTab(tab, delegate);
        return this;
    }
}
