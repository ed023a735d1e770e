// Stand-in for Forge's CapabilityProvider (net.minecraftforge.common.capabilities): base of Entity, ItemStack and BlockEntity.
package net.minecraftforge.common.capabilities;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class CapabilityProvider<B> implements ICapabilityProvider {
    private final Class<B> baseClass;
    private boolean gathered;
    private boolean valid = true;
    @Nullable
    private ICapabilityProvider parent;
    private final List<ICapabilityProvider> providers = new ArrayList<>();

    protected CapabilityProvider(Class<B> baseClass) {
        this.baseClass = baseClass;
    }

    /** The parent used when capabilities are gathered lazily; ItemStack gives its item's initCapabilities. */
    @Nullable
    protected ICapabilityProvider capabilityParent() {
        return null;
    }

    @SuppressWarnings("unchecked")
    protected final void gatherCapabilities(@Nullable ICapabilityProvider parent) {
        gathered = true;
        this.parent = parent;
        AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(baseClass, (B) this);
        MinecraftForge.EVENT_BUS.post(event);
        providers.clear();
        providers.addAll(event.getCapabilities().values());
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        if (!valid) return LazyOptional.empty();
        if (!gathered) gatherCapabilities(capabilityParent());
        if (parent != null) {
            LazyOptional<T> r = parent.getCapability(cap, side);
            if (r.isPresent()) return r;
        }
        for (ICapabilityProvider p : providers) {
            LazyOptional<T> r = p.getCapability(cap, side);
            if (r.isPresent()) return r;
        }
        return LazyOptional.empty();
    }

    public void invalidateCaps() {
        valid = false;
    }

    public void reviveCaps() {
        valid = true;
    }
}
