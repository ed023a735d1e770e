/*
 * Defines a single-wear curio whose bonuses grow with the wearer's contamination. Equipping it
 * adds fixed multipliers to attack, health bonus and damage-to-me bonus, plus 0.10 contamination.
 * Every 60 ticks, curioTick reads the current contamination and rewrites a second set of modifiers
 * under the _T UUIDs, and onUnequip strips that set. Once worn, only a player with the f_35937_
 * ability flag can take it off, and crafting hands the stack back as a copy.
 */
package com.lormetia.the_blade_of_chaos49.item.curio;

import com.lormetia.legendreliclib.lib.LRAttribute;
import com.lormetia.legendreliclib.lib.compat.curios.CurioCompat;
import com.lormetia.the_blade_of_chaos49.register.TBCAttributes;
import com.lormetia.the_blade_of_chaos49.register.TBCCurios;
import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

@Mod.EventBusSubscriber
public class UnexplainedMatter extends Item implements ICurioItem {
    public UnexplainedMatter(Properties properties) {
        super(properties);
    }

    /**
     * These are the equip-time UUIDs; the _T set below is kept separate so tick updates never
     * touch the fixed modifiers.
     */
    private static final UUID UnexplainedMatter_ATK_UUID = UUID.nameUUIDFromBytes("UnexplainedMatter_ATK_UUID".getBytes());
    private static final UUID UnexplainedMatter_HEAL_UUID = UUID.nameUUIDFromBytes("UnexplainedMatter_HEAL_UUID".getBytes());
    private static final UUID UnexplainedMatter_DTM_UUID = UUID.nameUUIDFromBytes("UnexplainedMatter_DTM_UUID".getBytes());
    private static final UUID UnexplainedMatter_CO_UUID = UUID.nameUUIDFromBytes("UnexplainedMatter_CO_UUID".getBytes());

    private static final UUID UnexplainedMatter_ATK_UUID_T = UUID.nameUUIDFromBytes("UnexplainedMatter_ATK_UUID_T".getBytes());
    private static final UUID UnexplainedMatter_HEAL_UUID_T = UUID.nameUUIDFromBytes("UnexplainedMatter_HEAL_UUID_T".getBytes());
    private static final UUID UnexplainedMatter_DTM_UUID_T = UUID.nameUUIDFromBytes("UnexplainedMatter_DTM_UUID_T".getBytes());

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        LivingEntity entity = slotContext.entity();
        // Runs only when the entity's tick counter is a multiple of 60, so the bonuses can trail
        // changes in contamination by up to 60 ticks.
        if (entity.f_19797_ % 60 == 0) {
            AttributeInstance contAttr = entity.m_21051_(TBCAttributes.CONTAMINATION.get());
            // Without a contamination attribute nothing is updated, and any earlier _T modifiers
            // stay as they were.
            if (contAttr == null) {
                return;
            }
            // The value already includes the 0.10 this curio adds on equip; a reading of 0.2, for
            // example, gives factors of 0.06 for ATK, 0.2 for heal and 0.1 for DTM, each applied
            // as MULTIPLY_TOTAL.
            float contamination = (float) contAttr.m_22135_();
            AttributeInstance ATKAttr = entity.m_21051_(Attributes.f_22281_);
            AttributeInstance healAttr = entity.m_21051_(LRAttribute.HEALTH_BONUS.get());
            AttributeInstance DTMAttr = entity.m_21051_(LRAttribute.INDEPENDENT_DAMAGE_TO_ME_BONUS.get());

            // Each attribute is handled on its own, so one missing attribute does not block the
            // others.
            if (ATKAttr != null) {
                // Removing by UUID before adding keeps one modifier per UUID, so this cycle's
                // value replaces the last one instead of colliding with it.
                ATKAttr.m_22120_(UnexplainedMatter_ATK_UUID_T);
                ATKAttr.m_22118_(new AttributeModifier(
                        UnexplainedMatter_ATK_UUID_T
                        , "Unexplained Matter ATK Bonus"
                        , contamination * 0.30f
                        , AttributeModifier.Operation.MULTIPLY_TOTAL
                ));
            }
            if (healAttr != null) {
                healAttr.m_22120_(UnexplainedMatter_HEAL_UUID_T);
                healAttr.m_22118_(new AttributeModifier(
                        UnexplainedMatter_HEAL_UUID_T
                        , "Unexplained Matter Heal Bonus"
                        , contamination * 1f
                        , AttributeModifier.Operation.MULTIPLY_TOTAL
                ));
            }
            if (DTMAttr != null) {
                DTMAttr.m_22120_(UnexplainedMatter_DTM_UUID_T);
                DTMAttr.m_22118_(new AttributeModifier(
                        UnexplainedMatter_DTM_UUID_T
                        , "Unexplained Matter DTM Bonus"
                        , contamination * 0.50f
                        , AttributeModifier.Operation.MULTIPLY_TOTAL
                ));
            }
        }
    }

    @Override
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        // The _T modifiers added by curioTick leave with the curio, as the equip modifiers do.
        LivingEntity entity = slotContext.entity();
        // Attributes the entity lacks are skipped rather than dereferenced.
        Optional.ofNullable(entity.m_21051_(Attributes.f_22281_)).ifPresent(a -> a.m_22120_(UnexplainedMatter_ATK_UUID_T));
        Optional.ofNullable(entity.m_21051_(LRAttribute.HEALTH_BONUS.get())).ifPresent(a -> a.m_22120_(UnexplainedMatter_HEAL_UUID_T));
        Optional.ofNullable(entity.m_21051_(LRAttribute.INDEPENDENT_DAMAGE_TO_ME_BONUS.get())).ifPresent(a -> a.m_22120_(UnexplainedMatter_DTM_UUID_T));
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> tooltip, TooltipFlag tooltipFlag) {
        // The same three-line translated tooltip pattern, in gold.
        String descID = "item.the_blade_of_chaos49.unexplained_matter.desc_";
        tooltip.add(Component.m_237115_(descID + 1).m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237115_(descID + 2).m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237115_(descID + 3).m_130940_(ChatFormatting.GOLD));
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> attributes = LinkedHashMultimap.create();

        // MULTIPLY_TOTAL with 0.23 scales the final attack by 1.23.
        attributes.put(
                Attributes.f_22281_
                , new AttributeModifier(
                        UnexplainedMatter_ATK_UUID
                        , "Unexplained Matter ATK Penalty"
                        , 0.23
                        , AttributeModifier.Operation.MULTIPLY_TOTAL
                ));
        // The health bonus total is scaled by 1.49.
        attributes.put(
                LRAttribute.HEALTH_BONUS.get()
                , new AttributeModifier(
                        UnexplainedMatter_HEAL_UUID
                        , "Unexplained Matter HEALTH BONUS Penalty"
                        , 0.49
                        , AttributeModifier.Operation.MULTIPLY_TOTAL
                ));
        // MULTIPLY_BASE with 1.0 adds the base value once more; a base of 0.5, for example,
        // contributes another 0.5.
        attributes.put(
                LRAttribute.INDEPENDENT_DAMAGE_TO_ME_BONUS.get()
                , new AttributeModifier(
                        UnexplainedMatter_DTM_UUID
                        , "Unexplained Matter DTM BONUS Penalty"
                        , 1.0
                        , AttributeModifier.Operation.MULTIPLY_BASE
                ));
        // This 0.10 contamination feeds back into curioTick's scaling.
        attributes.put(
                TBCAttributes.CONTAMINATION.get()
                , new AttributeModifier(
                        UnexplainedMatter_CO_UUID
                        , "Unexplained Matter CO BONUS Penalty"
                        , 0.10
                        , AttributeModifier.Operation.ADDITION
                ));

        return attributes;
    }

    @Override
    public boolean canUnequip(SlotContext slotContext, ItemStack stack) {
        // Non-players can never remove it; players can remove it only while the f_35937_ ability
        // flag is set.
        if (slotContext.entity() instanceof Player player) {
            return
                    player.m_150110_().f_35937_;
        } else {
            return false;
        }
    }

    @Override
    public boolean m_41470_() {
        // Works with getCraftingRemainingItem so that crafting returns the curio.
        return true;
    }

    @Override
    public ItemStack getCraftingRemainingItem(ItemStack itemStack) {
        // Returns a copy of the used stack, so the matter survives any recipe that consumes it.
        return itemStack.m_41777_();
    }

    @Override
    public boolean canEquip(SlotContext slotContext, ItemStack stack) {
        // Only one may be worn, so further copies are refused before the default check runs.
        if (CurioCompat.hasItemInCurio(slotContext.entity(), TBCCurios.unexplained_matter.get())) {
            return false;
        }
        return ICurioItem.super.canEquip(
                slotContext,
                stack
        );
    }
}
