// Stand-in for Minecraft's ItemTags (net.minecraft.tags): item tag keys.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/**
 * Binds no items, unlike the game's tag files.
 */
public final class ItemTags {
    public static final TagKey<Item> f_13160_ = bind("coals");
    public static final TagKey<Item> f_271388_ = bind("swords");
    public static final TagKey<Item> f_271540_ = bind("tools");

    private ItemTags() {
    }

    private static TagKey<Item> bind(String name) {
        return create(new ResourceLocation("minecraft", name));
    }

    public static TagKey<Item> create(ResourceLocation location) {
        return TagKey.create(Registries.ITEM, location);
    }
}
