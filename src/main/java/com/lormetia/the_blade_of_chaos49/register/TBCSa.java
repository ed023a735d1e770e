/*
 * Registers the mod's SlashArts in the the_blade_of_chaos49 namespace. Each entry's function
 * ignores its argument and returns the id of one TBCCombo entry, so the art always resolves to
 * that combo. Registry paths and combo names differ, e.g. "boost" maps to TBCCombo.Boosts and
 * "dont_see" to DontSeeSa.
 */
package com.lormetia.the_blade_of_chaos49.register;

import mods.flammpfeil.slashblade.slasharts.SlashArts;

import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class TBCSa {
    public static final DeferredRegister<SlashArts> SLASH_ARTS = DeferredRegister.create(SlashArts.REGISTRY_KEY, "the_blade_of_chaos49");

    /*
    劈砍
     */
    public static final RegistryObject<SlashArts> Ruin = SLASH_ARTS.register("ruin", () -> new SlashArts(e -> TBCCombo.Ruin.getId()));


    public static final RegistryObject<SlashArts> Boost = SLASH_ARTS.register("boost", () -> new SlashArts(e -> TBCCombo.Boosts.getId()));

    /**
     * super_slash and super_slash_x point at two separate combos, SuperToSlash and SuperToSlashX,
     * so each can be changed without touching the other.
     */
    public static final RegistryObject<SlashArts> SuperSlash = SLASH_ARTS.register("super_slash", () -> new SlashArts(e -> TBCCombo.SuperToSlash.getId()));
    public static final RegistryObject<SlashArts> SuperSlashX = SLASH_ARTS.register("super_slash_x", () -> new SlashArts(e -> TBCCombo.SuperToSlashX.getId()));

    public static final RegistryObject<SlashArts> TwistedExtension = SLASH_ARTS.register("twisted_extension", () -> new SlashArts(e -> TBCCombo.TwistedExtensionSAQ.getId()));

    public static final RegistryObject<SlashArts> DontSee = SLASH_ARTS.register("dont_see", () -> new SlashArts(e -> TBCCombo.DontSeeSa.getId()));

    public static final RegistryObject<SlashArts> AllDisasters = SLASH_ARTS.register("all_disasters", () -> new SlashArts(e -> TBCCombo.AllDisastersSA.getId()));

    public static final RegistryObject<SlashArts> ParityTime = SLASH_ARTS.register("parity_time", () -> new SlashArts(e -> TBCCombo.parity_time.getId()));
}
