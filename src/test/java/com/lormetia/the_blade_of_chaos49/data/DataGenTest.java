/*
 * Runs data generation once into a JUnit temporary directory, then checks the JSON it wrote:
 * recipes, advancements, named blade definitions, curios files, language, models, blockstates and
 * tags. The static @BeforeAll run fills the static @TempDir path before any test reads it, so
 * every test reads the same output tree. json parses one file, v walks slash-separated paths
 * through it and joins the leaf values, and count lists a directory. One test also loads a
 * generated ingredient through CraftingHelper and tests it against an item ignited with
 * EmotionMatrixGenerator.
 */
package com.lormetia.the_blade_of_chaos49.data;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import com.lormetia.the_blade_of_chaos49.TestWorld;
import com.lormetia.the_blade_of_chaos49.item.EmotionMatrixGenerator;
import com.lormetia.the_blade_of_chaos49.register.TBCItem;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.fml.StandInLauncher;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The README's data command: one run of data generation, then the files each job writes. */
class DataGenTest {
    @TempDir
    static Path out;
    /**
     * Prefixes of the data and asset trees; callers append the subpath without the .json suffix.
     */
    private static final String D = "data/the_blade_of_chaos49/", A = "assets/the_blade_of_chaos49/";

    @BeforeAll
    static void run() throws Exception {
        // Writes every generated file under out once; the tests only read afterwards, so nothing
        // is regenerated between them.
        StandInLauncher.runData(out);
    }

    private static JsonElement json(String file) throws Exception {
        // Adds the .json suffix itself; a missing file makes Files.readString throw, which fails
        // the calling test.
        return JsonParser.parseString(Files.readString(out.resolve(file + ".json")));
    }

    /** The values at the given paths ("key/0/name") of one generated file, joined by spaces; the mod's namespace dropped. */
    private static String v(String file, String... paths) throws Exception {
        StringBuilder sb = new StringBuilder();
        // Each path is resolved from a fresh parse of the file, so paths are independent and their
        // order only sets the order of the joined text.
        for (String path : paths) {
            JsonElement e = json(file);
            // A segment indexes an array as an integer or an object as a key, e.g. "key/E/item"
            // goes key, then E, then item; a missing key yields null, and the next step or the
            // append then throws NullPointerException.
            for (String k : path.split("/")) e = e.isJsonArray() ? e.getAsJsonArray().get(Integer.parseInt(k)) : e.getAsJsonObject().get(k);
            // Primitives append their raw text, so quotes inside a string survive; arrays and
            // objects append their JSON text with every double quote removed, which is why
            // expectations read like [ABC,DEB,CDA] or {up:true}.
            sb.append(sb.length() > 0 ? " " : "").append(e.isJsonPrimitive() ? e.getAsString() : e.toString().replace("\"", ""));
        }
        // Strips the namespace prefix anywhere in the joined text, so "the_blade_of_chaos49:gaze"
        // compares as "gaze" while minecraft: and slashblade: ids stay whole.
        return sb.toString().replace("the_blade_of_chaos49:", "");
    }

    private static int count(String dir) {
        // Counts every entry directly in the directory, subfolders included; File.list returns
        // null for a missing directory, so this throws there.
        return new File(out.toFile(), dir).list().length;
    }

    @Test
    void recipes() throws Exception {
        // Any recipe job added or dropped changes this count of 30.
        assertEquals(30, count(D + "recipes"));
        assertEquals("[ABC,DEB,CDA] minecraft:nether_brick", v(D + "recipes/discordant_product", "pattern", "key/E/item"));
        assertEquals("minecraft:blasting 1200 0.7", v(D + "recipes/nebula_from_raw_star_fragment", "type", "cookingtime", "experience"));
        assertEquals("3 gaze", v(D + "recipes/grudge_from_nine_gaze", "result/count", "ingredients/8/item"));
        assertEquals("nuclear", v(D + "recipes/integrated_device", "base/item"));
        // requirements/0 is itself an array, so its quote-stripped JSON text is compared.
        assertEquals("[has_nether_star,has_the_recipe]", v(D + "advancements/recipes/misc/raw_star_fragment", "requirements/0"));
        // The blade ingredient's request values sit one object below the key entry, at
        // key/A/request.
        assertEquals("slashblade:slashblade_wood 1000 17 execution_a", v(D + "recipes/execution_a",
                "key/A/item", "key/A/request/killCount", "key/A/request/refineCount", "result/blade"));
        assertEquals("confusion_body 10000", v(D + "recipes/collapsing_reality", "key/1/request/name", "key/1/request/killCount"));
    }

    @Test
    void bladeDefinitions() throws Exception {
        // Nine entries under named_blades; a new blade definition changes this.
        assertEquals(9, count(D + "slashblade/named_blades"));
        assertEquals("slashblade 23.5 800 pain minecraft:vanishing_curse 2 the_blade_of_chaos49",
                v(D + "slashblade/named_blades/execution_a", "item", "properties/attack_base", "properties/max_damage",
                        "properties/special_effects/1", "enchantments/2/id", "enchantments/2/lvl", "creative_group"));
        assertEquals("all_end model/slashblade/ex_1/confusion_body/confusion_body.obj",
                v(D + "slashblade/named_blades/collapsing_reality", "item", "render/model"));
    }

    @Test
    void curios() throws Exception {
        assertEquals("1 slot/space_folder true", v(D + "curios/slots/space_folder", "size", "icon", "add_cosmetic"));
        assertEquals("[minecraft:player] [chaotic_turbulence]", v(D + "curios/entities/chaotic_turbulence_entities", "entities", "slots"));
    }

    @Test
    void registrate() throws Exception {
        String lang = A + "lang/en_us";
        // Counts the top-level keys of the English language file, so each added or removed
        // translation changes 183.
        assertEquals(183, json(lang).getAsJsonObject().size());
        assertEquals("Chaos Executor The Blade Of The Chaos Fusion Core Can you feel it?", v(lang, "item_group.the_blade_of_chaos49.the_blade_of_chaos49",
                "item.the_blade_of_chaos49.the_blade_of_the_chaos", "block.the_blade_of_chaos49.fusion_core", "item.the_blade_of_chaos49.contaminant_core_beta.desc"));
        assertEquals("item/gaze", v(A + "models/item/gaze", "textures/layer0"));
        assertEquals("custom/model_athame", v(A + "models/item/athame", "parent"));
        assertEquals("block/nuclear", v(A + "models/item/nuclear", "parent"));
        // The item model's parent and the blockstate's model are compared with each other rather
        // than with a literal, so both must name the same block model.
        assertEquals(v(A + "models/item/nuclear", "parent"), v(A + "blockstates/nuclear", "variants//model"));
        assertEquals("aggregate_omega", v("data/minecraft/tags/blocks/mineable/pickaxe", "values/7"));
        assertEquals("athame", v("data/minecraft/tags/items/swords", "values/0"));
        assertEquals("[compound_eye]", v("data/curios/tags/items/head", "values"));
    }

    /** The collapsing reality recipe, loaded as the game loads it, takes a generator ignited 10 times (damaged by 10), not 9. */
    @Test
    void collapsingRealityTakesAGeneratorIgnitedTenTimes() throws Exception {
        // Loads the O key the way recipes are loaded, through CraftingHelper.getIngredient with
        // false as its second argument.
        Ingredient o = CraftingHelper.getIngredient(json(D + "recipes/collapsing_reality").getAsJsonObject().getAsJsonObject("key").get("O"), false);
        ServerLevel level = new MinecraftServer().overworld();
        ServerPlayer player = new ServerPlayer(level);
        var target = TestWorld.villager(level, 20);
        ItemStack generator = new ItemStack(TBCItem.emotion_matrix_generator.get());
        // After each ignition the ingredient must reject the stack for ignitions one to nine and
        // accept it only after the tenth.
        for (int i = 1; i <= 10; i++) {
            EmotionMatrixGenerator.ignite(player, target, generator, InteractionHand.MAIN_HAND);
            assertEquals(i == 10, o.test(generator), "ignited " + i);
        }
    }

    /** Rules the jobs rest on: strict-NBT keys keep their NBT; the fire multipart's parts and conditions. */
    @Test
    void strictNbtAndFireMultipart() throws Exception {
        // nbt is a primitive string, so v keeps its inner quotes, unlike the quote-stripped
        // objects below.
        assertEquals("forge:nbt {Potion:\"reality_distortion\"}", v(D + "recipes/confusion_senses", "key/C/type", "key/C/nbt"));
        // floor is the when object with all five directions false; it is used alone in part 0 and
        // inside the OR of part 3.
        String f = A + "blockstates/delirium_flame", floor = "{east:false,north:false,south:false,up:false,west:false}";
        assertEquals(floor + " block/delirium_flame/floor1", v(f, "multipart/0/when", "multipart/0/apply/1/model"));
        // Part 3 applies when south is true or the floor object matches, and its fourth apply
        // entry has y rotation 180.
        assertEquals("{OR:[{south:true}," + floor + "]} 180 block/delirium_flame/side_alt1",
                v(f, "multipart/3/when", "multipart/3/apply/3/y", "multipart/3/apply/3/model"));
        assertEquals("{up:true} block/delirium_flame/alt1", v(f, "multipart/5/when", "multipart/5/apply/3/model"));
        assertEquals("minecraft:block/template_fire_floor block/delirium_flame/delirium_flame_1",
                v(A + "models/block/delirium_flame/floor1", "parent", "textures/fire"));
    }
}
