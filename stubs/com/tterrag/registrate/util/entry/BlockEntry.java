// Stand-in for Registrate's BlockEntry (com.tterrag.registrate.util.entry): a block entry.
package com.tterrag.registrate.util.entry;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.RegistryObject;

public class BlockEntry<T extends Block> extends RegistryEntry<T> {
    public BlockEntry(RegistryObject<T> delegate) {
        super(delegate);
    }
}
