// Stand-in for Registrate's ItemEntry (com.tterrag.registrate.util.entry): an item entry that is itself an ItemLike.
package com.tterrag.registrate.util.entry;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.RegistryObject;

public class ItemEntry<T extends Item> extends RegistryEntry<T> implements ItemLike {
    public ItemEntry(RegistryObject<T> delegate) {
        super(delegate);
    }

    @Override
    public Item m_5456_() {
        return get();
    }
}
