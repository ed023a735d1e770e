/*
 * Gives a SlashBlade holder two ways to outlast hits. Any hit taken has a small chance of being
 * cancelled. A hit at least as large as the holder's health can be cancelled by spending 49% of
 * the blade's max durability, which also applies the Existing effect. A static event listener
 * separately lowers an independent damage-taken attribute for any SlashBlade in the main hand.
 */
package com.lormetia.the_blade_of_chaos49.se.chaos_ex.ex1;

import com.lormetia.legendreliclib.lib.LRAttribute;
import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.legendreliclib.lib.util.slashblade.AbstractSpecialEffect;
import com.lormetia.legendreliclib.lib.util.slashblade.SlashBladeUtil;
import com.lormetia.the_blade_of_chaos49.register.TBCEffect;

import java.util.UUID;

import mods.flammpfeil.slashblade.item.ItemSlashBlade;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class IExistent extends AbstractSpecialEffect {
    public IExistent() {
        super(49);
    }
    /**
     * Built from a fixed name, so the UUID is the same on every run and the main-hand modifier
     * keeps one identity each time it is added.
     */
    private static final UUID DTOME_UUID = UUID.nameUUIDFromBytes("DTOME_UUID".getBytes());

    @Override
    public void handleLivingHurtAttacker(LivingHurtEvent event, LivingEntity victim) {
        if (!isEffective(victim)) return;
        RandomSource random = victim.m_217043_();


        // nextInt(101) yields 0..100, so 5 of 101 values pass, about a 4.95% chance to cancel the
        // hit outright. This is checked before the held item is even looked at.
        if (random.m_188503_(101) < 5) {
            event.setCanceled(true);
            return;
        }


        ItemStack stack = victim.m_21205_();
        if (!(stack.m_41720_() instanceof ItemSlashBlade blade)) {
            return;
        }

        float amount = event.getAmount();
        if (amount >= victim.m_21223_()) {

            // Lethal hit: spend part of the blade's durability to survive it
            int maxDamage = blade.getMaxDamage(stack);
            int currentDamage = blade.getDamage(stack);
            int remain = maxDamage - currentDamage;

            // The save needs more than 49% of max durability left. With max 100 and damage 40,
            // remain is 60 > 49, so damage becomes 89 and the hit is cancelled. With damage 60,
            // remain is 40 and the lethal hit goes through.
            if (remain > maxDamage * 0.49f) {
                blade.setDamage(stack, currentDamage + (int) (maxDamage * 0.49f));

                event.setCanceled(true);

                FastMakeEntityUtil.FastEffectByHour(victim, TBCEffect.Existing.get(), 1, 1);
            }
        }
    }


    /**
     * Runs for every main-hand SlashBlade without the isEffective check the other handler uses,
     * adding a flat -0.10 to the attribute.
     */
    @SubscribeEvent
    public static void onItemAttribute(ItemAttributeModifierEvent event) {
        if(event.getSlotType() != EquipmentSlot.MAINHAND) return;
        if (event.getItemStack().m_41720_() instanceof ItemSlashBlade) {
            SlashBladeUtil.getState(event.getItemStack());

            event.addModifier(LRAttribute.INDEPENDENT_DAMAGE_TO_ME_BONUS.get(), new AttributeModifier(DTOME_UUID, "name7_range", -0.10D, AttributeModifier.Operation.ADDITION));

        }

    }

    @Override
    public Component getDescription() {
        return Component.m_237115_(this.getDescriptionId()).m_130940_(ChatFormatting.BLACK);
    }
}
