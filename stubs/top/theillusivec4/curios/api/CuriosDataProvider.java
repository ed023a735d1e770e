// Stand-in for Curios' CuriosDataProvider (top.theillusivec4.curios.api): writes the slot types and entity-slot bindings a mod declares.
package top.theillusivec4.curios.api;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class CuriosDataProvider implements DataProvider {
    private final String modId;
    private final PackOutput.PathProvider slotsPath;
    private final PackOutput.PathProvider entitiesPath;
    private final ExistingFileHelper fileHelper;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final Map<String, JsonObject> slots = new LinkedHashMap<>();
    private final Map<String, JsonObject> entities = new LinkedHashMap<>();

    public CuriosDataProvider(String modId, PackOutput output, ExistingFileHelper fileHelper,
                              CompletableFuture<HolderLookup.Provider> registries) {
        this.modId = modId;
        this.slotsPath = output.createPathProvider(PackOutput.Target.DATA_PACK, "curios/slots");
        this.entitiesPath = output.createPathProvider(PackOutput.Target.DATA_PACK, "curios/entities");
        this.fileHelper = fileHelper;
        this.registries = registries;
    }

    public abstract void generate(HolderLookup.Provider registries, ExistingFileHelper fileHelper);

    public SlotBuilder createSlot(String id) {
        return new SlotBuilder(slots.computeIfAbsent(id, k -> new JsonObject()));
    }

    public EntitiesBuilder createEntities(String id) {
        return new EntitiesBuilder(entities.computeIfAbsent(id, k -> new JsonObject()));
    }

    /** Runs generate and hands on each slot type (id, size) and entity binding (entity id, slot id), as Curios reads them. */
    public void declare(BiConsumer<String, Integer> slot, BiConsumer<String, String> entitySlot) {
        generate(null, fileHelper);
        slots.forEach((id, json) -> slot.accept(id, json.has("size") ? json.get("size").getAsInt() : 1));
        entities.values().forEach(json -> json.getAsJsonArray("entities").forEach(e -> json.getAsJsonArray("slots")
                .forEach(s -> entitySlot.accept(e.getAsString(), s.getAsString()))));
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        return registries.thenCompose(lookup -> {
            generate(lookup, fileHelper);
            return CompletableFuture.allOf(write(output, slots, slotsPath), write(output, entities, entitiesPath));
        });
    }

    private CompletableFuture<?> write(CachedOutput output, Map<String, JsonObject> files, PackOutput.PathProvider path) {
        return DataProvider.saveAll(output, files.entrySet().stream(), Map.Entry::getValue, e -> path.json(new ResourceLocation(modId, e.getKey())));
    }

    @Override
    public String getName() {
        return "Curios for " + modId;
    }

    /**
     * Only size, icon and add_cosmetic can be set in this stub, whereas the Curios slot builder
     * also offers further fields such as order and drop rule.
     */
    public record SlotBuilder(JsonObject json) {
        public SlotBuilder size(int size) {
            json.addProperty("size", size);
            return this;
        }

        public SlotBuilder icon(ResourceLocation icon) {
            json.addProperty("icon", icon.toString());
            return this;
        }

        public SlotBuilder addCosmetic(boolean addCosmetic) {
            json.addProperty("add_cosmetic", addCosmetic);
            return this;
        }
    }

    /**
     * Entities come only from addPlayer in this stub, whereas the Curios entities builder also
     * takes other entity types.
     */
    public record EntitiesBuilder(JsonObject json) {
        public EntitiesBuilder addPlayer() {
            return add("entities", "minecraft:player");
        }

        public EntitiesBuilder addSlots(String... slots) {
            for (String slot : slots) add("slots", slot);
            return this;
        }

        private EntitiesBuilder add(String key, String value) {
            if (!json.has(key)) json.add(key, new JsonArray());
            json.getAsJsonArray(key).add(value);
            return this;
        }
    }
}
