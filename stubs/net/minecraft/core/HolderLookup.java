// Stand-in for Minecraft's HolderLookup (net.minecraft.core): lookups of registry contents handed to data providers.
package net.minecraft.core;

public interface HolderLookup<T> {
    interface Provider {
    }
}
