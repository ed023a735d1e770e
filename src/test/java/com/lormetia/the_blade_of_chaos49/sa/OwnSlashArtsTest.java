/*
 * Checks the mod's slash arts and one held-blade bonus on a fresh server built for each case. The
 * static listeners record the damage ratio of every slash by the current wielder and every hurt
 * amount on the current villager. hold() swaps in a new wielder and villager and clears both
 * lists, so each case sees only its own events. use() checks the blade's art, releases the blade,
 * follows the combo tick by tick and returns the total damage the villager was dealt.
 */
package com.lormetia.the_blade_of_chaos49.sa;

import static com.lormetia.the_blade_of_chaos49.TestWorld.blade;
import static com.lormetia.the_blade_of_chaos49.TestWorld.seed;
import static com.lormetia.the_blade_of_chaos49.TestWorld.villager;
import static org.junit.jupiter.api.Assertions.*;

import com.lormetia.legendreliclib.lib.LRAttribute;
import com.lormetia.legendreliclib.lib.util.slashblade.SlashBladeUtil;
import com.lormetia.the_blade_of_chaos49.effect.Ripping;
import com.lormetia.the_blade_of_chaos49.register.*;
import java.util.*;
import java.util.stream.IntStream;
import mods.flammpfeil.slashblade.capability.concentrationrank.CapabilityConcentrationRank;
import mods.flammpfeil.slashblade.event.SlashBladeEvent;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;
import mods.flammpfeil.slashblade.registry.ComboStateRegistry;
import mods.flammpfeil.slashblade.registry.combo.ComboState;
import mods.flammpfeil.slashblade.slasharts.SlashArts;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.StandInLauncher;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

/** Issue 3 and issue 7's slash arts: each named blade's art runs its TBCCombo timeline; a held blade's damage-taken cut. */
class OwnSlashArtsTest {
    /**
     * Damage ratio of each DoSlashEvent whose user is the current wielder.
     */
    private static final List<Double> RATIOS = new ArrayList<>();
    /**
     * Hurt amounts on the current villager, recorded before lower-priority listeners rescale them.
     */
    private static final List<Float> DEALT = new ArrayList<>();
    /**
     * Static because the static listeners compare against these; hold() reassigns them, so
     * entities from earlier cases stop counting.
     */
    private static ServerPlayer wielder;
    private static Villager target;
    private ServerLevel level;

    static {
        StandInLauncher.load();
        MinecraftForge.EVENT_BUS.addListener((SlashBladeEvent.DoSlashEvent e) -> {
            if (e.getUser() == wielder) RATIOS.add(e.getDamage());
        });
        // HIGHEST priority runs this before LOWEST listeners such as the damage-taken multiplier.
        // The false flag skips cancelled hurts, so only hits that got through are summed.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.HIGHEST, false, LivingHurtEvent.class, e -> {
            if (e.getEntity() == target) DEALT.add(e.getAmount());
        });
    }

    /** A wielder holding the blade, a villager of 100 health 2 blocks ahead. */
    private ItemStack hold(ItemStack blade) {
        // A new server per call, so effects, rip stacks and Show from an earlier art never carry
        // over.
        level = new MinecraftServer().overworld();
        wielder = new ServerPlayer(level);
        level.addFreshEntity(wielder);
        target = villager(level, 100);
        target.m_6034_(0, 0, 2);
        // The blade goes into the selected slot; the second test later moves the selection away to
        // drop it.
        wielder.getInventory().items.set(wielder.getInventory().selected, blade);
        RATIOS.clear();
        DEALT.clear();
        return blade;
    }

    /** The named blade carries the art. Releasing it, with Show on, enters the art's combo, which lasts its ticks
     *  and by then has slashed at these ratios (any slash ending Show) and stunned (Slowness X) what its slashes hit, or not;
     *  the damage the villager was dealt (wielder attack 5), every hit counted as it reached the villager. */
    private double use(String named, RegistryObject<SlashArts> art, RegistryObject<ComboState> combo, int ticks,
                     long rankPoints, int slashes, double ratio, boolean stuns) {
        ItemStack blade = hold(blade(named));
        var state = SlashBladeUtil.getState(blade);
        String name = art.getId().getPath();
        // The art id's path doubles as the message of every assertion, naming which blade failed.
        assertEquals(art.getId(), state.getSlashArtsKey(), name);
        // Show is given before release; a finished art with slashes must have removed it by its
        // last tick.
        wielder.m_7292_(new MobEffectInstance(TBCEffect.Show.get(), 300, 3));
        // EndlessStatement (execution_carnage) puts Show back at 4.9 % a hit: none of the first 40 rolls is that low
        seed(wielder, r -> IntStream.range(0, 40).allMatch(i -> r.m_188501_() >= 0.05F));
        // Extra rank points for the blade's rank-dependent branch; 599 puts the last case at rank
        // S.
        wielder.getCapability(CapabilityConcentrationRank.RANK_POINT).ifPresent(r -> r.addRankPoint(rankPoints, 0));
        ((ItemSlashBlade) blade.m_41720_()).m_5551_(blade, level, wielder, 0);
        // Right after release the art's doArts and the blade state must both name the art's combo.
        assertEquals(List.of(combo.getId(), combo.getId()), List.of(art.get().doArts(wielder), state.getComboSeq()), name);
        boolean stunned = false;
        // Thirty ticks cover the longest timeline (28), and `stunned` collects a stun seen on any
        // tick, even one that has worn off.
        for (int tick = 1; tick <= 30; tick++) {
            level.tick();
            MobEffectInstance slow = target.m_21124_(MobEffects.f_19597_);
            stunned |= slow != null && slow.m_19564_() == 9;
            // Checking ticks-1 and ticks pins the combo's exact length, not just that it ends.
            if (tick == ticks - 1) assertEquals(combo.getId(), state.getComboSeq(), name);
            if (tick == ticks) assertEquals(List.of(ComboStateRegistry.NONE.getId(), slashes, slashes == 0),
                    List.of(state.getComboSeq(), RATIOS.size(), wielder.m_21023_(TBCEffect.Show.get())), name);
        }
        assertEquals(stuns, stunned, name);
        assertEquals(ComboStateRegistry.NONE.getId(), state.getComboSeq());
        // Holds even for an art with no slashes, so each art must hurt the villager somehow.
        assertTrue(target.m_21223_() < 100, name);
        assertEquals(slashes, RATIOS.size(), name);
        // With slashes 0 this checks nothing.
        RATIOS.forEach(r -> assertEquals(ratio, r, 1e-6));
        return DEALT.stream().mapToDouble(Float::doubleValue).sum();
    }

    @Test
    void eachArtRunsItsComboAndHurtsWhatIsInReach() {
        // 4 slashes × 0.94 × attack 5 = 18.8.
        assertEquals(4 * 0.94 * 5, use("execution_a", TBCSa.Ruin, TBCCombo.Ruin, 14, 0, 4, 0.94, true), 1e-3);
        use("execution_b", TBCSa.Boost, TBCCombo.Boosts, 14, 0, 1, 1.0, true);
        // target is execution_b's own villager, so this is the rip of that one slash.
        assertEquals(1, Ripping.getRipLevel(target));
        // Bisect and Rend: the flashes carry no damage of their own; 2 × 400 % magic, 2 × (230 % + 230 %)
        assertEquals(2 * 4 * 5, use("execution_c", TBCSa.SuperSlash, TBCCombo.SuperToSlash, 14, 0, 2, 0, true), 1e-3);
        // 2 × 23 = 46; the slash ratio of 0 means only the extra hits land.
        assertEquals(2 * (11.5 + 11.5), use("execution_d", TBCSa.SuperSlashX, TBCCombo.SuperToSlashX, 12, 0, 2, 0, false), 1e-3);
        // Four rip levels after execution_d's two slashes on a fresh villager.
        assertEquals(4, Ripping.getRipLevel(target));
        use("confusion_body", TBCSa.TwistedExtension, TBCCombo.TwistedExtensionSAQ, 28, 0, 8, 0.49, false);
        use("confusion_senses", TBCSa.DontSee, TBCCombo.DontSeeSa, 20, 0, 0, 0, false);
        assertEquals(10F, wielder.m_21223_(), 1e-4);
        use("existential_extension", TBCSa.AllDisasters, TBCCombo.AllDisastersSA, 16, 0, 1, 4.0, false);
        // Rank below S: 6 × 1.2 × 5 = 36.
        assertEquals(6 * 1.2 * 5, use("execution_carnage", TBCSa.ParityTime, TBCCombo.parity_time, 24, 0, 6, 1.2, false), 1e-3);
        // rank S (500 points) and up: nine slashes at 160%
        assertEquals(9 * 1.6 * 5, use("execution_carnage", TBCSa.ParityTime, TBCCombo.parity_time, 24, 599, 9, 1.6, false), 1e-3);
    }

    @Test
    void heldBladeLowersDamageTakenBonusByATenth() {
        hold(new ItemStack(TBCItem.TBCSlashBlade.get()));
        level.tick();
        // One tick is needed before the held-blade modifier shows.
        assertEquals(0.9, wielder.m_21133_(LRAttribute.INDEPENDENT_DAMAGE_TO_ME_BONUS.get()), 1e-9);
        wielder.m_6469_(level.m_269111_().m_269425_(), 10);
        // 10 damage × 0.9 = 9 taken, leaving 11 of a 20-health player.
        assertEquals(11F, wielder.m_21223_(), 1e-4);
        wielder.getInventory().selected = 1;
        level.tick();
        // With another slot selected the blade is no longer held, and the next tick restores the
        // base 1.0.
        assertEquals(1.0, wielder.m_21133_(LRAttribute.INDEPENDENT_DAMAGE_TO_ME_BONUS.get()), 1e-9);
    }
}
