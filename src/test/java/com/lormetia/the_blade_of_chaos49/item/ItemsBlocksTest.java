/*
 * Exercises the mod's items, blocks, brewing, loot changes, creative tab and tooltips against a
 * server world rebuilt before every test. world() creates the level and a player facing south near
 * the origin, and the helpers below place blocks, hold stacks, spawn villagers and collect dropped
 * item entities so that each test can call item and block hooks directly and then advance time
 * with tick. load() has to run once before any world is built. reload() calls world() again, so
 * after it the level and player fields point to the new world.
 */
package com.lormetia.the_blade_of_chaos49.item;

import static com.lormetia.the_blade_of_chaos49.TestWorld.held;
import static com.lormetia.the_blade_of_chaos49.TestWorld.tick;
import static com.lormetia.the_blade_of_chaos49.register.TBCBlock.*;
import static com.lormetia.the_blade_of_chaos49.register.TBCItem.*;
import static com.lormetia.the_blade_of_chaos49.register.TBCWeapons.*;
import static net.minecraft.world.InteractionResult.*;
import static net.minecraft.world.effect.MobEffects.*;
import static net.minecraft.world.item.Items.*;
import static net.minecraft.world.item.enchantment.Enchantments.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lormetia.the_blade_of_chaos49.block.*;
import com.lormetia.the_blade_of_chaos49.register.*;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.*;
import java.util.stream.Collectors;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;
import net.minecraft.ChatFormatting;
import net.minecraft.core.*;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.StandInLauncher;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;
import top.theillusivec4.curios.api.CuriosApi;

/** Issue 5: items, blocks, brewing, loot, the tab and tooltips, each in a fresh world. */
class ItemsBlocksTest {
    static final InteractionHand OFF = InteractionHand.OFF_HAND, MAIN = InteractionHand.MAIN_HAND;
    /**
     * AHEAD lies two blocks south of the player's start at eye height, where the player looks; AT
     * is the spot used for flames and the integrated device.
     */
    static final BlockPos AHEAD = new BlockPos(0, 64, 2), AT = new BlockPos(5, 64, 5);
    /**
     * Both fields are replaced before every test and again by reload.
     */
    ServerLevel level;
    ServerPlayer player;

    @BeforeAll
    static void load() { StandInLauncher.load(); }

    @BeforeEach
    void world() {
        // A new server for each test, so blocks and entities from earlier tests are not seen.
        level = new MinecraftServer().overworld();
        player = new ServerPlayer(level);
        level.addFreshEntity(player);
        player.m_6034_(0.5, 62.88, 0.5); // eyes at y 64.5, looking south
    }

    /**
     * Returns the same stack that was put in the hand, so tests can read its count and other
     * values afterwards as the item code changes it.
     */
    ItemStack hold(InteractionHand hand, ItemLike item, int n) {
        ItemStack s = new ItemStack(item, n);
        player.setItemInHand(hand, s);
        return s;
    }

    /**
     * Builds a one-item stack carrying the given enchantment levels; used for tools and for
     * enchanted books alike.
     */
    static ItemStack ench(ItemLike item, Map<Enchantment, Integer> e) {
        ItemStack s = new ItemStack(item);
        EnchantmentHelper.m_44865_(e, s);
        return s;
    }

    /**
     * Gathers the stacks of all item entities in a box from -50 to 50 on x and z and 0 to 99 on y,
     * which covers every position these tests use.
     */
    List<ItemStack> drops() { return level.m_45976_(ItemEntity.class, new AABB(-50, 0, -50, 50, 99, 50)).stream().map(ItemEntity::getItem).toList(); }

    /**
     * Counts matching entities, not items: two entities of one item each give 2, while a single
     * entity holding four gives 1.
     */
    long drops(Item item) { return drops().stream().filter(s -> s.m_150930_(item)).count(); }

    /**
     * Checks both the duration in ticks and the amplifier, where 0 is level I.
     */
    void effect(MobEffect e, int duration, int amp) {
        assertEquals(duration, player.m_21124_(e).m_19557_());
        assertEquals(amp, player.m_21124_(e).m_19564_());
    }

    /**
     * Flag 3 is the usual combination of neighbour update and client notification.
     */
    void set(BlockPos pos, Block b) { level.m_7731_(pos, b.m_49966_(), 3); }

    Block block(BlockPos pos) { return level.m_8055_(pos).m_60734_(); }

    Villager villager(double x, double z) {
        Villager v = new Villager(EntityType.VILLAGER, level);
        v.m_6034_(x, 64, z);
        level.addFreshEntity(v);
        return v;
    }

    /**
     * Skips the first line, the item name, so the list starts at the first description line; with
     * no level and the normal flag no advanced lines appear.
     */
    static List<String> lines(ItemStack s) { return s.getTooltipLines(null, TooltipFlag.NORMAL).stream().skip(1).map(c -> c.getString()).toList(); }

    /**
     * Using the bottle on lava ahead removes the lava, uses one of two bottles and gives one
     * searing ember bottle.
     */
    @Test
    void bottledEmber() {
        set(AHEAD, Blocks.LAVA);
        ItemStack bottle = hold(OFF, bottled_ember.get(), 2);
        bottle.m_41682_(level, player, OFF);
        assertEquals(Blocks.f_50016_, block(AHEAD));
        assertEquals(1, bottle.m_41613_());
        assertEquals(1, held(player, searing_ember_bottle.get()));
    }

    /**
     * A fusion core ahead yields nothing; then in creative, with every slot holding the same
     * 64-stick stack, the lava is still taken and the bottle count stays 1.
     */
    @Test
    void bottledEmberOtherTargetsCreativeFullInventory() {
        ItemStack bottle = hold(OFF, bottled_ember.get(), 1);
        set(AHEAD, fusion_core.get());
        bottle.m_41682_(level, player, OFF);
        assertEquals(0, held(player, searing_ember_bottle.get()));
        set(AHEAD, Blocks.LAVA);
        player.m_150110_().f_35937_ = true;
        Collections.fill(player.getInventory().items, new ItemStack(f_42398_, 64));
        bottle.m_41682_(level, player, OFF);
        assertEquals(1, bottle.m_41613_());
        assertEquals(Blocks.f_50016_, block(AHEAD));
        assertEquals(List.of(), drops()); // creative: what does not fit is deleted
    }

    /**
     * Records the server tick of each hurt to this player over 200 ticks after eating the ember;
     * survive cancels the hurt so a later strike can land. The listener stays on the global bus
     * afterwards, and the identity check keeps it to this test's player.
     */
    List<Integer> strikesAfterEmber(boolean survive) {
        List<Integer> at = new ArrayList<>();
        ServerPlayer p = player;
        MinecraftForge.EVENT_BUS.addListener((LivingHurtEvent e) -> {
            if (e.getEntity() != p) return;
            at.add(level.m_7654_().m_129921_());
            e.setCanceled(survive);
        });
        hold(OFF, ember_of_sin.get(), 1).finishUsingItem(level, p);
        tick(level, 200);
        return at;
    }

    @Test
    void emberOfSin() {
        var curios = CuriosApi.getCuriosInventory(player).resolve().get();
        curios.equip(new ItemStack(TBCCurios.space_folder.get())); // opens the matter's slots
        // This extra tick moves the clock to 1, so the strikes at 81 and 181 are 80 and 180 ticks
        // after eating, matching the 80 of the test below.
        tick(level, 1);
        assertTrue(curios.equip(new ItemStack(TBCCurios.unexplained_matter.get())));
        assertEquals(List.of(81, 181), strikesAfterEmber(true));
        effect(f_19606_, 1000, 3);
        effect(f_19605_, 1000, 4);
        assertEquals(1, held(player, TBCCurios.unexplained_matter.get()));
    }

    @Test
    void emberOfSinSecondStrikeOnlyIfAlive() {
        assertEquals(List.of(80), strikesAfterEmber(false));
        assertFalse(player.m_6084_());
    }

    /**
     * Index 1 of the description lines holds the counter, ending in ":n/10- ".
     */
    String matrixLine(ItemStack gen) { return lines(gen).get(1); }

    /**
     * Using the generator on a villager three blocks east places a delirium flame at the
     * villager's block, raises the value m_41773_ reads from 0 to 1 and moves the counter to 1/10.
     */
    @Test
    void emotionMatrixGenerator() {
        Villager target = villager(3.5, 0.5);
        ItemStack gen = hold(OFF, emotion_matrix_generator.get(), 1);
        assertEquals(CONSUME, player.interactOn(target, OFF));
        assertEquals(delirium_flame.get(), block(target.m_20183_()));
        assertEquals(1, gen.m_41773_());
        assertTrue(matrixLine(gen).endsWith(":1/10- "));
    }

    /**
     * A fresh stack has no stored counter and shows 0/10. With the counter at its cap of 10 and
     * the value set to 57, two uses return CONSUME and the third FAIL, the value ends at 59, the
     * counter stays at 10 and the fusion core under the villager is left in place.
     */
    @Test
    void emotionMatrixCostCapAndLastUse() {
        Villager target = villager(3.5, 0.5);
        set(target.m_20183_(), fusion_core.get());
        ItemStack gen = new ItemStack(emotion_matrix_generator.get());
        assertTrue(matrixLine(gen).endsWith(":0/10- "));
        gen.m_41784_().putInt("SpiritualMatrix", 10);
        gen.m_41721_(57);
        assertEquals(CONSUME, gen.interactLivingEntity(player, target, OFF));
        assertEquals(fusion_core.get(), block(target.m_20183_()));
        assertEquals(10, gen.getTag().getInt("SpiritualMatrix"));
        assertEquals(CONSUME, gen.interactLivingEntity(player, target, OFF));
        assertEquals(FAIL, gen.interactLivingEntity(player, target, OFF));
        assertEquals(59, gen.m_41773_());
    }

    @Test
    void foodItems() {
        player.getFoodData().setFoodLevel(5);
        player.getFoodData().setSaturation(0);
        hold(OFF, gaze.get(), 1).finishUsingItem(level, player);
        assertEquals(15, player.getFoodData().getFoodLevel());
        assertEquals(12, player.getFoodData().getSaturationLevel(), 1e-4);
        effect(f_19611_, 3600, 0);
        effect(f_19613_, 3600, 0);
        hold(OFF, grudge.get(), 1).finishUsingItem(level, player);
        effect(f_19602_, 1, 2);
        ItemStack gifts = hold(OFF, gift.get(), 200);
        // Two hundred openings make every possible outcome likely; the comparison is by set of
        // item kinds, so counts and duplicates do not matter.
        for (int i = 0; i < 200; i++) gifts.finishUsingItem(level, player);
        List<ItemStack> got = new ArrayList<>(drops());
        got.addAll(player.getInventory().items);
        got.removeIf(ItemStack::m_41619_);
        assertEquals(Set.of(grudge.get(), gaze.get(), broken_space.get(), space_fragment.get(), f_42416_, f_42415_, f_42417_, f_42690_, debris.get(), f_42686_),
                got.stream().map(ItemStack::m_41720_).collect(Collectors.toSet()));
        // Every book obtained must carry the same enchantment at level 3.
        got.stream().filter(s -> s.m_150930_(f_42690_)).forEach(b -> assertEquals(Map.of(f_44986_, 3), EnchantmentHelper.m_44831_(b)));
    }

    /**
     * With the enchantment at level 1, one use leaves health at 10 and gives a 200-tick effect and
     * one your_sin; after three uses, the second right after the first and the third after 80 more
     * ticks, the player holds two.
     */
    @Test
    void sacrificialAthame() {
        ItemStack athame = ench(sacrificial_athame.get(), Map.of(f_44972_, 1));
        player.setItemInHand(OFF, athame);
        athame.m_41682_(level, player, OFF);
        assertEquals(10, player.m_21223_());
        effect(f_19613_, 200, 0);
        assertEquals(1, held(player, your_sin.get()));
        athame.m_41682_(level, player, OFF);
        tick(level, 80);
        athame.m_41682_(level, player, OFF);
        assertEquals(2, held(player, your_sin.get()));
    }

    /**
     * Lists every registered enchantment the table would offer for a fresh stack of the item.
     */
    static Set<Enchantment> table(Item item) {
        return ForgeRegistries.ENCHANTMENTS.getValues().stream().filter(e -> e.canApplyAtEnchantingTable(new ItemStack(item))).collect(Collectors.toSet());
    }

    /**
     * Fills the two input slots and computes the result; an empty result means the pair was
     * refused.
     */
    AnvilMenu anvil(ItemStack left, ItemStack right) {
        AnvilMenu menu = new AnvilMenu(player);
        menu.left = left;
        menu.right = right;
        menu.createResult();
        return menu;
    }

    @Test
    void daggerModifiersTableBooksMiningTooltips() {
        Item sac = sacrificial_athame.get(), ath = athame.get();
        // Without the enchantment a use costs no health.
        hold(OFF, sac, 1).m_41682_(level, player, OFF);
        assertEquals(20, player.m_21223_());
        assertFalse(player.m_36335_().m_41519_(sac));
        player.setItemInHand(MAIN, ench(sac, Map.of(f_44972_, 3)));
        tick(level, 1);
        // With the level 3 enchantment held in the main hand, one tick later each attribute equals
        // its base plus the bonus written in the sum.
        assertEquals(1 + 3, player.m_21133_(Attributes.f_22281_), 1e-9);
        assertEquals(4 + 26, player.m_21133_(Attributes.f_22283_), 1e-9);
        assertEquals(Set.of(f_44972_), table(sac));
        assertEquals(Set.of(f_44972_, f_44984_, f_44987_, f_44986_, f_44962_, f_44963_), table(ath));
        assertEquals(Set.of(f_44972_, f_44977_, f_44986_), table(corrosion_dagger.get()));
        // a book holding thorns is taken and gives what the athame allows (all in creative), one without is not
        ItemStack both = ench(f_42690_, Map.of(f_44972_, 2, f_44977_, 1));
        assertEquals(Map.of(f_44972_, 2), EnchantmentHelper.m_44831_(anvil(new ItemStack(sac), both).result));
        assertTrue(anvil(new ItemStack(sac), ench(f_42690_, Map.of(f_44977_, 1))).result.m_41619_());
        player.m_150110_().f_35937_ = true;
        assertEquals(Map.of(f_44972_, 2, f_44977_, 1), EnchantmentHelper.m_44831_(anvil(new ItemStack(sac), both).result));
        // Digging speed is 12 on a fusion core and 1 on air.
        assertEquals(12, new ItemStack(ath).getDestroySpeed(fusion_core.get().m_49966_()));
        assertEquals(1, new ItemStack(ath).getDestroySpeed(Blocks.f_50016_.m_49966_()));
        // The lines come back as untranslated keys, three per dagger, numbered 1 to 3.
        for (String id : List.of("ath_me", "sac_ath_me")) {
            String key = "item.the_blade_of_chaos49." + id + ".desc_";
            assertEquals(List.of(key + 1, key + 2, key + 3), lines(new ItemStack(id.equals("ath_me") ? ath : sac)));
        }
    }

    /**
     * In open sky the held dagger's value rises from 0 to 1 on exactly the 60th tick; with a block
     * at y 70 overhead, 60 more ticks leave it at 1.
     */
    @Test
    void corrosionDaggerLightAndAnvil() {
        ItemStack dagger = hold(MAIN, corrosion_dagger.get(), 1);
        tick(level, 59);
        assertEquals(0, dagger.m_41773_());
        tick(level, 1);
        assertEquals(1, dagger.m_41773_());
        set(new BlockPos(0, 70, 0), fusion_core.get()); // a roof: dark
        tick(level, 60);
        assertEquals(1, dagger.m_41773_());
        ItemStack book = ench(f_42690_, Map.of(TBCEnchantments.INFECTION.get(), 1));
        // A dagger with the level 2 enchantment and the infection book yields two contaminant_mu
        // at a cost of 1, while the held dagger, without that enchantment, yields nothing.
        AnvilMenu m = anvil(ench(corrosion_dagger.get(), Map.of(f_44972_, 2)), book);
        assertEquals("2 the_blade_of_chaos49:contaminant_mu", m.result + "");
        assertEquals(1, m.cost);
        assertTrue(anvil(dagger, book).result.m_41619_());
    }

    /**
     * Fills the column at x 0, z 0 from y 64 up to top inclusive: 66 gives three blocks, 65 two.
     */
    void lava(int top) { for (int y = 64; y <= top; y++) set(new BlockPos(0, y, 0), Blocks.LAVA); }

    /**
     * Standing in three-deep lava, the held stack of two is untouched after 179 ticks and turns
     * one into an ember of sin on the 180th.
     */
    @Test
    void yourSin() {
        lava(66);
        player.m_6034_(0.5, 64, 0.5);
        ItemStack sin = hold(MAIN, your_sin.get(), 2);
        tick(level, 179);
        assertEquals(2, sin.m_41613_());
        tick(level, 1);
        assertEquals(1, sin.m_41613_());
        assertEquals(1, held(player, ember_of_sin.get()));
    }

    /**
     * Two-deep lava does nothing in 200 ticks. Had time in deep lava added up, 100 ticks before
     * stepping out plus 100 after would pass 180, so leaving the lava resets the count; the same
     * holds for switching to a stick, since 100 plus 179 would also pass it. Only the 180 ticks
     * after the item returns to hand convert one.
     */
    @Test
    void yourSinRestartsAndNeedsDeepLava() {
        lava(65);
        player.m_6034_(0.5, 64, 0.5);
        ItemStack sin = hold(MAIN, your_sin.get(), 3);
        tick(level, 200); // two blocks deep only
        lava(66);
        tick(level, 100);
        player.m_6034_(5.5, 64, 0.5);
        tick(level, 1);
        player.m_6034_(0.5, 64, 0.5);
        tick(level, 100);
        hold(MAIN, f_42398_, 1);
        tick(level, 1);
        player.setItemInHand(MAIN, sin);
        tick(level, 179);
        assertEquals(3, sin.m_41613_());
        tick(level, 1);
        assertEquals(2, sin.m_41613_());
    }

    /** Breaks the blocks in turn n times at (10, 64, -3); the space fragments dropped, each at its centre. */
    long fragments(int n, Block... blocks) {
        BlockPos pos = new BlockPos(10, 64, -3);
        for (int i = 0; i < n; i++) {
            set(pos, blocks[i % blocks.length]);
            // Each break has to succeed; the blocks alternate through i modulo their count.
            assertTrue(player.gameMode.destroyBlock(pos));
        }
        // Only entities inside the block's own box count, and each must sit exactly at its centre;
        // the filter stops count() from skipping the peek that checks this.
        return level.m_45976_(ItemEntity.class, new AABB(pos)).stream().filter(e -> e.getItem().m_150930_(space_fragment.get()))
                .peek(e -> assertEquals(List.of(10.5, 64.5, -2.5), List.of(e.getX(), e.getY(), e.getZ()))).count();
    }

    /**
     * Runs the loot modifiers over the given stacks with a random source whose m_188501_ always
     * returns roll, and returns the list's text.
     */
    static String loot(float roll, ItemStack... stacks) {
        return new LootModifierManager().modifyLoot(ObjectArrayList.of(stacks), new LootContext(new RandomSource(new Random()) {
            @Override
            public float m_188501_() { return roll; }
        })).toString();
    }

    @Test
    void spaceFragments() {
        long n = fragments(3000, Blocks.f_50142_, Blocks.f_50258_);
        // At 4 % of 3000 breaks about 120 fragments are expected; anything from 61 to 189 passes.
        assertTrue(n > 60 && n < 190, "4 % of 3000: " + n);
        player.changeDimension(level.m_7654_().getLevel(Level.NETHER));
        assertEquals(1, held(player, broken_space.get()));
        // At a roll of 0.0149 each ender pearl stack, including the stack of four, becomes a
        // single fragment and the stick is left alone; at 0.015 the pearls are kept, so the
        // cut-off lies between the two.
        assertEquals("[1 the_blade_of_chaos49:space_fragment, 1 minecraft:stick, 1 the_blade_of_chaos49:space_fragment]",
                loot(0.0149f, new ItemStack(f_42584_, 4), new ItemStack(f_42398_), new ItemStack(f_42584_)));
    }

    @Test
    void spaceFragmentsOnlyPortalsAndUnderChance() {
        assertEquals(0, fragments(500, fusion_core.get()));
        assertEquals("[4 minecraft:ender_pearl]", loot(0.015f, new ItemStack(f_42584_, 4)));
    }

    /**
     * Gives the output's item id and Potion tag, or an empty string when no recipe applies.
     */
    static String brew(ItemStack input, Item ingredient) {
        ItemStack out = BrewingRecipeRegistry.getOutput(input, new ItemStack(ingredient));
        return out.m_41619_() ? "" : out.m_41720_() + " " + out.getTag().getString("Potion");
    }

    @Test
    void brewing() {
        ItemStack awkward = PotionUtils.m_43549_(new ItemStack(f_42589_), Potions.f_43602_);
        String rd = " the_blade_of_chaos49:reality_distortion";
        // Broken space or a searing ember bottle turns the awkward potion into reality distortion;
        // grudge then makes it splash and again lingering, and f_42451_ gives the long form.
        assertEquals("minecraft:potion" + rd, brew(awkward, broken_space.get()));
        assertEquals("minecraft:potion" + rd, brew(awkward, searing_ember_bottle.get()));
        ItemStack potion = BrewingRecipeRegistry.getOutput(awkward, new ItemStack(broken_space.get()));
        ItemStack splash = BrewingRecipeRegistry.getOutput(potion, new ItemStack(grudge.get()));
        assertEquals("minecraft:splash_potion" + rd, brew(potion, grudge.get()));
        assertEquals("minecraft:lingering_potion" + rd, brew(splash, grudge.get()));
        assertEquals("minecraft:potion" + rd + "_long", brew(potion, f_42451_));
        // Refused: a stick, a water base, grudge or f_42451_ on the awkward base, and grudge on an
        // f_42736_ stack with that base.
        assertEquals("", brew(awkward, f_42398_));
        ItemStack water = new ItemStack(f_42589_);
        water.m_41784_().putString("Potion", "minecraft:water");
        assertEquals("", brew(water, broken_space.get()));
        assertEquals("", brew(awkward, grudge.get()));
        assertEquals("", brew(awkward, f_42451_));
        assertEquals("", brew(PotionUtils.m_43549_(new ItemStack(f_42736_), Potions.f_43602_), grudge.get()));
    }

    @Test
    void creativeTab() {
        CreativeModeTab tab = TBCTab.THE_BLADE_OF_CHAOS_49.get();
        assertEquals("item_group.the_blade_of_chaos49.the_blade_of_chaos49", tab.getDisplayName().getString());
        var state = tab.getIconItem().getCapability(ItemSlashBlade.BLADESTATE).resolve().get();
        assertEquals(List.of("the_blade_of_chaos49:model/slashblade/execution_a.obj", "the_blade_of_chaos49:model/slashblade/execution_a.png"),
                List.of(state.getModel() + "", state.getTexture() + ""));
        Set<ResourceLocation> own = new HashSet<>(ForgeRegistries.ITEMS.getKeys());
        own.removeIf(id -> !id.getNamespace().equals("the_blade_of_chaos49"));
        // The tab must show exactly the mod's registered items, compared as sets so order and
        // repeats are ignored.
        assertEquals(own, tab.getDisplayItems().stream().map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_())).collect(Collectors.toSet()));
    }

    @Test
    void tooltips() {
        // Exuviae show their description and then a dark red tips line; the ember shows only its
        // description, the gift only the tips line, and a stick nothing.
        ItemStack both = new ItemStack(delirium_exuviae.get());
        List<String> lines = lines(both);
        assertEquals("item.the_blade_of_chaos49.delirium_exuviae.desc", lines.get(0));
        assertEquals(Style.EMPTY.applyFormat(ChatFormatting.DARK_RED), both.getTooltipLines(null, TooltipFlag.NORMAL).get(1).getStyle());
        assertTrue(lines.get(1).startsWith("the_blade_of_chaos49.items.tips"));
        assertEquals(List.of("item.the_blade_of_chaos49.ember_of_sin.desc"), lines(new ItemStack(ember_of_sin.get())));
        assertEquals(List.of(lines.get(1)), lines(new ItemStack(gift.get())));
        assertEquals(List.of(), lines(new ItemStack(f_42398_)));
    }

    /** Loads the saved block entity into a fresh world, as a chunk load does. */
    <T extends BlockEntity> T reload(T be) {
        // The tag is taken before world() replaces the level; the block is placed first so the
        // loaded entity has a matching state at AT, and the entity read back at AT is returned.
        var tag = be.saveWithId();
        world();
        set(AT, be.getBlockState().m_60734_());
        level.setBlockEntity(BlockEntity.loadStatic(AT, level.m_8055_(AT), tag));
        return (T) level.m_7702_(AT);
    }

    /** A burned-out flame drops one exuviae per creature it burned. */
    @Test
    void deliriumFlame() {
        // Two villagers stand in one flame; the flame outlasts 199 ticks, is gone on the 200th and
        // leaves two drops, both exuviae.
        Villager v = villager(5.5, 5.5);
        villager(5.5, 5.5);
        set(AT, delirium_flame.get());
        tick(level, 1);
        assertTrue(v.m_21023_(TBCEffect.DELIRIUM_FLAME.get()));
        tick(level, 198);
        assertEquals(delirium_flame.get(), block(AT));
        tick(level, 1);
        assertEquals(Blocks.f_50016_, block(AT));
        assertEquals(List.of(2L, 2), List.of(drops(delirium_exuviae.get()), drops().size()));
        drops().forEach(d -> assertInstanceOf(DeliriumExuviaeItem.class, d.m_41720_()));
    }

    @Test
    void deliriumFlameCountsOncePaysOnRemovalAndSaves() {
        // The player stands in the first flame for 50 ticks, then a second flame is lit at b with
        // the player and a villager in it.
        player.m_150110_().invulnerable = true; // lives through both burns
        player.m_6034_(5.5, 64, 5.5);
        set(AT, delirium_flame.get());
        tick(level, 50);
        BlockPos b = new BlockPos(8, 64, 5);
        set(b, delirium_flame.get());
        player.m_6034_(8.5, 64, 5.5);
        player.m_21195_(TBCEffect.DELIRIUM_FLAME.get());
        villager(8.5, 5.5);
        tick(level, 1);
        assertTrue(player.m_21023_(TBCEffect.DELIRIUM_FLAME.get())); // burnt again, not counted again
        // Breaking the second flame pays at once: one exuviae, for the villager only, and no block
        // entity left behind.
        level.m_46961_(b, false);
        assertEquals(1, drops(delirium_exuviae.get()));
        assertNull(level.m_7702_(b));
        // After reloading into a new world the flame still goes out on schedule: 50 + 1 + 148 + 1
        // = 200 ticks, and it drops the one exuviae owed for the player.
        reload(level.m_7702_(AT));
        tick(level, 148);
        assertEquals(delirium_flame.get(), block(AT));
        tick(level, 1);
        assertEquals(1, drops(delirium_exuviae.get()));
    }

    /**
     * Both players stand on fusion cores; after one tick the plain one is at 19 health and the
     * sneaking one still at 20.
     */
    @Test
    void fusionCore() {
        set(new BlockPos(0, 63, 0), fusion_core.get());
        set(new BlockPos(3, 63, 0), fusion_core.get());
        player.m_6034_(0.5, 64, 0.5);
        ServerPlayer careful = new ServerPlayer(level);
        careful.m_6034_(3.5, 64, 0.5);
        careful.setShiftKeyDown(true);
        level.addFreshEntity(careful);
        tick(level, 1);
        assertEquals(19, player.m_21223_());
        assertEquals(20, careful.m_21223_());
    }

    /**
     * Clicks the top face of AT with the given stack in the main hand through the game mode.
     */
    InteractionResult use(ItemStack held) {
        player.setItemInHand(MAIN, held);
        return player.gameMode.useItemOn(level, MAIN, new BlockHitResult(Vec3.ZERO, Direction.UP, AT, false));
    }

    /**
     * Builds a 3 by 3 layer at y 63 under AT, centre directly below it, then places the device on
     * top and returns its block entity.
     */
    IntegratedDeviceBlockEntity device(Block centre, Block around) {
        for (int x = 4; x <= 6; x++) for (int z = 4; z <= 6; z++) set(new BlockPos(x, 63, z), x == 5 && z == 5 ? centre : around);
        set(AT, integrated_device.get());
        return (IntegratedDeviceBlockEntity) level.m_7702_(AT);
    }

    /**
     * With fusion cores throughout and contaminant_mu in slot 2, an empty-hand use starts a
     * 60-tick ritual: unchanged at 59, and at 60 the centre turns tainted, the ring corner becomes
     * air, slot 2 empties and remaining uses fall from 10 to 9.
     */
    @Test
    void integratedDeviceTaintedRitual() {
        var be = device(fusion_core.get(), fusion_core.get());
        be.getInventory().insertItem(2, new ItemStack(contaminant_mu.get()), false); // a hopper filled slot 2
        use(ItemStack.f_41583_);
        tick(level, 59);
        assertEquals(fusion_core.get(), block(AT.m_7495_()));
        tick(level, 1);
        assertEquals(tainted_fusion_core.get(), block(AT.m_7495_()));
        assertEquals(Blocks.f_50016_, block(new BlockPos(6, 63, 6)));
        assertTrue(be.getInventory().getStackInSlot(2).m_41619_());
        assertEquals(9, be.getRemainingUses());
    }

    @Test
    void integratedDeviceSlotsTakeBackAndSpill() {
        var be = device(Blocks.f_50016_, Blocks.f_50016_);
        ItemStack mu = new ItemStack(contaminant_mu.get(), 2);
        // Each use inserts one mu, the first into slot 0 and the second into slot 1.
        assertEquals(CONSUME, use(mu));
        assertEquals(CONSUME, use(mu)); // slot 0 holds mu and refuses it; slot 1 takes it
        assertEquals(1, be.getInventory().getStackInSlot(1).m_41613_());
        use(new ItemStack(f_42413_));
        player.setShiftKeyDown(true);
        // While sneaking a stick is refused, and an empty hand takes back the last inserted item.
        assertEquals(PASS, use(new ItemStack(f_42398_)));
        assertEquals(CONSUME, use(ItemStack.f_41583_));
        assertEquals(1, held(player, f_42413_));
        player.setShiftKeyDown(false);
        // Seven sticks fill the remaining slots; the eighth is refused and its count stays 1.
        for (int i = 0; i < 7; i++) use(new ItemStack(f_42398_));
        ItemStack last = new ItemStack(f_42398_);
        assertEquals(PASS, use(last));
        assertEquals(1, last.m_41613_());
        assertFalse(be.isCrafting()); // no structure below
        // Breaking the device spills each slot as its own entity: seven sticks and two mu.
        level.m_46961_(AT, false);
        assertEquals(7, drops(f_42398_));
        assertEquals(2, drops(contaminant_mu.get()));
    }

    @Test
    void integratedDeviceCoreRitualRepairAndLastUse() {
        // A tainted centre with an aggregate ring; the discordant product and seven minerals are
        // not enough, and an eighth makes the empty-hand use start.
        var be = device(tainted_fusion_core.get(), aggregate_alpha.get());
        use(new ItemStack(discordant_product.get()));
        for (Item m : List.of(f_42413_, f_151052_, f_42416_, f_42417_, f_42419_, f_42418_, f_42413_)) use(new ItemStack(m));
        use(ItemStack.f_41583_);
        assertFalse(be.isCrafting()); // seven minerals
        use(new ItemStack(f_42416_));
        use(ItemStack.f_41583_);
        assertTrue(be.isCrafting());
        ItemStack space = new ItemStack(broken_space.get(), 2);
        // Broken space adds one use, 10 to 11, takes one of the two items and stops the ritual, so
        // 60 ticks later no core has appeared.
        use(space); // repairs and cancels
        assertEquals(11, be.getRemainingUses());
        assertEquals(1, space.m_41613_());
        tick(level, 60);
        assertEquals(0, drops(contaminant_core_alpha.get()));
        use(ItemStack.f_41583_);
        player.setShiftKeyDown(true);
        // Restarting and then taking back a mineral during the countdown yields no core and keeps
        // 11 uses.
        use(ItemStack.f_41583_); // the last mineral taken back during the countdown: no core, no use
        player.setShiftKeyDown(false);
        tick(level, 60);
        assertEquals(List.of(0L, 11), List.of(drops(contaminant_core_alpha.get()), be.getRemainingUses()));
        use(new ItemStack(f_42416_));
        // The saved tag is edited to one remaining use and loaded back into the same entity.
        var one = be.m_187482_();
        one.putInt("remainingUses", 1);
        be.m_142466_(one);
        use(ItemStack.f_41583_);
        tick(level, 60);
        // The final ritual drops one core at the block above AT, removes the device and spills
        // none of the consumed minerals.
        assertEquals(1, level.m_45976_(ItemEntity.class, new AABB(AT.m_7494_())).stream().filter(e -> e.getItem().m_150930_(contaminant_core_alpha.get())).count());
        assertEquals(Blocks.f_50016_, block(AT));
        assertEquals(0, drops(f_42413_));
    }

    @Test
    void integratedDeviceSavesAndExposesItsInventory() {
        // Broken space raises uses to 11; with two mu the ritual will not start, and after one is
        // taken from slot 1 it starts.
        var be = device(fusion_core.get(), fusion_core.get());
        use(new ItemStack(broken_space.get()));
        use(new ItemStack(contaminant_mu.get()));
        use(new ItemStack(contaminant_mu.get()));
        use(ItemStack.f_41583_);
        assertFalse(be.isCrafting()); // two mu
        be.getInventory().extractItem(1, 1, false);
        use(ItemStack.f_41583_);
        tick(level, 10);
        var loaded = reload(be);
        // Ten ticks into a 60-tick craft the timer reads 50, and the reloaded entity keeps uses,
        // timer and slots.
        assertEquals(11, loaded.getRemainingUses());
        assertEquals(50, loaded.getCraftTimer());
        assertTrue(loaded.getInventory().getStackInSlot(0).m_150930_(contaminant_mu.get()));
        var handler = loaded.getCapability(ForgeCapabilities.ITEM_HANDLER).resolve().get();
        assertSame(loaded.getInventory(), handler);
        ItemStack iron = new ItemStack(f_42416_, 3);
        // Slot 0 refuses all three iron; slot 1 takes one both when simulated, which leaves it
        // empty, and for real.
        assertEquals(3, handler.insertItem(0, iron, false).m_41613_()); // slot 0 holds the mu
        assertEquals(2, handler.insertItem(1, iron, true).m_41613_());
        assertTrue(handler.getStackInSlot(1).m_41619_());
        assertEquals(2, handler.insertItem(1, iron, false).m_41613_());
        assertTrue(handler.getStackInSlot(1).m_150930_(f_42416_));
        // Fifty more ticks finish the craft at 60: the centre turns tainted and uses drop from 11
        // to 10.
        tick(level, 50); // the reloaded ritual still knows its kind and centre
        assertEquals(List.of(tainted_fusion_core.get(), 10), List.of(block(AT.m_7495_()), loaded.getRemainingUses()));
    }
}
