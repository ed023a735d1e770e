// Stand-in for the relic library's SlashBlade tags (com.lormetia.legendreliclib.lib.tags): item tags for blade behaviour.
package com.lormetia.legendreliclib.lib.tags;

import com.lormetia.legendreliclib.lib.LRAttribute;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class SlashBladeCompatTag {
    // Blades in this tag may attack twice.
    public static final TagKey<Item> CAN_DOUBLE_ATTACK = ItemTags.create(new ResourceLocation(LRAttribute.MODID, "can_double_attack"));
}
