/*
 * Block whose step callback hits each living entity on it for 1.0 damage from a source taken from
 * the level's damage sources, unless the entity's first check passes.
 */
package com.lormetia.the_blade_of_chaos49.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class FusionCoreBlock extends Block {
    public FusionCoreBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {

        if(!entity.m_20161_() && entity instanceof LivingEntity){
            // Damage is applied per callback, so the total depends on how often the step callback
            // fires while the entity stays on the block.
            entity.m_6469_(level.m_269111_().m_269047_(),1.0F);
        }
        super.m_141947_(level, pos, state, entity);
    }
}
