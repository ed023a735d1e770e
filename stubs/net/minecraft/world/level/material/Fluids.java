// Stand-in for Minecraft's Fluids (net.minecraft.world.level.material): the vanilla fluids the mod names.
package net.minecraft.world.level.material;

import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.block.Blocks;

public class Fluids {
    public static final Fluid EMPTY = new Fluid(false, () -> Blocks.f_50016_);
    public static final Fluid f_76195_ = new Fluid(true, () -> Blocks.LAVA);
    public static final Fluid WATER = new Fluid(true, () -> Blocks.WATER);

    static {
        FluidTags.f_13132_.add(f_76195_);
        FluidTags.f_13131_.add(WATER);
    }
}
