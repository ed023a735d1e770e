// Stand-in for DataFixerUpper's MapCodec (com.mojang.serialization): decodes and encodes a value as fields of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Works only on gson JSON objects, unlike DataFixerUpper, whose MapCodec decodes and encodes
 * through any DynamicOps format.
 */
public abstract class MapCodec<A> {
    public abstract DataResult<A> decode(JsonObject obj);

    public abstract DataResult<JsonObject> encode(A value, JsonObject into);

    public static <A> MapCodec<A> of(Function<JsonObject, DataResult<A>> decoder, BiFunction<A, JsonObject, DataResult<JsonObject>> encoder) {
        return new MapCodec<>() {
            public DataResult<A> decode(JsonObject obj) { return decoder.apply(obj); }
            public DataResult<JsonObject> encode(A value, JsonObject into) { return encoder.apply(value, into); }
        };
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        MapCodec<A> self = this;
        return of(obj -> self.decode(obj).map(to), (s, obj) -> self.encode(from.apply(s), obj));
    }

    public Codec<A> codec() {
        return Codec.ofJson(json -> json.isJsonObject() ? decode(json.getAsJsonObject()) : DataResult.error(() -> "Not an object: " + json),
                value -> encode(value, new JsonObject()).map(o -> (JsonElement) o));
    }
}
