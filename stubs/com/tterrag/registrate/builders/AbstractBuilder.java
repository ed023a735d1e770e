// Stand-in for Registrate's AbstractBuilder (com.tterrag.registrate.builders): common part of the entry builders (tags, data-gen callbacks, register).
package com.tterrag.registrate.builders;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.tterrag.registrate.Registrate;
import com.tterrag.registrate.providers.DataGenContext;
import com.tterrag.registrate.providers.ProviderType;
import com.tterrag.registrate.providers.RegistrateLangProvider;
import com.tterrag.registrate.providers.RegistrateTagsProvider;
import com.tterrag.registrate.util.entry.RegistryEntry;
import com.tterrag.registrate.util.nullness.NonNullBiConsumer;
import com.tterrag.registrate.util.nullness.NonNullFunction;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.RegistryObject;

public abstract class AbstractBuilder<R, T extends R, P, S extends AbstractBuilder<R, T, P, S>> {
    protected final Registrate owner;
    private final P parent;
    private final ResourceKey<? extends Registry<R>> registryKey;
    private final ProviderType<RegistrateTagsProvider<R>> tagsType;
    protected final RegistryObject<T> delegate;
    private final Map<ProviderType<?>, NonNullBiConsumer<DataGenContext<R, T>, ?>> data = new LinkedHashMap<>();
    private final List<TagKey<R>> tags = new ArrayList<>();

    protected AbstractBuilder(Registrate owner, P parent, String name, ResourceKey<? extends Registry<R>> registryKey,
                              ProviderType<RegistrateTagsProvider<R>> tagsType) {
        this.owner = owner;
        this.parent = parent;
        this.registryKey = registryKey;
        this.tagsType = tagsType;
        this.delegate = RegistryObject.create(new ResourceLocation(owner.getModid(), name), registryKey);
    }

    /** Makes the object; called when the registry event of its registry fires. */
    protected abstract T createEntry();

    protected abstract RegistryEntry<T> createEntryWrapper(RegistryObject<T> delegate);

    @SuppressWarnings("unchecked")
    protected S self() {
        return (S) this;
    }

    /** One callback per provider type: a later call replaces the earlier one. */
    public <D> S setData(ProviderType<D> type, NonNullBiConsumer<DataGenContext<R, T>, D> cons) {
        data.put(type, cons);
        return self();
    }

    @SafeVarargs
    public final S tag(TagKey<R>... tags) {
        this.tags.addAll(List.of(tags));
        return self();
    }

    /** English name made from the id, under the key the entry's description id gives. */
    protected S lang(NonNullFunction<T, String> langKey) {
        return setData(ProviderType.LANG, (ctx, prov) ->
                prov.add(langKey.apply(ctx.getEntry()), RegistrateLangProvider.toEnglishName(ctx.getName())));
    }

    public RegistryEntry<T> register() {
        RegistryEntry<T> entry = createEntryWrapper(delegate);
        owner.addRegistration(registryKey, delegate.getId(), () -> {
            T value = createEntry();
            tags.forEach(t -> t.add(value));
            return value;
        });
        DataGenContext<R, T> ctx = new DataGenContext<>(entry, delegate.getId());
        data.forEach((type, cons) -> addData(type, cons, ctx));
        tags.forEach(t -> owner.addDataGenerator(tagsType, prov -> prov.add(t, delegate.getId())));
        return entry;
    }

    @SuppressWarnings("unchecked")
    private <D> void addData(ProviderType<?> type, NonNullBiConsumer<DataGenContext<R, T>, ?> cons, DataGenContext<R, T> ctx) {
        owner.addDataGenerator((ProviderType<D>) type, prov -> ((NonNullBiConsumer<DataGenContext<R, T>, D>) cons).accept(ctx, prov));
    }

    public P build() {
        register();
        return parent;
    }
}
