// Stand-in for Forge's RegistryManager (net.minecraftforge.registries): every registry by key, made on first use.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class RegistryManager {
    public static final RegistryManager ACTIVE = new RegistryManager();

    private final Map<ResourceLocation, ForgeRegistry<?>> registries = new LinkedHashMap<>();

    /**
     * A registry key not yet known gets a new, empty registry in this stub, unlike Forge, which
     * gives null for it.
     */
    @SuppressWarnings("unchecked")
    public synchronized <V> ForgeRegistry<V> getRegistry(ResourceKey<? extends Registry<V>> key) {
        return (ForgeRegistry<V>) registries.computeIfAbsent(key.location(), l -> new ForgeRegistry<>((ResourceKey<Registry<V>>) key));
    }

    public <V> ForgeRegistry<V> getRegistry(ResourceLocation name) {
        return getRegistry(ResourceKey.<V>createRegistryKey(name));
    }

    /** Registry keys in creation order. */
    public synchronized List<ResourceKey<? extends Registry<?>>> getRegistryKeys() {
        List<ResourceKey<? extends Registry<?>>> out = new ArrayList<>();
        registries.values().forEach(r -> out.add(r.getRegistryKey()));
        return out;
    }
}
