// Stand-in for Forge's StrictNBTIngredient (net.minecraftforge.common.crafting): matches one item with exactly its NBT.
package net.minecraftforge.common.crafting;

import java.util.Objects;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.registries.ForgeRegistries;

public class StrictNBTIngredient extends Ingredient {
    private final ItemStack stack;

    protected StrictNBTIngredient(ItemStack stack) {
        super(Stream.of(new Ingredient.ItemValue(stack)));
        this.stack = stack;
    }

    public static StrictNBTIngredient of(ItemStack stack) {
        return new StrictNBTIngredient(stack);
    }

    @Override
    public boolean test(@Nullable ItemStack input) {
        return input != null && input.m_41720_() == stack.m_41720_() && input.m_41773_() == stack.m_41773_()
                && Objects.equals(input.getTag(), stack.getTag());
    }

    @Override
    public JsonElement toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "forge:nbt");
        json.addProperty("item", String.valueOf(ForgeRegistries.ITEMS.getKey(stack.m_41720_())));
        json.addProperty("count", stack.m_41613_());
        if (stack.hasTag()) json.addProperty("nbt", stack.getTag().toString());
        return json;
    }
}
