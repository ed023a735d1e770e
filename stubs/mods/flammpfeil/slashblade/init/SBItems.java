// Stand-in for SlashBlade's SBItems (mods.flammpfeil.slashblade.init): SlashBlade's own blades, set when SlashBlade registers them.
package mods.flammpfeil.slashblade.init;

import net.minecraft.world.item.Item;

public class SBItems {
    public static Item slashblade;
    public static Item slashblade_wood;
    public static Item slashblade_bamboo;
    public static Item slashblade_silverbamboo;
    public static Item slashblade_white;
}
