// Stand-in for SlashBlade's BladeModelManager (mods.flammpfeil.slashblade.client.renderer.model): the cache of blade models by resource.
package mods.flammpfeil.slashblade.client.renderer.model;

import java.util.HashMap;
import java.util.Map;

import mods.flammpfeil.slashblade.client.renderer.model.obj.WavefrontObject;

import net.minecraft.resources.ResourceLocation;

public class BladeModelManager {
    private static final BladeModelManager INSTANCE = new BladeModelManager();

    private final Map<ResourceLocation, WavefrontObject> models = new HashMap<>();

    public static BladeModelManager getInstance() {
        return INSTANCE;
    }

    public WavefrontObject getModel(ResourceLocation loc) {
        // Only wraps the location and reads no OBJ file, unlike SlashBlade's manager, which loads
        // and parses the model resource.
        return models.computeIfAbsent(loc, WavefrontObject::new);
    }
}
