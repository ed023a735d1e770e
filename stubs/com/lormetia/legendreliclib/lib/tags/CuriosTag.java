// Stand-in for the relic library's Curios slot tags (com.lormetia.legendreliclib.lib.tags): item tags naming Curios slots.
package com.lormetia.legendreliclib.lib.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class CuriosTag {
    // Items in this tag fit the Curios "head" slot.
    public static final TagKey<Item> HEAD = ItemTags.create(new ResourceLocation("curios", "head"));
}
