/*
 * A food worth 10 nutrition with a 0.6 saturation modifier that can always be eaten and always
 * grants two effects for 3600 ticks at amplifier 0.
 */
package com.lormetia.the_blade_of_chaos49.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class GazeItem extends Item {
    public GazeItem( Properties properties) {
        super(properties.m_41489_(new FoodProperties.Builder()
                .m_38760_(10).m_38758_(0.6F)
                .effect(() ->
                        new MobEffectInstance(MobEffects.f_19611_, 3600, 0), 1.0F)
                .effect(() ->
                        new MobEffectInstance(MobEffects.f_19613_, 3600, 0), 1.0F)
                .m_38765_().m_38767_()));
    }
}
