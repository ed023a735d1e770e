// Stand-in for Minecraft's LootItemCondition (net.minecraft.world.level.storage.loot.predicates): a test on a loot context.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.function.Predicate;

import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemCondition extends Predicate<LootContext> {
}
