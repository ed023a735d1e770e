// Stand-in for SlashBlade's SlashBladeDefinition (mods.flammpfeil.slashblade.registry.slashblade): a named blade (datapack registry entry) that makes blade stacks.
package mods.flammpfeil.slashblade.registry.slashblade;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import mods.flammpfeil.slashblade.SlashBlade;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;
import mods.flammpfeil.slashblade.item.SwordType;

import net.minecraft.Util;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.registries.ForgeRegistries;

public class SlashBladeDefinition {
    public static final ResourceKey<Registry<SlashBladeDefinition>> REGISTRY_KEY = ResourceKey.createRegistryKey(SlashBlade.prefix("named_blades"));
    public static final Codec<SlashBladeDefinition> CODEC = RecordCodecBuilder.create(i -> i.group(
            ResourceLocation.CODEC.fieldOf("item").forGetter(SlashBladeDefinition::getItem),
            ResourceLocation.CODEC.fieldOf("name").forGetter(SlashBladeDefinition::getName),
            RenderDefinition.CODEC.fieldOf("render").forGetter(SlashBladeDefinition::getRenderDefinition),
            PropertiesDefinition.CODEC.fieldOf("properties").forGetter(SlashBladeDefinition::getStateDefinition),
            EnchantmentDefinition.CODEC.listOf().fieldOf("enchantments").forGetter(SlashBladeDefinition::getEnchantments),
            ResourceLocation.CODEC.fieldOf("creative_group").forGetter(SlashBladeDefinition::getCreativeTab)
    ).apply(i, SlashBladeDefinition::new));

    private final ResourceLocation item;
    private final ResourceLocation name;
    private final RenderDefinition renderDefinition;
    private final PropertiesDefinition stateDefinition;
    private final List<EnchantmentDefinition> enchantments;
    private final ResourceLocation creativeTab;

    public SlashBladeDefinition(ResourceLocation item, ResourceLocation name, RenderDefinition renderDefinition,
                                PropertiesDefinition stateDefinition, List<EnchantmentDefinition> enchantments, ResourceLocation creativeTab) {
        this.item = item;
        this.name = name;
        this.renderDefinition = renderDefinition;
        this.stateDefinition = stateDefinition;
        this.enchantments = List.copyOf(enchantments);
        this.creativeTab = creativeTab;
    }

    public ResourceLocation getItem() {
        return item;
    }

    public ResourceLocation getName() {
        return name;
    }

    /** "item.<namespace>.<path>" of the blade's name; the blade's state carries it as its translation key. */
    public String getTranslationKey() {
        return Util.m_137492_("item", Objects.requireNonNull(name));
    }

    public RenderDefinition getRenderDefinition() {
        return renderDefinition;
    }

    public PropertiesDefinition getStateDefinition() {
        return stateDefinition;
    }

    public List<EnchantmentDefinition> getEnchantments() {
        return enchantments;
    }

    public ResourceLocation getCreativeTab() {
        return creativeTab;
    }

    /** A stack of the definition's item with the definition's state and enchantments. */
    public ItemStack getBlade() {
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(item));
        stack.getCapability(ItemSlashBlade.BLADESTATE).ifPresent(s -> {
            s.setTranslationKey(getTranslationKey());
            s.setModel(renderDefinition.getModelName());
            s.setTexture(renderDefinition.getTextureName());
            s.setColorCode(renderDefinition.getEffectColor());
            s.setBaseAttackModifier(stateDefinition.getBaseAttackModifier());
            s.setMaxDamage(stateDefinition.getMaxDamage());
            s.setSlashArtsKey(stateDefinition.getSlashArtsType());
            stateDefinition.getSpecialEffects().forEach(s::addSpecialEffect);
            List<SwordType> types = stateDefinition.getDefaultSwordType();
            s.setDefaultBewitched(types.contains(SwordType.BEWITCHED));
            s.setSealed(types.contains(SwordType.SEALED));
            s.setBroken(types.contains(SwordType.BROKEN));
        });
        Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
        for (EnchantmentDefinition e : enchantments)
            enchants.put(ForgeRegistries.ENCHANTMENTS.getValue(e.getEnchantmentID()), e.getEnchantmentLevel());
        EnchantmentHelper.m_44865_(enchants, stack);
        return stack;
    }
}
