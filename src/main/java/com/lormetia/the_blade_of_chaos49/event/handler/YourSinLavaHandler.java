/*
 * Converts the held Your Sin item into an Ember of Sin once the player stays deep in lava long
 * enough. At the end of each server player tick it counts consecutive qualifying ticks in the
 * player's persistent data under LAVA_TIMER. The count is removed whenever the item leaves the
 * main hand or the lava check fails, so only an unbroken run counts.
 */
package com.lormetia.the_blade_of_chaos49.event.handler;

import com.lormetia.the_blade_of_chaos49.register.TBCItem;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class YourSinLavaHandler {

    private static final String LAVA_TIMER = "the_blade_of_chaos49.lava_timer";
    /**
     * 180 ticks, which is nine seconds at the normal 20 ticks per second.
     */
    private static final int REQUIRED_TICKS = 3 * 60;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        if (player.m_9236_().f_46443_) return;
        ItemStack main = player.m_21205_();
        if (!main.m_150930_(TBCItem.your_sin.get())) {
            player.getPersistentData().m_128473_(LAVA_TIMER);
            return;
        }
        // the player must be in lava with lava in the two blocks above the feet
        BlockPos feet = player.m_20183_().m_7494_();
        boolean deepLava = player.m_20077_()
                && player.m_9236_().m_6425_(feet).m_205070_(FluidTags.f_13132_)
                && player.m_9236_().m_6425_(feet.m_7494_()).m_205070_(FluidTags.f_13132_);
        if (deepLava) {
            // A missing key reads as 0, so the first qualifying tick stores 1 and the 180th
            // triggers the conversion.
            int timer = player.getPersistentData().m_128451_(LAVA_TIMER) + 1;
            if (timer >= REQUIRED_TICKS) {
                // Each conversion takes one item from the held stack and clears the timer. A stack
                // of several therefore needs a fresh 180-tick run for each item.
                main.m_41774_(1);
                ItemStack ember = new ItemStack(TBCItem.ember_of_sin.get());
                // The ember goes into the inventory, or is dropped at the player if there is no
                // room.
                if (!player.m_36356_(ember)) player.m_19983_(ember);
                player.getPersistentData().m_128473_(LAVA_TIMER);
            } else {
                player.getPersistentData().m_128405_(LAVA_TIMER, timer);
            }
        } else {
            player.getPersistentData().m_128473_(LAVA_TIMER);
        }
    }
}
