/*
 * Registers the codec for the mod's space-fragment global loot modifier on a Forge
 * DeferredRegister in the the_blade_of_chaos49 namespace; the entry exists only once
 * LOOT_MODIFIERS is attached to an event bus.
 */
package com.lormetia.the_blade_of_chaos49.register;

import com.lormetia.the_blade_of_chaos49.loot.SpaceFragmentLootModifier;
import com.mojang.serialization.Codec;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TBCLootModifiers {
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT_MODIFIERS =
            DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "the_blade_of_chaos49");

    /**
     * The supplier reads SpaceFragmentLootModifier.CODEC only when the registry fires, under the
     * path "space_fragment".
     */
    public static final RegistryObject<Codec<SpaceFragmentLootModifier>> SPACE_FRAGMENT = LOOT_MODIFIERS.register("space_fragment", () -> SpaceFragmentLootModifier.CODEC.get());
}
