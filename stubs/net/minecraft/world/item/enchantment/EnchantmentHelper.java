// Stand-in for Minecraft's EnchantmentHelper (net.minecraft.world.item.enchantment): reads and writes enchantments in a stack's tag, as vanilla stores them.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentHelper {
    private static final String ENCHANTMENTS = "Enchantments";
    private static final String STORED = "StoredEnchantments";

    /** Enchanted books keep theirs under StoredEnchantments, other stacks under Enchantments. */
    private static String listKey(ItemStack stack) {
        return stack.m_150930_(Items.f_42690_) ? STORED : ENCHANTMENTS;
    }

    private static Map<Enchantment, Integer> read(ItemStack stack, String key) {
        Map<Enchantment, Integer> map = new LinkedHashMap<>();
        if (stack.getTag() == null) return map;
        ListTag list = stack.getTag().getList(key, Tag.TAG_COMPOUND);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.getCompound(i);
            Enchantment e = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(entry.getString("id")));
            if (e != null) map.put(e, Math.max(0, Math.min(255, entry.getInt("lvl"))));
        }
        return map;
    }

    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        return read(stack, listKey(stack));
    }

    /** The level the stack itself carries (a book's stored enchantments do not count). */
    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        if (stack.m_41619_()) return 0;
        return read(stack, ENCHANTMENTS).getOrDefault(enchantment, 0);
    }

    /**
     * For an enchanted book this replaces the whole StoredEnchantments list, and an empty map
     * removes it. Minecraft instead adds each entry to the book's existing stored enchantments,
     * keeping the others.
     */
    public static void m_44865_(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        ListTag list = new ListTag();
        enchantments.forEach((e, lvl) -> {
            CompoundTag entry = new CompoundTag();
            entry.putString("id", String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(e)));
            entry.putShort("lvl", (short) (int) lvl);
            list.add(entry);
        });
        String key = listKey(stack);
        if (list.isEmpty()) {
            if (stack.getTag() != null) stack.getTag().remove(key);
        } else {
            stack.m_41784_().put(key, list);
        }
    }
}
