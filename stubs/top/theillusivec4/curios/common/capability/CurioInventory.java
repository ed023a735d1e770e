// Stand-in for Curios' curio inventory capability (top.theillusivec4.curios.common.capability): attached to every living entity with the slot types its entity type is given; ticks worn curios and applies their modifiers.
package top.theillusivec4.curios.common.capability;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.StandInLauncher;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.registries.ForgeRegistries;
import top.theillusivec4.curios.api.CuriosCapability;
import top.theillusivec4.curios.api.CuriosDataProvider;
import top.theillusivec4.curios.api.SlotAttribute;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

/**
 * This stub is only a capability provider, so worn curios are neither saved with the entity nor
 * synced to clients, unlike Curios, which does both.
 */
@Mod.EventBusSubscriber
public class CurioInventory implements ICuriosItemHandler, ICapabilityProvider {
    /** Slot type -> base size, and entity type id -> its slot types; read once, see slotData(). */
    private static Map<String, Integer> sizes;
    private static Map<String, List<String>> entitySlots;
    private final LivingEntity wearer;
    private final Map<String, ICurioStacksHandler> curios = new LinkedHashMap<>();
    private final LazyOptional<ICuriosItemHandler> holder = LazyOptional.of(() -> this);

    public CurioInventory(LivingEntity wearer) {
        this.wearer = wearer;
        slotData();
        String type = String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(wearer.m_6095_()));
        entitySlots.getOrDefault(type, List.of()).forEach(id -> curios.put(id, new Stacks(id, sizes.get(id))));
    }

    /** Curios' own head slot (one, for players), then the slot types and entity bindings the mods' Curios data
     * providers declare in their built-in data. */
    private static synchronized void slotData() {
        // This stub reads slot data once from the built-in data providers and never reloads it,
        // while Curios loads slot and entity files from data packs on each reload.
        if (sizes != null) return;
        sizes = new LinkedHashMap<>(Map.of("head", 1));
        entitySlots = new HashMap<>(Map.of("minecraft:player", new ArrayList<>(List.of("head"))));
        StandInLauncher.getBuiltInData().stream().filter(p -> p instanceof CuriosDataProvider).forEach(p -> ((CuriosDataProvider) p)
                .declare(sizes::put, (entity, slot) -> entitySlots.computeIfAbsent(entity, k -> new ArrayList<>()).add(slot)));
    }

    @SubscribeEvent
    public static void attach(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof LivingEntity living)
            event.addCapability(new ResourceLocation("curios", "inventory"), new CurioInventory(living));
    }

    /** Each living tick: worn stacks that changed since the last tick swap their modifiers (a stack replaced by another
     * item, or by none, is unequipped), then every worn curio ticks. */
    @SubscribeEvent
    public static void tick(LivingEvent.LivingTickEvent event) {
        event.getEntity().getCapability(CuriosCapability.INVENTORY).ifPresent(inv -> ((CurioInventory) inv).tick());
    }

    private void tick() {
        for (ICurioStacksHandler h : curios.values()) {
            Stacks s = (Stacks) h;
            for (int i = 0; i < Math.max(s.getSlots(), s.applied.size()); i++) {
                ItemStack now = i < s.getSlots() ? s.getStackInSlot(i) : ItemStack.f_41583_;
                while (s.applied.size() <= i) s.applied.add(ItemStack.f_41583_);
                // Every context here is non-cosmetic and visible, since this stub keeps no
                // cosmetic stacks or render toggles, unlike Curios.
                SlotContext ctx = new SlotContext(s.id, wearer, i, false, true);
                ItemStack was = s.applied.get(i);
                if (!ItemStack.isSameItemSameTags(was, now)) {
                    modifiers(ctx, was, false);
                    modifiers(ctx, now, true);
                    // In this stub a changed stack triggers neither an onEquip call nor a change
                    // event, while Curios makes both alongside onUnequip.
                    if (was.m_41720_() instanceof ICurioItem old && was.m_41720_() != now.m_41720_()) old.onUnequip(ctx, now, was);
                    s.applied.set(i, now.m_41777_());
                }
                if (!now.m_41619_() && now.m_41720_() instanceof ICurioItem curio) curio.curioTick(ctx, now);
            }
        }
    }

    /** Adds (or removes) the stack's modifiers: slot modifiers on the slot type's size, the rest on the wearer. */
    private void modifiers(SlotContext ctx, ItemStack stack, boolean add) {
        if (!(stack.m_41720_() instanceof ICurioItem curio)) return;
        UUID uuid = UUID.nameUUIDFromBytes((ctx.identifier() + ctx.index()).getBytes());
        curio.getAttributeModifiers(ctx, uuid, stack).forEach((attribute, modifier) -> {
            AttributeInstance inst = attribute instanceof SlotAttribute slot
                    ? (curios.get(slot.getIdentifier()) instanceof Stacks s ? s.size : null) : wearer.m_21051_(attribute);
            if (inst == null) return;
            inst.m_22120_(modifier.getId());
            if (add) inst.m_22118_(modifier);
        });
    }

    @Override
    public boolean equip(ItemStack stack) {
        for (ICurioStacksHandler h : curios.values()) {
            Stacks s = (Stacks) h;
            // Only the curios:<slot type> tag admits a stack in this stub, while Curios also
            // accepts stacks tagged curios:curio in any slot.
            if (!stack.m_204117_(ItemTags.create(new ResourceLocation("curios", s.id)))) continue;
            for (int i = 0; i < s.getSlots(); i++) {
                SlotContext ctx = new SlotContext(s.id, wearer, i, false, true);
                if (s.getStackInSlot(i).m_41619_() && (!(stack.m_41720_() instanceof ICurioItem curio) || curio.canEquip(ctx, stack))) {
                    s.setStackInSlot(i, stack);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public ItemStack unequip(String identifier, int index) {
        IItemHandlerModifiable s = curios.get(identifier).getStacks();
        ItemStack stack = s.getStackInSlot(index);
        if (stack.m_41720_() instanceof ICurioItem curio && !curio.canUnequip(new SlotContext(identifier, wearer, index, false, true), stack))
            return ItemStack.f_41583_;
        s.setStackInSlot(index, ItemStack.f_41583_);
        return stack;
    }

    @Override
    public LivingEntity getWearer() {
        return wearer;
    }

    @Override
    public Map<String, ICurioStacksHandler> getCurios() {
        return curios;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        return CuriosCapability.INVENTORY.orEmpty(cap, holder);
    }

    /** One slot type's stacks; its size is base + slot modifiers, and stacks pushed out by a shrink drop at the wearer. */
    private final class Stacks extends ItemStackHandler implements ICurioStacksHandler {
        private final String id;
        private final AttributeInstance size;
        private final List<ItemStack> applied = new ArrayList<>();

        Stacks(String id, int base) {
            super(0);
            this.id = id;
            size = new AttributeInstance(SlotAttribute.getOrCreate(id), inst -> resize());
            size.setBaseValue(base);
        }

        private void resize() {
            ItemStack[] old = stacks;
            setSize(Math.max(0, (int) size.m_22135_()));
            for (int i = 0; i < old.length; i++) {
                if (i < stacks.length) stacks[i] = old[i];
                else if (!old[i].m_41619_()) wearer.m_19983_(old[i]);
            }
        }

        @Override
        public IItemHandlerModifiable getStacks() {
            return this;
        }
    }
}
