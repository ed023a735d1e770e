/*
 * Defines a sword whose stats and right-click action are driven by the level of the f_44972_
 * enchantment, the only enchantment it accepts from an enchanting table or a book. In the main
 * hand its attack modifiers are rebuilt from that level. Using it on the server trades health for
 * your_sin items and then starts an 80-tick cooldown. It builds on WeaponsType and passes 30 as
 * that class's speed figure.
 */
package com.lormetia.the_blade_of_chaos49.item;

import com.lormetia.the_blade_of_chaos49.register.TBCItem;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class SacrificialAthameItem extends WeaponsType {

    public SacrificialAthameItem(int uses, int level, int EnchantmentValue, float damage) {
        // 30f goes to WeaponsType's damageSpeed, which becomes a speed argument of -4 + 30 = 26,
        // the same value the main-hand override below sets directly.
        super(uses, 30f, level, EnchantmentValue, damage);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // The main hand gets a fresh map that replaces the inherited one, so the tier damage set
        // in the constructor plays no part there; other slots fall back to the parent.
        if (slot == EquipmentSlot.MAINHAND) {
            int thornsLv = EnchantmentHelper.m_44843_(Enchantments.f_44972_, stack);
            double thornsDMG = 0;
            // Damage equals the enchantment level, and stays 0 when the enchantment is absent; for
            // example, level 2 yields an addition of 2.0.
            if (thornsLv > 0) {
                thornsDMG = thornsLv;
            }
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", thornsDMG, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", 26d, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return super.getAttributeModifiers(slot, stack);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // All effects run on the server only; the client just receives the result.
        if (!level.f_46443_) {
            // While the cooldown tracker still holds this item, the use ends early with no damage
            // and no items.
            if (player.m_36335_().m_41519_(this)) {
                return InteractionResultHolder.m_19100_(stack);
            }
            int thornsLv = EnchantmentHelper.m_44843_(Enchantments.f_44972_, stack);
            // Without the enchantment nothing happens and no cooldown is set. Level 3, for
            // example, deals 30 damage, applies f_19613_ for 200 ticks at amplifier 2 and hands
            // out three your_sin stacks.
            if (thornsLv > 0) {
                player.m_6469_(player.m_269291_().m_269425_(), thornsLv * 10);
                player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 200, thornsLv - 1));
                for (int i = 0; i < thornsLv; i++) {
                    ItemStack newItemStack = new ItemStack(TBCItem.your_sin.get());
                    // Each new stack goes into the inventory; a stack that does not fit is dropped
                    // at the player instead.
                    if (!player.m_36356_(newItemStack)) {
                        player.m_19983_(newItemStack);
                    }
                }
                // The cooldown starts only after a use that paid the cost, so uses at level 0 can
                // repeat freely.
                player.m_36335_().m_41524_(this, 80);
            }
        }
        // m_19092_ receives the client-side flag, so both sides share one return path.
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Only f_44972_ is offered at the enchanting table.
        return enchantment == Enchantments.f_44972_;
    }

    @Override
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        // A book qualifies if it carries f_44972_, whatever else it holds.
        return EnchantmentHelper.m_44831_(book).containsKey(Enchantments.f_44972_);
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> tooltip, TooltipFlag tooltipFlag) {
        // Keys are built by appending 1 to 3 to this prefix, giving desc_1 to desc_3; the lines
        // are translated, not literal.
        String descID = "item.the_blade_of_chaos49.sac_ath_me.desc_";
        tooltip.add(Component.m_237115_(descID + 1).m_130940_(ChatFormatting.DARK_RED));
        tooltip.add(Component.m_237115_(descID + 2).m_130940_(ChatFormatting.DARK_RED));
        tooltip.add(Component.m_237115_(descID + 3).m_130940_(ChatFormatting.DARK_RED));
    }
}
