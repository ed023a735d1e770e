// Stand-in for Curios' curio inventory capability (top.theillusivec4.curios.common.capability): attached to every living entity, empty until slots are given.
package top.theillusivec4.curios.common.capability;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemStackHandler;
import top.theillusivec4.curios.api.CuriosCapability;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

@Mod.EventBusSubscriber
public class CurioInventory implements ICuriosItemHandler, ICapabilityProvider {
    private final LivingEntity wearer;
    private final Map<String, ICurioStacksHandler> curios = new LinkedHashMap<>();
    private final LazyOptional<ICuriosItemHandler> holder = LazyOptional.of(() -> this);

    public CurioInventory(LivingEntity wearer) {
        this.wearer = wearer;
    }

    @SubscribeEvent
    public static void attach(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof LivingEntity living)
            event.addCapability(new ResourceLocation("curios", "inventory"), new CurioInventory(living));
    }

    @Override
    public LivingEntity getWearer() {
        return wearer;
    }

    @Override
    public Map<String, ICurioStacksHandler> getCurios() {
        return curios;
    }

    /** Gives the entity a slot type with this many (emptied) slots. */
    public void setSlots(String identifier, int size) {
        ((Stacks) curios.computeIfAbsent(identifier, id -> new Stacks())).stacks.setSize(size);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        return CuriosCapability.INVENTORY.orEmpty(cap, holder);
    }

    private static final class Stacks implements ICurioStacksHandler {
        private final ItemStackHandler stacks = new ItemStackHandler(0);

        @Override
        public IItemHandlerModifiable getStacks() {
            return stacks;
        }
    }
}
