/*
 * Checks the mod's mob effects by giving them to villagers and players in a level built from new
 * MinecraftServer().overworld() and advancing that level with TestWorld.tick. Before each test,
 * world() calls StandInLauncher.load() and builds a new level; give wraps a registry effect into a
 * MobEffectInstance, and at reads an attribute through m_21133_. Assertions compare m_21223_
 * readings, attribute values and effect presence with numbers worked out from each effect's
 * percentages and level. Randomness is pinned through TestWorld.seed, and drops are counted with
 * TestWorld.dropped.
 */
package com.lormetia.the_blade_of_chaos49.effect;

import static com.lormetia.the_blade_of_chaos49.TestWorld.dropped;
import static com.lormetia.the_blade_of_chaos49.TestWorld.seed;
import static com.lormetia.the_blade_of_chaos49.TestWorld.tick;
import static com.lormetia.the_blade_of_chaos49.TestWorld.villager;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lormetia.legendreliclib.lib.LRAttribute;
import com.lormetia.the_blade_of_chaos49.block.DeliriumFlameBlockEntity;
import com.lormetia.the_blade_of_chaos49.register.TBCBlock;
import com.lormetia.the_blade_of_chaos49.register.TBCEffect;
import com.lormetia.the_blade_of_chaos49.register.TBCItem;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.npc.Villager;
import net.minecraftforge.fml.StandInLauncher;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The mod's effects, ticked by the stand-in level's own tick. */
class EffectJobsTest {
    private ServerLevel level;

    @BeforeEach
    void world() {
        StandInLauncher.load();
        level = new MinecraftServer().overworld();
    }

    private static void give(LivingEntity e, RegistryObject<? extends MobEffect> fx, int duration, int amp) {
        // Resolves the RegistryObject at call time, so world() must have loaded the registries
        // first.
        e.m_7292_(new MobEffectInstance(fx.get(), duration, amp));
    }

    private static double at(LivingEntity e, Attribute a) { return e.m_21133_(a); }

    @Test
    void attentionAtTenLevelsEndsAndDeals4Percent() {
        // Amplifier 9 is level ten and 8 is level nine; only level ten ends after one tick, taking
        // 4 percent: 20 × 0.04 = 0.8, leaving 19.2.
        Villager ten = villager(level, 20), nine = villager(level, 20);
        give(ten, TBCEffect.Attention, 100, 9);
        give(nine, TBCEffect.Attention, 100, 8);
        tick(level, 1);
        assertFalse(ten.m_21023_(TBCEffect.Attention.get()));
        assertEquals(19.2F, ten.m_21223_(), 1e-4);
        assertTrue(nine.m_21023_(TBCEffect.Attention.get()));
        assertEquals(20F, nine.m_21223_());
    }

    @Test
    void compoundEyeHurtsTwiceAboveTenElseKills() {
        // From 40 the first tick brings m_21223_ to 20; ticks 2 to 20 leave it there, and tick 21
        // finds it at 20 and the villager dies.
        Villager v = villager(level, 40);
        give(v, TBCEffect.COMPOUND_EYE, 40, 0);
        tick(level, 1);
        assertEquals(20F, v.m_21223_(), 1e-4);
        tick(level, 19);
        assertEquals(20F, v.m_21223_(), 1e-4);
        tick(level, 1);
        assertTrue(v.isDeadOrDying());
    }

    @Test
    void compoundEyeDropsYourSinOneTimeInTen() {
        // Runs both outcomes of the one-in-ten roll; as < binds before ==, the seed predicate is
        // (first m_188501_ below 0.1F) == drop.
        for (boolean drop : new boolean[] {true, false}) {
            // Rebuilds the level so each outcome counts drops from zero.
            world();
            Villager v = villager(level, 100);
            seed(v, r -> r.m_188501_() < 0.1F == drop);
            give(v, TBCEffect.COMPOUND_EYE, 20, 0);
            tick(level, 1);
            assertEquals(drop ? 1 : 0, dropped(level, TBCItem.your_sin.get()));
        }
    }

    @Test
    void confusionsAndMaliceModifiersLastWhileActive() {
        Villager v = villager(level, 1000);
        Attribute bonus = LRAttribute.FINAL_DAMAGE_BONUS.get();
        // Nonzero bases for f_22284_ and f_22285_ show Malice setting both to 0 and the restore to
        // 10 after its removal.
        v.m_21051_(Attributes.f_22284_).setBaseValue(10);
        v.m_21051_(Attributes.f_22285_).setBaseValue(4);
        // Bonus builds up: Confusion at amplifier 3 gives 0.2, ExtendedConfusion adds 0.4 for 0.6,
        // Malice adds 1.5 for 2.1.
        give(v, TBCEffect.Confusion, 100, 3);
        assertEquals(0.2, at(v, bonus), 1e-6);
        give(v, TBCEffect.ExtendedConfusion, 10, 0);
        assertEquals(0.6, at(v, bonus), 1e-6);
        give(v, TBCEffect.Malice, 100, 0);
        assertEquals(2.1, at(v, bonus), 1e-6);
        // Malice also brings f_22276_ from 1000 to 50 and m_21223_ to 50.
        assertEquals(50.0, at(v, Attributes.f_22276_), 1e-4);
        assertEquals(50F, v.m_21223_(), 1e-4);
        assertEquals(0.0, at(v, Attributes.f_22284_));
        assertEquals(0.0, at(v, Attributes.f_22285_));
        v.m_21195_(TBCEffect.Malice.get());
        v.m_21195_(TBCEffect.Confusion.get());
        // With Malice and Confusion removed, only ExtendedConfusion's 0.4 is left.
        assertEquals(0.4, at(v, bonus), 1e-6);
        assertEquals(1000.0, at(v, Attributes.f_22276_));
        assertEquals(10.0, at(v, Attributes.f_22284_));
        // ExtendedConfusion was given for 10 ticks, so after ten ticks its 0.4 is gone too.
        tick(level, 10);
        assertEquals(0.0, at(v, bonus), 1e-6);
    }

    @Test
    void lifestealHealsAShareOfTheHitAfterLock() {
        // a carries both confusions, m carries Malice, and target carries LockEffect at amplifier
        // 0.
        Villager a = villager(level, 20), m = villager(level, 200), target = villager(level, 100);
        give(a, TBCEffect.Confusion, 100, 0);
        give(a, TBCEffect.ExtendedConfusion, 100, 0);
        give(m, TBCEffect.Malice, 100, 0);
        give(target, TBCEffect.LockEffect, 100, 0);
        a.m_21153_(5);
        m.m_21153_(2);
        // The hit of 10 lands as 11; a regains 15 percent of it, 5 + 1.65 = 6.65, and target loses
        // 11 × 1.6 = 17.6. Malice's m later regains 30 percent, 2 + 3.3 = 5.3.
        target.m_6469_(level.m_269111_().m_269333_(a), 10);
        assertEquals(5 + 11 * 0.15F, a.m_21223_(), 1e-4);
        assertEquals(100 - 11 * 1.6F, target.m_21223_(), 1e-3);
        target.f_19802_ = 0;
        target.m_6469_(level.m_269111_().m_269333_(m), 10);
        assertEquals(2 + 11 * 0.3F, m.m_21223_(), 1e-4);
    }

    @Test
    void confusionsCost4And9PercentPerSecond() {
        // First tick: Confusion takes 4 percent of 20, 0.8, and ExtendedConfusion 9 percent, 1.8;
        // 20 ticks later each takes the same again, 18.4 and 16.4, so the cost lands once per 20
        // ticks.
        Villager c = villager(level, 20), e = villager(level, 20);
        give(c, TBCEffect.Confusion, 40, 0);
        give(e, TBCEffect.ExtendedConfusion, 40, 0);
        tick(level, 1);
        assertEquals(19.2F, c.m_21223_(), 1e-4);
        assertEquals(18.2F, e.m_21223_(), 1e-4);
        tick(level, 20);
        assertEquals(18.4F, c.m_21223_(), 1e-4);
        assertEquals(16.4F, e.m_21223_(), 1e-4);
    }

    @Test
    void crashingCosts009PercentPerLevelASecond() {
        Villager v = villager(level, 20);
        // Amplifier 4 is level five: 5 × 0.09 = 0.45 percent of 20 is 0.09, leaving 19.91.
        give(v, TBCEffect.Crashing, 40, 4);
        tick(level, 1);
        assertEquals(19.91F, v.m_21223_(), 1e-4);
    }

    @Test
    void deliriumFlameBurnsOnePerTickDownToOne() {
        Villager v = villager(level, 20);
        give(v, TBCEffect.DELIRIUM_FLAME, 100, 0);
        // One per tick over three ticks takes 20 to 17, with m_6060_ true throughout.
        tick(level, 3);
        assertEquals(17F, v.m_21223_(), 1e-4);
        assertTrue(v.m_6060_());
        v.m_21153_(2);
        // From 2, two ticks would reach 0, but the burn stops at 1.
        tick(level, 2);
        assertEquals(1F, v.m_21223_(), 1e-4);
        assertTrue(v.m_6060_());
    }

    @Test
    void existingCutsMaxHealthAndKillsFromLevelThree() {
        // Amplifiers 0, 1 and 2 are levels one to three; f_22276_ drops to 12 and 4 for the first
        // two, and the third dies on the first tick.
        Villager one = villager(level, 20), two = villager(level, 20), three = villager(level, 20);
        give(one, TBCEffect.Existing, 100, 0);
        give(two, TBCEffect.Existing, 100, 1);
        give(three, TBCEffect.Existing, 100, 2);
        assertEquals(12.0, at(one, Attributes.f_22276_), 1e-4);
        assertEquals(4.0, at(two, Attributes.f_22276_), 1e-4);
        tick(level, 1);
        // After one tick two's m_21223_ matches its lowered f_22276_ of 4.
        assertEquals(4F, two.m_21223_(), 1e-4);
        assertTrue(three.isDeadOrDying());
        one.m_21195_(TBCEffect.Existing.get());
        // Removing the effect restores f_22276_ to 20, so the cut lasts only while the effect is
        // present.
        assertEquals(20.0, at(one, Attributes.f_22276_));
    }

    @Test
    void infectionLowersAttackAndMaxHealthWhileActive() {
        ServerPlayer p = new ServerPlayer(level);
        // Added to the level so that tick advances its effects.
        level.addFreshEntity(p);
        give(p, TBCEffect.infection, 30, 1);
        // Amplifier 1 puts f_22281_ at 0.9 and f_22276_ at 19.6; both return to 1.0 and 20 once
        // the 30-tick effect has run out.
        assertEquals(0.9, at(p, Attributes.f_22281_), 1e-6);
        assertEquals(19.6, at(p, Attributes.f_22276_), 1e-4);
        tick(level, 30);
        assertFalse(p.m_21023_(TBCEffect.infection.get()));
        assertEquals(1.0, at(p, Attributes.f_22281_), 1e-6);
        assertEquals(20.0, at(p, Attributes.f_22276_), 1e-6);
    }

    @Test
    void lockScalesDamageTakenByLevel() {
        // Factors for amplifiers 0 to 4; 3 and 4 share 1.60, so scaling stops rising after
        // amplifier 3. A hit of 10 on 100 leaves 100 − 10 × factor, e.g. 89 at amplifier 0.
        float[] factor = {1.10F, 1.26F, 1.43F, 1.60F, 1.60F};
        for (int amp = 0; amp < factor.length; amp++) {
            // A new villager per amplifier keeps one hit's result from carrying into the next.
            Villager v = villager(level, 100);
            give(v, TBCEffect.LockEffect, 100, amp);
            v.m_6469_(level.m_269111_().m_269264_(), 10);
            assertEquals(100 - 10 * factor[amp], v.m_21223_(), 1e-3);
        }
    }

    @Test
    void deliriumFlamePassesOnAndCountsNearbyFlames() {
        Villager attacker = villager(level, 20), target = villager(level, 50);
        give(attacker, TBCEffect.DELIRIUM_FLAME, 100, 0);
        attacker.m_7311_(50);
        // Only one of the two block entities may drop exuviae: near is offset 9 on each axis,
        // while far is 10 along x.
        BlockPos near = target.m_20183_().m_7918_(9, -9, 9), far = target.m_20183_().m_7918_(10, 0, 0);
        level.m_7731_(near, TBCBlock.delirium_flame.get().m_49966_(), 3);
        level.m_7731_(far, TBCBlock.delirium_flame.get().m_49966_(), 3);
        // Hits of 1 and then 2, both attributed to attacker through m_269333_; afterwards
        // attacker's m_20094_ reads 0, and target's m_20094_ and DELIRIUM_FLAME duration both read
        // 200.
        for (int hit = 0; hit < 2; hit++) target.m_6469_(level.m_269111_().m_269333_(attacker), 1 + hit);
        assertEquals(0, attacker.m_20094_());
        assertEquals(200, target.m_20094_());
        assertEquals(200, target.m_21124_(TBCEffect.DELIRIUM_FLAME.get()).m_19557_());
        ((DeliriumFlameBlockEntity) level.m_7702_(near)).dropExuviae();
        ((DeliriumFlameBlockEntity) level.m_7702_(far)).dropExuviae();
        assertEquals(1, dropped(level, TBCItem.delirium_exuviae.get()));
    }
}
