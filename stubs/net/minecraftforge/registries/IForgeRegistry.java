// Stand-in for Forge's IForgeRegistry (net.minecraftforge.registries): a named, insertion-ordered registry.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> extends Iterable<V> {
    ResourceKey<Registry<V>> getRegistryKey();

    ResourceLocation getRegistryName();

    void register(ResourceLocation name, V value);

    void register(String name, V value);

    @Nullable
    V getValue(ResourceLocation name);

    @Nullable
    ResourceLocation getKey(V value);

    boolean containsKey(ResourceLocation name);

    boolean containsValue(V value);

    boolean isEmpty();

    Collection<V> getValues();

    Set<ResourceLocation> getKeys();

    Set<Map.Entry<ResourceKey<V>, V>> getEntries();
}
