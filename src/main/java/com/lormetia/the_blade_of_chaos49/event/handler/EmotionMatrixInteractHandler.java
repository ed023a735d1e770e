/*
 * Right-clicking a living entity while holding the emotion matrix generator calls
 * EmotionMatrixGenerator.ignite on the server and cancels the interaction with CONSUME on both
 * sides. Other items, and non-living targets, leave the event untouched.
 */
package com.lormetia.the_blade_of_chaos49.event.handler;

import com.lormetia.the_blade_of_chaos49.item.EmotionMatrixGenerator;
import com.lormetia.the_blade_of_chaos49.register.TBCItem;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class EmotionMatrixInteractHandler {

    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getEntity();
        // The stack comes from the event's hand, so either hand works, and that same hand is
        // passed on to ignite.
        ItemStack stack = player.m_21120_(event.getHand());

        if (!stack.m_150930_(TBCItem.emotion_matrix_generator.get())) return;

        if (event.getTarget() instanceof LivingEntity target) {
            if (!player.m_9236_().f_46443_) {
                EmotionMatrixGenerator.ignite(player, target, stack, event.getHand());
            }

            // Cancelling on the client as well keeps both sides agreed that the click was used, so
            // no further entity interaction runs.
            event.setCancellationResult(InteractionResult.CONSUME);
            event.setCanceled(true);
        }
    }
}
