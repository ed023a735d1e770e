// Stand-in for SlashBlade's SlashArts (mods.flammpfeil.slashblade.slasharts): a slash art names the combo its user's blade enters.
package mods.flammpfeil.slashblade.slasharts;

import java.util.function.Function;
import java.util.function.Supplier;

import mods.flammpfeil.slashblade.SlashBlade;

import net.minecraft.core.Registry;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryManager;

public class SlashArts {
    public static final ResourceKey<Registry<SlashArts>> REGISTRY_KEY = SlashBlade.newRegistry("slash_arts");
    public static final Supplier<IForgeRegistry<SlashArts>> REGISTRY = () -> RegistryManager.ACTIVE.getRegistry(REGISTRY_KEY);
    /** The art of a blade that names none (registered by SlashBlade itself). */
    public static final ResourceLocation NONE = SlashBlade.prefix("none");

    private final Function<LivingEntity, ResourceLocation> comboOf;

    public SlashArts(Function<LivingEntity, ResourceLocation> comboOf) {
        this.comboOf = comboOf;
    }

    /** The combo state the user's blade enters when this art is used. */
    public ResourceLocation doArts(LivingEntity user) {
        return comboOf.apply(user);
    }

    public String getDescriptionId() {
        ResourceLocation id = REGISTRY.get().getKey(this);
        return "slash_art." + id.getNamespace() + "." + id.getPath();
    }

    public Component getDescription() {
        return Component.m_237115_(getDescriptionId());
    }
}
