// Stand-in for Forge's ModelProvider (net.minecraftforge.client.model.generators): generates the models under one folder (block/ or item/).
package net.minecraftforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;

public class ModelProvider implements DataProvider {
    protected final String modid;
    private final String folder;
    private final PackOutput.PathProvider pathProvider;
    private final Map<ResourceLocation, ModelBuilder> generatedModels = new LinkedHashMap<>();

    public ModelProvider(PackOutput output, String modid, String folder) {
        this.modid = modid;
        this.folder = folder;
        this.pathProvider = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "models");
    }

    /** A bare name goes into this provider's folder; a path with '/' is taken as given. */
    public ModelBuilder getBuilder(String path) {
        ResourceLocation loc = path.contains(":") ? new ResourceLocation(path) : new ResourceLocation(modid, path);
        if (!loc.getPath().contains("/")) loc = new ResourceLocation(loc.getNamespace(), folder + "/" + loc.getPath());
        return generatedModels.computeIfAbsent(loc, ModelBuilder::new);
    }

    public ModelBuilder withExistingParent(String name, String parent) {
        return withExistingParent(name, new ResourceLocation(parent));
    }

    public ModelBuilder withExistingParent(String name, ResourceLocation parent) {
        return getBuilder(name).parent(getExistingFile(parent));
    }

    /**
     * Checks nothing; Forge's throws when the model is in no known resource pack.
     */
    public ModelFile getExistingFile(ResourceLocation location) {
        return new ModelFile(location);
    }

    public ResourceLocation modLoc(String name) {
        return new ResourceLocation(modid, name);
    }

    protected void registerModels() {
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        // Earlier builders are not cleared first, unlike Forge's run.
        registerModels();
        return generateAll(output);
    }

    CompletableFuture<?> generateAll(CachedOutput output) {
        return DataProvider.saveAll(output, generatedModels.values().stream(), ModelBuilder::toJson, m -> pathProvider.json(m.getLocation()));
    }

    @Override
    public String getName() {
        return "Models (" + folder + "): " + modid;
    }
}
