package com.lormetia.the_blade_of_chaos49;

import java.util.function.Predicate;

import mods.flammpfeil.slashblade.registry.slashblade.SlashBladeDefinition;

import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.RegistryManager;

/** Helpers the tests share for their stand-in worlds. */
public final class TestWorld {
    private TestWorld() {
    }

    /** Runs n whole game ticks. */
    public static void tick(Level level, int n) {
        for (int i = 0; i < n; i++) level.tick();
    }

    /** Runs n whole game ticks of the entity's level. */
    public static void tick(Entity in, int n) {
        tick(in.m_9236_(), n);
    }

    /** The first seed whose fresh random source passes the test. */
    public static long seed(Predicate<RandomSource> test) {
        long s = 0;
        while (!test.test(RandomSource.m_216335_(s))) s++;
        return s;
    }

    /** Seeds the entity's random source with the first seed that passes the test. */
    public static void seed(LivingEntity e, Predicate<RandomSource> test) {
        e.m_217043_().m_188584_(seed(test));
    }

    /** A fresh stack of the mod's named blade (SlashBladeDefinition), the empty stack for null. */
    public static ItemStack blade(String name) {
        return name == null ? ItemStack.f_41583_ : RegistryManager.ACTIVE.getRegistry(SlashBladeDefinition.REGISTRY_KEY).getValue(The_blade_of_chaos49.prefix(name)).getBlade();
    }

    /** A villager of the max health, at full health, added to the level. */
    public static Villager villager(Level level, float maxHealth) {
        Villager v = new Villager(EntityType.VILLAGER, level);
        v.m_21051_(Attributes.f_22276_).setBaseValue(maxHealth);
        v.m_21153_(maxHealth);
        level.addFreshEntity(v);
        return v;
    }

    /** A player's attack if the attacker is a player, else a mob's. */
    public static DamageSource by(LivingEntity attacker) {
        var sources = attacker.m_9236_().m_269111_();
        return attacker instanceof Player p ? sources.m_269075_(p) : sources.m_269333_(attacker);
    }

    /** Item entities of the item within 99 blocks of the origin. */
    public static int dropped(Level level, Item item) {
        return level.m_6443_(ItemEntity.class, new AABB(-99, -99, -99, 99, 99, 99), i -> i.getItem().m_150930_(item)).size();
    }

    /** How many of the item the player's main inventory holds. */
    public static int held(Player p, Item item) {
        return p.getInventory().items.stream().filter(s -> s.m_150930_(item)).mapToInt(ItemStack::m_41613_).sum();
    }
}
