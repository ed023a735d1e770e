/*
 * A no-nutrition, always-edible food that gives one random reward when a player finishes eating it
 * on the server. rollLoot picks the reward from ten equally likely outcomes, and it goes to the
 * inventory or is dropped at the player if there is no room.
 */
package com.lormetia.the_blade_of_chaos49.item;

import com.lormetia.the_blade_of_chaos49.register.TBCItem;

import java.util.Map;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

public class GiftItem extends Item {
    public GiftItem(Properties properties) {
        super(properties.m_41489_(new FoodProperties.Builder()
                .m_38760_(0).m_38758_(0.0F)
                .m_38765_().m_38767_()));
    }
    @Override
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity) {
        if (!pLevel.f_46443_ && pLivingEntity instanceof Player player) {
            ItemStack loot = rollLoot(pLevel.f_46441_);
            if (!player.m_36356_(loot)) player.m_19983_(loot);
        }
        return super.m_5922_(pStack, pLevel, pLivingEntity);
    }
    private static ItemStack rollLoot(RandomSource random) {
        // A bound of 10 yields 0 to 9, each with a one-in-ten chance. Case 4 gives a stack of
        // three, and case 7 gives a book carrying one enchantment at level 3.
        return switch (random.m_188503_(10)) {
            case 0 -> new ItemStack(TBCItem.grudge.get());
            case 1 -> new ItemStack(TBCItem.gaze.get());
            case 2 -> new ItemStack(TBCItem.broken_space.get());
            case 3 -> new ItemStack(TBCItem.space_fragment.get());
            case 4 -> new ItemStack(Items.f_42416_, 3);
            case 5 -> new ItemStack(Items.f_42415_);
            case 6 -> new ItemStack(Items.f_42417_);
            case 7 -> {
                ItemStack book = new ItemStack(Items.f_42690_);
                EnchantmentHelper.m_44865_(
                        Map.of(Enchantments.f_44986_, 3), book);
                yield book;
            }
            case 8 -> new ItemStack(TBCItem.debris.get());
            case 9 -> new ItemStack(Items.f_42686_);
            default -> new ItemStack(Items.f_42416_);
        };
    }
}
