// Stand-in for Minecraft's LiquidBlock (net.minecraft.world.level.block): a block that is a fluid source.
package net.minecraft.world.level.block;

import java.util.function.Supplier;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public class LiquidBlock extends Block {
    private final Supplier<? extends Fluid> fluid;

    public LiquidBlock(Supplier<? extends Fluid> fluid, Properties properties) {
        super(properties);
        this.fluid = fluid;
    }

    /**
     * Always a source here, while Minecraft reads the block's level property.
     */
    @Override
    public FluidState getFluidState(BlockState state) { return fluid.get().defaultFluidState(); }
}
