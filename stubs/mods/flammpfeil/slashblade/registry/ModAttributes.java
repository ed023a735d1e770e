// Stand-in for SlashBlade's ModAttributes (mods.flammpfeil.slashblade.registry): the slashblade damage attribute.
package mods.flammpfeil.slashblade.registry;

import mods.flammpfeil.slashblade.SlashBlade;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModAttributes {
    // Registered by SlashBlade (see SlashBlade.register) and added to players.
    public static final RegistryObject<Attribute> SLASHBLADE_DAMAGE = RegistryObject.create(SlashBlade.prefix("slashblade_damage"), ForgeRegistries.Keys.ATTRIBUTES);
}
