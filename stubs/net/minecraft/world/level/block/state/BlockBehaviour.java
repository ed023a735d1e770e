// Stand-in for Minecraft's BlockBehaviour (net.minecraft.world.level.block.state): a block's overridable behaviour, its Properties and the state base class.
package net.minecraft.world.level.block.state;

import java.util.Map;
import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public boolean hasCollision() { return properties.hasCollision; }

    /** A replaced block loses its block entity. */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (state.hasBlockEntity() && !state.m_60713_(newState.m_60734_())) level.removeBlockEntity(pos);
    }

    /**
     * A solid block always collides as a full cube here, while Minecraft uses the block's own
     * shape for the state.
     */
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return hasCollision() ? Shapes.block() : Shapes.empty();
    }

    public boolean m_7923_(BlockState state) { return false; }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public FluidState getFluidState(BlockState state) { return Fluids.EMPTY.defaultFluidState(); }

    public static class Properties {
        public boolean hasCollision = true;
        public boolean isAir;
        public ToIntFunction<BlockState> lightEmission = s -> 0;

        public static Properties of() { return new Properties(); }

        public Properties m_60910_() {
            hasCollision = false;
            return this;
        }

        public Properties m_60953_(ToIntFunction<BlockState> f) {
            lightEmission = f;
            return this;
        }

        // Drops, sound, hardness and tool needs are taken but not kept: a block broken here is removed at once, drops nothing and plays no sound.

        public Properties m_60916_(Block block) { return this; }

        public Properties m_60918_(SoundType type) { return this; }

        public Properties strength(float destroy, float resistance) { return this; }

        public Properties m_60978_(float v) { return this; }

        public Properties m_60999_() { return this; }

        public Properties air() {
            isAir = true;
            return this;
        }
    }

    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) {
            super(owner, values);
        }

        public Block m_60734_() { return owner; }

        public boolean m_60713_(Block block) { return owner == block; }

        public boolean m_204336_(TagKey<Block> tag) { return tag.contains(owner); }

        public boolean m_60795_() { return owner.properties.isAir; }

        public FluidState m_60819_() { return owner.getFluidState(asState()); }

        public int getLightEmission() { return owner.properties.lightEmission.applyAsInt(asState()); }

        public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
            return owner.m_6227_(asState(), level, hit.m_82425_(), player, hand, hit);
        }

        public boolean hasBlockEntity() { return owner instanceof EntityBlock; }

        public void onRemove(Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
            owner.m_6810_(asState(), level, pos, newState, movedByPiston);
        }

        private BlockState asState() { return (BlockState) this; }
    }
}
