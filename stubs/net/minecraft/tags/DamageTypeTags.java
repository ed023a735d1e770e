// Stand-in for Minecraft's DamageTypeTags (net.minecraft.tags): damage type tag keys, holding the vanilla types of their tag files.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;

public final class DamageTypeTags {
    public static final TagKey<DamageType> f_268738_ = TagKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("minecraft", "bypasses_invulnerability"));
    public static final TagKey<DamageType> BYPASSES_ARMOR = TagKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("minecraft", "bypasses_armor"));

    static {
        f_268738_.add(DamageTypes.holder(DamageTypes.f_286979_).value());
        // Fewer types than the game's tag files: drowning, for one, bypasses armour there but not
        // here.
        for (var type : java.util.List.of(DamageTypes.GENERIC, DamageTypes.f_286979_, DamageTypes.f_268515_, DamageTypes.INDIRECT_MAGIC,
                DamageTypes.WITHER, DamageTypes.ON_FIRE)) BYPASSES_ARMOR.add(DamageTypes.holder(type).value());
    }

    private DamageTypeTags() {
    }
}
