/*
 * Registers three dagger-style items through the shared REGISTRATE builder, and all three follow
 * the same chain. Each gets a generated item model, the same two item tags, a place in the TBCTab
 * creative tab and a default language entry. The registrations run in static field initializers,
 * so they happen when the class is first initialized. Each model inherits a custom parent model
 * and points both its "0" and "particle" textures at one image.
 */
package com.lormetia.the_blade_of_chaos49.register;

import com.lormetia.the_blade_of_chaos49.The_blade_of_chaos49;
import com.lormetia.the_blade_of_chaos49.item.AthMeItem;
import com.lormetia.the_blade_of_chaos49.item.CorrosionDaggerItem;
import com.lormetia.the_blade_of_chaos49.item.SacrificialAthameItem;
import com.tterrag.registrate.util.entry.RegistryEntry;

import net.minecraft.tags.ItemTags;

public class TBCWeapons {

    public static final RegistryEntry<AthMeItem> athame = The_blade_of_chaos49.REGISTRATE.item("athame", (p) -> new AthMeItem(0, 3,50, 1)).model((item, provider) -> {

        // item.getName() gives the entry name, so the path becomes block/athame/athame. That is
        // the same folder the other two entries spell out literally.
        provider.getBuilder(item.getName())
                .parent(provider.getExistingFile(provider.modLoc("custom/model_athame")))
                .texture("0",provider.modLoc("block/" + item.getName() + "/athame"))
                .texture("particle", provider.modLoc("block/" + item.getName() + "/athame"));

    }).tag(ItemTags.f_271388_, ItemTags.f_271540_).tab(TBCTab.THE_BLADE_OF_CHAOS_49.getKey()).defaultLang().register();

    public static final RegistryEntry<SacrificialAthameItem> sacrificial_athame = The_blade_of_chaos49.REGISTRATE.item("sacrificial_athame", (p) -> new SacrificialAthameItem( 0, 3,50, 1)).model((item, provider) -> {
        provider.getBuilder(item.getName())
                .parent(provider.getExistingFile(provider.modLoc("custom/model_sacrificial_athame")))
                .texture("0",provider.modLoc("block/" + "athame" + "/sacrificial_athame"))
                .texture("particle", provider.modLoc("block/" + "athame" + "/sacrificial_athame"));

    }).tag(ItemTags.f_271388_, ItemTags.f_271540_).tab(TBCTab.THE_BLADE_OF_CHAOS_49.getKey()).defaultLang().register();

    public static final RegistryEntry<CorrosionDaggerItem> corrosion_dagger = The_blade_of_chaos49.REGISTRATE.item("corrosion_dagger", (p) -> new CorrosionDaggerItem(100, 3,50, 1)).model((item, provider) -> {
        provider.getBuilder(item.getName())
                .parent(provider.getExistingFile(provider.modLoc("custom/model_corrosion_dagger")))
                .texture("0",provider.modLoc("block/" + "athame" + "/corrosion_dagger"))
                .texture("particle", provider.modLoc("block/" + "athame" + "/corrosion_dagger"));

    }).tag(ItemTags.f_271388_, ItemTags.f_271540_).tab(TBCTab.THE_BLADE_OF_CHAOS_49.getKey()).defaultLang().register();

    /**
     * The body is empty, but calling any static method still forces class initialization. That
     * runs the three field initializers above and so registers the items.
     */
    public static void regsitry(){}
}
