package com.lormetia.the_blade_of_chaos49.item;

import net.minecraft.world.item.Item;

/**
 * Dropped by the delirium flame's block entity, one per creature it burned. The tooltip comes from
 * the desc_item tag, not from this class.
 */
public class DeliriumExuviaeItem extends Item {
    public DeliriumExuviaeItem(Properties properties) {
        super(properties);
    }
}
