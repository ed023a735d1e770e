// Stand-in for the relic library's IStackManager (com.lormetia.legendreliclib.lib.util.impl): a named per-entity stack counter.
package com.lormetia.legendreliclib.lib.util.impl;

import net.minecraft.world.entity.LivingEntity;

public interface IStackManager {
    int getCurrentStacks(LivingEntity entity);

    // Adds (or with a negative count removes) stacks, keeping the count between 0 and the maximum.
    void addStacks(LivingEntity entity, int count);

    // Translation key of the counter's display name.
    String getDescriptionKey();
}
