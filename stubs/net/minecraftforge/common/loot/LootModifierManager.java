// Stand-in for Forge's LootModifierManager (net.minecraftforge.common.loot): the global loot modifiers listed in the data's forge:loot_modifiers/global_loot_modifiers.json, each read through the codec its "type" names.
package net.minecraftforge.common.loot;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.registries.ForgeRegistries;

public class LootModifierManager {
    private final List<IGlobalLootModifier> modifiers = new ArrayList<>();

    /** Reads the lists of every data pack on the class path; a missing file, unknown type or bad field throws. */
    public LootModifierManager() {
        ClassLoader cl = getClass().getClassLoader();
        try {
            for (URL list : Collections.list(cl.getResources("data/forge/loot_modifiers/global_loot_modifiers.json"))) {
                for (JsonElement entry : read(list).getAsJsonArray("entries")) {
                    ResourceLocation id = new ResourceLocation(entry.getAsString());
                    URL file = cl.getResource("data/" + id.getNamespace() + "/loot_modifiers/" + id.getPath() + ".json");
                    if (file == null) throw new IllegalStateException("No loot modifier file for " + id);
                    JsonObject json = read(file);
                    var codec = ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()));
                    if (codec == null) throw new IllegalStateException("Unknown loot modifier type in " + id);
                    modifiers.add(codec.parse(JsonOps.INSTANCE, json).getOrThrow(false, msg -> { }));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonObject read(URL url) throws IOException {
        try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    /** Each modifier in turn changes the loot a table generated. */
    public ObjectArrayList<ItemStack> modifyLoot(ObjectArrayList<ItemStack> loot, LootContext context) {
        for (IGlobalLootModifier m : modifiers) loot = m.apply(loot, context);
        return loot;
    }
}
