// Stand-in for Minecraft's Enchantments (net.minecraft.world.item.enchantment): the vanilla enchantments the mod names, registered under their minecraft ids.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment.Rarity;
import net.minecraftforge.registries.ForgeRegistries;

public class Enchantments {
    private static final EquipmentSlot[] ARMOR = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
    private static final EquipmentSlot[] ALL = EquipmentSlot.values();
    private static final EquipmentSlot[] MAIN = {EquipmentSlot.MAINHAND};

    public static final Enchantment f_44972_ = register("thorns", Rarity.VERY_RARE, EnchantmentCategory.ARMOR_CHEST, 3, ARMOR);
    public static final Enchantment f_44975_ = register("binding_curse", Rarity.VERY_RARE, EnchantmentCategory.WEARABLE, 1, ARMOR);
    public static final Enchantment f_44976_ = register("soul_speed", Rarity.VERY_RARE, EnchantmentCategory.ARMOR_FEET, 3, EquipmentSlot.FEET);
    public static final Enchantment f_44977_ = register("sharpness", Rarity.COMMON, EnchantmentCategory.WEAPON, 5, MAIN);
    public static final Enchantment f_44982_ = register("looting", Rarity.RARE, EnchantmentCategory.WEAPON, 3, MAIN);
    public static final Enchantment f_44983_ = register("sweeping", Rarity.RARE, EnchantmentCategory.WEAPON, 3, MAIN);
    public static final Enchantment f_44984_ = register("efficiency", Rarity.COMMON, EnchantmentCategory.DIGGER, 5, MAIN);
    public static final Enchantment f_44985_ = register("silk_touch", Rarity.VERY_RARE, EnchantmentCategory.DIGGER, 1, MAIN);
    public static final Enchantment f_44986_ = register("unbreaking", Rarity.UNCOMMON, EnchantmentCategory.BREAKABLE, 3, MAIN);
    public static final Enchantment f_44987_ = register("fortune", Rarity.RARE, EnchantmentCategory.DIGGER, 3, MAIN);
    public static final Enchantment f_44988_ = register("power", Rarity.COMMON, EnchantmentCategory.BOW, 5, MAIN);
    public static final Enchantment f_44962_ = register("mending", Rarity.RARE, EnchantmentCategory.BREAKABLE, 1, ALL);
    public static final Enchantment f_44963_ = register("vanishing_curse", Rarity.VERY_RARE, EnchantmentCategory.VANISHABLE, 1, ALL);

    /**
     * Each entry overrides only its max level. Unlike Minecraft's subclasses, none changes the
     * costs or is marked as treasure or a curse, and none excludes another, so silk touch and
     * fortune can sit together.
     */
    private static Enchantment register(String id, Rarity rarity, EnchantmentCategory category, int maxLevel, EquipmentSlot... slots) {
        Enchantment e = new Enchantment(rarity, category, slots) {
            @Override
            public int m_6586_() { return maxLevel; }
        };
        ForgeRegistries.ENCHANTMENTS.register(new ResourceLocation("minecraft", id), e);
        return e;
    }
}
