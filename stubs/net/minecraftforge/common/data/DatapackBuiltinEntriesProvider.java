// Stand-in for Forge's DatapackBuiltinEntriesProvider (net.minecraftforge.common.data): writes bootstrapped datapack registry entries as JSON.
package net.minecraftforge.common.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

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

    /**
     * The registries future is ignored here, while Forge merges it with the builder's entries and
     * encodes each entry through ops that resolve registry references.
     */
    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries,
                                          RegistrySetBuilder datapackEntriesBuilder, Set<String> modIds) {
        this.output = output;
        this.builder = datapackEntriesBuilder;
        this.modIds = modIds;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        return CompletableFuture.allOf(builder.entries().stream().map(entry -> write(cache, entry)).toArray(CompletableFuture[]::new));
    }

    /** Entries go to data/<entry namespace>/<registry namespace>/<registry path>/<entry path>.json (no registry namespace for minecraft). */
    private <T> CompletableFuture<?> write(CachedOutput cache, RegistrySetBuilder.Entry<T> entry) {
        Map<ResourceKey<T>, T> entries = new LinkedHashMap<>();
        bootstrap(entry, (key, value) -> {
            if (entries.putIfAbsent(key, value) != null) throw new IllegalStateException("Duplicate datapack entry " + key);
        });
        Codec<T> codec = DataPackRegistryEvent.getCodec(entry.key());
        if (codec == null) throw new IllegalStateException("No codec declared for datapack registry " + entry.key().location());
        ResourceLocation reg = entry.key().location();
        PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.DATA_PACK,
                reg.getNamespace().equals("minecraft") ? reg.getPath() : reg.getNamespace() + "/" + reg.getPath());
        return DataProvider.saveAll(cache, entries.entrySet().stream().filter(e -> modIds.contains(e.getKey().location().getNamespace())),
                e -> codec.encodeJson(e.getValue()).getOrThrow(false, msg -> { }),
                e -> paths.json(e.getKey().location()));
    }

    /** Puts every entry into its game registry, as the world does when it loads the data pack. */
    public void load() {
        // Forge's provider has no such method.
        for (RegistrySetBuilder.Entry<?> entry : builder.entries()) load(entry);
    }

    private <T> void load(RegistrySetBuilder.Entry<T> entry) {
        ForgeRegistry<T> registry = RegistryManager.ACTIVE.getRegistry(entry.key());
        bootstrap(entry, (key, value) -> registry.register(key.location(), value));
    }

    /** Runs the entry's bootstrap, handing each registered entry to the sink. */
    private static <T> void bootstrap(RegistrySetBuilder.Entry<T> entry, BiConsumer<ResourceKey<T>, T> sink) {
        entry.bootstrap().run((key, value) -> {
            sink.accept(key, value);
            return new Holder.Reference<>(key, value);
        });
    }

    @Override
    public String getName() {
        return "Registries: " + modIds;
    }
}
