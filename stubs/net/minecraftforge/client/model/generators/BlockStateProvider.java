// Stand-in for Forge's BlockStateProvider (net.minecraftforge.client.model.generators): generates blockstates and their block models.
package net.minecraftforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import com.google.gson.JsonObject;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockStateProvider implements DataProvider {
    private final String modid;
    private final ModelProvider blockModels;
    private final PackOutput.PathProvider pathProvider;
    private final Map<Block, Supplier<JsonObject>> registeredBlocks = new LinkedHashMap<>();

    /**
     * Takes no ExistingFileHelper, unlike Forge's constructor.
     */
    public BlockStateProvider(PackOutput output, String modid) {
        this.modid = modid;
        this.blockModels = new ModelProvider(output, modid, "block");
        this.pathProvider = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "blockstates");
    }

    protected abstract void registerStatesAndModels();

    public ModelProvider models() {
        return blockModels;
    }

    public ResourceLocation modLoc(String name) {
        return blockModels.modLoc(name);
    }

    /** One variant for every state. */
    public void simpleBlock(Block block, ModelFile model) {
        JsonObject variants = new JsonObject();
        variants.add("", new ConfiguredModel(model, 0).toJson());
        JsonObject json = new JsonObject();
        json.add("variants", variants);
        registeredBlocks.put(block, () -> json);
    }

    /**
     * A second call for the same block starts a fresh builder and drops the earlier one; Forge's
     * returns the existing multipart builder.
     */
    public MultiPartBlockStateBuilder getMultipartBuilder(Block block) {
        MultiPartBlockStateBuilder builder = new MultiPartBlockStateBuilder();
        registeredBlocks.put(block, builder::toJson);
        return builder;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        registerStatesAndModels();
        CompletableFuture<?> states = DataProvider.saveAll(output, registeredBlocks.entrySet().stream(), e -> e.getValue().get(),
                e -> pathProvider.json(ForgeRegistries.BLOCKS.getKey(e.getKey())));
        return CompletableFuture.allOf(states, blockModels.generateAll(output));
    }

    @Override
    public String getName() {
        return "Block States: " + modid;
    }
}
