// Stand-in for the relic library's SlashBladeUtil (com.lormetia.legendreliclib.lib.util.slashblade): blade state access.
package com.lormetia.legendreliclib.lib.util.slashblade;

import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;
import net.minecraft.world.item.ItemStack;

public class SlashBladeUtil {
    // The blade state capability of a SlashBlade stack; other stacks have none.
    public static ISlashBladeState getState(ItemStack stack) {
        return stack.getCapability(ItemSlashBlade.BLADESTATE).resolve()
                .orElseThrow(() -> new IllegalArgumentException("Not a slash blade: " + stack));
    }
}
