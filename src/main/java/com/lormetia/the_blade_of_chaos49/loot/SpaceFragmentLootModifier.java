/*
 * A global loot modifier that walks the generated loot and, for each stack of one particular
 * vanilla item, may swap that stack for a single space fragment with a 1.5% chance. The codec
 * carries only the base loot conditions, so serialised configuration can set when the modifier
 * applies but not the item, chance or result.
 */
package com.lormetia.the_blade_of_chaos49.loot;

import com.lormetia.the_blade_of_chaos49.register.TBCItem;
import com.google.common.base.Suppliers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.function.Supplier;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;

public class SpaceFragmentLootModifier extends LootModifier {
    /**
     * Memoized, so the codec is built on the first get() and the same instance is returned after
     * that.
     */
    public static final Supplier<Codec<SpaceFragmentLootModifier>> CODEC =
            Suppliers.memoize(() -> RecordCodecBuilder.create(inst -> codecStart(inst)
                    .apply(inst, SpaceFragmentLootModifier::new)));

    protected SpaceFragmentLootModifier(LootItemCondition[] conditions) {
        super(conditions);
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // 遍历所有掉落物
        for (int i = 0; i < generatedLoot.size(); i++) {
            ItemStack stack = generatedLoot.get(i);
            // Replacement is per stack, not per item: a matching stack of 5 becomes one fragment
            // and the count of 5 is lost.
            if (stack.m_150930_(Items.f_42584_)) {
                // 1.5% 替换概率
                if (context.m_230907_().m_188501_() < 0.015f) {
                    generatedLoot.set(i, new ItemStack(TBCItem.space_fragment.get()));
                }
            }
        }
        // The list is changed in place and its size never changes, only matching entries may be
        // replaced.
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}
