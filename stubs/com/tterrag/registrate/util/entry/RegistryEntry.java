// Stand-in for Registrate's RegistryEntry (com.tterrag.registrate.util.entry): a built entry, resolved once its registry event has run.
package com.tterrag.registrate.util.entry;

import com.tterrag.registrate.util.nullness.NonNullSupplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.RegistryObject;

public class RegistryEntry<T> implements NonNullSupplier<T> {
    private final RegistryObject<T> delegate;

    public RegistryEntry(RegistryObject<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T get() {
        return delegate.get();
    }

    public ResourceLocation getId() {
        return delegate.getId();
    }
}
