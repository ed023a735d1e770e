/*
 * A no-nutrition, always-edible food that always applies one effect at amplifier 2 (level 3) for a
 * single tick.
 */
package com.lormetia.the_blade_of_chaos49.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class GrudgeItem extends Item {
    public GrudgeItem(Properties properties) {
        super(properties.m_41489_(new FoodProperties.Builder()
                .m_38760_(0).m_38758_(0.0F)
                .effect(() ->
                        new MobEffectInstance(MobEffects.f_19602_, 1, 2), 1.0F)
                .m_38765_().m_38767_()));
    }
}
