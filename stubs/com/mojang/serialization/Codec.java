// Stand-in for DataFixerUpper's Codec (com.mojang.serialization): decodes and encodes a value, through JSON.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public interface Codec<A> {
    DataResult<A> decodeJson(JsonElement json);

    DataResult<JsonElement> encodeJson(A value);

    static <A> Codec<A> ofJson(Function<JsonElement, DataResult<A>> decoder, Function<A, DataResult<JsonElement>> encoder) {
        return new Codec<>() {
            public DataResult<A> decodeJson(JsonElement json) { return decoder.apply(json); }
            public DataResult<JsonElement> encodeJson(A value) { return encoder.apply(value); }
        };
    }

    private static <A> Codec<A> primitive(String what, Function<JsonPrimitive, A> read, Function<A, JsonPrimitive> write) {
        return ofJson(json -> {
            if (!json.isJsonPrimitive()) return DataResult.error(() -> "Not a " + what + ": " + json);
            try {
                return DataResult.success(read.apply(json.getAsJsonPrimitive()));
            } catch (RuntimeException e) {
                return DataResult.error(() -> "Not a " + what + ": " + json);
            }
        }, v -> DataResult.success(write.apply(v)));
    }

    Codec<Boolean> BOOL = primitive("boolean", p -> {
        if (!p.isBoolean()) throw new IllegalArgumentException();
        return p.getAsBoolean();
    }, JsonPrimitive::new);
    /**
     * A numeric string also decodes here, since gson reads it as a number, and a boolean is an
     * error; the real JsonOps rejects the string and reads true as 1 and false as 0.
     */
    Codec<Integer> INT = primitive("int", p -> p.getAsNumber().intValue(), JsonPrimitive::new);
    Codec<Long> LONG = primitive("long", p -> p.getAsNumber().longValue(), JsonPrimitive::new);
    Codec<Float> FLOAT = primitive("float", p -> p.getAsNumber().floatValue(), JsonPrimitive::new);
    Codec<Double> DOUBLE = primitive("double", p -> p.getAsNumber().doubleValue(), JsonPrimitive::new);
    Codec<String> STRING = primitive("string", p -> {
        if (!p.isString()) throw new IllegalArgumentException();
        return p.getAsString();
    }, JsonPrimitive::new);

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return decodeJson(ops.toJson(input)); }

    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) { return encodeJson(value).map(ops::fromJson); }

    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return MapCodec.of(obj -> obj.has(name) ? self.decodeJson(obj.get(name)) : DataResult.error(() -> "No key " + name + " in " + obj),
                (value, obj) -> self.encodeJson(value).map(json -> {
                    obj.add(name, json);
                    return obj;
                }));
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        MapCodec<A> field = fieldOf(name);
        return MapCodec.of(obj -> obj.has(name) ? field.decode(obj).map(Optional::of) : DataResult.success(Optional.empty()),
                (value, obj) -> value.isEmpty() ? DataResult.success(obj) : field.encode(value.get(), obj));
    }

    /** An absent field decodes to the default; a value equal to the default is not written. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue),
                a -> Objects.equals(a, defaultValue) ? Optional.empty() : Optional.of(a));
    }

    default Codec<List<A>> listOf() {
        Codec<A> self = this;
        // The first element that fails makes the whole list an error with no partial list, and
        // later elements are not decoded; the real list codec keeps the good elements as a partial
        // result.
        return ofJson(json -> {
            if (!json.isJsonArray()) return DataResult.error(() -> "Not a list: " + json);
            DataResult<List<A>> r = DataResult.success(new ArrayList<>());
            for (JsonElement e : json.getAsJsonArray()) {
                r = r.flatMap(list -> self.decodeJson(e).map(a -> {
                    list.add(a);
                    return list;
                }));
            }
            return r;
        }, list -> {
            DataResult<JsonArray> r = DataResult.success(new JsonArray());
            for (A a : list) {
                r = r.flatMap(array -> self.encodeJson(a).map(json -> {
                    array.add(json);
                    return array;
                }));
            }
            return r.map(array -> (JsonElement) array);
        });
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return comapFlatMap(a -> DataResult.success(to.apply(a)), from);
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return ofJson(json -> self.decodeJson(json).flatMap(a -> to.apply(a).map(s -> (S) s)), s -> self.encodeJson(from.apply(s)));
    }
}
