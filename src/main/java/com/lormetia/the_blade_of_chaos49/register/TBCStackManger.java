/*
 * Creates two named stack managers through RegisteredStackManager.Registry at class
 * initialization, each id prefixed with "the_blade_of_chaos49:" and capped at Integer.MAX_VALUE.
 */
package com.lormetia.the_blade_of_chaos49.register;

import com.lormetia.legendreliclib.lib.util.impl.IStackManager;
import com.lormetia.legendreliclib.lib.util.impl.RegisteredStackManager;

public class TBCStackManger {
    public static final IStackManager RIPPING_COUNT = register("ripping_count",Integer.MAX_VALUE);
    public static final IStackManager CRASHING_COUNT = register("crashing_count",Integer.MAX_VALUE);

    public static IStackManager register(String name,int max) {
        return RegisteredStackManager.Registry.register("the_blade_of_chaos49:"+name,max);
    }
}
