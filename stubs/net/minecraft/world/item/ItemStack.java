// Stand-in for Minecraft's ItemStack (net.minecraft.world.item): an item with a count, an NBT tag (damage, enchantments ...) and capabilities.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Capability data is not carried into the copy, unlike Forge, which passes the stack's serialized
 * capabilities to the new stack.
 */
public final class ItemStack extends CapabilityProvider<ItemStack> {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);
    @Nullable
    private final Item item;
    private int count;
    @Nullable
    private CompoundTag tag;

    public ItemStack(@Nullable ItemLike item) {
        this(item, 1);
    }

    public ItemStack(@Nullable ItemLike item, int count) {
        super(ItemStack.class);
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    @Override
    @Nullable
    protected ICapabilityProvider capabilityParent() {
        return m_41619_() ? null : item.initCapabilities(this, null);
    }

    public boolean m_41619_() {
        return item == null || item == Items.AIR || count <= 0;
    }

    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }

    public boolean m_150930_(Item other) { return m_41720_() == other; }

    public boolean m_204117_(TagKey<Item> key) { return key.contains(m_41720_()); }

    public int m_41613_() { return m_41619_() ? 0 : count; }

    public void setCount(int count) { this.count = count; }

    public void grow(int n) { count += n; }

    public void m_41774_(int n) { count -= n; }

    public int getMaxStackSize() { return m_41720_().getMaxStackSize(this); }

    @Nullable
    public CompoundTag getTag() { return tag; }

    public boolean hasTag() { return !m_41619_() && tag != null && !tag.isEmpty(); }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public int m_41773_() { return m_41720_().getDamage(this); }

    public void m_41721_(int damage) { m_41720_().setDamage(this, damage); }

    public int m_41776_() { return m_41720_().getMaxDamage(this); }

    public boolean isDamageableItem() {
        return !m_41619_() && m_41720_().isDamageable(this) && (tag == null || !tag.getBoolean("Unbreakable"));
    }

    /** Adds damage, each point skipped with chance level/(level+1) under Unbreaking; true when the stack broke. */
    public boolean hurt(int amount, RandomSource random) {
        if (!isDamageableItem()) return false;
        int unbreaking = EnchantmentHelper.m_44843_(Enchantments.f_44986_, this);
        int taken = 0;
        for (int i = 0; i < amount; i++) {
            if (unbreaking == 0 || random.m_188503_(unbreaking + 1) == 0) taken++;
        }
        if (taken <= 0) return false;
        int damage = m_41773_() + taken;
        m_41721_(damage);
        return damage >= m_41776_();
    }

    /**
     * Forge's version first passes the amount through the item's damageItem hook, and Minecraft
     * also counts a broken-item statistic for players; this stub does neither.
     */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (entity.m_9236_().f_46443_ || entity instanceof Player p && p.m_150110_().f_35937_) return;
        if (hurt(amount, entity.m_217043_())) {
            onBroken.accept(entity);
            m_41774_(1);
            m_41721_(0);
        }
    }

    /** Right-click use: the item's use. */
    public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) {
        return m_41720_().m_7203_(level, player, hand);
    }

    /** Using up the stack (eating ends): the item's finish-using. */
    public ItemStack finishUsingItem(Level level, LivingEntity entity) { return m_41720_().m_5922_(this, level, entity); }

    public InteractionResult interactLivingEntity(Player player, LivingEntity target, InteractionHand hand) {
        return m_41720_().m_6880_(this, player, target, hand);
    }

    public float getDestroySpeed(BlockState state) { return m_41720_().m_8102_(this, state); }

    public boolean canApplyAtEnchantingTable(Enchantment e) { return m_41720_().canApplyAtEnchantingTable(this, e); }

    public boolean isBookEnchantable(ItemStack book) { return m_41720_().isBookEnchantable(this, book); }

    /** The name, the item's own lines, then what ItemTooltipEvent's listeners add. */
    public List<Component> getTooltipLines(@Nullable Player player, TooltipFlag flag) {
        // Minecraft also adds enchantment and attribute-modifier lines, and under an advanced flag
        // the item id and durability, before the event is posted; this stub gives only the name
        // and the item's own lines.
        List<Component> lines = new ArrayList<>(List.of(m_41720_().m_7626_(this)));
        m_41720_().m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, flag));
        return lines;
    }

    public String m_41778_() { return m_41720_().m_5671_(this); }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        // Capability data is not carried into the copy, unlike Forge, which copies it along with
        // the stack.
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.copy();
        return copy;
    }

    public ItemStack m_255036_(int count) {
        ItemStack copy = m_41777_();
        if (!copy.m_41619_()) copy.setCount(count);
        return copy;
    }

    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
        // Unlike Forge, capabilities are not compared here, and an empty tag counts as no tag,
        // where Minecraft compares the two tags as they are.
        return a.m_41720_() == b.m_41720_() && Objects.equals(a.hasTag() ? a.tag : null, b.hasTag() ? b.tag : null);
    }

    public CompoundTag save(CompoundTag out) {
        out.putString("id", String.valueOf(ForgeRegistries.ITEMS.getKey(m_41720_())));
        out.putByte("Count", (byte) m_41613_());
        // No ForgeCaps entry is written, unlike Forge, which saves the stack's capability data
        // under that key.
        if (tag != null) out.put("tag", tag.copy());
        return out;
    }

    public static ItemStack of(CompoundTag in) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.getString("id")));
        if (item == null) return f_41583_;
        ItemStack stack = new ItemStack(item, in.getByte("Count"));
        if (in.contains("tag")) stack.tag = in.getCompound("tag").copy();
        return stack;
    }

    @Override
    public String toString() { return m_41613_() + " " + m_41720_(); }
}
