/*
 * Builds Curios slot data during data generation: generate defines two slot types, each with a
 * size, an icon and a cosmetic layer, then grants each slot to players through its own entity
 * entry.
 */
package com.lormetia.the_blade_of_chaos49.data;

import com.lormetia.the_blade_of_chaos49.The_blade_of_chaos49;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.ExistingFileHelper;

import top.theillusivec4.curios.api.CuriosDataProvider;

public class TbcCuriosTestProvider extends CuriosDataProvider {

    public TbcCuriosTestProvider(String modId, PackOutput output, ExistingFileHelper fileHelper, CompletableFuture<HolderLookup.Provider> registries) {
        super(modId, output, fileHelper, registries);
    }

    /**
     * The slot ids given to createSlot must equal the strings given to addSlots below, or an
     * entity entry names a slot that was never defined.
     */
    @Override
    public void generate(HolderLookup.Provider provider, ExistingFileHelper existingFileHelper) {
        // ✅ 注册自定义槽位
        createSlot("chaotic_turbulence").size(0)
                .icon(The_blade_of_chaos49.prefix("slot/chaotic_turbulence"))
                .addCosmetic(true);
        // Starts at one position, where chaotic_turbulence above starts at zero.
        createSlot("space_folder").size(1)
                .icon(The_blade_of_chaos49.prefix("slot/space_folder"))
                .addCosmetic(true);

        // ✅ 玩家实体允许使用该槽位
        createEntities("chaotic_turbulence_entities")
                .addPlayer()
                .addSlots("chaotic_turbulence");
        createEntities("space_folder_entities")
                .addPlayer()
                .addSlots("space_folder");
    }
}
