// Stand-in for Minecraft's BlockTags (net.minecraft.tags): block tag keys.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

/**
 * Tags start empty here; in the game, data pack tag files fill them.
 */
public final class BlockTags {
    public static final TagKey<Block> f_144280_ = bind("mineable/axe");
    public static final TagKey<Block> f_144281_ = bind("mineable/hoe");
    public static final TagKey<Block> f_144282_ = bind("mineable/pickaxe");
    public static final TagKey<Block> f_144283_ = bind("mineable/shovel");
    public static final TagKey<Block> f_144285_ = bind("needs_iron_tool");

    private BlockTags() {
    }

    private static TagKey<Block> bind(String name) {
        return create(new ResourceLocation("minecraft", name));
    }

    public static TagKey<Block> create(ResourceLocation location) {
        return TagKey.create(Registries.BLOCK, location);
    }
}
