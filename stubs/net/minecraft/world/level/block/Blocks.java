// Stand-in for Minecraft's Blocks (net.minecraft.world.level.block): the vanilla blocks the mod names, registered under their minecraft ids.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds only five of the blocks Minecraft's Blocks defines.
 */
public class Blocks {
    public static final Block f_50016_ = register("air", new Block(Properties.of().air().m_60910_()));
    public static final Block LAVA = register("lava", new LiquidBlock(() -> Fluids.f_76195_, Properties.of().m_60910_().m_60978_(100.0F).m_60953_(s -> 15)));
    public static final Block WATER = register("water", new LiquidBlock(() -> Fluids.WATER, Properties.of().m_60910_().m_60978_(100.0F)));
    public static final Block f_50142_ = register("nether_portal", new Block(Properties.of().m_60910_().m_60978_(-1.0F).m_60953_(s -> 11)));
    public static final Block f_50258_ = register("end_portal_frame", new Block(Properties.of().strength(-1.0F, 3600000.0F).m_60953_(s -> 1)));

    private static Block register(String id, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", id), block);
        return block;
    }
}
