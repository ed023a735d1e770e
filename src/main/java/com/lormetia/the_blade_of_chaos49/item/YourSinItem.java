/*
 * A plain item whose only change is applying m_41486_ to its properties.
 */
package com.lormetia.the_blade_of_chaos49.item;

import net.minecraft.world.item.Item;

public class YourSinItem extends Item {
    public YourSinItem(Properties properties) {
        super(properties.m_41486_());
    }
}
