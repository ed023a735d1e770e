// Stand-in for Minecraft's DataProvider (net.minecraft.data): one data generator job writing files through a CachedOutput.
package net.minecraft.data;

import com.google.common.hash.Hashing;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import java.util.stream.Stream;

public interface DataProvider {
    CompletableFuture<?> run(CachedOutput output);

    String getName();

    @FunctionalInterface
    interface Factory<T extends DataProvider> {
        T create(PackOutput output);
    }

    Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    /** Object keys: "type", then "parent", then the rest alphabetically. */
    Comparator<String> KEY_COMPARATOR = Comparator.<String>comparingInt(k -> k.equals("type") ? 0 : k.equals("parent") ? 1 : 2)
            .thenComparing(k -> k);

    private static JsonElement sorted(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(sorted(x)));
            return a;
        }
        if (!e.isJsonObject()) return e;
        JsonObject o = new JsonObject();
        e.getAsJsonObject().entrySet().stream().sorted(Map.Entry.comparingByKey(KEY_COMPARATOR))
                .forEach(x -> o.add(x.getKey(), sorted(x.getValue())));
        return o;
    }

    /** Writes the JSON pretty-printed, every object's keys in KEY_COMPARATOR order. */
    static CompletableFuture<?> saveStable(CachedOutput output, JsonElement json, Path path) {
        return CompletableFuture.runAsync(() -> {
            byte[] data = GSON.toJson(sorted(json)).getBytes(StandardCharsets.UTF_8);
            try {
                output.writeIfNeeded(path, data, Hashing.sha1().hashBytes(data));
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        });
    }

    /** Saves each file (saveStable of its JSON to its path) and completes when all are written. */
    static <F> CompletableFuture<Void> saveAll(CachedOutput output, Stream<F> files, Function<F, JsonElement> json, Function<F, Path> path) {
        return CompletableFuture.allOf(files.map(f -> saveStable(output, json.apply(f), path.apply(f))).toArray(CompletableFuture[]::new));
    }
}
