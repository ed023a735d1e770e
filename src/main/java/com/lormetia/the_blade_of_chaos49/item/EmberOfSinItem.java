/*
 * An always-edible, fire-resistant food with no nutrition that applies two effects for 1200 ticks.
 * When a player finishes eating it on the server, it schedules two maximum-damage hits through
 * WaitingTick and hands the player's unexplained matter curio stack to their inventory.
 */
package com.lormetia.the_blade_of_chaos49.item;

import com.lormetia.legendreliclib.lib.compat.curios.CurioCompat;
import com.lormetia.legendreliclib.lib.util.WaitingTick;
import com.lormetia.the_blade_of_chaos49.register.TBCCurios;

import java.util.Optional;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EmberOfSinItem extends Item {
    public EmberOfSinItem(Properties properties){
        // Amplifiers 3 and 4 are effect levels 4 and 5, and each effect has a probability of 1, so
        // both always apply.
        super(properties.m_41486_().m_41489_(new FoodProperties.Builder().m_38760_(0).m_38758_(0.0F).effect(() ->new MobEffectInstance(MobEffects.f_19606_, 1200, 3), 1F).effect(() ->new MobEffectInstance(MobEffects.f_19605_, 1200, 4), 1F).m_38765_().m_38767_()));
    }

    @Override
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity) {
      if(!pLevel.f_46443_&&pLivingEntity instanceof ServerPlayer player){
            // The two hits are scheduled with 80 and 180. The second is dealt only if the player
            // is still alive at that point.
            WaitingTick.schedule(80, () -> {
                player.m_6469_(player.m_269291_().m_269425_(), Float.MAX_VALUE);
            });
            WaitingTick.schedule(180, () -> {
                if(player.m_6084_()){
                    player.m_6469_(player.m_269291_().m_269425_(), Float.MAX_VALUE);
                }
            });
            // If the curio is found, its stack is added to the inventory, or dropped when the
            // inventory cannot take it.
            Optional<ItemStack> itemStack = CurioCompat.findCurioItem(player, TBCCurios.unexplained_matter.m_5456_());
            if(itemStack.isPresent()) {
                ItemStack stack = itemStack.get();
                if(!player.m_36356_(stack)) {
                    player.m_36176_(stack, true);
                }
            }
      }
        return super.m_5922_(pStack,pLevel,pLivingEntity);
    }
}
