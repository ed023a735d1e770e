// Stand-in for Registrate's RegistrateTagsProvider (com.tterrag.registrate.providers): writes the tag files the entries' .tag(...) calls name.
package com.tterrag.registrate.providers;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tterrag.registrate.Registrate;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class RegistrateTagsProvider<T> implements DataProvider {
    private final Registrate owner;
    private final ProviderType<RegistrateTagsProvider<T>> type;
    private final PackOutput.PathProvider pathProvider;
    private final Map<TagKey<T>, Set<ResourceLocation>> tags = new LinkedHashMap<>();

    /** folder: "items" or "blocks". */
    public RegistrateTagsProvider(Registrate owner, ProviderType<RegistrateTagsProvider<T>> type, PackOutput output, String folder) {
        this.owner = owner;
        this.type = type;
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "tags/" + folder);
    }

    /**
     * Registrate's tags provider instead gives out vanilla tag appenders through addTag; this
     * stub's add only records a plain id, at most once per tag, and run later writes each tag as a
     * bare values array of those ids.
     */
    public void add(TagKey<T> tag, ResourceLocation id) {
        tags.computeIfAbsent(tag, t -> new LinkedHashSet<>()).add(id);
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        owner.genData(type, this);
        return DataProvider.saveAll(output, tags.entrySet().stream(), e -> {
            JsonArray values = new JsonArray();
            e.getValue().forEach(id -> values.add(id.toString()));
            JsonObject json = new JsonObject();
            json.add("values", values);
            return json;
        }, e -> pathProvider.json(e.getKey().location()));
    }

    @Override
    public String getName() {
        return "Tags (" + type + "): " + owner.getModid();
    }
}
