/*
 * Registers two block entity types, each bound to one block taken from TBCBlock. The suppliers run
 * only when Forge fills the block entity type registry, which comes after blocks, so the get()
 * calls on the block entries resolve there rather than at class load.
 */
package com.lormetia.the_blade_of_chaos49.register;

import com.lormetia.the_blade_of_chaos49.block.DeliriumFlameBlockEntity;
import com.lormetia.the_blade_of_chaos49.block.IntegratedDeviceBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * 注册方块实体
 */
public class TBCBlockEntity {
    /**
     * Ids land in the the_blade_of_chaos49 namespace, so the delirium flame block entity and block
     * share the name "delirium_flame" in different registries.
     */
    public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "the_blade_of_chaos49");
    /**
     * The builder accepts only the delirium flame block, so this block entity is valid just for
     * that block.
     */
    public static final RegistryObject<BlockEntityType<DeliriumFlameBlockEntity>> DELIRIUM_FLAME = REGISTRY.register(
            "delirium_flame", () -> BlockEntityType.Builder.m_155273_(DeliriumFlameBlockEntity::new,
                    TBCBlock.delirium_flame.get()).m_58966_(null)
    );
    /**
     * Bound to the integrated_device block alone; the block entity factory is
     * IntegratedDeviceBlockEntity::new.
     */
    public static final RegistryObject<BlockEntityType<IntegratedDeviceBlockEntity>> INTEGRATED_DEVICE = REGISTRY.register(
            "integrated_device", () -> BlockEntityType.Builder.m_155273_(IntegratedDeviceBlockEntity::new, TBCBlock.integrated_device.get()).m_58966_(null)
    );

}
