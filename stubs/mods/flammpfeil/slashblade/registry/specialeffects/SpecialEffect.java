// Stand-in for SlashBlade's SpecialEffect (mods.flammpfeil.slashblade.registry.specialeffects): a blade passive, effective from a required experience level.
package mods.flammpfeil.slashblade.registry.specialeffects;

import mods.flammpfeil.slashblade.SlashBlade;
import mods.flammpfeil.slashblade.registry.SpecialEffectsRegistry;

import net.minecraft.core.Registry;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class SpecialEffect {
    public static final ResourceKey<Registry<SpecialEffect>> REGISTRY_KEY = SlashBlade.newRegistry("special_effect");

    private final int requestLevel;

    public SpecialEffect(int requestLevel) {
        this.requestLevel = requestLevel;
    }

    public static boolean isEffective(SpecialEffect se, int level) {
        return se != null && level >= se.requestLevel;
    }

    public static boolean isEffective(ResourceLocation id, int level) {
        return isEffective(SpecialEffectsRegistry.REGISTRY.get().getValue(id), level);
    }

    public String getDescriptionId() {
        ResourceLocation id = SpecialEffectsRegistry.REGISTRY.get().getKey(this);
        return "se." + id.getNamespace() + "." + id.getPath();
    }

    public Component getDescription() {
        return Component.m_237115_(getDescriptionId());
    }
}
