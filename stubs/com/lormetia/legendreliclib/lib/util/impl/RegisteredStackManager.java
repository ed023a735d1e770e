// Stand-in for the relic library's RegisteredStackManager (com.lormetia.legendreliclib.lib.util.impl): counters kept in each entity's persistent data.
package com.lormetia.legendreliclib.lib.util.impl;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class RegisteredStackManager implements IStackManager {
    private static final String DATA_KEY = "legendreliclib.stacks";
    private final ResourceLocation id;
    private final int maxStacks;

    private RegisteredStackManager(ResourceLocation id, int maxStacks) {
        this.id = id;
        this.maxStacks = maxStacks;
    }

    private CompoundTag counters(LivingEntity entity) {
        CompoundTag data = entity.getPersistentData();
        if (!data.m_128441_(DATA_KEY)) data.m_128365_(DATA_KEY, new CompoundTag());
        return data.m_128469_(DATA_KEY);
    }

    @Override
    public int getCurrentStacks(LivingEntity entity) {
        return counters(entity).m_128451_(id.toString());
    }

    @Override
    public void addStacks(LivingEntity entity, int count) {
        long next = (long) getCurrentStacks(entity) + count;
        counters(entity).m_128405_(id.toString(), (int) Math.max(0, Math.min(maxStacks, next)));
    }

    @Override
    public String getDescriptionKey() {
        return "stack." + id.getNamespace() + "." + id.getPath();
    }

    // The counters by id ("namespace:path"); registering an id again returns its counter.
    public static class Registry {
        private static final Map<ResourceLocation, IStackManager> MANAGERS = new LinkedHashMap<>();

        public static synchronized IStackManager register(String id, int maxStacks) {
            ResourceLocation key = new ResourceLocation(id);
            return MANAGERS.computeIfAbsent(key, k -> new RegisteredStackManager(k, maxStacks));
        }
    }
}
