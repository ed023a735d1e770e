/*
 * Defines a curio that adds four chaotic_turbulence curio slots and leaves a space_fragment behind
 * when used in crafting. Only one may be worn at a time. It stays locked in place while an
 * unexplained_matter curio is worn, unless the player has the f_35937_ ability flag.
 */
package com.lormetia.the_blade_of_chaos49.item.curio;

import com.lormetia.legendreliclib.lib.compat.curios.CurioCompat;
import com.lormetia.the_blade_of_chaos49.register.TBCCurios;
import com.lormetia.the_blade_of_chaos49.register.TBCItem;
import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class SpaceFolder extends Item implements ICurioItem {
    public SpaceFolder(Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_41470_() {
        // Tells crafting that a remainder exists; getCraftingRemainingItem supplies it.
        return true;
    }

    @Override
    public ItemStack getCraftingRemainingItem(ItemStack itemStack) {
        // The remainder is a fresh default space_fragment stack, not the folder itself, so the
        // folder is used up.
        return TBCItem.space_fragment.m_5456_().m_7968_();
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> attributes = LinkedHashMultimap.create();

        // Adds 4.0 to the slot count for the chaotic_turbulence identifier, using a name-based
        // UUID that is the same on every call.
        CuriosApi.getCuriosHelper()
                .addSlotModifier(
                        attributes,
                        "chaotic_turbulence",
                        UUID.nameUUIDFromBytes("SpaceFolderBladeOfChaos".getBytes()),
                        4.0,
                        AttributeModifier.Operation.ADDITION
                );

        return attributes;
    }

    @Override
    public boolean canEquip(SlotContext slotContext, ItemStack stack) {
        // Refuses a second copy while one is already in any curio slot; otherwise the default
        // check decides.
        if (CurioCompat.hasItemInCurio(slotContext.entity(), TBCCurios.space_folder.get())) {
            return false;
        }
        return ICurioItem.super.canEquip(
                slotContext,
                stack
        );
    }

    @Override
    public boolean canUnequip(SlotContext slotContext, ItemStack stack) {
        Boolean canUnEq = true;
        // Unexplained matter locks this folder in place; only the f_35937_ flag on a player lifts
        // the lock, and non-players stay locked.
        if (CurioCompat.hasItemInCurio(slotContext.entity(), TBCCurios.unexplained_matter.m_5456_())) {
            canUnEq = false;
            if (slotContext.entity() instanceof Player player) {
                if (player.m_150110_().f_35937_) {
                    canUnEq = true;
                }
            }
        }
        return canUnEq;
    }
}
