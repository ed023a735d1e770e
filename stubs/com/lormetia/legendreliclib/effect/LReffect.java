// Stand-in for the relic library's mob effects (com.lormetia.legendreliclib.effect): registered on the MOD bus by LRAttribute.
package com.lormetia.legendreliclib.effect;

import com.lormetia.legendreliclib.lib.LRAttribute;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LReffect {
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, LRAttribute.MODID);

    // Heal block: while it lasts the entity gains no health (LRCombatEvents cancels its heals).
    public static final RegistryObject<MobEffect> UnHeal = EFFECTS.register("un_heal", () -> new MobEffect(MobEffectCategory.HARMFUL, 0x4A1010) {});
}
