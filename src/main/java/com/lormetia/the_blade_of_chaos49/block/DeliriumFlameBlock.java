/*
 * Block with five boolean state properties, all false by default, that owns a
 * DeliriumFlameBlockEntity. It gives the entity a ticker only outside the client side, and when
 * the block is replaced by a different block it has the entity drop its stored items before
 * removal.
 */
package com.lormetia.the_blade_of_chaos49.block;

import com.lormetia.the_blade_of_chaos49.register.TBCBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.jetbrains.annotations.Nullable;

public class DeliriumFlameBlock extends Block implements EntityBlock {
    public DeliriumFlameBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state may only set properties declared in the state definition; setting one
        // that was not added there throws, so this list must match the one below.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(BlockStateProperties.f_61368_, false)
                .m_61124_(BlockStateProperties.f_61369_, false)
                .m_61124_(BlockStateProperties.f_61370_, false)
                .m_61124_(BlockStateProperties.f_61371_, false)
                .m_61124_(BlockStateProperties.f_61366_, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // The same five properties the constructor sets; adding or removing one here needs the
        // matching change in the default state.
        builder.m_61104_(BlockStateProperties.f_61368_, BlockStateProperties.f_61369_, BlockStateProperties.f_61370_, BlockStateProperties.f_61371_, BlockStateProperties.f_61366_);
    }
    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new DeliriumFlameBlockEntity(pos,state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // No ticker on the client side, so the timer and effects run only where the level is
        // authoritative.
        if (level.f_46443_) return null;
        // The type check ensures the unchecked cast below only ever wraps the delirium flame
        // entity type.
        if (type != TBCBlockEntity.DELIRIUM_FLAME.get()) return null;
        BlockEntityTicker<DeliriumFlameBlockEntity> ticker = (l, p, s, be) ->
                DeliriumFlameBlockEntity.tick(l, p, s, be);
        return (BlockEntityTicker<T>) ticker;
    }



    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // A state change that keeps the same block (for example flipping one of the five
        // properties) skips the drop; only replacement by another block releases the items.
        if (!state.m_60713_(newState.m_60734_())) {
            if (level.m_7702_(pos) instanceof DeliriumFlameBlockEntity flame) {
                flame.dropExuviae();
            }
        }
        // Super removes the block entity, so the drop has to happen before this call.
        super.m_6810_(state, level, pos, newState, movedByPiston);
    }
}
