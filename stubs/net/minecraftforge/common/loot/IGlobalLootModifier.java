// Stand-in for Forge's IGlobalLootModifier (net.minecraftforge.common.loot): changes the drops of any loot table.
package net.minecraftforge.common.loot;

import com.google.gson.JsonArray;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public interface IGlobalLootModifier {
    /** No loot condition types exist in this host: only an empty list (de)serializes; any named condition is an error. */
    Codec<LootItemCondition[]> LOOT_CONDITIONS_CODEC = Codec.ofJson(json -> {
        if (!json.isJsonArray()) return DataResult.error(() -> "Conditions must be a list: " + json);
        if (!json.getAsJsonArray().isEmpty()) return DataResult.error(() -> "Unknown loot condition: " + json.getAsJsonArray().get(0));
        return DataResult.success(new LootItemCondition[0]);
    }, conditions -> conditions.length == 0 ? DataResult.success(new JsonArray())
            : DataResult.error(() -> "Loot conditions cannot be written in this host"));

    ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);

    Codec<? extends IGlobalLootModifier> codec();
}
