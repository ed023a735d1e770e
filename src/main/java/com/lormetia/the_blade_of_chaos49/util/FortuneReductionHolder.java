/*
 * Holds one integer per thread. set stores it and get returns it, or 0 when nothing is set. clear
 * removes it, so later get calls on that thread return 0.
 */
package com.lormetia.the_blade_of_chaos49.util;

public final class FortuneReductionHolder {

    private static final ThreadLocal<Integer> FORTUNE_REDUCTION = new ThreadLocal<>();

    private FortuneReductionHolder() {}

    public static void set(int reduction) {
        FORTUNE_REDUCTION.set(reduction);
    }

    public static int get() {
        Integer v = FORTUNE_REDUCTION.get();
        return (v == null) ? 0 : v;
    }

    public static void clear() {
        FORTUNE_REDUCTION.remove();
    }

}
