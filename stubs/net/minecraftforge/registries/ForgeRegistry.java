// Stand-in for Forge's ForgeRegistry (net.minecraftforge.registries): map-backed registry keeping insertion order.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> byName = new LinkedHashMap<>();
    /**
     * Only names and object identity link entries here; Forge's registry also gives each entry a
     * numeric ID.
     */
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();
    private static final Set<String> DEFAULTED_TO_AIR = Set.of("minecraft:block", "minecraft:item");
    private static final ResourceLocation AIR = new ResourceLocation("minecraft", "air");

    public ForgeRegistry(ResourceKey<Registry<V>> key) {
        this.key = key;
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    @Override
    public ResourceLocation getRegistryName() {
        return key.location();
    }

    /**
     * Unlike Forge, nothing locks this registry, so entries can be added at any time, and
     * registering the same object again under the same name throws here where Forge only logs a
     * warning.
     */
    @Override
    public synchronized void register(ResourceLocation name, V value) {
        if (byName.containsKey(name))
            throw new IllegalStateException("Duplicate registration " + name + " in " + getRegistryName());
        if (byValue.containsKey(value))
            throw new IllegalStateException("Object registered twice in " + getRegistryName() + ": " + byValue.get(value) + " and " + name);
        byName.put(name, value);
        byValue.put(value, name);
    }

    /** A name without namespace gets the namespace of the mod being loaded. */
    @Override
    public void register(String name, V value) {
        FMLJavaModLoadingContext ctx = FMLJavaModLoadingContext.get();
        register(name.indexOf(':') >= 0 || ctx == null ? new ResourceLocation(name) : new ResourceLocation(ctx.getModId(), name), value);
    }

    /** The value under the name; for an unknown name null, or, in the block and item registries, their default: air. */
    @Override
    public synchronized V getValue(ResourceLocation name) {
        V value = byName.get(name);
        return value == null && DEFAULTED_TO_AIR.contains(getRegistryName().toString()) ? byName.get(AIR) : value;
    }

    @Override
    public synchronized ResourceLocation getKey(V value) {
        return byValue.get(value);
    }

    @Override
    public synchronized boolean containsKey(ResourceLocation name) {
        return byName.containsKey(name);
    }

    @Override
    public synchronized boolean containsValue(V value) {
        return byValue.containsKey(value);
    }

    @Override
    public synchronized boolean isEmpty() {
        return byName.isEmpty();
    }

    @Override
    public synchronized Collection<V> getValues() {
        return Collections.unmodifiableCollection(new java.util.ArrayList<>(byName.values()));
    }

    @Override
    public synchronized Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(byName.keySet()));
    }

    @Override
    public synchronized Set<Map.Entry<ResourceKey<V>, V>> getEntries() {
        Set<Map.Entry<ResourceKey<V>, V>> out = new LinkedHashSet<>();
        byName.forEach((n, v) -> out.add(Map.entry(ResourceKey.create(key, n), v)));
        return Collections.unmodifiableSet(out);
    }

    @Override
    public Iterator<V> iterator() {
        return getValues().iterator();
    }

    @Override
    public String toString() {
        return "Registry[" + getRegistryName() + ", " + byName.size() + " entries]";
    }
}
