/*
 * Declares the mod's blocks as Registrate entries, each chain setting block properties, a
 * blockstate generator, a default translation, optional tags, a block item with its model and a
 * creative tab before registering. The static fields initialize in declaration order when the
 * class is first loaded, and that load is what queues them with REGISTRATE. Every block except the
 * flame reuses a hand-made model file at block/<name> for both the block and its item.
 * blockWithModel holds that shared chain for plain Block entries.
 */
package com.lormetia.the_blade_of_chaos49.register;

import com.lormetia.the_blade_of_chaos49.The_blade_of_chaos49;
import com.lormetia.the_blade_of_chaos49.block.DeliriumFlameBlock;
import com.lormetia.the_blade_of_chaos49.block.FusionCoreBlock;
import com.lormetia.the_blade_of_chaos49.block.IntegratedDeviceBlock;
import com.lormetia.the_blade_of_chaos49.util.RegisterModelUtil;
import com.tterrag.registrate.util.entry.BlockEntry;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;

/**
 * Loading this class registers every entry below; other registers, such as the block entity types,
 * call get() on these entries inside their suppliers.
 */
public class TBCBlock {
    /**
     * The flame entry is the only one with no tags; its blockstate is built by
     * RegisterModelUtil.fire from two model variants, delirium_flame_0 and delirium_flame_1, and
     * its item uses a flat generated model.
     */
    public static final BlockEntry<DeliriumFlameBlock> delirium_flame = The_blade_of_chaos49.REGISTRATE.block("delirium_flame",
                    DeliriumFlameBlock::new).properties(p ->
                    p.m_60978_(0.0F).m_60910_().m_60918_(SoundType.f_56745_).m_60953_((state) -> {
                        // The light function ignores the state, so every state of this block
                        // returns 15.
                        return 15;
                    }).m_60916_(Blocks.f_50016_))
            .blockstate((ctx, prov) -> RegisterModelUtil.fire(ctx, prov, prov.modLoc("block/delirium_flame/delirium_flame_0"), prov.modLoc("block/delirium_flame/delirium_flame_1")))
            .defaultLang().item().model((ctx, prov) -> {
                        // The item model parents item/generated and points layer0 at item/<name>;
                        // for "delirium_flame" that is the texture item/delirium_flame in the mod
                        // namespace.
                        prov.withExistingParent(ctx.getName(), "minecraft:item/generated").texture("layer0", prov.modLoc("item/" + ctx.getName()));
                    })
            .tab(TBCTab.THE_BLADE_OF_CHAOS_49.getKey())
            .build().register();

    //region 方块
    public static final BlockEntry<Block> nuclear = The_blade_of_chaos49.REGISTRATE.block("nuclear", Block::new)
            .properties(properties -> properties.m_60978_(5f).m_60999_().m_60918_(SoundType.f_56743_))
            .blockstate((ctx, prov) ->
                    prov.simpleBlock(
                            ctx.getEntry(),
                            prov.models().getExistingFile(prov.modLoc("block/" + ctx.getName())))
            )
            .defaultLang()
            .tag(BlockTags.f_144282_, BlockTags.f_144285_)
            .item()
            .model((ctx, prov) ->
                    prov.withExistingParent(ctx.getName(), prov.modLoc("block/" + ctx.getName()))
            )
            .tab(TBCTab.THE_BLADE_OF_CHAOS_49.getKey())
            .build()
            .register();

    /**
     * Same chain as blockWithModel, written out because the factory here is
     * IntegratedDeviceBlock::new instead of Block::new.
     */
    public static final BlockEntry<IntegratedDeviceBlock> integrated_device = The_blade_of_chaos49.REGISTRATE.block("integrated_device", IntegratedDeviceBlock::new)
            .properties(properties -> properties.m_60978_(5f).m_60999_().m_60918_(SoundType.f_56743_))
            .blockstate((ctx, prov) ->
                    prov.simpleBlock(
                            ctx.getEntry(),
                            prov.models().getExistingFile(prov.modLoc("block/" + ctx.getName())))
            )
            .defaultLang()
            .tag(BlockTags.f_144282_, BlockTags.f_144285_)
            .item()
            .model((ctx, prov) ->
                    prov.withExistingParent(ctx.getName(), prov.modLoc("block/" + ctx.getName()))
            )
            .tab(TBCTab.THE_BLADE_OF_CHAOS_49.getKey())
            .build()
            .register();

    /**
     * Same chain as blockWithModel with FusionCoreBlock::new as the factory; getExistingFile means
     * data generation needs block/fusion_core as an existing model resource.
     */
    public static final BlockEntry<FusionCoreBlock> fusion_core = The_blade_of_chaos49.REGISTRATE.block("fusion_core", FusionCoreBlock::new)
            .properties(properties -> properties.m_60978_(5f).m_60999_().m_60918_(SoundType.f_56743_))
            .blockstate((ctx, prov) ->
                    prov.simpleBlock(
                            ctx.getEntry(),
                            prov.models().getExistingFile(prov.modLoc("block/" + ctx.getName())))
            )
            .defaultLang()
            .tag(BlockTags.f_144282_, BlockTags.f_144285_)
            .item()
            .model((ctx, prov) ->
                    prov.withExistingParent(ctx.getName(), prov.modLoc("block/" + ctx.getName()))
            )
            .tab(TBCTab.THE_BLADE_OF_CHAOS_49.getKey())
            .build()
            .register();

    /**
     * Each of the following entries is a plain Block built by the shared helper, so each needs an
     * existing model file named after it.
     */
    public static final BlockEntry<Block> tainted_fusion_core = blockWithModel("tainted_fusion_core");

    public static final BlockEntry<Block> aggregate_alpha = blockWithModel("aggregate_alpha");

    public static final BlockEntry<Block> aggregate_beta = blockWithModel("aggregate_beta");

    public static final BlockEntry<Block> aggregate_gamma = blockWithModel("aggregate_gamma");

    public static final BlockEntry<Block> aggregate_omega = blockWithModel("aggregate_omega");
    //endregion

    public static void regsitry() {
    }

    /**
     * Builds and registers a plain Block under the given name with the shared properties, the two
     * block tags, an item whose model parents block/<name>, and the mod's creative tab; the
     * returned entry is what the field stores.
     */
    private static BlockEntry<Block> blockWithModel(String name) {
        // build() closes the item sub-builder and returns to the block builder, so register()
        // registers the block and its item together.
        return The_blade_of_chaos49.REGISTRATE.block(name, Block::new)
                .properties(properties -> properties.m_60978_(5f).m_60999_().m_60918_(SoundType.f_56743_))
                .blockstate((ctx, prov) ->
                        prov.simpleBlock(
                                ctx.getEntry(),
                                prov.models().getExistingFile(prov.modLoc("block/" + ctx.getName())))
                )
                .defaultLang()
                .tag(BlockTags.f_144282_, BlockTags.f_144285_)
                .item()
                .model((ctx, prov) ->
                        prov.withExistingParent(ctx.getName(), prov.modLoc("block/" + ctx.getName()))
                )
                .tab(TBCTab.THE_BLADE_OF_CHAOS_49.getKey())
                .build()
                .register();
    }
}
