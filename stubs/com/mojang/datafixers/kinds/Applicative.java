// Stand-in for DataFixerUpper's Applicative (com.mojang.datafixers.kinds): combines several App parts into one with a function over their values.
package com.mojang.datafixers.kinds;

import java.util.List;
import java.util.function.Function;

public interface Applicative<F, Mu> {
    /** The function receives the parts' values in order. */
    <R> App<F, R> combine(List<? extends App<F, ?>> parts, Function<Object[], R> function);
}
