/*
 * Defines two reality distortion potions on a Forge potion DeferredRegister, and
 * registerBrewingRecipes links them into brewing. The recipes use StrictNBTIngredient, so an input
 * bottle must match the built ItemStack including its potion data. registerBrewingRecipes calls
 * get() on potion and item entries, so it can run only after those registries are filled.
 */
package com.lormetia.the_blade_of_chaos49.register;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.crafting.StrictNBTIngredient;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * 药水注册
 */
public class TBCPotion {
    /**
     * 药水注册队列
     */
    public static final DeferredRegister<Potion> REGISTRY = DeferredRegister.create(ForgeRegistries.POTIONS, "the_blade_of_chaos49");

    /**
     * 现实扭曲药水
     */
    public static final RegistryObject<Potion> REALITY_DISTORTION = REGISTRY.register("reality_distortion",
            () -> new Potion(new MobEffectInstance(TBCEffect.RealityDistortion.get(), 3600)));
    /**
     * Same effect as REALITY_DISTORTION, lasting 9600 ticks instead of 3600 (eight minutes instead
     * of three at 20 ticks per second).
     */
    public static final RegistryObject<Potion> REALITY_DISTORTION_LONG = REGISTRY.register("reality_distortion_long",
            () -> new Potion(new MobEffectInstance(TBCEffect.RealityDistortion.get(), 9600)));

    public static void registerBrewingRecipes() {
        // An Ingredient built from several items matches any one of them, so either broken_space
        // or searing_ember_bottle brews the base potion.
        Ingredient searing = Ingredient.m_43929_(TBCItem.broken_space.get(), TBCItem.searing_ember_bottle.get());

        ItemStack awkward_potion = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43602_);//粗劣药水
        ItemStack reality_distortion_potion = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), REALITY_DISTORTION.get());//现实扭曲药水




        // Base step: awkward_potion plus that reagent gives reality_distortion_potion.
        BrewingRecipeRegistry.addRecipe(StrictNBTIngredient.of(awkward_potion),
                searing,
                reality_distortion_potion);
        /*
        splash 溅射药水
         */
        ItemStack reality_distortion_splash = PotionUtils.m_43549_(new ItemStack(Items.f_42736_),REALITY_DISTORTION.get());
        // The splash form needs the normal potion plus grudge; the lingering form below starts
        // from the splash one, so the chain is potion, then splash, then lingering, with grudge at
        // each step.
        BrewingRecipeRegistry.addRecipe(StrictNBTIngredient.of(reality_distortion_potion),
                Ingredient.m_43929_(TBCItem.grudge.get()),
                reality_distortion_splash);

        /*
        lingering 滞留药水
         */
        ItemStack reality_distortion_lingering = PotionUtils.m_43549_(new ItemStack(Items.f_42739_),REALITY_DISTORTION.get());
        BrewingRecipeRegistry.addRecipe(StrictNBTIngredient.of(reality_distortion_splash),
                Ingredient.m_43929_(TBCItem.grudge.get()),
                reality_distortion_lingering);

        /*
        延长药水
         */
        ItemStack reality_distortion_long = PotionUtils.m_43549_(new ItemStack(Items.f_42589_),REALITY_DISTORTION_LONG.get());
        // The long form also starts from the normal potion, so which reagent is added decides
        // between splash and long; no recipe here makes a splash or lingering long potion.
        BrewingRecipeRegistry.addRecipe(StrictNBTIngredient.of(reality_distortion_potion),
                Ingredient.m_43929_(Items.f_42451_),
                reality_distortion_long);
    }
}
