// Stand-in for Minecraft's FoodProperties (net.minecraft.world.food): what eating an item gives.
package net.minecraft.world.food;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import com.mojang.datafixers.util.Pair;

import net.minecraft.world.effect.MobEffectInstance;

public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final List<Pair<Supplier<MobEffectInstance>, Float>> effects;

    private FoodProperties(Builder b) {
        this.nutrition = b.nutrition;
        this.saturationModifier = b.saturationModifier;
        this.effects = List.copyOf(b.effects);
    }

    public int getNutrition() { return nutrition; }
    public float getSaturationModifier() { return saturationModifier; }

    /** Each effect with the chance (0-1) it is given; the instance is made anew for each call. */
    public List<Pair<MobEffectInstance, Float>> getEffects() {
        List<Pair<MobEffectInstance, Float>> out = new ArrayList<>();
        for (Pair<Supplier<MobEffectInstance>, Float> p : effects) out.add(Pair.of(p.getFirst().get(), p.getSecond()));
        return out;
    }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private final List<Pair<Supplier<MobEffectInstance>, Float>> effects = new ArrayList<>();

        public Builder m_38760_(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        public Builder m_38758_(float saturationModifier) {
            this.saturationModifier = saturationModifier;
            return this;
        }

        /** alwaysEat: eating even when full; nothing here keeps a full player from eating, so it is not kept. */
        public Builder m_38765_() { return this; }

        public Builder effect(Supplier<MobEffectInstance> effect, float probability) {
            effects.add(Pair.of(effect, probability));
            return this;
        }

        public FoodProperties m_38767_() { return new FoodProperties(this); }
    }
}
