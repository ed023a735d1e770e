// Stand-in for Minecraft's TagKey (net.minecraft.tags): one interned key per registry and id, holding the entries bound to the tag.
package net.minecraft.tags;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class TagKey<T> {
    private static final Map<ResourceKey<?>, TagKey<?>> KEYS = new ConcurrentHashMap<>();
    private final ResourceKey<? extends Registry<T>> registry;
    private final ResourceLocation location;
    private final Set<T> values = Collections.synchronizedSet(new LinkedHashSet<>());

    private TagKey(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        this.registry = registry;
        this.location = location;
    }

    @SuppressWarnings("unchecked")
    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return (TagKey<T>) KEYS.computeIfAbsent(ResourceKey.create(registry, location), k -> new TagKey<>(registry, location));
    }

    public ResourceKey<? extends Registry<T>> registry() { return registry; }
    public ResourceLocation location() { return location; }

    /** Binds an entry to this tag (what a tag file or a data generator's tag entry does). */
    public void add(T value) { values.add(value); }

    public boolean contains(T value) { return values.contains(value); }

    public Set<T> values() { return Collections.unmodifiableSet(values); }

    @Override
    public String toString() { return "TagKey[" + registry.location() + " / " + location + "]"; }
}
