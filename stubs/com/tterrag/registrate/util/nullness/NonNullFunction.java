// Stand-in for Registrate's NonNullFunction (com.tterrag.registrate.util.nullness): a function that never returns null.
package com.tterrag.registrate.util.nullness;

import java.util.function.Function;

@FunctionalInterface
public interface NonNullFunction<T, R> extends Function<T, R> {
}
