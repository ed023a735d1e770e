/*
 * Tests three curios worn by a server player. setUp gives each test a fresh level, player and
 * curios inventory. Each test equips stacks through that inventory, advances the level with tick,
 * and then checks attribute values, effects, slot counts and crafting remainders. hit lets one
 * entity damage another several times within a tick, and witch spawns an attacker or target in the
 * same level. Slots added by space_folder only appear after a tick, so tests tick between
 * equipping the folder and using the chaotic_turbulence slots.
 */
package com.lormetia.the_blade_of_chaos49.item.curio;

import static com.lormetia.the_blade_of_chaos49.TestWorld.tick;
import static com.lormetia.the_blade_of_chaos49.register.TBCAttributes.CONTAMINATION;
import static com.lormetia.the_blade_of_chaos49.register.TBCCurios.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lormetia.legendreliclib.lib.LRAttribute;
import com.lormetia.legendreliclib.lib.compat.curios.CurioCompat;
import com.lormetia.the_blade_of_chaos49.register.TBCEffect;
import com.lormetia.the_blade_of_chaos49.register.TBCItem;
import com.tterrag.registrate.util.entry.ItemEntry;
import mods.flammpfeil.slashblade.registry.ModAttributes;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.StandInLauncher;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

/** The three curios, worn in the Curios stand-in's slots of a player the level ticks. */
class CuriosTest {
    private ServerLevel level;
    private ServerPlayer player;
    private ICuriosItemHandler inv;

    @BeforeEach
    void setUp() {
        StandInLauncher.load();
        level = new MinecraftServer().overworld();
        player = new ServerPlayer(level);
        // Added to the level so that tick(level, n) also updates the player and the curios it
        // wears.
        level.addFreshEntity(player);
        inv = inv(player);
    }

    /**
     * orElseThrow fails the test at once if the entity has no curios inventory; a villager does
     * get one, but with no slots.
     */
    private static ICuriosItemHandler inv(LivingEntity e) {
        return CuriosApi.getCuriosInventory(e).resolve().orElseThrow();
    }

    private static ItemStack st(ItemEntry<?> item) {
        return new ItemStack(item.get());
    }

    /**
     * This is the total after modifiers, so compoundEye can compare it with the base times 1.1.
     */
    private double value(Attribute a) {
        return player.m_21051_(a).m_22135_();
    }

    private double atkBonus() { // the attack value also holds the contamination handler's modifier
        return player.m_21051_(Attributes.f_22281_).getModifiers().stream()
                .filter(m -> m.getName().endsWith("ATK Bonus")).mapToDouble(m -> m.getAmount()).sum();
    }

    private Witch witch() {
        Witch witch = new Witch(EntityType.WITCH, level);
        level.addFreshEntity(witch);
        return witch;
    }

    /**
     * Clearing f_19802_ before each call lets a test land several hits without ticking between
     * them, as lockAndAttentionStack does.
     */
    private void hit(LivingEntity target, LivingEntity by, float amount) {
        target.f_19802_ = 0;
        target.m_6469_(level.m_269111_().m_269333_(by), amount);
    }

    @Test
    void compoundEye() {
        Attribute sdmg = ModAttributes.SLASHBLADE_DAMAGE.get(), co = CONTAMINATION.get();
        double base = value(sdmg);
        assertTrue(inv.equip(st(compound_eye)));
        tick(level, 1);
        assertTrue(player.m_21023_(MobEffects.f_19611_));
        // After one tick, slash blade damage is up by 10 % and contamination has gone from 0 to
        // 0.1; both return to their earlier values after unequipping and one more tick.
        assertEquals(base * 1.1, value(sdmg), 1e-9);
        assertEquals(0.1, value(co), 1e-9);
        assertFalse(inv.unequip("head", 0).m_41619_());
        tick(level, 1);
        assertEquals(base, value(sdmg), 1e-9);
        assertEquals(0, value(co), 1e-9);

        inv.equip(st(compound_eye));
        Witch witch = witch();
        // A hit of 2 is 10 % of the player's 20 health, which is above the 5 % line, so the witch
        // gets LockEffect at amplifier 0.
        hit(player, witch, 2);
        assertEquals(0, witch.m_21124_(TBCEffect.LockEffect.get()).m_19564_());
        // finishUsingItem on an unworn stack still grants COMPOUND_EYE.
        st(compound_eye).finishUsingItem(level, player);
        assertTrue(player.m_21023_(TBCEffect.COMPOUND_EYE.get()));
    }

    @Test
    void lockAndAttentionStack() {
        inv.equip(st(compound_eye));
        Witch witch = witch();
        var lock = TBCEffect.LockEffect.get();
        var attention = TBCEffect.Attention.get();
        hit(player, witch, 1); // 5 % of 20 is not more than 5 %
        assertFalse(witch.m_21023_(lock));
        // Each of these hits is 7.5 %, so both qualify, and together they take LockEffect from
        // absent to amplifier 1.
        hit(player, witch, 1.5f);
        hit(player, witch, 1.5f);
        assertEquals(1, witch.m_21124_(lock).m_19564_());
        // The loop stops after 300 hits, so a missing Attention fails the assertion instead of
        // hanging; the second loop keeps hitting until amplifier 0 becomes 1.
        for (int i = 0; i < 300 && !witch.m_21023_(attention); i++) hit(witch, player, 0.01f);
        assertEquals(0, witch.m_21124_(attention).m_19564_());
        for (int i = 0; i < 300 && witch.m_21124_(attention).m_19564_() == 0; i++) hit(witch, player, 0.01f);
        assertEquals(1, witch.m_21124_(attention).m_19564_());
    }

    @Test
    void spaceFolder() {
        assertFalse(inv.equip(st(unexplained_matter))); // no chaotic_turbulence slot yet
        assertTrue(inv.equip(st(space_folder)));
        // Only one space_folder can be worn at a time.
        assertFalse(inv.equip(st(space_folder)));
        tick(level, 1);
        // The folder's four chaotic_turbulence slots exist only after this tick.
        assertEquals(4, inv.getCurios().get("chaotic_turbulence").getStacks().getSlots());
        assertTrue(inv.equip(st(unexplained_matter)));
        // While matter is worn, unequipping the folder gives back an empty stack; once f_35937_ is
        // set, the same call succeeds.
        assertTrue(inv.unequip("space_folder", 0).m_41619_());
        player.m_150110_().f_35937_ = true;
        assertFalse(inv.unequip("space_folder", 0).m_41619_());
        tick(level, 2); // the slots go; the matter in them drops at the player, its modifiers with it
        assertEquals(0, inv.getCurios().get("chaotic_turbulence").getStacks().getSlots());
        assertFalse(CurioCompat.hasItemInCurio(player, unexplained_matter.get()));
        assertEquals(0, value(CONTAMINATION.get()), 1e-9);
        ItemStack folder = st(space_folder);
        // A used folder leaves a space_fragment behind.
        assertTrue(folder.m_41720_().hasCraftingRemainingItem(folder));
        assertSame(TBCItem.space_fragment.get(), folder.m_41720_().getCraftingRemainingItem(folder).m_41720_());
    }

    @Test
    void equipRules() {
        Villager villager = new Villager(EntityType.VILLAGER, level);
        assertTrue(inv(villager).getCurios().isEmpty()); // the slot data binds players only
        assertFalse(unexplained_matter.get().canUnequip(ctx(villager), st(unexplained_matter)));
        ItemStack folder = st(space_folder);
        inv.equip(folder);
        // With one folder already worn, canEquip rejects a second, matching the refused equip in
        // spaceFolder.
        assertFalse(space_folder.get().canEquip(ctx(player), folder));
        assertTrue(space_folder.get().canUnequip(ctx(player), folder)); // no matter worn
    }

    private static SlotContext ctx(LivingEntity e) {
        // Every ctx call builds the same slot context, identifier "space_folder" at index 0, and
        // only the entity changes.
        return new SlotContext("space_folder", e, 0, false, true);
    }

    @Test
    void unexplainedMatter() {
        double atk = value(Attributes.f_22281_);
        inv.equip(st(space_folder));
        tick(level, 1);
        ItemStack matter = st(unexplained_matter);
        assertTrue(inv.equip(matter));
        assertFalse(inv.equip(st(unexplained_matter)));
        // The 0.4 base plus the matter's 0.1 gives the 0.5 contamination checked below.
        player.m_21051_(CONTAMINATION.get()).setBaseValue(0.4);
        tick(level, 58); // tick count 59: the fixed modifiers only
        // Before the 60th tick only the matter's own values apply: attack × 1.23, health bonus
        // 1.49 and damage-taken bonus 2.0.
        assertEquals(atk * 1.23, value(Attributes.f_22281_), 1e-6);
        assertEquals(1.49, value(LRAttribute.HEALTH_BONUS.get()), 1e-6);
        assertEquals(2.0, value(LRAttribute.INDEPENDENT_DAMAGE_TO_ME_BONUS.get()), 1e-6);
        assertEquals(0.5, value(CONTAMINATION.get()), 1e-6);
        tick(level, 1); // 60: contamination 0.5 -> attack 0.15, heal 0.5, damage taken 0.25
        // The values match attack 0.3 per unit of contamination (0.5 × 0.3 = 0.15) and health × (1
        // + contamination), which is 1.49 × 1.5.
        assertEquals(0.15, atkBonus(), 1e-6);
        assertEquals(1.49 * 1.5, value(LRAttribute.HEALTH_BONUS.get()), 1e-6);
        assertEquals(2.0 * 1.25, value(LRAttribute.INDEPENDENT_DAMAGE_TO_ME_BONUS.get()), 1e-6);
        player.m_21051_(CONTAMINATION.get()).setBaseValue(0.9);
        tick(level, 60); // refreshed to contamination 1.0, not piled up
        // After 60 more ticks the bonus is 0.3 rather than 0.15 + 0.3, so each refresh replaces
        // the earlier modifier instead of adding to it.
        assertEquals(0.3, atkBonus(), 1e-6);
        assertEquals(1.49 * 2, value(LRAttribute.HEALTH_BONUS.get()), 1e-6);

        assertTrue(inv.unequip("chaotic_turbulence", 0).m_41619_());
        player.m_150110_().f_35937_ = true;
        // With f_35937_ set, the exact worn stack comes back.
        assertSame(matter, inv.unequip("chaotic_turbulence", 0));
        ItemStack left = matter.m_41720_().getCraftingRemainingItem(matter);
        // The crafting remainder is a new stack of the same item.
        assertTrue(left != matter && left.m_41720_() == matter.m_41720_());
    }
}
