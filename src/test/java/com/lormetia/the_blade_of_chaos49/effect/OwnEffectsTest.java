/*
 * Checks vulnerability, ripping, reality distortion, show and none on villagers and players added
 * to a level that each test instance builds. StandInLauncher.load() runs in a static initializer,
 * so it runs before any instance builds its level field. add puts an entity into the level so
 * ticks reach it, left formats an effect's m_19557_ and m_19564_, and ratio divides an attribute's
 * m_21133_ value by its base so modifiers read as multipliers.
 */
package com.lormetia.the_blade_of_chaos49.effect;

import static com.lormetia.the_blade_of_chaos49.TestWorld.tick;
import static org.junit.jupiter.api.Assertions.*;

import com.lormetia.legendreliclib.lib.util.slashblade.SlashBladeUtil;
import com.lormetia.the_blade_of_chaos49.register.*;
import java.util.List;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.StandInLauncher;
import org.junit.jupiter.api.Test;

/** Issue 3: the five own effects on entities of a stand-in level. */
class OwnEffectsTest {
    static {
        StandInLauncher.load();
    }

    /**
     * JUnit makes a new instance for each test by default, so each test gets its own level.
     */
    private final ServerLevel level = new MinecraftServer().overworld();

    private <T extends LivingEntity> T add(T e) {
        level.addFreshEntity(e);
        return e;
    }

    private static void give(LivingEntity e, MobEffect fx, int duration, int amp) {
        e.m_7292_(new MobEffectInstance(fx, duration, amp));
    }

    private Villager villager() {
        return add(new Villager(EntityType.VILLAGER, level));
    }

    /** Duration and amplifier of the effect. */
    private static String left(LivingEntity e, MobEffect fx) {
        // Formats as "m_19557_ m_19564_", e.g. "40 0", for comparison inside List.of assertions.
        return e.m_21124_(fx).m_19557_() + " " + e.m_21124_(fx).m_19564_();
    }

    private static double ratio(LivingEntity e, Attribute a) {
        // Dividing by the base makes 0.81 mean 19 percent below base whatever the base value is.
        return e.m_21133_(a) / e.m_21051_(a).getBaseValue();
    }

    @Test
    void vulnerabilityRaisesHitsPerLayerAndBurstsAtSevenLayers() {
        Villager two = villager(), six = villager(), seven = villager();
        // Amplifier 1 is two layers; a hit of 10 costs 13.4, leaving 6.6 of 20.
        give(two, TBCEffect.vulnerability.get(), 300, 1);
        two.m_6469_(level.m_269111_().m_269425_(), 10);
        assertEquals(20 - 13.4F, two.m_21223_(), 1e-4);
        give(six, TBCEffect.vulnerability.get(), 300, 5);
        give(seven, TBCEffect.vulnerability.get(), 300, 6);
        // seven gets f_22284_ base 10; the listener records m_21230_ at the moment seven's hurt
        // event fires, which reads 5, while after the tick it reads 10 again.
        seven.m_21051_(Attributes.f_22284_).setBaseValue(10);
        int[] armour = {0};
        // Registers on the global event bus; events for any other entity add 0.
        MinecraftForge.EVENT_BUS.addListener((LivingHurtEvent e) -> armour[0] += e.getEntity() == seven ? seven.m_21230_() : 0);
        // One tick: six layers stay and cost nothing, while seven layers end the effect and deal a
        // hurt.
        level.tick();
        assertEquals(List.of(5, 10), List.of(armour[0], seven.m_21230_()));
        assertEquals(List.of(true, false), List.of(six.m_21023_(TBCEffect.vulnerability.get()), seven.m_21023_(TBCEffect.vulnerability.get())));
        assertEquals(20F, six.m_21223_());
        // 0.98 physical against armour 5: the armour takes max(5 - 0.98 / 2, 5 × 0.2) / 25 of it
        assertEquals(20 - 0.98F * (1 - 4.51F / 25), seven.m_21223_(), 1e-4);
    }

    @Test
    void rippingRisesPerHitOfItsCallerStunsAtTwentyAndStopsAt21() {
        // p holds the blade; full and low are the targets, low starting at 3.
        ServerPlayer p = add(new ServerPlayer(level)), full = add(new ServerPlayer(level)), low = add(new ServerPlayer(level));
        ItemStack blade = new ItemStack(TBCItem.TheBladeOfTheChaos.get());
        // The special effect is added to the blade's state before the stack goes into the selected
        // slot.
        SlashBladeUtil.getState(blade).addSpecialEffect(TBCSe.UnintentionalExistence.getId());
        p.getInventory().items.set(p.getInventory().selected, blade);
        p.f_36078_ = 23;
        low.m_21153_(3);
        // Over 25 hits the level follows the hit count up to 21, and f_19597_ is present from hit
        // 20.
        for (int hit = 1; hit <= 25; hit++) {
            for (ServerPlayer t : new ServerPlayer[] {full, low}) {
                t.f_19802_ = 0;
                t.m_6469_(level.m_269111_().m_269075_(p), 0.01F);
                assertEquals(Math.min(hit, 21), Ripping.getRipLevel(t));
                assertEquals(hit >= 20, t.m_21023_(MobEffects.f_19597_));
            }
            // At 19 hits f_22279_, f_22281_ and f_22283_ each sit at 0.81 of base; after all 25
            // hits f_22283_ is at 0.79.
            if (hit == 19) for (Attribute a : new Attribute[] {Attributes.f_22279_, Attributes.f_22281_, Attributes.f_22283_})
                assertEquals(0.81, ratio(full, a), 1e-6);
        }
        // full carries f_19597_ for 20; low carries f_19613_ for 80 at amplifier 9.
        assertEquals(List.of(20, 80, 9), List.of(full.m_21124_(MobEffects.f_19597_).m_19557_(),
                low.m_21124_(MobEffects.f_19613_).m_19557_(), low.m_21124_(MobEffects.f_19613_).m_19564_()));
        assertEquals(0.79, ratio(full, Attributes.f_22283_), 1e-6);
        // Removal resets the level to 0 and returns f_22283_ to its base.
        full.m_21195_(TBCEffect.Ripping.get());
        assertEquals(0, Ripping.getRipLevel(full));
        assertEquals(1.0, ratio(full, Attributes.f_22283_), 1e-6);
    }

    @Test
    void realityDistortionLayersFollowTheAmplifier() {
        Villager v = villager();
        // Amplifier 2 gives 3 layers, m_21233_ of 14, and f_19613_ and f_19597_ each for 40 at
        // amplifier 0.
        give(v, TBCEffect.RealityDistortion.get(), 40, 2);
        assertEquals(List.of(3, 14F, "40 0", "40 0"), List.of(RealityDistortion.getLayers(v), v.m_21233_(),
                left(v, MobEffects.f_19613_), left(v, MobEffects.f_19597_)));
        // After the 40 ticks layers are 0 and m_21233_ is back at 20.
        tick(level, 40);
        assertEquals(List.of(0, 20F), List.of(RealityDistortion.getLayers(v), v.m_21233_()));
    }

    @Test
    void showRaisesAttackPerLayerUntilRemoved() {
        ServerPlayer p = add(new ServerPlayer(level));
        // Amplifier 2 multiplies f_22281_ by 1.282 until the effect is removed.
        give(p, TBCEffect.Show.get(), 300, 2);
        assertEquals(1.282, ratio(p, Attributes.f_22281_), 1e-6);
        p.m_21195_(TBCEffect.Show.get());
        assertEquals(1.0, ratio(p, Attributes.f_22281_), 1e-6);
    }

    @Test
    void noneTakesNinetyPercentOfHealthAndBlinds() {
        Villager v = villager();
        // Right on application, with no tick, m_21223_ falls from 20 to 2, 90 percent taken, and
        // f_19610_ and f_216964_ are given for the same 60 ticks at amplifier 0.
        give(v, TBCEffect.None.get(), 60, 0);
        assertEquals(2F, v.m_21223_(), 1e-4);
        assertEquals(List.of("60 0", "60 0"), List.of(left(v, MobEffects.f_19610_), left(v, MobEffects.f_216964_)));
    }
}
