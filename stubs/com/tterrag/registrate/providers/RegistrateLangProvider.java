// Stand-in for Registrate's RegistrateLangProvider (com.tterrag.registrate.providers): writes the en_us translations the mod's entries and addRawLang gave.
package com.tterrag.registrate.providers;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import com.google.gson.JsonObject;
import com.tterrag.registrate.Registrate;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;

public class RegistrateLangProvider implements DataProvider {
    private final Registrate owner;
    private final PackOutput.PathProvider pathProvider;
    private final Map<String, String> data = new LinkedHashMap<>();

    public RegistrateLangProvider(Registrate owner, PackOutput output) {
        this.owner = owner;
        this.pathProvider = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "lang");
    }

    public void add(String key, String value) {
        if (data.putIfAbsent(key, value) != null) throw new IllegalStateException("Duplicate translation key " + key);
    }

    /** "delirium_exuviae" -> "Delirium Exuviae". */
    public static String toEnglishName(String id) {
        // Unlike Registrate, which lowercases the id first, this stub keeps each word's remaining
        // case ("ABC_def" gives "ABC Def", not "Abc Def") and drops the empty words that doubled
        // underscores leave.
        return Arrays.stream(id.split("_")).filter(w -> !w.isEmpty())
                .map(w -> Character.toUpperCase(w.charAt(0)) + w.substring(1))
                .collect(Collectors.joining(" "));
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        owner.genData(ProviderType.LANG, this);
        JsonObject json = new JsonObject();
        data.forEach(json::addProperty);
        return DataProvider.saveStable(output, json, pathProvider.json(new ResourceLocation(owner.getModid(), "en_us")));
    }

    @Override
    public String getName() {
        return "Lang (en_us): " + owner.getModid();
    }
}
