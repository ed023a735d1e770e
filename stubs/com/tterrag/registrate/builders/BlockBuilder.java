// Stand-in for Registrate's BlockBuilder (com.tterrag.registrate.builders): builds a block, its blockstate, tags, name and item.
package com.tterrag.registrate.builders;

import com.tterrag.registrate.Registrate;
import com.tterrag.registrate.providers.DataGenContext;
import com.tterrag.registrate.providers.ProviderType;
import com.tterrag.registrate.providers.RegistrateBlockstateProvider;
import com.tterrag.registrate.util.entry.BlockEntry;
import com.tterrag.registrate.util.entry.RegistryEntry;
import com.tterrag.registrate.util.nullness.NonNullBiConsumer;
import com.tterrag.registrate.util.nullness.NonNullFunction;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.RegistryObject;

public class BlockBuilder<T extends Block, P> extends AbstractBuilder<Block, T, P, BlockBuilder<T, P>> {
    private final NonNullFunction<BlockBehaviour.Properties, T> factory;
    private NonNullFunction<BlockBehaviour.Properties, BlockBehaviour.Properties> properties = p -> p;

    public BlockBuilder(Registrate owner, P parent, String name, NonNullFunction<BlockBehaviour.Properties, T> factory) {
        super(owner, parent, name, Registries.BLOCK, ProviderType.BLOCK_TAGS);
        this.factory = factory;
    }

    @Override
    protected T createEntry() {
        return factory.apply(properties.apply(BlockBehaviour.Properties.of()));
    }

    @Override
    protected RegistryEntry<T> createEntryWrapper(RegistryObject<T> delegate) {
        return new BlockEntry<>(delegate);
    }

    @Override
    public BlockEntry<T> register() {
        return (BlockEntry<T>) super.register();
    }

    public BlockBuilder<T, P> properties(NonNullFunction<BlockBehaviour.Properties, BlockBehaviour.Properties> func) {
        NonNullFunction<BlockBehaviour.Properties, BlockBehaviour.Properties> before = properties;
        properties = p -> func.apply(before.apply(p));
        return this;
    }

    public BlockBuilder<T, P> blockstate(NonNullBiConsumer<DataGenContext<Block, T>, RegistrateBlockstateProvider> cons) {
        return setData(ProviderType.BLOCKSTATE, cons);
    }

    public BlockBuilder<T, P> defaultLang() {
        return lang(Block::getDescriptionId);
    }

    /** The block's item, with the same name; build() returns to this builder. */
    public ItemBuilder<BlockItem, BlockBuilder<T, P>> item() {
        return new ItemBuilder<>(owner, this, delegate.getId().getPath(), p -> new BlockItem(delegate.get(), p));
    }
}
