// Stand-in for SlashBlade's SlashBladeIngredient (mods.flammpfeil.slashblade.recipe): a recipe slot for a blade item meeting a RequestDefinition.
package mods.flammpfeil.slashblade.recipe;

import java.util.List;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class SlashBladeIngredient extends Ingredient {
    private final RequestDefinition request;

    private SlashBladeIngredient(ItemLike item, RequestDefinition request) {
        super(Stream.of(new BladeValue(new ItemStack(item), request)));
        this.request = request;
    }

    public static SlashBladeIngredient of(ItemLike item, RequestDefinition request) {
        return new SlashBladeIngredient(item, request);
    }

    /** A blade of the item carrying the named definition. */
    public static SlashBladeIngredient of(ItemLike item, ResourceLocation name) {
        return of(item, RequestDefinition.Builder.newInstance().name(name).build());
    }

    @Override
    public boolean test(@Nullable ItemStack stack) {
        return super.test(stack) && request.test(stack);
    }

    record BladeValue(ItemStack item, RequestDefinition request) implements Ingredient.Value {
        @Override
        public List<ItemStack> getItems() {
            return List.of(item);
        }

        @Override
        public JsonObject serialize() {
            JsonObject json = new JsonObject();
            json.addProperty("type", "slashblade:blade");
            json.addProperty("item", String.valueOf(ForgeRegistries.ITEMS.getKey(item.m_41720_())));
            json.add("request", request.toJson());
            return json;
        }
    }
}
