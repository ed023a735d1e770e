// Stand-in for SlashBlade's ComboStateRegistry (mods.flammpfeil.slashblade.registry): the combo state registry and the idle state.
package mods.flammpfeil.slashblade.registry;

import java.util.function.Supplier;

import mods.flammpfeil.slashblade.SlashBlade;
import mods.flammpfeil.slashblade.registry.combo.ComboState;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryManager;
import net.minecraftforge.registries.RegistryObject;

public class ComboStateRegistry {
    public static final ResourceKey<Registry<ComboState>> REGISTRY_KEY = SlashBlade.newRegistry("combo_state");
    public static final Supplier<IForgeRegistry<ComboState>> REGISTRY = () -> RegistryManager.ACTIVE.getRegistry(REGISTRY_KEY);

    /** The idle state a blade rests in (registered by SlashBlade itself). */
    public static final RegistryObject<ComboState> NONE = RegistryObject.create(SlashBlade.prefix("none"), REGISTRY_KEY);
}
