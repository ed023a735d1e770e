// Stand-in for Forge's DataPackRegistryEvent (net.minecraftforge.registries): mods declare datapack registries and their codecs.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.Event;

public class DataPackRegistryEvent extends Event {
    private static final Map<ResourceKey<?>, Codec<?>> CODECS = new LinkedHashMap<>();

    /** The codec a datapack registry's entries are read and written with, or null if none was declared. */
    @SuppressWarnings("unchecked")
    @Nullable
    public static <T> Codec<T> getCodec(ResourceKey<? extends Registry<T>> key) {
        return (Codec<T>) CODECS.get(key);
    }

    /** Fired once on the MOD buses by the launcher. */
    public static class NewRegistry extends DataPackRegistryEvent {
        public <T> void dataPackRegistry(ResourceKey<Registry<T>> registryKey, Codec<T> codec) {
            CODECS.put(registryKey, codec);
        }

        public <T> void dataPackRegistry(ResourceKey<Registry<T>> registryKey, Codec<T> codec, @Nullable Codec<T> networkCodec) {
            dataPackRegistry(registryKey, codec);
        }
    }
}
