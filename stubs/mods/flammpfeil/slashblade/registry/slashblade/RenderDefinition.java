// Stand-in for SlashBlade's RenderDefinition (mods.flammpfeil.slashblade.registry.slashblade): a named blade's model, texture and colour.
package mods.flammpfeil.slashblade.registry.slashblade;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.resources.ResourceLocation;

public class RenderDefinition {
    public static final Codec<RenderDefinition> CODEC = RecordCodecBuilder.create(i -> i.group(
            ResourceLocation.CODEC.fieldOf("texture").forGetter(RenderDefinition::getTextureName),
            ResourceLocation.CODEC.fieldOf("model").forGetter(RenderDefinition::getModelName),
            Codec.INT.optionalFieldOf("summon_sword_color", 0x3333FF).forGetter(RenderDefinition::getEffectColor)
    ).apply(i, RenderDefinition::new));

    private final ResourceLocation textureName;
    private final ResourceLocation modelName;
    private final int effectColor;

    public RenderDefinition(ResourceLocation textureName, ResourceLocation modelName, int effectColor) {
        this.textureName = textureName;
        this.modelName = modelName;
        this.effectColor = effectColor;
    }

    public ResourceLocation getTextureName() {
        return textureName;
    }

    public ResourceLocation getModelName() {
        return modelName;
    }

    public int getEffectColor() {
        return effectColor;
    }

    public static class Builder {
        private ResourceLocation textureName;
        private ResourceLocation modelName;
        private int effectColor = 0x3333FF;

        public static Builder newInstance() {
            return new Builder();
        }

        public Builder textureName(ResourceLocation texture) {
            this.textureName = texture;
            return this;
        }

        public Builder modelName(ResourceLocation model) {
            this.modelName = model;
            return this;
        }

        public Builder effectColor(int color) {
            this.effectColor = color;
            return this;
        }

        public RenderDefinition build() {
            return new RenderDefinition(textureName, modelName, effectColor);
        }
    }
}
