// Stand-in for Minecraft's Item (net.minecraft.world.item) with Forge's IForgeItem additions: an item type and its overridable behaviour.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.Util;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    /**
     * Derived here from a name, so these UUIDs differ from the fixed constants vanilla uses.
     */
    protected static final UUID f_41374_ = UUID.nameUUIDFromBytes("minecraft:base_attack_damage".getBytes());
    protected static final UUID f_41375_ = UUID.nameUUIDFromBytes("minecraft:base_attack_speed".getBytes());
    private final int maxStackSize;
    private final int maxDamage;
    @Nullable
    private final FoodProperties foodProperties;
    @Nullable
    private String descriptionId;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.foodProperties = properties.foodProperties;
    }

    public static Item byBlock(Block block) {
        return BY_BLOCK.getOrDefault(block, Items.AIR);
    }

    @Override
    public Item m_5456_() { return this; }

    public String getDescriptionId() {
        if (descriptionId == null) descriptionId = Util.m_137492_("item", ForgeRegistries.ITEMS.getKey(this));
        return descriptionId;
    }

    public String m_5671_(ItemStack stack) { return getDescriptionId(); }

    public Component m_7626_(ItemStack stack) { return Component.m_237115_(m_5671_(stack)); }

    public ItemStack m_7968_() { return new ItemStack(this); }

    public int getMaxStackSize() { return maxStackSize; }
    public int getMaxDamage() { return maxDamage; }
    public boolean canBeDepleted() { return maxDamage > 0; }
    public boolean isEdible() { return foodProperties != null; }

    @Nullable
    public FoodProperties getFoodProperties() { return foodProperties; }

    public float m_8102_(ItemStack stack, BlockState state) { return 1.0F; }

    /**
     * Unlike vanilla, an edible item does not start being eaten here; the held stack always
     * passes.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        return isEdible() ? entity.eat(level, stack) : stack;
    }

    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
    }

    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    /** hasCraftingRemainingItem: only items that override it (and getCraftingRemainingItem) leave one here. */
    @Deprecated
    public boolean m_41470_() { return false; }

    public Multimap<Attribute, AttributeModifier> getDefaultAttributeModifiers(EquipmentSlot slot) {
        return ImmutableMultimap.of();
    }

    /** The block the player looks at within reach (5 blocks), seen from the eyes. */
    protected static BlockHitResult m_41435_(Level level, Player player, ClipContext.Fluid fluid) {
        Vec3 eye = new Vec3(player.getX(), player.getEyeY(), player.getZ());
        Vec3 end = eye.m_82549_(player.m_20154_().m_82490_(5.0));
        return level.clip(new ClipContext(eye, end, ClipContext.Block.OUTLINE, fluid, player));
    }

    // Forge IForgeItem additions

    public boolean hasCraftingRemainingItem(ItemStack stack) { return m_41470_(); }

    public ItemStack getCraftingRemainingItem(ItemStack stack) { return ItemStack.f_41583_; }

    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        return enchantment.category.canEnchant(stack.m_41720_());
    }

    public boolean isBookEnchantable(ItemStack stack, ItemStack book) { return true; }

    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        return getDefaultAttributeModifiers(slot);
    }

    public int getMaxStackSize(ItemStack stack) { return getMaxStackSize(); }

    public int getMaxDamage(ItemStack stack) { return getMaxDamage(); }

    public boolean isDamageable(ItemStack stack) { return canBeDepleted(); }

    public int getDamage(ItemStack stack) {
        return stack.getTag() == null ? 0 : stack.getTag().getInt("Damage");
    }

    public void setDamage(ItemStack stack, int damage) {
        stack.m_41784_().putInt("Damage", Math.max(0, damage));
    }

    @Nullable
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) { return null; }

    /**
     * Gives the full id with its namespace, or "null" when unregistered, where vanilla gives only
     * the path.
     */
    @Override
    public String toString() { return String.valueOf(ForgeRegistries.ITEMS.getKey(this)); }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        @Nullable
        FoodProperties foodProperties;

        /**
         * Vanilla throws when durability was already set; this stub takes any size, even after
         * durability.
         */
        public Properties m_41487_(int size) {
            maxStackSize = size;
            return this;
        }

        public Properties m_41503_(int damage) {
            maxDamage = damage;
            maxStackSize = 1;
            return this;
        }

        /** Durability from a tier, unless one was set already. */
        public Properties defaultDurability(int damage) {
            return maxDamage == 0 ? m_41503_(damage) : this;
        }

        public Properties m_41489_(FoodProperties food) {
            foodProperties = food;
            return this;
        }

        // Fire resistance, rarity and repairability are taken but not kept: fire does not destroy dropped items here, and nothing colours names or repairs.

        public Properties m_41486_() { return this; }

        public Properties m_41497_(Rarity r) { return this; }

        public Properties setNoRepair() { return this; }
    }
}
