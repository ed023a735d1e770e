// Stand-in for Minecraft's BootstapContext (net.minecraft.data.worldgen): receives the entries a datapack registry bootstrap registers.
package net.minecraft.data.worldgen;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;

public interface BootstapContext<T> {
    Holder.Reference<T> register(ResourceKey<T> key, T value);

    default Holder.Reference<T> m_255272_(ResourceKey<T> key, T value) { return register(key, value); }
}
