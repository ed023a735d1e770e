// Stand-in for Forge's MultiPartBlockStateBuilder (net.minecraftforge.client.model.generators): a multipart blockstate, part by part.
package net.minecraftforge.client.model.generators;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.block.state.properties.Property;

public class MultiPartBlockStateBuilder {
    private final List<PartBuilder> parts = new ArrayList<>();

    /** The part is added as soon as its models are given. */
    public ConfiguredModel.Builder<PartBuilder> part() {
        return new ConfiguredModel.Builder<>(models -> {
            PartBuilder part = new PartBuilder(models);
            parts.add(part);
            return part;
        });
    }

    public JsonObject toJson() {
        JsonArray multipart = new JsonArray();
        parts.forEach(p -> multipart.add(p.toJson()));
        JsonObject json = new JsonObject();
        json.add("multipart", multipart);
        return json;
    }

    private static JsonObject conditionsJson(Map<String, String> conditions) {
        JsonObject json = new JsonObject();
        conditions.forEach(json::addProperty);
        return json;
    }

    @SafeVarargs
    private static <T extends Comparable<T>> void put(Map<String, String> conditions, Property<T> prop, T... values) {
        // Values are written with String.valueOf; Forge's builder names each value through the
        // property, which differs where toString does.
        conditions.put(prop.getName(), Stream.of(values).map(String::valueOf).collect(Collectors.joining("|")));
    }

    public class PartBuilder {
        private final List<ConfiguredModel> models;
        private final Map<String, String> conditions = new LinkedHashMap<>();
        private final List<ConditionGroup> groups = new ArrayList<>();
        private boolean useOr;

        PartBuilder(List<ConfiguredModel> models) {
            this.models = models;
        }

        @SafeVarargs
        public final <T extends Comparable<T>> PartBuilder condition(Property<T> prop, T... values) {
            // A repeated property replaces the earlier one and an empty value list writes an empty
            // string; Forge's condition rejects both with an exception.
            put(conditions, prop, values);
            return this;
        }

        public ConditionGroup nestedGroup() {
            ConditionGroup group = new ConditionGroup(this);
            groups.add(group);
            return group;
        }

        public PartBuilder useOr() {
            useOr = true;
            return this;
        }

        public MultiPartBlockStateBuilder end() {
            return MultiPartBlockStateBuilder.this;
        }

        JsonObject toJson() {
            JsonObject json = new JsonObject();
            if (models.size() == 1) json.add("apply", models.get(0).toJson());
            else {
                JsonArray apply = new JsonArray();
                models.forEach(m -> apply.add(m.toJson()));
                json.add("apply", apply);
            }
            if (groups.isEmpty() && !conditions.isEmpty()) json.add("when", conditionsJson(conditions));
            else if (!groups.isEmpty()) {
                JsonArray all = new JsonArray();
                if (!conditions.isEmpty()) all.add(conditionsJson(conditions));
                groups.forEach(g -> all.add(conditionsJson(g.conditions)));
                JsonObject when = new JsonObject();
                when.add(useOr ? "OR" : "AND", all);
                json.add("when", when);
            }
            return json;
        }
    }

    public class ConditionGroup {
        private final PartBuilder parent;
        private final Map<String, String> conditions = new LinkedHashMap<>();

        ConditionGroup(PartBuilder parent) {
            this.parent = parent;
        }

        @SafeVarargs
        public final <T extends Comparable<T>> ConditionGroup condition(Property<T> prop, T... values) {
            put(conditions, prop, values);
            return this;
        }

        public PartBuilder end() {
            return parent;
        }
    }
}
