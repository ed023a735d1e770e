// Stand-in for Minecraft's Ingredient (net.minecraft.world.item.crafting): a recipe slot matching items or an item tag.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class Ingredient implements Predicate<ItemStack> {
    private final List<Value> values;

    protected Ingredient(Stream<? extends Value> values) {
        this.values = new ArrayList<>(values.toList());
    }

    public static Ingredient m_151265_() { return new Ingredient(Stream.empty()); }

    public static Ingredient m_43929_(ItemLike... items) {
        return m_43927_(Arrays.stream(items).map(ItemStack::new).toArray(ItemStack[]::new));
    }

    public static Ingredient m_43927_(ItemStack... stacks) {
        return new Ingredient(Arrays.stream(stacks).filter(s -> !s.m_41619_()).map(ItemValue::new));
    }

    public static Ingredient of(TagKey<Item> tag) { return new Ingredient(Stream.of(new TagValue(tag))); }

    /** Every stack this ingredient accepts (a tag gives one stack per item bound to it). */
    public ItemStack[] getItems() {
        // Built anew on each call and never de-duplicated, unlike Minecraft, which caches the
        // array after the first call and drops repeats with distinct().
        return values.stream().flatMap(v -> v.getItems().stream()).toArray(ItemStack[]::new);
    }

    @Override
    public boolean test(@Nullable ItemStack stack) {
        if (stack == null) return false;
        if (values.isEmpty()) return stack.m_41619_();
        for (ItemStack s : getItems()) {
            if (stack.m_150930_(s.m_41720_())) return true;
        }
        return false;
    }

    public boolean isEmpty() { return values.isEmpty(); }

    public JsonElement toJson() {
        if (values.size() == 1) return values.get(0).serialize();
        JsonArray array = new JsonArray();
        values.forEach(v -> array.add(v.serialize()));
        return array;
    }

    public interface Value {
        List<ItemStack> getItems();

        JsonObject serialize();
    }

    public record ItemValue(ItemStack item) implements Value {
        @Override
        public List<ItemStack> getItems() { return List.of(item); }

        @Override
        public JsonObject serialize() {
            JsonObject json = new JsonObject();
            json.addProperty("item", String.valueOf(ForgeRegistries.ITEMS.getKey(item.m_41720_())));
            return json;
        }
    }

    public record TagValue(TagKey<Item> tag) implements Value {
        @Override
        public List<ItemStack> getItems() { return tag.values().stream().map(ItemStack::new).toList(); }

        @Override
        public JsonObject serialize() {
            JsonObject json = new JsonObject();
            json.addProperty("tag", tag.location().toString());
            return json;
        }
    }
}
