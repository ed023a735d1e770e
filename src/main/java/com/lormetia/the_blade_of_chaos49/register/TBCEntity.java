/*
 * Registers four entity types, all in MobCategory.MISC and built with identical builder values.
 * The dark and gray slash types construct the same ChaosSlashEffectEntity class, so code that must
 * tell them apart has to compare the EntityType, not the class. Each builder ends with a string
 * equal to its registry name.
 */
package com.lormetia.the_blade_of_chaos49.register;

import com.lormetia.the_blade_of_chaos49.entity.AuraRingEntity;
import com.lormetia.the_blade_of_chaos49.entity.BladeFlashEntity;
import com.lormetia.the_blade_of_chaos49.entity.ChaosSlashEffectEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TBCEntity {
    /**
     * Entity ids take the mod namespace, such as the_blade_of_chaos49:blade_flash.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "the_blade_of_chaos49");
    /**
     * The field name DarkSlashEffect differs from its class, ChaosSlashEffectEntity, which this
     * type shares with GraySlashEffect.
     */
    public static final RegistryObject<EntityType<ChaosSlashEffectEntity>> DarkSlashEffect = ENTITIES.register("dark_slash_effect",
            () -> EntityType.Builder.m_20704_(ChaosSlashEffectEntity::new, MobCategory.MISC)
                    .m_20699_(1F, 1F)
                    .m_20702_(4)
                    .m_20717_(1)
                    .m_20712_("dark_slash_effect"));
    /**
     * A separate type for the same ChaosSlashEffectEntity class, with the same builder values as
     * the dark variant.
     */
    public static final RegistryObject<EntityType<ChaosSlashEffectEntity>> GraySlashEffect = ENTITIES.register("gray_slash_effect",
            () -> EntityType.Builder.m_20704_(ChaosSlashEffectEntity::new, MobCategory.MISC)
                    .m_20699_(1F, 1F)
                    .m_20702_(4)
                    .m_20717_(1)
                    .m_20712_("gray_slash_effect"));
    /**
     * Built with the same values as the slash types; only the factory and name differ.
     */
    public static final RegistryObject<EntityType<AuraRingEntity>> AuraRing = ENTITIES.register("aura_ring",
            () -> EntityType.Builder.m_20704_(AuraRingEntity::new, MobCategory.MISC)
                    .m_20699_(1F, 1F)
                    .m_20702_(4)
                    .m_20717_(1)
                    .m_20712_("aura_ring"));
    /**
     * Last of the four types; its final builder string "blade_flash" matches the registry id.
     */
    public static final RegistryObject<EntityType<BladeFlashEntity>> BladeFlash = ENTITIES.register("blade_flash",
            () -> EntityType.Builder.m_20704_(BladeFlashEntity::new, MobCategory.MISC)
                    .m_20699_(1F, 1F)
                    .m_20702_(4)
                    .m_20717_(1)
                    .m_20712_("blade_flash"));
}
