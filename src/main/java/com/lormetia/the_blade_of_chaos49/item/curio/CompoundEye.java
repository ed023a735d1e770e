/*
 * Defines a curio eye that is also edible and reacts to combat through a static LivingHurtEvent
 * handler registered on the Forge event bus. When a wearer is hit hard enough, the attacker gets a
 * stacking LockEffect. When a wearer hits something, there is a 10% chance the target gets a
 * stacking Attention effect. While worn, the eye renews f_19611_ every tick and adds to
 * slash-blade damage and contamination. Eating it grants COMPOUND_EYE on the server.
 */
package com.lormetia.the_blade_of_chaos49.item.curio;

import com.lormetia.legendreliclib.lib.compat.curios.CurioCompat;
import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.the_blade_of_chaos49.register.TBCAttributes;
import com.lormetia.the_blade_of_chaos49.register.TBCCurios;
import com.lormetia.the_blade_of_chaos49.register.TBCEffect;
import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import mods.flammpfeil.slashblade.registry.ModAttributes;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

@Mod.EventBusSubscriber
public class CompoundEye extends Item implements ICurioItem {
    /**
     * Name-based UUIDs come out the same on every run, so the curio's modifiers keep a stable
     * identity between calls.
     */
    private static final UUID CompoundEye_SDMG_UUID = UUID.nameUUIDFromBytes("CompoundEye_SDMG_UUID".getBytes());
    private static final UUID CompoundEye_CO_UUID = UUID.nameUUIDFromBytes("CompoundEye_CO_UUID".getBytes());

    public CompoundEye(Properties properties) {
        // Food properties built with zero for both numeric values make the item consumable, which
        // is what routes its use to m_5922_.
        super(properties.m_41489_(new FoodProperties.Builder().m_38760_(0).m_38758_(0f).m_38765_().m_38767_()));
    }

    @SubscribeEvent
    public static void CompoundEyeHurt(LivingHurtEvent event) {
        // First case: the hurt entity wears the eye and the damage came from a living entity.
        if (CurioCompat.hasItemInCurio(event.getEntity(), TBCCurios.compound_eye.m_5456_())) {
            if (event.getSource().m_7639_() instanceof LivingEntity livingEntity) {

                int Lv = 1;

                // The level stacks: an attacker already under LockEffect at amplifier 2 gets level
                // 1 + 2 + 1 = 4, while a fresh attacker gets 1.
                if (livingEntity.m_21023_(TBCEffect.LockEffect.get())) {
                    Lv += livingEntity.m_21124_(TBCEffect.LockEffect.get()).m_19564_() + 1;
                }

                // Only hits above 5% of the wearer's m_21223_ value count; with 20, for example,
                // the hit needs more than 1.0 damage.
                if (event.getAmount() > event.getEntity().m_21223_() * 0.050) {

                    FastMakeEntityUtil.FastEffect(
                            livingEntity,
                            TBCEffect.LockEffect.get(),
                            Lv
                    );

                }

            }
        }

        // The second case is independent of the first, so an event where both sides wear the eye
        // can trigger both.
        if (event.getSource().m_7639_() instanceof LivingEntity livingEntity) {
            // Math.random() < 0.1 gives a 10% chance on each qualifying hit.
            if (CurioCompat.hasItemInCurio(livingEntity, TBCCurios.compound_eye.m_5456_()) && Math.random() < 0.1) {

                int Lv = 1;

                // Attention stacks on the target the same way LockEffect stacks on the attacker.
                if (event.getEntity().m_21023_(TBCEffect.Attention.get())) {
                    Lv += event.getEntity().m_21124_(TBCEffect.Attention.get()).m_19564_() + 1;
                }

                FastMakeEntityUtil.FastEffect(
                        event.getEntity(),
                        TBCEffect.Attention.get(),
                        Lv
                );

            }
        }

    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> tooltip, TooltipFlag tooltipFlag) {
        // Three translation keys, desc_1 to desc_3, are shown in gold.
        String descID = "item.the_blade_of_chaos49.compound_eye.desc_";
        tooltip.add(Component.m_237115_(descID + 1).m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237115_(descID + 2).m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237115_(descID + 3).m_130940_(ChatFormatting.GOLD));
    }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        LivingEntity living = slotContext.entity();
        // This runs on every tick the curio is worn, so the effect is renewed continuously while
        // it is equipped.
        FastMakeEntityUtil.FastEffect(living, MobEffects.f_19611_, 1);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> attributes = LinkedHashMultimap.create();

        // MULTIPLY_TOTAL with 0.10 scales the final slash-blade damage by 1.1.
        attributes.put(
                ModAttributes.SLASHBLADE_DAMAGE.get()
                , new AttributeModifier(
                        CompoundEye_SDMG_UUID
                        , "Compound Eye SDMG Penalty"
                        , 0.10
                        , AttributeModifier.Operation.MULTIPLY_TOTAL
                ));
        // Adds a flat 0.10 contamination, which UnexplainedMatter reads to size its bonuses.
        attributes.put(
                TBCAttributes.CONTAMINATION.get()
                , new AttributeModifier(
                        CompoundEye_CO_UUID
                        , "Compound Eye CO BONUS Penalty"
                        , 0.10
                        , AttributeModifier.Operation.ADDITION
                ));

        return attributes;
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity livingEntity) {
        // The effect is granted only on the server and only to players; the stack still goes
        // through the normal food handling in super.
        if (!level.f_46443_ && livingEntity instanceof Player player) {
            FastMakeEntityUtil.FastEffect(
                    player,
                    TBCEffect.COMPOUND_EYE.get(),
                    1,
                    10
            );
        }
        return super.m_5922_(stack, level, livingEntity);
    }
}
