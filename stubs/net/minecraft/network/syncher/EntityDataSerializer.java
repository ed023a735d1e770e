// Stand-in for Minecraft's EntityDataSerializer (net.minecraft.network.syncher): how one synced value type is written and read.
package net.minecraft.network.syncher;

import java.util.function.BiConsumer;
import java.util.function.Function;
import net.minecraft.network.FriendlyByteBuf;

public interface EntityDataSerializer<T> {
    void write(FriendlyByteBuf buf, T value);

    T read(FriendlyByteBuf buf);

    static <T> EntityDataSerializer<T> simple(BiConsumer<FriendlyByteBuf, T> writer, Function<FriendlyByteBuf, T> reader) {
        return new EntityDataSerializer<>() {
            public void write(FriendlyByteBuf buf, T value) { writer.accept(buf, value); }
            public T read(FriendlyByteBuf buf) { return reader.apply(buf); }
        };
    }
}
