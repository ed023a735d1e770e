/*
 * During data generation, builds a set of fire-style models and a multipart blockstate for one
 * block. Ten block models come from five vanilla fire templates, each paired once with the first
 * texture and once with the second. All ten are stored in a folder named after the block. The
 * multipart then picks among these models using the block's five direction properties: a floor
 * part when none is set, four rotated side parts, and an upward part. Each part lists several
 * models as alternatives, so any one of them may be used for a matching state.
 */
package com.lormetia.the_blade_of_chaos49.util;

import com.tterrag.registrate.providers.DataGenContext;
import com.tterrag.registrate.providers.RegistrateBlockstateProvider;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class RegisterModelUtil {

    /**
     * texture1 feeds every model whose name ends in 0, and texture2 every model ending in 1. ctx
     * supplies both the folder name and the block whose states are described.
     */
    public static <T extends Block> void fire(
            DataGenContext<Block, T> ctx,
            RegistrateBlockstateProvider pvd,
            ResourceLocation texture1,
            ResourceLocation texture2
    ) {
        // Example: a block registered as "foo" gets models at block/foo/floor0,
        // block/foo/side_alt1 and so on.
        final String modelDir = "block/" + ctx.getName() + "/";

        // Each model only sets the "fire" texture variable, which the vanilla fire template
        // parents read.
        var floor0 = pvd.models()
                .withExistingParent(
                        modelDir + "floor0",
                        "minecraft:block/template_fire_floor"
                )
                .texture("fire", texture1);
        var floor1 = pvd.models()
                .withExistingParent(
                        modelDir + "floor1",
                        "minecraft:block/template_fire_floor"
                )
                .texture("fire", texture2);
        var side0 = pvd.models()
                .withExistingParent(
                        modelDir + "side0",
                        "minecraft:block/template_fire_side"
                )
                .texture("fire", texture1);
        var side1 = pvd.models()
                .withExistingParent(
                        modelDir + "side1",
                        "minecraft:block/template_fire_side"
                )
                .texture("fire", texture2);
        // The side_alt models use the alternate side template, and the side parts below list them
        // after side0 and side1 as further choices.
        var sideAlt0 = pvd.models()
                .withExistingParent(
                        modelDir + "side_alt0",
                        "minecraft:block/template_fire_side_alt"
                )
                .texture("fire", texture1);
        var sideAlt1 = pvd.models()
                .withExistingParent(
                        modelDir + "side_alt1",
                        "minecraft:block/template_fire_side_alt"
                )
                .texture("fire", texture2);
        var up0 = pvd.models()
                .withExistingParent(
                        modelDir + "up0",
                        "minecraft:block/template_fire_up"
                )
                .texture("fire", texture1);
        var up1 = pvd.models()
                .withExistingParent(
                        modelDir + "up1",
                        "minecraft:block/template_fire_up"
                )
                .texture("fire", texture2);
        // Despite the alt names, these use the up_alt template and are listed with up0 and up1 in
        // the upward part.
        var alt0 = pvd.models()
                .withExistingParent(
                        modelDir + "alt0",
                        "minecraft:block/template_fire_up_alt"
                )
                .texture("fire", texture1);
        var alt1 = pvd.models()
                .withExistingParent(
                        modelDir + "alt1",
                        "minecraft:block/template_fire_up_alt"
                )
                .texture("fire", texture2);
        // The floor part applies only when EAST, NORTH, SOUTH, UP and WEST are all false. Each
        // side part (north unrotated, then east 90, south 180 and west 270 degrees about Y) joins
        // two nested groups with useOr: its own face is true, or all five are false. So a state
        // with nothing set shows the floor plus all four sides, while one with only NORTH true
        // shows just the unrotated side models. The last part shows the up models whenever UP is
        // true, regardless of the sides. The conditions assume the block defines these five
        // boolean properties.
        pvd.getMultipartBuilder(ctx.getEntry())
                .part().modelFile(floor0).nextModel().modelFile(floor1).addModel()
                .condition(BlockStateProperties.EAST, false)
                .condition(BlockStateProperties.NORTH, false)
                .condition(BlockStateProperties.SOUTH, false)
                .condition(BlockStateProperties.UP, false)
                .condition(BlockStateProperties.WEST, false)
                .end()
                .part().modelFile(side0).nextModel().modelFile(side1).nextModel().modelFile(sideAlt0)
                .nextModel().modelFile(sideAlt1).addModel()
                .nestedGroup()
                    .condition(BlockStateProperties.NORTH, true)
                .end()
                .nestedGroup()
                    .condition(BlockStateProperties.EAST, false)
                    .condition(BlockStateProperties.NORTH, false)
                    .condition(BlockStateProperties.SOUTH, false)
                    .condition(BlockStateProperties.UP, false)
                    .condition(BlockStateProperties.WEST, false)
                .end()
                .useOr()
                .end()
                .part().rotationY(90).modelFile(side0).nextModel().rotationY(90).modelFile(side1).nextModel().rotationY(90).modelFile(sideAlt0)
                .nextModel().rotationY(90).modelFile(sideAlt1).addModel()
                .nestedGroup().condition(BlockStateProperties.EAST, true).end()
                .nestedGroup()
                    .condition(BlockStateProperties.EAST, false)
                    .condition(BlockStateProperties.NORTH, false)
                    .condition(BlockStateProperties.SOUTH, false)
                    .condition(BlockStateProperties.UP, false)
                    .condition(BlockStateProperties.WEST, false)
                .end()
                .useOr()
                .end()
                .part().rotationY(180).modelFile(side0).nextModel().rotationY(180).modelFile(side1).nextModel().rotationY(180).modelFile(sideAlt0)
                .nextModel().rotationY(180).modelFile(sideAlt1).addModel()
                .nestedGroup().condition(BlockStateProperties.SOUTH, true).end()
                .nestedGroup()
                    .condition(BlockStateProperties.EAST, false)
                    .condition(BlockStateProperties.NORTH, false)
                    .condition(BlockStateProperties.SOUTH, false)
                    .condition(BlockStateProperties.UP, false)
                    .condition(BlockStateProperties.WEST, false)
                .end()
                .useOr()
                .end()
                .part().rotationY(270).modelFile(side0).nextModel().rotationY(270).modelFile(side1).nextModel().rotationY(270).modelFile(sideAlt0)
                .nextModel().rotationY(270).modelFile(sideAlt1).addModel()
                .nestedGroup().condition(BlockStateProperties.WEST, true).end()
                .nestedGroup()
                    .condition(BlockStateProperties.EAST, false)
                    .condition(BlockStateProperties.NORTH, false)
                    .condition(BlockStateProperties.SOUTH, false)
                    .condition(BlockStateProperties.UP, false)
                    .condition(BlockStateProperties.WEST, false)
                .end()
                .useOr()
                .end()
                .part().modelFile(up0).nextModel().modelFile(up1).nextModel().modelFile(alt0)
                .nextModel().modelFile(alt1).addModel().condition(BlockStateProperties.UP, true);
    }
}
