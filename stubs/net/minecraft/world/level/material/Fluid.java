// Stand-in for Minecraft's Fluid (net.minecraft.world.level.material): a fluid type, with the block its source state places.
package net.minecraft.world.level.material;

import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;

public class Fluid {
    private final boolean source;
    private final Supplier<Block> legacyBlock;
    private final FluidState defaultState = new FluidState(this);

    public Fluid(boolean source, Supplier<Block> legacyBlock) {
        this.source = source;
        this.legacyBlock = legacyBlock;
    }

    public FluidState defaultFluidState() { return defaultState; }

    public boolean isSource() { return source; }

    public Block legacyBlock() { return legacyBlock.get(); }
}
