// Stand-in for Forge's PartialNBTIngredient (net.minecraftforge.common.crafting): matches an item whose NBT holds the given tags, whatever else it holds.
package net.minecraftforge.common.crafting;

import java.util.Objects;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class PartialNBTIngredient extends Ingredient {
    private final ItemStack item;
    private final CompoundTag nbt;

    protected PartialNBTIngredient(ItemStack item, CompoundTag nbt) {
        // The listed stack carries no NBT in this stub, so the ingredient lists a bare item, while
        // Forge sets a copy of the required NBT on each stack it lists.
        super(Stream.of(new Ingredient.ItemValue(item)));
        this.item = item;
        this.nbt = nbt;
    }

    public static PartialNBTIngredient of(ItemLike item, CompoundTag nbt) {
        return new PartialNBTIngredient(new ItemStack(item), nbt);
    }

    /** The item, with every tag of the recipe's NBT found in the stack's (a list: each element found in the stack's list). */
    @Override
    public boolean test(@Nullable ItemStack input) {
        return input != null && input.m_41720_() == item.m_41720_() && contains(input.getTag(), nbt);
    }

    private static boolean contains(@Nullable Tag have, Tag want) {
        if (want instanceof CompoundTag w) {
            if (!(have instanceof CompoundTag h)) return false;
            return w.getAllKeys().stream().allMatch(k -> contains(h.get(k), w.get(k)));
        }
        if (want instanceof ListTag w && have instanceof ListTag h) {
            return w.stream().allMatch(e -> h.stream().anyMatch(x -> contains(x, e)));
        }
        return Objects.equals(have, want);
    }

    @Override
    public JsonElement toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "forge:partial_nbt");
        json.addProperty("item", String.valueOf(ForgeRegistries.ITEMS.getKey(item.m_41720_())));
        json.addProperty("nbt", nbt.toString());
        return json;
    }
}
