/*
 * Attaches one EntityStatus to its holder as the ENTITY_STATUS capability and stores it as NBT.
 * serializeNBT writes the three fields under fixed keys, and deserializeNBT reads those same keys
 * back into the same instance.
 */
package com.lormetia.the_blade_of_chaos49.cap;

import com.lormetia.the_blade_of_chaos49.register.TBCCapabilities;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EntityStatusProvider implements ICapabilityProvider, INBTSerializable<CompoundTag> {

    private final EntityStatus instance = new EntityStatus();

    @Override
    @NotNull
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Yields the status only for the ENTITY_STATUS capability and an empty optional for any
        // other; the side is ignored, and every call wraps the one shared instance.
        return TBCCapabilities.ENTITY_STATUS.orEmpty(cap, LazyOptional.of(() -> instance));
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128379_("HasLock", instance.hasLock());
        tag.m_128405_("LockLevel", instance.getLockLevel());
        tag.m_128379_("HasDeliriumFlame", instance.hasDeliriumFlame());
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        // Missing keys read as false or 0, so an empty tag resets the status to its defaults.
        instance.setHasLock(nbt.m_128471_("HasLock"));
        instance.setLockLevel(nbt.m_128451_("LockLevel"));
        instance.setHasDeliriumFlame(nbt.m_128471_("HasDeliriumFlame"));
    }
}
