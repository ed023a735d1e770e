// Stand-in for Forge's RegistryObject (net.minecraftforge.registries): a lazily resolved reference to a registry entry.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private final ResourceKey<? extends Registry<? super T>> registryKey;
    private T value;

    private RegistryObject(ResourceLocation name, ResourceKey<? extends Registry<? super T>> registryKey) {
        this.name = name;
        this.registryKey = registryKey;
    }

    public static <T, U extends T> RegistryObject<U> create(ResourceLocation name, ResourceKey<? extends Registry<T>> registryKey) {
        return new RegistryObject<>(name, registryKey);
    }

    public static <T, U extends T> RegistryObject<U> create(ResourceLocation name, IForgeRegistry<T> registry) {
        return new RegistryObject<>(name, registry.getRegistryKey());
    }

    /**
     * This stub looks the entry up on first use and keeps the first non-null result, while Forge
     * fills the value in when its registry is updated.
     */
    @SuppressWarnings("unchecked")
    private T resolve() {
        if (value == null)
            value = (T) RegistryManager.ACTIVE.getRegistry((ResourceKey<Registry<Object>>) (ResourceKey<?>) registryKey).getValue(name);
        return value;
    }

    @Override
    public T get() {
        return Objects.requireNonNull(resolve(), () -> "Registry Object not present: " + name);
    }

    public ResourceLocation getId() {
        return name;
    }

    @SuppressWarnings("unchecked")
    public ResourceKey<T> getKey() {
        return ResourceKey.create((ResourceKey<Registry<T>>) (ResourceKey<?>) registryKey, name);
    }

    public boolean isPresent() {
        return resolve() != null;
    }

    public void ifPresent(Consumer<? super T> action) {
        if (isPresent()) action.accept(value);
    }

    public T orElse(T other) {
        return isPresent() ? value : other;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RegistryObject<?> r && r.name.equals(name) && r.registryKey.equals(registryKey);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + registryKey.hashCode();
    }

    @Override
    public String toString() {
        return "RegistryObject[" + name + "]";
    }
}
