// Stand-in for SlashBlade's SpecialEffectsRegistry (mods.flammpfeil.slashblade.registry): the special effect registry.
package mods.flammpfeil.slashblade.registry;

import java.util.function.Supplier;

import mods.flammpfeil.slashblade.registry.specialeffects.SpecialEffect;

import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryManager;

public class SpecialEffectsRegistry {
    public static final Supplier<IForgeRegistry<SpecialEffect>> REGISTRY = () -> RegistryManager.ACTIVE.getRegistry(SpecialEffect.REGISTRY_KEY);
}
