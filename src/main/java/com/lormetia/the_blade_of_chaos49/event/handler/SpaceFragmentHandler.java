/*
 * Two server-side Forge event listeners hand out mod items. Each dimension change gives the player
 * one broken-space item, and breaking either of two portal blocks may drop a space fragment at
 * that block. Both methods return at once on the client, so the items are only created by the
 * server's copy of each event.
 */
package com.lormetia.the_blade_of_chaos49.event.handler;

import com.lormetia.the_blade_of_chaos49.register.TBCItem;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SpaceFragmentHandler {
    @SubscribeEvent
    public static void onDimensionChange(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity().m_9236_().f_46443_) return;

        // A new single-item stack is made on each change. If the inventory cannot take it, it is
        // spawned as a dropped item at the player instead.
        ItemStack shard = new ItemStack(TBCItem.broken_space.get());
        if (!event.getEntity().m_36356_(shard)) {
            event.getEntity().m_19983_(shard);
        }
    }
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (event.getPlayer().m_9236_().f_46443_) return;

        BlockState state = event.getState();
        boolean isPortal = state.m_60713_(Blocks.f_50142_) || state.m_60713_(Blocks.f_50258_);

        if (!isPortal) return;

        // 4% chance to drop a fragment when a portal block is broken
        if (event.getPlayer().m_217043_().m_188501_() < 0.04f) {
            // The fragment is centred in the broken block by adding 0.5 to each coordinate. For
            // example, block (10, 64, -3) spawns it at (10.5, 64.5, -2.5).
            ItemStack fragment = new ItemStack(TBCItem.space_fragment.get());
            event.getPlayer().m_9236_().m_7967_(
                    new ItemEntity(event.getPlayer().m_9236_(),
                            event.getPos().m_123341_() + 0.5, event.getPos().m_123342_() + 0.5, event.getPos().m_123343_() + 0.5,
                            fragment)
            );
        }
    }
}
