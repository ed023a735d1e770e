// Stand-in for Forge's DatapackBuiltinEntriesProvider (net.minecraftforge.common.data): writes bootstrapped datapack registry entries as JSON.
package net.minecraftforge.common.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.DataPackRegistryEvent;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryManager;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final PackOutput output;
    private final RegistrySetBuilder builder;
    private final Set<String> modIds;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries,
                                          RegistrySetBuilder datapackEntriesBuilder, Set<String> modIds) {
        this.output = output;
        this.builder = datapackEntriesBuilder;
        this.modIds = modIds;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        List<CompletableFuture<?>> writes = new ArrayList<>();
        for (RegistrySetBuilder.Entry<?> entry : builder.entries()) writes.addAll(write(cache, entry));
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    /** Entries go to data/<entry namespace>/<registry namespace>/<registry path>/<entry path>.json (no registry namespace for minecraft). */
    private <T> List<CompletableFuture<?>> write(CachedOutput cache, RegistrySetBuilder.Entry<T> entry) {
        Map<ResourceKey<T>, T> entries = new LinkedHashMap<>();
        entry.bootstrap().run((key, value) -> {
            if (entries.putIfAbsent(key, value) != null) throw new IllegalStateException("Duplicate datapack entry " + key);
            return new Holder.Reference<>(key, value);
        });
        Codec<T> codec = DataPackRegistryEvent.getCodec(entry.key());
        if (codec == null) throw new IllegalStateException("No codec declared for datapack registry " + entry.key().location());
        ResourceLocation reg = entry.key().location();
        PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.DATA_PACK,
                reg.getNamespace().equals("minecraft") ? reg.getPath() : reg.getNamespace() + "/" + reg.getPath());
        List<CompletableFuture<?>> writes = new ArrayList<>();
        entries.forEach((key, value) -> {
            if (!modIds.contains(key.location().getNamespace())) return;
            JsonElement json = codec.encodeJson(value).getOrThrow(false, msg -> {
            });
            writes.add(DataProvider.saveStable(cache, json, paths.json(key.location())));
        });
        return writes;
    }

    /** Puts every entry into its game registry, as the world does when it loads the data pack. */
    public void load() {
        for (RegistrySetBuilder.Entry<?> entry : builder.entries()) load(entry);
    }

    private <T> void load(RegistrySetBuilder.Entry<T> entry) {
        ForgeRegistry<T> registry = RegistryManager.ACTIVE.getRegistry(entry.key());
        entry.bootstrap().run((key, value) -> {
            registry.register(key.location(), value);
            return new Holder.Reference<>(key, value);
        });
    }

    @Override
    public String getName() {
        return "Registries: " + modIds;
    }
}
