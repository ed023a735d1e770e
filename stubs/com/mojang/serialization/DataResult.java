// Stand-in for DataFixerUpper's DataResult (com.mojang.serialization): a decoded/encoded value or an error message.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import javax.annotation.Nullable;

public final class DataResult<R> {
    @Nullable
    private final R result;
    @Nullable
    private final Supplier<String> error;

    private DataResult(@Nullable R result, @Nullable Supplier<String> error) {
        this.result = result;
        this.error = error;
    }

    public static <R> DataResult<R> success(R result) { return new DataResult<>(result, null); }

    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message); }

    public record PartialResult<R>(String message) {
    }

    public Optional<R> result() { return error == null ? Optional.ofNullable(result) : Optional.empty(); }

    public Optional<PartialResult<R>> error() {
        return error == null ? Optional.empty() : Optional.of(new PartialResult<>(error.get()));
    }

    public <T> DataResult<T> map(Function<? super R, ? extends T> f) {
        return error == null ? success(f.apply(result)) : error(error);
    }

    public <T> DataResult<T> flatMap(Function<? super R, DataResult<T>> f) {
        return error == null ? f.apply(result) : error(error);
    }

    /**
     * Errors here hold no partial value, so allowPartial is ignored and every error is thrown
     * after onError; the real class may return a partial result.
     */
    public R getOrThrow(boolean allowPartial, Consumer<String> onError) {
        if (error == null) return result;
        String message = error.get();
        onError.accept(message);
        throw new RuntimeException(message);
    }
}
