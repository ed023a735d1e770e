// Stand-in for Minecraft's InventoryChangeTrigger (net.minecraft.advancements.critereon): the "has these items in the inventory" criterion.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Arrays;
import java.util.List;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class InventoryChangeTrigger {
    public static final ResourceLocation ID = new ResourceLocation("inventory_changed");

    public static class TriggerInstance implements CriterionTriggerInstance {
        private final List<Item> items;

        public TriggerInstance(List<Item> items) { this.items = items; }

        public static TriggerInstance hasItems(ItemLike... items) {
            return new TriggerInstance(Arrays.stream(items).map(ItemLike::m_5456_).toList());
        }

        public List<Item> items() { return items; }

        @Override
        public ResourceLocation getCriterion() { return ID; }

        /** One item predicate listing all the items: {"items": [{"items": [ids...]}]}. */
        @Override
        public JsonObject serializeToJson() {
            // Minecraft's hasItems makes one predicate per item, so every item must be held; this
            // stub writes one predicate listing all ids.
            JsonArray ids = new JsonArray();
            items.forEach(i -> ids.add(String.valueOf(ForgeRegistries.ITEMS.getKey(i))));
            JsonObject predicate = new JsonObject();
            predicate.add("items", ids);
            JsonArray predicates = new JsonArray();
            predicates.add(predicate);
            JsonObject json = new JsonObject();
            json.add("items", predicates);
            return json;
        }
    }
}
