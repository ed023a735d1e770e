// Stand-in for Forge's ConfiguredModel (net.minecraftforge.client.model.generators): a model with its rotation, as used in a blockstate.
package net.minecraftforge.client.model.generators;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import com.google.gson.JsonObject;

/**
 * Only y rotation, unchecked; Forge's also has x rotation, uvlock and weight, and rejects
 * rotations other than 0, 90, 180 or 270.
 */
public record ConfiguredModel(ModelFile model, int rotationY) {
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("model", model.getLocation().toString());
        if (rotationY != 0) json.addProperty("y", rotationY);
        return json;
    }

    /** Collects models one by one; addModel hands them all to the owner. */
    public static final class Builder<T> {
        private final Function<List<ConfiguredModel>, T> callback;
        private final List<ConfiguredModel> models = new ArrayList<>();
        private ModelFile model;
        private int rotationY;

        public Builder(Function<List<ConfiguredModel>, T> callback) {
            this.callback = callback;
        }

        public Builder<T> modelFile(ModelFile model) {
            this.model = model;
            return this;
        }

        public Builder<T> rotationY(int rotationY) {
            this.rotationY = rotationY;
            return this;
        }

        public Builder<T> nextModel() {
            models.add(new ConfiguredModel(model, rotationY));
            model = null;
            rotationY = 0;
            return this;
        }

        public T addModel() {
            models.add(new ConfiguredModel(model, rotationY));
            return callback.apply(List.copyOf(models));
        }
    }
}
