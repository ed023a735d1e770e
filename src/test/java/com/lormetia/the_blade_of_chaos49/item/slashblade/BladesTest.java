/*
 * Tests the mod's slash blades in a server world: named stacks and their tooltips, form cycling on
 * TypeMakerPressedEvent, the swap of slash effect entities, special effects on hits and ticks,
 * slash arts fired by release, and the AuraRing and BladeFlash entities. Each test builds its own
 * players with p, which spawns a player holding the named blade with the given f_36078_, and
 * places villagers beside it with v. hit returns the health the target actually lost, so the
 * expected numbers include every modifier the blades add. load must run before any test, since it
 * starts the launcher and registers the listener that records each DoSlashEvent into SLASHES.
 */
package com.lormetia.the_blade_of_chaos49.item.slashblade;

import static com.lormetia.the_blade_of_chaos49.The_blade_of_chaos49.prefix;
import static com.lormetia.the_blade_of_chaos49.TestWorld.*;
import static com.lormetia.the_blade_of_chaos49.register.TBCEffect.*;
import static net.minecraft.world.effect.MobEffects.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lormetia.legendreliclib.effect.LReffect;
import com.lormetia.legendreliclib.lib.event.TypeMakerPressedEvent;
import com.lormetia.legendreliclib.lib.util.slashblade.SlashBladeUtil;
import com.lormetia.the_blade_of_chaos49.data.TBCSlashBlade;
import com.lormetia.the_blade_of_chaos49.entity.*;
import com.lormetia.the_blade_of_chaos49.register.*;
import com.lormetia.the_blade_of_chaos49.sa.old.SuperSlash;
import java.util.*;
import mods.flammpfeil.slashblade.SlashBlade;
import mods.flammpfeil.slashblade.capability.concentrationrank.CapabilityConcentrationRank;
import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;
import mods.flammpfeil.slashblade.entity.*;
import mods.flammpfeil.slashblade.event.SlashBladeEvent.DoSlashEvent;
import mods.flammpfeil.slashblade.init.SBItems;
import mods.flammpfeil.slashblade.item.*;
import mods.flammpfeil.slashblade.util.*;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.StandInLauncher;
import org.junit.jupiter.api.*;

/** Issue 7: blades, special effects, slash arts and entities. */
class BladesTest {
    /**
     * Static, so it fills up across every test and is never cleared.
     */
    static final List<DoSlashEvent> SLASHES = new ArrayList<>();
    static final String MODE = "tooltip.the_blade_of_chaos49.execution_mode key.keyboard.v";
    /**
     * all finds entities only inside this 40-block cube centred on the origin.
     */
    static final AABB BOX = new AABB(-20, -20, -20, 20, 20, 20);

    @BeforeAll
    static void load() {
        StandInLauncher.load();
        // At LOWEST priority this listener runs after the others, so the recorded roll is the one
        // left after any changes they make.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.LOWEST, false, DoSlashEvent.class, SLASHES::add);
    }

    static String k(String name) {
        return "item.the_blade_of_chaos49." + name;
    }

    static ServerPlayer p(String blade, int xp) {
        ServerPlayer p = new ServerPlayer(new MinecraftServer().overworld());
        p.m_9236_().addFreshEntity(p);
        // Effect tests pass 23, 48, 49 or 94 here and get different outcomes for the same blade,
        // as effectiveOnlyFromTheRequiredLevel shows.
        p.f_36078_ = xp;
        p.setItemSlot(EquipmentSlot.MAINHAND, blade(blade));
        return p;
    }

    static Villager v(Entity near, float health, double x) {
        Villager v = villager(near.m_9236_(), health);
        v.m_6034_(x, 0, 0);
        return v;
    }

    /**
     * Returns the health lost rather than the amount passed, so armour and blade effects show in
     * the result; clearing f_19802_ lets hits follow each other within a tick.
     */
    static float hit(LivingEntity target, LivingEntity attacker, float amount) {
        float before = target.m_21223_();
        target.f_19802_ = 0;
        target.m_6469_(by(attacker), amount);
        return before - target.m_21223_();
    }

    static void give(LivingEntity e, MobEffect... effects) {
        // Every effect given lasts 90 ticks at amplifier 0.
        for (MobEffect m : effects) e.m_7292_(new MobEffectInstance(m, 90, 0));
    }

    static List<MobEffect> fx(LivingEntity e) {
        return e.m_21220_().stream().map(MobEffectInstance::m_19544_).toList();
    }

    static ISlashBladeState st(LivingEntity e) {
        return SlashBladeUtil.getState(e.m_21205_());
    }

    /**
     * Filtering by user ignores events from other tests' players that are still in SLASHES.
     */
    static List<Float> rolls(LivingEntity p) {
        return SLASHES.stream().filter(e -> e.getUser() == p).map(DoSlashEvent::getRoll).toList();
    }

    static void release(ServerPlayer p) {
        ((ItemSlashBlade) p.m_21205_().m_41720_()).m_5551_(p.m_21205_(), p.m_9236_(), p, 0);
    }

    /**
     * For example, 350 points give rank 3, which shows as drive damage 1.8 in executionCarnage and
     * as flash rank 3 in dontSeeAndAllDisasters.
     */
    static void rank(LivingEntity e, long points) {
        e.getCapability(CapabilityConcentrationRank.RANK_POINT).ifPresent(r -> r.addRankPoint(points, e.m_9236_().m_46467_()));
    }

    static <T extends Entity> List<T> all(Entity in, Class<T> type) {
        return in.m_9236_().m_45976_(type, BOX);
    }

    static List<Component> tip(ItemStack stack) {
        return stack.getTooltipLines(null, TooltipFlag.NORMAL);
    }

    static TextColor col(Object o) {
        // Takes either a Component or a ChatFormatting, so an expected colour and a tooltip line's
        // colour compare as the same TextColor type.
        return o instanceof Component c ? c.getStyle().getColor() : TextColor.fromLegacyFormat((ChatFormatting) o);
    }

    @Test
    void namedBladesMakeStacksListedInTheTab() {
        ItemStack a = blade("execution_a");
        ISlashBladeState s = SlashBladeUtil.getState(a);
        // Expected and actual values are packed into two lists, so one assertion reports every
        // mismatching field together.
        assertEquals(List.of(TBCItem.TBCSlashBlade.get(), k("execution_a"), prefix("model/slashblade/execution_a.obj"),
                        prefix("model/slashblade/execution_a.png"), 12237498, 23.5F, 800, List.of(TBCSe.BREAK_BONE.getId(), TBCSe.PAIN.getId()),
                        TBCSa.Ruin.get(), 5),
                List.of(a.m_41720_(), s.getTranslationKey(), s.getModel(), s.getTexture(), s.getColorCode(), s.getBaseAttackModifier(),
                        a.m_41776_(), s.getSpecialEffects(), s.getSlashArts(),
                        EnchantmentHelper.m_44843_(Enchantments.f_44977_, a)));
        ItemStack end = blade("collapsing_reality");
        assertEquals(List.of(TBCItem.TheBladeOfTheChaosForTheEnd.get(), prefix("model/slashblade/ex_1/confusion_body/confusion_body.png")),
                List.of(end.m_41720_(), SlashBladeUtil.getState(end).getTexture()));
        // Counts tab stacks whose blade translation key starts with "item."; stacks without a
        // blade state map to "" and are left out.
        assertEquals(9, TBCTab.THE_BLADE_OF_CHAOS_49.get().getDisplayItems().stream()
                .filter(i -> i.getCapability(ItemSlashBlade.BLADESTATE).map(ISlashBladeState::getTranslationKey).orElse("").startsWith("item.")).count());
    }

    @Test
    void namesAndTooltips() {
        ItemStack a = blade("execution_a");
        List<Component> lines = tip(a);
        assertEquals(col(ChatFormatting.DARK_PURPLE), col(lines.get(1)));
        assertEquals(MODE, lines.get(lines.size() - 1).getString());
        ISlashBladeState s = SlashBladeUtil.getState(a);
        s.setProudSoulCount(1000);
        // 1000 proud souls alone leave the name dark purple; gold needs the 1000 kills added next.
        assertEquals(col(ChatFormatting.DARK_PURPLE), col(tip(a).get(1)));
        s.setKillCount(1000);
        assertEquals(col(ChatFormatting.GOLD), col(tip(a).get(1)));
        ItemStack b = blade("confusion_body");
        s = SlashBladeUtil.getState(b);
        s.setProudSoulCount(5);
        s.setRefine(3);
        lines = tip(b);
        assertEquals(List.of(k("confusion_body"), "███████", "slashblade.tooltip.proud_soul 5",
                "slashblade.tooltip.slash_art slash_art.the_blade_of_chaos49.twisted_extension", "slashblade.tooltip.refine 3",
                "se.the_blade_of_chaos49.say_good_bye"), lines.subList(0, 6).stream().map(Component::getString).toList());
        // The name of confusion_body holds 40 sibling components, and its proud soul line is dark
        // red.
        assertEquals(List.of(40, col(ChatFormatting.DARK_RED)), List.of(lines.get(0).getSiblings().size(), col(lines.get(2))));
        s.setSealed(true);
        // lines was taken before sealing, so 8 is the unsealed count and sealing removes one line.
        assertEquals(List.of(8, 7), List.of(lines.size(), tip(b).size()));
        lines = tip(blade("collapsing_reality"));
        assertEquals(List.of("item.the_blade_of_chaos49.all_end item.the_blade_of_chaos49.collapsing_reality", col(ChatFormatting.GOLD),
                MODE),
                List.of(lines.get(0).getString(), col(lines.get(0)), lines.get(lines.size() - 1).getString()));
    }

    static ISlashBladeState press(ServerPlayer p, int times) {
        // Each post moves the held blade to its next form; the returned state is read after the
        // last post.
        for (int i = 0; i < times; i++) MinecraftForge.EVENT_BUS.post(new TypeMakerPressedEvent(p));
        return st(p);
    }

    @Test
    void typeMakerCyclesForms() {
        ServerPlayer p = p("execution_a", 0);
        ISlashBladeState s = press(p, 1);
        assertEquals(List.of(k("execution_b"), prefix("model/slashblade/execution_b.png"), List.of(TBCSe.PAIN.getId(), TBCSe.WOOD.getId()),
                TBCSa.Boost.getId()), List.of(s.getTranslationKey(), s.getTexture(), s.getSpecialEffects(), s.getSlashArtsKey()));
        press(p, 3);
        // s is not fetched again: the state object from the first press reflects the three later
        // presses, and four presses in all bring execution_a back.
        assertEquals(List.of(k("execution_a"), List.of(TBCSe.PAIN.getId(), TBCSe.BREAK_BONE.getId()), TBCSa.Ruin.getId()),
                List.of(s.getTranslationKey(), s.getSpecialEffects(), s.getSlashArtsKey()));
        p.setItemSlot(EquipmentSlot.MAINHAND, blade("collapsing_reality"));
        // collapsing_reality turns into confusion_body, and the next press turns it into
        // confusion_senses.
        assertEquals(k("confusion_body"), press(p, 1).getTranslationKey());
        s = press(p, 1);
        assertEquals(List.of(k("confusion_senses"), List.of(TBCSe.ForReality.getId(), TBCSe.Contempt.getId(), TBCSe.Oblivious.getId(), TBCSe.Prophecy.getId()),
                        TBCSa.DontSee.getId(), 0xFFD700),
                List.of(s.getTranslationKey(), s.getSpecialEffects(), s.getSlashArtsKey(), s.getColorCode()));
    }

    /**
     * Gives every field of the slash effect a distinct value, so the swap test can check that each
     * one is carried over to the entity actually found in the level. With a null blade, the player
     * holds a plain slashblade instead.
     */
    static EntitySlashEffect join(String blade) {
        ServerPlayer p = p(blade, 0);
        if (blade == null) p.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(SBItems.slashblade));
        EntitySlashEffect s = new EntitySlashEffect(SlashBlade.SLASH_EFFECT, p.m_9236_());
        s.m_6034_(1, 2, 3);
        s.m_5602_(p);
        s.setRotationRoll(45);
        s.setRotationOffset(10);
        s.m_146922_(30);
        s.m_146926_(-20);
        s.setColor(0x123456);
        s.setMute(true);
        s.setIsCritical(true);
        s.setDamage(3.5);
        s.setKnockBack(KnockBacks.toss);
        s.setLifetime(20);
        s.setRank(3);
        s.setBaseSize(2);
        s.setNoClip(false);
        s.setIndirect(true);
        s.setCycleHit(true);
        s.m_20256_(new Vec3(0.5, 0, 0));
        p.m_9236_().addFreshEntity(s);
        return s;
    }

    @Test
    void slashEffectsOfTheModsBladesAreSwapped() {
        // o is the entity passed to addFreshEntity and r is the one the level holds; the first
        // expected value says there is only one.
        EntitySlashEffect o = join("execution_a"), r = all(o, EntitySlashEffect.class).get(0);
        assertEquals(List.of(1, TBCEntity.GraySlashEffect.get(), o.m_20182_(), o.m_19749_(), o.getShooter(), 45F, 10F, 30F, -20F, 0x123456, true,
                        true, 3.5, KnockBacks.toss, 20, 3, 2F, false, true, true, o.m_20184_()),
                List.of(all(o, EntitySlashEffect.class).size(), r.m_6095_(), r.m_20182_(), r.m_19749_(), r.getShooter(), r.getRotationRoll(), r.getRotationOffset(), r.m_146908_(),
                        r.m_146909_(), r.getColor(), r.getMute(), r.getIsCritical(), r.getDamage(), r.getKnockBack(), r.getLifetime(),
                        r.getRank(), r.getBaseSize(), r.isNoClip(), r.getIndirect(), r.doCycleHit(), r.m_20184_()));
        // SuperSlash hands its ratio and roll on to the slash, swapped too
        ServerPlayer dark = p("confusion_body", 0);
        SuperSlash.doSlash(dark, 30, Vec3.f_82478_, false, false, 2.5);
        EntitySlashEffect d = all(dark, EntitySlashEffect.class).get(0);
        assertEquals(List.of(TBCEntity.DarkSlashEffect.get(), 2.5, 30F), List.of(d.m_6095_(), d.getDamage(), d.getRotationRoll()));
        // For a plain slashblade, the added entity itself stays in the level unswapped.
        EntitySlashEffect kept = join(null);
        assertEquals(List.of(kept), all(kept, EntitySlashEffect.class));
    }

    @Test
    void baseEffects() {
        // BreakBone: 10 piercing + 10 × 1.23 against 0 armour
        ServerPlayer p = p("execution_a", 49);
        assertEquals(22.3F, hit(v(p, 100, 1), p, 10), 1e-4);
        give(p, f_19613_);
        tick(p, 1);
        // One tick with the blade removes the f_19613_ effect just given.
        assertFalse(p.m_21023_(f_19613_));
        p = p("execution_c", 49);
        Villager v = v(p, 100, 1);
        // With execution_c, the villager and the holder each lose 11 from a hit of 10.
        assertEquals(List.of(11F, 11F), List.of(hit(v, p, 10), hit(p, v, 10)));
        p = p("execution_d", 49);
        AttackManager.doSlash(p, 30, Vec3.f_82478_, false, false, 1);
        EntityDrive d = all(p, EntityDrive.class).get(0);
        assertEquals(List.of(1, 30F, 15, 1.5), List.of(all(p, EntityDrive.class).size(), d.getRotationRoll(), d.getLifetime(), d.getDamage()));
        // Wood: poison and fire cost 1 × 0.9 (IExistent's modifier on any held blade)
        p = p("execution_b", 23);
        give(p, f_19604_, f_19610_, f_216964_, f_19612_, f_19614_);
        tick(p, 1);
        // All five effects are gone after a tick and health is 20 − 0.9 = 19.1; a burning tick
        // costs another 0.9, down to 18.2, and the fire is out.
        assertEquals(List.of(List.of(), 19.1F), List.of(fx(p), p.m_21223_()));
        p.m_7311_(100);
        p.f_19802_ = 0;
        tick(p, 1);
        assertEquals(List.of(false, 18.2F), List.of(p.m_6060_(), p.m_21223_()));
        // and under water one more air on even ticks besides the host's one a tick: 20 ticks take 30, without it 20
        for (String blade : new String[]{"execution_b", null}) {
            p = p(blade, 23);
            for (int y = 0; y <= 1; y++) p.m_9236_().m_7731_(new BlockPos(0, y, 0), Blocks.WATER.m_49966_(), 3);
            tick(p, 20);
            // Starting from 300 air, execution_b ends at 270 and the bare hand at 280.
            assertEquals(blade == null ? 280 : 270, p.m_20146_());
        }
    }

    @Test
    void advancedEffects() {
        // SayGoodBye, YesIdoThis, IExistent
        ServerPlayer p = p("confusion_body", 49);
        Villager v = v(p, 100, 1);
        give(p, f_19597_, f_19621_);
        tick(p, 1);
        // After one tick, the two effects given are replaced by f_19611_ and f_19596_, in that
        // order.
        assertEquals(List.of(f_19611_, f_19596_), fx(p));
        seed(p, r -> r.m_188503_(101) >= 9);
        // Under the first seeded roll, a hit of 10 costs the villager 14.9 and leaves UnHeal on
        // it.
        assertEquals(14.9F, hit(v, p, 10), 1e-4);
        assertTrue(v.m_21023_(LReffect.UnHeal.get()));
        seed(p, r -> r.m_188503_(101) >= 5);
        hit(p, v, 30);
        // A 30-point hit leaves the 20-health player alive, with Existing and the blade damaged to
        // 46060; at blade damage 50000 the same hit kills.
        assertEquals(List.of(46060, true, true), List.of(p.m_21205_().m_41773_(), p.m_6084_(), p.m_21023_(Existing.get())));
        p.m_21205_().m_41721_(50000);
        seed(p, r -> r.m_188503_(101) >= 5);
        hit(p, v, 30);
        assertFalse(p.m_6084_());
    }

    @Test
    void effectiveOnlyFromTheRequiredLevel() {
        ServerPlayer p = p("confusion_senses", 94);
        Villager v = v(p, 100, 1);
        hit(v, p, 1);
        // At 94, the first hit gives vulnerability at amplifier 0 and RealityDistortion to the
        // holder; the second hit raises vulnerability to 2 and cuts the villager's 10 back to 8.
        assertEquals(List.of(0, true), List.of(v.m_21124_(vulnerability.get()).m_19564_(), p.m_21023_(RealityDistortion.get())));
        hit(v, p, 1);
        assertEquals(List.of(2, 8F), List.of(v.m_21124_(vulnerability.get()).m_19564_(), hit(p, v, 10)));
        p = p("confusion_senses", 48);
        v = v(p, 100, 1);
        hit(v, p, 1);
        // At 48, the villager gets RealityDistortion instead of vulnerability, and the holder
        // takes 12 from a hit of 10.
        assertEquals(List.of(true, false, false, 12F), List.of(v.m_21023_(RealityDistortion.get()), v.m_21023_(vulnerability.get()),
                p.m_21023_(RealityDistortion.get()), hit(p, v, 10)));
        // Contempt (23)
        p.f_36078_ = 23;
        give(p, f_19614_, f_19596_);
        p.m_7311_(100);
        tick(p, 1);
        // Contempt clears f_19614_ and the fire but keeps f_19596_.
        assertEquals(List.of(List.of(f_19596_), false), List.of(fx(p), p.m_6060_()));
    }

    @Test
    void existentialExtension() {
        // Calamity: +0.1 a hit up to 1.2; the holder takes more past 0.6
        ServerPlayer p = p("existential_extension", 49);
        Villager v = v(p, 1000, 1);
        for (int i = 1; i <= 13; i++) {
            // Hit i adds min(i, 12): hit 1 deals 11, and hits 12 and 13 both deal 22, that is 10 ×
            // (1 + 1.2).
            assertEquals(10 + Math.min(i, 12), hit(v, p, 10), 1e-3);
            // At 0.6, after six hits, the holder still takes a plain 5.
            if (i == 6) assertEquals(5, hit(p, v, 5), 1e-4);
        }
        // At 1.2, the holder's 5 becomes 8.
        assertEquals(8, hit(p, v, 5), 1e-3);
        // ExistenceOrigin; Calamity forgets gone targets
        v.m_146870_();
        p.m_21153_(20);
        tick(p, 1);
        // At health 20, f_19605_ is at amplifier 2 and a fresh villager's hit of 10 costs 9; at
        // health 4 the amplifier is 3.
        assertEquals(List.of(2, 9F), List.of(p.m_21124_(f_19605_).m_19564_(), hit(p, new Villager(EntityType.VILLAGER, p.m_9236_()), 10)));
        p.m_21153_(4);
        tick(p, 1);
        assertEquals(3, p.m_21124_(f_19605_).m_19564_());
        // Doomsday (94) from rank SS
        p.f_36078_ = 94;
        v = v(p, 1000, 1);
        rank(p, 700);
        v.m_20331_(true);
        // With m_20331_ set, f_286979_ damage of 50 from p at rank 700 and level 94 leaves
        // m_20147_ false and gives the villager f_19613_ at amplifier 1.
        v.m_6469_(v.m_269291_().source(DamageTypes.f_286979_, p), 50);
        assertEquals(List.of(false, 1), List.of(v.m_20147_(), v.m_21124_(f_19613_).m_19564_()));
    }

    static List<Integer> carnage(ServerPlayer p) {
        // Kill count, proud souls, Ripping stacks and Crashing stacks of the holder, in that
        // order.
        return List.of(st(p).getKillCount(), st(p).getProudSoulCount(), TBCStackManger.RIPPING_COUNT.getCurrentStacks(p),
                TBCStackManger.CRASHING_COUNT.getCurrentStacks(p));
    }

    @Test
    void executionCarnage() {
        // MaliciousBetrayal: kills bank stacks, hits spend them
        ServerPlayer p = p("execution_carnage", 49);
        hit(v(p, 20, 1), p, 100);
        hit(v(p, 80, 1), p, 100);
        // Two kills bank these counts; the next hit spends one Ripping and one Crashing stack but
        // no kills or souls.
        assertEquals(List.of(7, 600, 7, 8), carnage(p));
        Villager v = v(p, 100, 1);
        // the two kills above rolled EndlessStatement's 4.9 % unseeded: start the seeded rolls without Show
        p.m_21195_(Show.get());
        seed(p, r -> r.m_188503_(100) >= 9 && Math.abs(r.m_188501_() - 0.07) < 0.02);
        hit(v, p, 1);
        assertEquals(List.of(7, 600, 6, 7), carnage(p));
        assertFalse(p.m_21023_(Show.get()));
        // The spent stacks leave rip level 2, three aura rings and Crashing at amplifier 0 on the
        // villager.
        assertEquals(List.of(2, 3, 0), List.of(com.lormetia.the_blade_of_chaos49.effect.Ripping.getRipLevel(v),
                all(p, AuraRingEntity.class).size(), v.m_21124_(Crashing.get()).m_19564_()));
        // EndlessStatement (94): a Show layer at 9.4 % (below its level 4.9 %)
        p.f_36078_ = 94;
        // The draw near 0.07 lies between 4.9 % and 9.4 %, so the same roll that gave nothing at
        // level 49 gives Show at level 94.
        seed(p, r -> r.m_188503_(100) >= 9 && Math.abs(r.m_188501_() - 0.07) < 0.02);
        hit(v, p, 1);
        assertEquals(0, p.m_21124_(Show.get()).m_19564_());
        // UnintentionalExistence: drive damage 1.5 + rank × 0.1
        rank(p, 350);
        AttackManager.doSlash(p, 0, Vec3.f_82478_, false, false, 1);
        // 350 rank points give rank 3, so the damage is 1.5 + 3 × 0.1 = 1.8.
        assertEquals(1.8, all(p, EntityDrive.class).get(0).getDamage(), 1e-6);
    }

    /**
     * Returns the first effect on the holder one tick after release at the given health: 13 gives
     * Confusion, 12 and 4 give ExtendedConfusion, and 3.9 gives Malice.
     */
    static MobEffect twisted(float health) {
        ServerPlayer p = p("confusion_body", 0);
        p.m_21153_(health);
        release(p);
        tick(p, 1);
        return fx(p).get(0);
    }

    /** The hits a villager beside the releasing confusion_body wielder takes in 28 ticks: [area hits (mob attacks), slash hits]. */
    static List<Long> twistedHits(int kills) {
        ServerPlayer p = p("confusion_body", 0);
        st(p).setKillCount(kills);
        Villager v = v(p, 1000, 1);
        List<Boolean> area = new ArrayList<>();
        // A listener is added to the global bus on each call and never removed; the check against
        // v keeps each one counting only this call's villager.
        MinecraftForge.EVENT_BUS.addListener((LivingDamageEvent e) -> {
            if (e.getEntity() == v) area.add(e.getSource().m_276093_(DamageTypes.f_268566_));
        });
        release(p);
        tick(p, 28);
        // true counts area hits and false counts slash hits.
        return List.of(area.stream().filter(a -> a).count(), area.stream().filter(a -> !a).count());
    }

    @Test
    void twistedExtension() {
        assertEquals(List.of(Confusion.get(), ExtendedConfusion.get(), ExtendedConfusion.get(), Malice.get()),
                List.of(twisted(13), twisted(12), twisted(4), twisted(3.9F)));
        // area hits from tick 1; the 8 slashes (ticks 2-5) clear the invulnerable time and all land, after them the
        // area hits are absorbed up to tick 15: 12 area hits land once, the 24 that 490000 kills make land on 15 too
        assertEquals(List.of(1L, 8L), twistedHits(0));
        assertEquals(List.of(2L, 8L), twistedHits(490000));
    }

    @Test
    void dontSeeAndAllDisasters() {
        ServerPlayer p = p("confusion_senses", 0);
        Villager near = v(p, 1000, 8);
        rank(p, 350);
        release(p);
        tick(p, 1);
        BladeFlashEntity f = all(p, BladeFlashEntity.class).get(0);
        // The release leaves the holder at 10 health with UnHeal for 180 ticks. It gives the
        // villager 8 blocks away f_19597_ at amplifier 4 and spawns a flash owned by p with
        // lifetime 80 and rank 3.
        assertEquals(List.of(10F, 180, 4, p, 80, 3), List.of(p.m_21223_(), p.m_21124_(LReffect.UnHeal.get()).m_19557_(),
                near.m_21124_(f_19597_).m_19564_(), f.m_19749_(), f.getLifetime(), f.getRank()));
        // AllDisasters: roll 60 and × 4 up to rank S, else 0 and × 6, from the slash and again as magic;
        // absorption of 160 % of attack, up to 80 % of max health (attack 50: 16, not 80)
        for (int r : new int[]{500, 700}) {
            p = p("existential_extension", 0);
            rank(p, r);
            // Base attack 46 is set only for rank 700, so 160 % of attack goes past the 16 cap.
            if (r == 700) p.m_21051_(Attributes.f_22281_).setBaseValue(46);
            Villager v = v(p, 1000, 2);
            release(p);
            tick(p, 3);
            // Read after the three ticks; the damage check below divides the villager's loss by
            // this value.
            float attack = (float) p.m_21133_(Attributes.f_22281_);
            assertEquals(List.of(r == 500 ? 60F : 0F), rolls(p));
            assertEquals(r == 500 ? 4 + 4 : 6 + 6, (1000 - v.m_21223_()) / attack, 1e-4);
            assertEquals(r == 500 ? attack * 1.6F : 16, p.m_6103_(), 1e-4);
        }
    }

    @Test
    void auraRingHitsOnceAndEndsAtItsLifetime() {
        ServerPlayer owner = p(null, 0);
        Villager near = v(owner, 1000, 5), far = v(owner, 1000, 15);
        AuraRingEntity ring = new AuraRingEntity(TBCEntity.AuraRing.get(), owner.m_9236_());
        ring.setOwner(owner);
        ring.setRingDamage(5);
        ring.setRingLifeTime(4);
        owner.m_9236_().addFreshEntity(ring);
        tick(ring, 3);
        // After three ticks, the villager 5 blocks away has lost 5, while the one 15 away and the
        // owner have lost nothing.
        assertEquals(List.of(false, 995F, 1000F, 20F), List.of(ring.isRemoved(), near.m_21223_(), far.m_21223_(), owner.m_21223_()));
        tick(ring, 1);
        // On the fourth tick the ring is removed without hitting the near villager again.
        assertEquals(List.of(true, 995F), List.of(ring.isRemoved(), near.m_21223_()));
    }

    @Test
    void bladeFlashSpeedsUpAndHits() {
        ServerPlayer owner = p(null, 0);
        owner.m_6034_(-10, 0, 0);
        // inPath stands 0.5 along the flight line; aside stands at -1.4, behind the flash's start
        // at 0.
        Villager inPath = v(owner, 1000, 0.5), aside = v(owner, 1000, -1.4);
        aside.m_7292_(new MobEffectInstance(vulnerability.get(), 100, 1));
        BladeFlashEntity flash = new BladeFlashEntity(TBCEntity.BladeFlash.get(), owner.m_9236_());
        flash.m_6034_(0, 1, 0);
        flash.setSpeed(0.1F);
        flash.m_6686_(1, 0, 0, flash.getSpeed(), 0);
        flash.m_5602_(owner);
        owner.m_9236_().addFreshEntity(flash);
        // direct hits on ticks 1 and 5, area on 4 and 8: 1, + 1 × (amplifier 1 + 1), ×1.34 (Vulnerability)
        float[] inPathLost = {1, 1, 1, 2, 3, 3, 3, 4}, asideLost = {0, 0, 0, 4.02F, 4.02F, 4.02F, 4.02F, 8.04F};
        // Speed grows by 0.1 every second tick from 0.01; only the first four ticks are checked.
        double[] speed = {0.01, 0.11, 0.11, 0.21};
        for (int t = 0; t < 8; t++) {
            tick(flash, 1);
            if (t < 4) assertEquals(speed[t], flash.m_20184_().length(), 1e-6);
            assertEquals(inPathLost[t], 1000 - inPath.m_21223_(), 1e-3);
            assertEquals(asideLost[t], 1000 - aside.m_21223_(), 1e-3);
        }
    }
}
