// Stand-in for Forge's Tags (net.minecraftforge.common): the forge: tag keys the mod names.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class Tags {
    public static class Items {
        public static final TagKey<Item> ORES = ItemTags.create(new ResourceLocation("forge", "ores"));
        public static final TagKey<Item> GEMS = ItemTags.create(new ResourceLocation("forge", "gems"));
    }
}
