/*
 * Checks the mod's hurt, death and tick handlers by hitting entities in a fresh level with
 * TestWorld.by damage sources, then reading effects, durability, attribute values and drops.
 * world() reloads and rebuilds the level before each test, and loops call it again so each case
 * counts from zero. villager seeds the kill-drop rolls to drop nothing unless a test reseeds,
 * player puts a stack in the main hand, and enchanted applies one enchantment at a level. Drop and
 * inventory counts come from TestWorld.dropped and TestWorld.held.
 */
package com.lormetia.the_blade_of_chaos49.event;

import static com.lormetia.the_blade_of_chaos49.TestWorld.by;
import static com.lormetia.the_blade_of_chaos49.TestWorld.dropped;
import static com.lormetia.the_blade_of_chaos49.TestWorld.held;
import static com.lormetia.the_blade_of_chaos49.TestWorld.seed;
import static com.lormetia.the_blade_of_chaos49.TestWorld.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.Map;

import com.lormetia.legendreliclib.lib.LRAttribute;
import com.lormetia.the_blade_of_chaos49.TestWorld;
import com.lormetia.the_blade_of_chaos49.register.TBCAttributes;
import com.lormetia.the_blade_of_chaos49.register.TBCCurios;
import com.lormetia.the_blade_of_chaos49.register.TBCEffect;
import com.lormetia.the_blade_of_chaos49.register.TBCEnchantments;
import com.lormetia.the_blade_of_chaos49.register.TBCItem;
import com.lormetia.the_blade_of_chaos49.register.TBCWeapons;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.StandInLauncher;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;

/** The mod's hurt, death and tick handlers in a stand-in level. */
class HandlerJobsTest {
    private ServerLevel level;

    @BeforeEach
    void world() {
        StandInLauncher.load();
        level = new MinecraftServer().overworld();
    }

    private <T extends LivingEntity> T add(T e) {
        level.addFreshEntity(e);
        return e;
    }

    /** A villager whose own kill drops (KillDropsHandler) roll nothing. */
    private Villager villager(float maxHealth) {
        Villager v = TestWorld.villager(level, maxHealth);
        // The predicate needs the first m_188501_ at or above 0.2F and the second at or above
        // 0.1F, the opposite on both rolls of the dagger's drop case below.
        seed(v, r -> r.m_188501_() >= 0.2F && r.m_188501_() >= 0.1F);
        return v;
    }

    private ServerPlayer player(ItemStack mainHand) {
        ServerPlayer p = add(new ServerPlayer(level));
        p.setItemSlot(EquipmentSlot.MAINHAND, mainHand);
        return p;
    }

    private static ItemStack enchanted(Item item, Enchantment e, int lvl) {
        ItemStack stack = new ItemStack(item);
        EnchantmentHelper.m_44865_(Map.of(e, lvl), stack);
        return stack;
    }

    @Test
    void infectionEnchantmentInfectsAndWearsTheWeapon() {
        // A level 3 enchantment: one hit leaves infection for 60 ticks at amplifier 2 and raises
        // the sword's m_41773_ to 6.
        ItemStack sword = enchanted(Items.f_42383_, TBCEnchantments.INFECTION.get(), 3);
        Villager t = villager(20);
        t.m_6469_(by(player(sword)), 1);
        MobEffectInstance fx = t.m_21124_(TBCEffect.infection.get());
        assertEquals(60, fx.m_19557_());
        assertEquals(2, fx.m_19564_());
        assertEquals(6, sword.m_41773_());
    }

    @Test
    void infectionSpreadsFromLevelThreeAndMobsWearWeaponsDirectly() {
        Villager a = villager(20), t1 = villager(20), t2 = villager(20), t3 = villager(20);
        // a holds infection at amplifier 2 for 77 ticks.
        a.m_7292_(new MobEffectInstance(TBCEffect.infection.get(), 77, 2));
        // The first hit gives t1 infection for 100 at amplifier 0 and lowers a to amplifier 1,
        // still 77; at amplifier 1 the hit on t2 passes nothing.
        t1.m_6469_(by(a), 1);
        assertEquals(100, t1.m_21124_(TBCEffect.infection.get()).m_19557_());
        assertEquals(0, t1.m_21124_(TBCEffect.infection.get()).m_19564_());
        assertEquals(1, a.m_21124_(TBCEffect.infection.get()).m_19564_());
        assertEquals(77, a.m_21124_(TBCEffect.infection.get()).m_19557_());
        t2.m_6469_(by(a), 1);
        assertNull(t2.m_21124_(TBCEffect.infection.get()));
        ItemStack sword = enchanted(Items.f_42383_, TBCEnchantments.INFECTION.get(), 1);
        // With m_41721_ set two below m_41776_, a single hit from a, a mob, is enough to make
        // m_41619_ true.
        sword.m_41721_(sword.m_41776_() - 2);
        a.setItemSlot(EquipmentSlot.MAINHAND, sword);
        t3.m_6469_(by(a), 1);
        assertTrue(sword.m_41619_());
    }

    @Test
    void contaminationSetsItsModifiersEverySixtyTicks() {
        ServerPlayer p = player(ItemStack.f_41583_);
        // Unset it reads 0; 2000 reads 1024 and -5 reads 0.
        AttributeInstance con = p.m_21051_(TBCAttributes.CONTAMINATION.get());
        assertEquals(0.0, con.m_22135_());
        con.setBaseValue(2000);
        assertEquals(1024.0, con.m_22135_());
        con.setBaseValue(-5);
        assertEquals(0.0, con.m_22135_());
        con.setBaseValue(0.5);
        // From 0.5: f_22281_ stays 1.0 through 59 ticks; the 60th adds 0.5, CRITICAL_RANGE 0.5 /
        // 0.15 × 0.04 ≈ 0.133, CRITICAL_DAMAGE 0.5 plus that, and f_22286_ −2.
        tick(level, 59);
        assertEquals(1.0, p.m_21133_(Attributes.f_22281_), 1e-9);
        level.tick();
        double crit = 0.5 / 0.15 * 0.04;
        assertEquals(1.5, p.m_21133_(Attributes.f_22281_), 1e-9);
        assertEquals(crit, p.m_21133_(LRAttribute.CRITICAL_RANGE.get()), 1e-9);
        assertEquals(0.5 + crit, p.m_21133_(LRAttribute.CRITICAL_DAMAGE.get()), 1e-9);
        assertEquals(-2.0, p.m_21133_(Attributes.f_22286_), 1e-9);
    }

    @Test
    void contaminationLowersLootingPer40NotBelowZero() {
        ServerPlayer p = player(enchanted(Items.f_42383_, Enchantments.f_44982_, 3));
        Villager v = villager(20);
        // With looting 3, 85 gives 3 − 2 = 1 (two full 40s), while 200 gives five full 40s and
        // reads 0, not −2.
        p.m_21051_(TBCAttributes.CONTAMINATION.get()).setBaseValue(85);
        assertEquals(1, ForgeHooks.getLootingLevel(v, p, by(p)));
        p.m_21051_(TBCAttributes.CONTAMINATION.get()).setBaseValue(200);
        assertEquals(0, ForgeHooks.getLootingLevel(v, p, by(p)));
    }

    @Test
    void playerKillsDropGazeAndWithTheDaggerGifts() {
        ItemStack dagger = new ItemStack(TBCWeapons.corrosion_dagger.get());
        // Each row holds the stack, the seed for the victim's random, the expected gift count and
        // the expected gaze count: dagger with both rolls low drops one of each, dagger with both
        // high drops none, an empty hand with the first roll below 0.1 drops gaze only.
        Object[][] cases = {
            {dagger, seed(r -> r.m_188501_() < 0.2F && r.m_188501_() < 0.1F), 1, 1},
            {dagger, seed(r -> r.m_188501_() >= 0.2F && r.m_188501_() >= 0.1F), 0, 0},
            {ItemStack.f_41583_, seed(r -> r.m_188501_() < 0.1F), 0, 1},
        };
        for (Object[] c : cases) {
            // Each row runs on a villager and on a witch, each in a new level.
            for (boolean witch : new boolean[] {false, true}) {
                world();
                LivingEntity v = witch ? add(new Witch(EntityType.WITCH, level)) : villager(20);
                // Applies the row's seed, replacing the one villager() set for villagers.
                v.m_217043_().m_188584_((Long) c[1]);
                // The player holds m_41777_ of the row's stack rather than the row's own instance.
                v.m_6469_(by(player(((ItemStack) c[0]).m_41777_())), 100);
                assertTrue(v.isDeadOrDying());
                assertEquals(c[2], dropped(level, TBCItem.gift.get()));
                assertEquals(c[3], dropped(level, TBCItem.gaze.get()));
            }
        }
        world();
        // A player killed by a player drops one gaze without any seeding.
        ServerPlayer victim = player(ItemStack.f_41583_);
        victim.m_6469_(by(player(ItemStack.f_41583_)), 100);
        assertEquals(1, dropped(level, TBCItem.gaze.get()));
    }

    @Test
    void athameKillsDropOnOneRollAndUseTheAthameUp() {
        // Bands of the second m_188500_ value and the item each drops: [0, 0.49) gaze, [0.49,
        // 0.89) grudge, [0.89, 0.95) discordant product, [0.95, 1.0) space fragment.
        Object[][] bands = {{0.0, 0.49, TBCItem.gaze.get()}, {0.49, 0.89, TBCItem.grudge.get()},
            {0.89, 0.95, TBCItem.discordant_product.get()}, {0.95, 1.0, TBCItem.space_fragment.get()}};
        for (Object[] b : bands) {
            world();
            ItemStack athame = new ItemStack(TBCWeapons.athame.get());
            ServerPlayer p = player(athame);
            seed(p, r -> {
                // The first draw is skipped; only the second is checked against the band.
                r.m_188500_();
                double x = r.m_188500_();
                return x >= (Double) b[0] && x < (Double) b[1];
            });
            villager(20).m_6469_(by(p), 100);
            assertEquals(1, dropped(level, (Item) b[2]));
            assertTrue(athame.m_41619_());
        }
    }

    @Test
    void smallTargetsDropNothingAndKeepOnlyTheSacrificialAthame() {
        // At 20 the sacrificial athame is used up and one unexplained matter drops; at 10 it stays
        // and no item entity lies in the box; the plain athame is used up at both.
        for (float max : new float[] {20, 10}) {
            world();
            ItemStack athame = new ItemStack(TBCWeapons.athame.get());
            ItemStack sacrificial = new ItemStack(TBCWeapons.sacrificial_athame.get());
            villager(max).m_6469_(by(player(athame)), 100);
            villager(max).m_6469_(by(player(sacrificial)), 100);
            assertTrue(athame.m_41619_());
            assertEquals(max > 10, sacrificial.m_41619_());
            assertEquals(max > 10 ? 1 : 0, dropped(level, TBCCurios.unexplained_matter.get()));
            if (max <= 10) assertEquals(0, level.m_45976_(ItemEntity.class, new AABB(-99, -99, -99, 99, 99, 99)).size());
        }
    }

    @Test
    void aFatalHitOnAPlayerHoldingATotemGivesOneDebris() {
        ServerPlayer p = player(ItemStack.f_41583_);
        // A fatal 5 on 5 with f_42747_ in the offhand ends with one debris held.
        p.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(Items.f_42747_));
        p.m_21153_(5);
        p.m_6469_(level.m_269111_().m_269264_(), 5);
        assertEquals(1, held(p, TBCItem.debris.get()));
    }

    @Test
    void totemDebrisRules() {
        // With f_42747_ in the main hand, neither a non-fatal 4 on 5 nor a later m_287172_ 5 gives
        // any debris.
        ServerPlayer p = player(new ItemStack(Items.f_42747_));
        p.m_21153_(5);
        p.m_6469_(level.m_269111_().m_269264_(), 4);
        p.f_19802_ = 0;
        p.m_6469_(level.m_269111_().m_287172_(), 5);
        assertEquals(0, held(p, TBCItem.debris.get()) + dropped(level, TBCItem.debris.get()));
        ServerPlayer emptyHanded = player(ItemStack.f_41583_); // no potato mod: its id looks up as air
        emptyHanded.m_6469_(level.m_269111_().m_269264_(), 100);
        assertEquals(0, held(emptyHanded, TBCItem.debris.get()) + dropped(level, TBCItem.debris.get()));
        ServerPlayer full = player(ItemStack.f_41583_);
        // Every main slot is filled, so the one debris is dropped rather than held.
        Collections.fill(full.getInventory().items, new ItemStack(Items.f_42383_));
        full.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(Items.f_42747_));
        full.m_6469_(level.m_269111_().m_269264_(), 100);
        assertEquals(1, dropped(level, TBCItem.debris.get()));
        ServerPlayer worn = player(ItemStack.f_41583_);
        // The same item in the first curios head slot also counts, and the debris ends up held.
        CuriosApi.getCuriosInventory(worn).resolve().get().getCurios().get("head").getStacks().setStackInSlot(0, new ItemStack(Items.f_42747_));
        worn.m_6469_(level.m_269111_().m_269264_(), 100);
        assertEquals(1, held(worn, TBCItem.debris.get()));
    }

    @Test
    void magicDamageTurnsAHeldIronSwordIntoADagger() {
        ServerPlayer p = player(ItemStack.f_41583_);
        p.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(Items.f_42383_));
        // m_269264_ leaves the offhand f_42383_; m_269425_ empties it and leaves one corrosion
        // dagger held.
        p.m_6469_(level.m_269111_().m_269264_(), 1);
        assertFalse(p.m_21206_().m_41619_());
        p.f_19802_ = 0;
        p.m_6469_(level.m_269111_().m_269425_(), 1);
        assertTrue(p.m_21206_().m_41619_());
        assertEquals(1, held(p, TBCWeapons.corrosion_dagger.get()));
    }

    @Test
    void cancelledHurtLeavesHealthAndSkipsLaterListeners() {
        Villager target = villager(20), attacker = villager(20);
        attacker.m_7292_(new MobEffectInstance(TBCEffect.Confusion.get(), 100));
        attacker.m_21153_(5);
        // A HIGHEST-priority listener that does not receive cancelled events cancels target's
        // hurt; target stays at 20 and the confused attacker stays at 5.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.HIGHEST, false, LivingHurtEvent.class, e -> {
            if (e.getEntity() == target) e.setCanceled(true);
        });
        target.m_6469_(by(attacker), 10);
        assertEquals(20F, target.m_21223_());
        assertEquals(5F, attacker.m_21223_());
    }

    /** A kill by a player drops gaze at this roll (playerKillsDropGazeAndWithTheDaggerGifts); one by a mob does not. */
    @Test
    void deathCarriesTheSourcesAttacker() {
        Villager v = villager(20);
        // The same roll drops gaze for a player's kill in the empty-hand row; here a villager
        // kills and nothing drops.
        seed(v, r -> r.m_188501_() < 0.1F);
        v.m_6469_(by(villager(20)), 100);
        assertTrue(v.isDeadOrDying());
        assertEquals(0, dropped(level, TBCItem.gaze.get()));
    }
}
