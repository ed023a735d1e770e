// Stand-in for SlashBlade's ItemSlashBlade (mods.flammpfeil.slashblade.item): a sword whose state (BLADESTATE) lives in the stack's `bladeState` tag.
package mods.flammpfeil.slashblade.item;

import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;
import mods.flammpfeil.slashblade.capability.slashblade.SlashBladeState;
import mods.flammpfeil.slashblade.event.SlashBladeEvent;
import mods.flammpfeil.slashblade.registry.ComboStateRegistry;
import mods.flammpfeil.slashblade.registry.SpecialEffectsRegistry;
import mods.flammpfeil.slashblade.registry.combo.ComboState;
import mods.flammpfeil.slashblade.registry.specialeffects.SpecialEffect;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

public class ItemSlashBlade extends SwordItem {
    public static final Capability<ISlashBladeState> BLADESTATE = CapabilityManager.get(new CapabilityToken<>() {});

    public ItemSlashBlade(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        LazyOptional<ISlashBladeState> state = LazyOptional.of(() -> new SlashBladeState(stack));
        return new ICapabilityProvider() {
            @Override
            public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
                return BLADESTATE.orEmpty(cap, state);
            }
        };
    }

    @Override
    public int getMaxDamage(ItemStack stack) {
        int max = stack.getCapability(BLADESTATE).map(ISlashBladeState::getMaxDamage).orElse(0);
        return max > 0 ? max : super.getMaxDamage(stack);
    }

    @Override
    public String m_5671_(ItemStack stack) {
        String key = stack.getCapability(BLADESTATE).map(ISlashBladeState::getTranslationKey).orElse("");
        return key.isEmpty() ? super.m_5671_(stack) : key;
    }

    /** While selected, runs the blade's combo timeline (timing out into the next state) and fires UpdateEvent. */
    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        if (!selected || !(entity instanceof LivingEntity living)) return;
        stack.getCapability(BLADESTATE).ifPresent(state -> {
            ResourceLocation seq = state.getComboSeq();
            ComboState combo = seq.equals(ComboStateRegistry.NONE.getId()) ? null : ComboStateRegistry.REGISTRY.get().getValue(seq);
            if (combo != null) {
                combo.tickAction(living);
                if (level.m_46467_() - state.getLastActionTime() >= combo.getTimeoutIn())
                    state.enterCombo(combo.getNextOfTimeout(living), level.m_46467_());
            }
            MinecraftForge.EVENT_BUS.post(new SlashBladeEvent.UpdateEvent(stack, level, entity));
        });
    }

    /** Releasing the use button starts the blade's slash art: the blade enters the art's combo state now. */
    public void m_5551_(ItemStack stack, Level level, LivingEntity user, int timeLeft) {
        // This stub ignores timeLeft, so every release starts the slash art, while SlashBlade's
        // own item first checks how long the use button was held to charge it.
        stack.getCapability(BLADESTATE).ifPresent(s -> s.enterCombo(s.getSlashArts().doArts(user), level.m_46467_()));
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        stack.getCapability(BLADESTATE).ifPresent(state -> {
            appendSwordType(stack, level, tooltip, flag);
            appendProudSoulCount(tooltip, stack);
            appendKillCount(tooltip, stack);
            appendSlashArt(stack, tooltip, state);
            appendRefineCount(tooltip, stack);
            appendSpecialEffects(tooltip, state);
        });
    }

    public void appendSwordType(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        EnumSet<SwordType> types = SwordType.from(stack);
        for (SwordType type : types)
            tooltip.add(Component.m_237115_("slashblade.sword_type." + type.name().toLowerCase(Locale.ROOT)).m_130940_(ChatFormatting.DARK_AQUA));
    }

    public void appendProudSoulCount(List<Component> tooltip, ItemStack stack) {
        int souls = stack.getCapability(BLADESTATE).map(ISlashBladeState::getProudSoulCount).orElse(0);
        if (souls > 0) tooltip.add(Component.m_237110_("slashblade.tooltip.proud_soul", souls).m_130940_(ChatFormatting.GRAY));
    }

    public void appendKillCount(List<Component> tooltip, ItemStack stack) {
        int kills = stack.getCapability(BLADESTATE).map(ISlashBladeState::getKillCount).orElse(0);
        if (kills > 0) tooltip.add(Component.m_237110_("slashblade.tooltip.killcount", kills).m_130940_(ChatFormatting.GRAY));
    }

    public void appendSlashArt(ItemStack stack, List<Component> tooltip, ISlashBladeState state) {
        EnumSet<SwordType> types = SwordType.from(stack);
        if (types.contains(SwordType.BEWITCHED) && !types.contains(SwordType.SEALED))
            tooltip.add(Component.m_237110_("slashblade.tooltip.slash_art", state.getSlashArts().getDescription()).m_130940_(ChatFormatting.GRAY));
    }

    public void appendRefineCount(List<Component> tooltip, ItemStack stack) {
        int refine = stack.getCapability(BLADESTATE).map(ISlashBladeState::getRefine).orElse(0);
        if (refine > 0) tooltip.add(Component.m_237110_("slashblade.tooltip.refine", refine).m_130940_(ChatFormatting.GRAY));
    }

    public void appendSpecialEffects(List<Component> tooltip, ISlashBladeState state) {
        for (var id : state.getSpecialEffects()) {
            SpecialEffect effect = SpecialEffectsRegistry.REGISTRY.get().getValue(id);
            if (effect != null) tooltip.add(effect.getDescription());
        }
    }
}
