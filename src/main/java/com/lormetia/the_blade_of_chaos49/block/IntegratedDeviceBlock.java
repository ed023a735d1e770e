/*
 * Half-height block backed by an IntegratedDeviceBlockEntity holding an item inventory; all use
 * logic runs outside the client side. Using it with broken_space repairs the device, any other
 * held item is inserted one at a time, and an empty hand either pulls single items back out when
 * the player check passes or tries to start the ritual. The ticker is server-only, and when the
 * block is replaced by another block every non-empty slot is spilled into the world.
 */
package com.lormetia.the_blade_of_chaos49.block;

import com.lormetia.the_blade_of_chaos49.register.TBCBlockEntity;
import com.lormetia.the_blade_of_chaos49.register.TBCItem;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.Nullable;

public class IntegratedDeviceBlock extends Block implements EntityBlock {
    public IntegratedDeviceBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new IntegratedDeviceBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Same server-only ticker pattern as the flame block; the type check guards the unchecked
        // cast.
        if (level.f_46443_) return null;
        if (type != TBCBlockEntity.INTEGRATED_DEVICE.get()) return null;
        BlockEntityTicker<IntegratedDeviceBlockEntity> ticker = (l, p, s, be) ->
                IntegratedDeviceBlockEntity.tick(l, p, s, be);
        return (BlockEntityTicker<T>) ticker;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Units are sixteenths of a block, so 0..8 in height gives the lower half of the cube.
        return m_49796_(0, 0, 0, 16, 8, 16);
    }

    @Override
    public boolean m_7923_(BlockState state) {
        return true;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Spills each non-empty slot at the block's corner coordinates while the block entity
        // still exists, before super removes it.
        if (!state.m_60713_(newState.m_60734_())) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof IntegratedDeviceBlockEntity device) {
                ItemStackHandler inv = device.getInventory();
                for (int i = 0; i < inv.getSlots(); i++) {
                    ItemStack stack = inv.getStackInSlot(i);
                    if (!stack.m_41619_()) {
                        Containers.m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), stack);
                    }
                }
            }
        }
        super.m_6810_(state, level, pos, newState, isMoving);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The client reports success without acting, leaving every change to the server call.
        if (level.f_46443_) return InteractionResult.SUCCESS;

        BlockEntity be = level.m_7702_(pos);
        // A missing or mismatched block entity makes the use pass through unchanged.
        if (!(be instanceof IntegratedDeviceBlockEntity device)) return InteractionResult.PASS;

        ItemStack held = player.m_21120_(hand);

        // Checked before the general insert, so broken_space is never stored in the inventory; one
        // is consumed per repair.
        if (held.m_150930_(TBCItem.broken_space.get())) {
            device.repair();
            held.m_41774_(1);
            return InteractionResult.CONSUME;
        }

        ItemStackHandler inv = device.getInventory();
        if (!held.m_41619_()) {
            // Inserts a one-item copy and shrinks the held stack only when the whole item was
            // accepted. Example: holding 16 with room leaves 15; with a full inventory the
            // remainder is non-empty, the use passes and the held stack stays 16.
            ItemStack toInsert = held.m_255036_(1);
            ItemStack remainder = ItemHandlerHelper.insertItemStacked(inv, toInsert, false);
            if (!remainder.m_41619_()) return InteractionResult.PASS;
            held.m_41774_(1);
            return InteractionResult.CONSUME;
        }

        if (player.m_6144_()) {
            // Scans from the last slot down and hands over one item from the highest-numbered
            // non-empty slot per use; an empty inventory passes.
            for (int i = inv.getSlots() - 1; i >= 0; i--) {
                ItemStack slotStack = inv.extractItem(i, 1, false);
                if (!slotStack.m_41619_()) {
                    ItemHandlerHelper.giveItemToPlayer(player, slotStack);
                    return InteractionResult.CONSUME;
                }
            }
            return InteractionResult.PASS;
        }

        // Reached only with an empty hand and the player check failing; the result is CONSUME
        // whatever tryStartRitual does.
        device.tryStartRitual();
        return InteractionResult.CONSUME;
    }
}
