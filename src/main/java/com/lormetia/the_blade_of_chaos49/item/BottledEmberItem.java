/*
 * An item that, when used while looking at a matching fluid source block, removes that source and
 * gives the player a searing ember bottle.
 */
package com.lormetia.the_blade_of_chaos49.item;

import com.lormetia.the_blade_of_chaos49.register.TBCItem;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class BottledEmberItem extends Item {
    public BottledEmberItem(Properties provider) {
        super(provider);
    }
    /**
     * The ray trace stops only on fluid source blocks. A miss, or a block holding a different
     * fluid, passes the use on with the stack unchanged.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        BlockHitResult hit = Item.m_41435_(level, player, ClipContext.Fluid.SOURCE_ONLY);
        if(hit.m_6662_() != HitResult.Type.BLOCK) return InteractionResultHolder.m_19098_(stack);
        BlockPos pos = hit.m_82425_();
        BlockState state = level.m_8055_(pos);
        if(!state.m_60819_().m_192917_(Fluids.f_76195_))return InteractionResultHolder.m_19098_(stack);
        // The block change, the item cost and the reward happen only on the server. The client
        // still returns the same result, so both sides treat the use as handled.
        if(!level.f_46443_){
            // Flags 3 | 8 (11) replace the source with air and notify neighbours and clients.
            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3 | 8);
            // Players with instant-build abilities keep the item.
            if(!player.m_150110_().f_35937_){
            stack.m_41774_(1);
            }
            ItemStack result = new ItemStack(TBCItem.searing_ember_bottle.get());
            // If the inventory is full, the bottle is dropped instead.
            if(!player.m_36356_(result)) {
                player.m_36176_(result, false);
            }
        }
        return InteractionResultHolder.m_19096_(stack);
    }
}
