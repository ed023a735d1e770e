/*
 * Declares three item tag keys in the curios namespace. Creating a key only names a tag; which
 * items it holds comes from the tag data the game loads.
 */
package com.lormetia.the_blade_of_chaos49.util;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class TbcTags{

    public static final TagKey<Item> chaotic_turbulence = ItemTags.create(new ResourceLocation("curios", "chaotic_turbulence"));
    public static final TagKey<Item> hasTips = ItemTags.create(new ResourceLocation("curios", "has_tips"));
    public static final TagKey<Item> spaceFolder = ItemTags.create(new ResourceLocation("curios", "space_folder"));

}
