// Stand-in for SlashBlade's EnchantmentDefinition (mods.flammpfeil.slashblade.registry.slashblade): an enchantment id and level a named blade starts with.
package mods.flammpfeil.slashblade.registry.slashblade;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.resources.ResourceLocation;

public class EnchantmentDefinition {
    public static final Codec<EnchantmentDefinition> CODEC = RecordCodecBuilder.create(i -> i.group(
            ResourceLocation.CODEC.fieldOf("id").forGetter(EnchantmentDefinition::getEnchantmentID),
            Codec.INT.fieldOf("lvl").forGetter(EnchantmentDefinition::getEnchantmentLevel)
    ).apply(i, EnchantmentDefinition::new));

    private final ResourceLocation enchantmentID;
    private final int enchantmentLevel;

    public EnchantmentDefinition(ResourceLocation enchantmentID, int enchantmentLevel) {
        this.enchantmentID = enchantmentID;
        this.enchantmentLevel = enchantmentLevel;
    }

    public ResourceLocation getEnchantmentID() {
        return enchantmentID;
    }

    public int getEnchantmentLevel() {
        return enchantmentLevel;
    }
}
