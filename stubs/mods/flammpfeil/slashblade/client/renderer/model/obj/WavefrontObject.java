// Stand-in for SlashBlade's WavefrontObject (mods.flammpfeil.slashblade.client.renderer.model.obj): an OBJ blade model, named by its resource.
package mods.flammpfeil.slashblade.client.renderer.model.obj;

import net.minecraft.resources.ResourceLocation;

public class WavefrontObject {
    private final ResourceLocation resource;

    public WavefrontObject(ResourceLocation resource) {
        this.resource = resource;
    }

    public ResourceLocation getResource() {
        return resource;
    }
}
