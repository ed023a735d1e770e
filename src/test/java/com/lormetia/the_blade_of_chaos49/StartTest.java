/*
 * Loads the mod once before all tests and then checks its registries. Every id in each registry
 * must resolve to a value, and the count of ids in the mod's namespace must match a fixed number
 * per registry. A second test checks what common setup leaves behind: an added attribute, the
 * network messages and the brewing recipes.
 */
package com.lormetia.the_blade_of_chaos49;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormetia.the_blade_of_chaos49.networking.TBCNetwork;
import com.lormetia.the_blade_of_chaos49.register.TBCAttributes;
import mods.flammpfeil.slashblade.registry.ComboStateRegistry;
import mods.flammpfeil.slashblade.registry.specialeffects.SpecialEffect;
import mods.flammpfeil.slashblade.slasharts.SlashArts;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.fml.StandInLauncher;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryManager;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The start: the launcher loads the mod and every registry holds the mod's entries. */
class StartTest {
    @BeforeAll
    static void load() {
        StandInLauncher.load();
    }

    private static <T> long own(ResourceKey<? extends Registry<T>> key) {
        ForgeRegistry<T> registry = RegistryManager.ACTIVE.getRegistry(key);
        // get() of every entry resolves: each id maps to a built value
        registry.getKeys().forEach(id -> assertTrue(registry.getValue(id) != null, id.toString()));
        // Only ids under the mod's namespace are counted, while the null check before this runs
        // over every entry, the host's and SlashBlade's too.
        return registry.getKeys().stream().filter(id -> id.getNamespace().equals(The_blade_of_chaos49.MODID)).count();
    }

    @Test
    void registersEveryEntry() {
        // Each count is exact, so adding or removing a registration means changing its number
        // here.
        assertEquals(42, own(ForgeRegistries.Keys.ITEMS));
        assertEquals(9, own(ForgeRegistries.Keys.BLOCKS));
        assertEquals(2, own(ForgeRegistries.Keys.BLOCK_ENTITY_TYPES));
        assertEquals(15, own(ForgeRegistries.Keys.MOB_EFFECTS));
        assertEquals(2, own(ForgeRegistries.Keys.POTIONS));
        assertEquals(1, own(ForgeRegistries.Keys.ENCHANTMENTS));
        assertEquals(4, own(ForgeRegistries.Keys.ENTITY_TYPES));
        assertEquals(1, own(ForgeRegistries.Keys.ATTRIBUTES));
        assertEquals(1, own(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS));
        assertEquals(1, own(Registries.f_279569_));
        assertEquals(18, own(SpecialEffect.REGISTRY_KEY));
        assertEquals(8, own(SlashArts.REGISTRY_KEY));
        // Matches the eight combo states that TBCCombo registers.
        assertEquals(8, own(ComboStateRegistry.REGISTRY_KEY));
    }

    @Test
    void commonSetupAndAttributes() {
        assertTrue(ForgeHooks.ADDED_ATTRIBUTES.get(EntityType.f_20532_).containsKey(TBCAttributes.CONTAMINATION.get()));
        assertEquals(1, TBCNetwork.getInstance().getMessages().size());
        // The size is that of the whole recipe list, not just the mod's, so recipes added by
        // anything else that is loaded would change it.
        assertEquals(4, BrewingRecipeRegistry.getRecipes().size());
    }
}
