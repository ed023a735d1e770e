// Stand-in for the relic library's damage types (com.lormetia.legendreliclib.lib): keys of its own damage types.
package com.lormetia.legendreliclib.lib;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class LRDamageTypes {
    // Cold-weapon (cutting) damage dealt by a living attacker.
    public static final ResourceKey<DamageType> MOB_CUTTING = ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation(LRAttribute.MODID, "mob_cutting"));
}
