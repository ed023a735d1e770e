// Stand-in for SlashBlade's PropertiesDefinition (mods.flammpfeil.slashblade.registry.slashblade): a named blade's stats, effects and slash art.
package mods.flammpfeil.slashblade.registry.slashblade;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;

import mods.flammpfeil.slashblade.item.SwordType;
import mods.flammpfeil.slashblade.slasharts.SlashArts;

import net.minecraft.resources.ResourceLocation;

public class PropertiesDefinition {
    public static final Codec<PropertiesDefinition> CODEC = RecordCodecBuilder.create(i -> i.group(
            ResourceLocation.CODEC.optionalFieldOf("slash_art", SlashArts.NONE).forGetter(PropertiesDefinition::getSlashArtsType),
            Codec.FLOAT.optionalFieldOf("attack_base", 4.0F).forGetter(PropertiesDefinition::getBaseAttackModifier),
            Codec.INT.optionalFieldOf("max_damage", 40).forGetter(PropertiesDefinition::getMaxDamage),
            Codec.STRING.xmap(SwordType::valueOf, SwordType::name).listOf().optionalFieldOf("sword_type", List.of()).forGetter(PropertiesDefinition::getDefaultSwordType),
            ResourceLocation.CODEC.listOf().optionalFieldOf("special_effects", List.of()).forGetter(PropertiesDefinition::getSpecialEffects)
    ).apply(i, PropertiesDefinition::new));

    private final ResourceLocation slashArtsType;
    private final float baseAttackModifier;
    private final int maxDamage;
    private final List<SwordType> defaultSwordType;
    private final List<ResourceLocation> specialEffects;

    public PropertiesDefinition(ResourceLocation slashArtsType, float baseAttackModifier, int maxDamage,
                                List<SwordType> defaultSwordType, List<ResourceLocation> specialEffects) {
        this.slashArtsType = slashArtsType;
        this.baseAttackModifier = baseAttackModifier;
        this.maxDamage = maxDamage;
        this.defaultSwordType = List.copyOf(defaultSwordType);
        this.specialEffects = List.copyOf(specialEffects);
    }

    public ResourceLocation getSlashArtsType() {
        return slashArtsType;
    }

    public float getBaseAttackModifier() {
        return baseAttackModifier;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public List<SwordType> getDefaultSwordType() {
        return defaultSwordType;
    }

    public List<ResourceLocation> getSpecialEffects() {
        return specialEffects;
    }

    public static class Builder {
        private ResourceLocation slashArtsType = SlashArts.NONE;
        private float baseAttackModifier = 4.0F;
        private int maxDamage = 40;
        private List<SwordType> defaultSwordType = List.of();
        private final List<ResourceLocation> specialEffects = new ArrayList<>();

        public static Builder newInstance() {
            return new Builder();
        }

        public Builder slashArtsType(ResourceLocation slashArts) {
            this.slashArtsType = slashArts;
            return this;
        }

        public Builder baseAttackModifier(float value) {
            this.baseAttackModifier = value;
            return this;
        }

        public Builder maxDamage(int value) {
            this.maxDamage = value;
            return this;
        }

        public Builder defaultSwordType(List<SwordType> types) {
            this.defaultSwordType = types;
            return this;
        }

        public Builder addSpecialEffect(ResourceLocation id) {
            specialEffects.add(id);
            return this;
        }

        public PropertiesDefinition build() {
            return new PropertiesDefinition(slashArtsType, baseAttackModifier, maxDamage, defaultSwordType, specialEffects);
        }
    }
}
