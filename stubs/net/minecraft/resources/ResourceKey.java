// Stand-in for Minecraft's ResourceKey (net.minecraft.resources): a registry id plus an entry id.
package net.minecraft.resources;

import java.util.Objects;
import net.minecraft.core.Registry;

public class ResourceKey<T> {
    private static final ResourceLocation ROOT = new ResourceLocation("minecraft", "root");
    private final ResourceLocation registryName;
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation registryName, ResourceLocation location) {
        this.registryName = registryName;
        this.location = location;
    }

    /**
     * Makes a new key on each call, equal to others by value, while Minecraft interns keys so that
     * equal keys are one shared instance.
     */
    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation loc) {
        return new ResourceKey<>(registry.location, loc);
    }

    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation loc) {
        return create(registry, loc);
    }

    public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation loc) {
        return new ResourceKey<>(ROOT, loc);
    }

    public ResourceLocation location() { return location; }
    public ResourceLocation m_135782_() { return location; }
    public ResourceLocation registry() { return registryName; }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceKey<?> k && registryName.equals(k.registryName) && location.equals(k.location);
    }

    @Override
    public int hashCode() { return Objects.hash(registryName, location); }

    @Override
    public String toString() { return "ResourceKey[" + registryName + " / " + location + "]"; }
}
