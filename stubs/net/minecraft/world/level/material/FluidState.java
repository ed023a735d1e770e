// Stand-in for Minecraft's FluidState (net.minecraft.world.level.material): the fluid in a block position.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Keeps only the fluid type; Minecraft's also carries level and falling properties.
 */
public class FluidState {
    private final Fluid type;

    FluidState(Fluid type) {
        this.type = type;
    }

    public Fluid getType() { return type; }

    public boolean m_192917_(Fluid fluid) { return type == fluid; }

    public boolean m_205070_(TagKey<Fluid> tag) { return tag.contains(type); }

    public boolean isEmpty() { return type == Fluids.EMPTY; }

    public boolean isSource() { return type.isSource(); }

    public BlockState createLegacyBlock() { return type.legacyBlock().m_49966_(); }
}
