// Stand-in for Forge's CapabilityProvider (net.minecraftforge.common.capabilities): base of Entity, ItemStack and BlockEntity.
package net.minecraftforge.common.capabilities;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class CapabilityProvider<B> implements ICapabilityProvider {
    private final Class<B> baseClass;
    private boolean gathered;
    private boolean valid = true;
    @Nullable
    private ICapabilityProvider parent;
    private final Map<ResourceLocation, ICapabilityProvider> providers = new LinkedHashMap<>();

    protected CapabilityProvider(Class<B> baseClass) {
        this.baseClass = baseClass;
    }

    /** The parent used when capabilities are gathered lazily; ItemStack gives its item's initCapabilities. */
    @Nullable
    protected ICapabilityProvider capabilityParent() {
        return null;
    }

    /** On first use: takes the parent and collects the providers attached on AttachCapabilitiesEvent. */
    @SuppressWarnings("unchecked")
    private void ensureGathered() {
        if (gathered) return;
        ICapabilityProvider parent = capabilityParent();
        gathered = true;
        this.parent = parent;
        AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(baseClass, (B) this);
        MinecraftForge.EVENT_BUS.post(event);
        providers.putAll(event.getCapabilities());
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        if (!valid) return LazyOptional.empty();
        ensureGathered();
        if (parent != null) {
            LazyOptional<T> r = parent.getCapability(cap, side);
            if (r.isPresent()) return r;
        }
        for (ICapabilityProvider p : providers.values()) {
            LazyOptional<T> r = p.getCapability(cap, side);
            if (r.isPresent()) return r;
        }
        return LazyOptional.empty();
    }

    /** Each attached serializable provider's data under its key (what Forge saves as "ForgeCaps"). */
    @SuppressWarnings("unchecked")
    public CompoundTag serializeCaps() {
        ensureGathered();
        CompoundTag tag = new CompoundTag();
        // Forge also saves a serializable parent under the key "Parent", but this stub writes only
        // the attached providers.
        providers.forEach((key, p) -> {
            if (p instanceof INBTSerializable<?> s) tag.m_128365_(key.toString(), ((INBTSerializable<Tag>) s).serializeNBT());
        });
        return tag;
    }

    @SuppressWarnings("unchecked")
    public void deserializeCaps(CompoundTag tag) {
        ensureGathered();
        providers.forEach((key, p) -> {
            if (p instanceof INBTSerializable<?> s && tag.m_128441_(key.toString())) ((INBTSerializable<Tag>) s).deserializeNBT(tag.get(key.toString()));
        });
    }

    public void invalidateCaps() {
        // This only clears the flag, while Forge also invalidates the gathered capabilities and
        // runs the invalidation listeners attached with them.
        valid = false;
    }

    public void reviveCaps() {
        valid = true;
    }
}
