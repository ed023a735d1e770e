// Stand-in for Forge's IConditionBuilder (net.minecraftforge.common.crafting.conditions): mixin for recipe conditions (none used).
package net.minecraftforge.common.crafting.conditions;

public interface IConditionBuilder {
}
