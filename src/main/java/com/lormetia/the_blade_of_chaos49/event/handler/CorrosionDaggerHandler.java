/*
 * Two item conversions. In an anvil, a corrosion dagger that has thorns, combined with any item
 * whose enchantments include infection, gives a stack of contaminant_mu sized by the thorns level,
 * at a cost of 1 level and 1 right-slot item. When a player is hurt by the one damage type checked
 * here, the first held item of the checked vanilla kind is used up and swapped for a corrosion
 * dagger.
 */
package com.lormetia.the_blade_of_chaos49.event.handler;

import com.lormetia.the_blade_of_chaos49.register.TBCEnchantments;
import com.lormetia.the_blade_of_chaos49.register.TBCItem;
import com.lormetia.the_blade_of_chaos49.register.TBCWeapons;

import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CorrosionDaggerHandler {
    @SubscribeEvent
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight(); // 附魔图书/书

        if (!left.m_150930_(TBCWeapons.corrosion_dagger.get())) return;

        // Without thorns the handler sets no output, so the anvil keeps its normal result.
        int thornsLevel = EnchantmentHelper.m_44843_(Enchantments.f_44972_, left);
        if (thornsLevel <= 0) return;

        // Only the presence of infection is tested; its level on the right item plays no part.
        Map<Enchantment, Integer> rightEnchants = EnchantmentHelper.m_44831_(right);
        if (!rightEnchants.containsKey(TBCEnchantments.INFECTION.get())) return;
        // The stack count equals the thorns level, so Thorns III gives 3 contaminant_mu.
        ItemStack output = new ItemStack(TBCItem.contaminant_mu.get(), thornsLevel);

        event.setOutput(output);
        // A material cost of 1 takes only one item from the right slot, even if that slot holds a
        // stack.
        event.setCost(1);
        event.setMaterialCost(1);
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // 1. 检查受害者是否为玩家以及伤害类型
        if (event.getEntity() instanceof Player player) {
            if (!event.getSource().m_276093_(DamageTypes.f_268515_)) return;

            // 2. 查找玩家手上的物品
            for (InteractionHand hand : InteractionHand.values()) {
                ItemStack stack = player.m_21120_(hand);

                if (stack.m_150930_(Items.f_42383_)) {
                    // 3. 将物品转换为腐蚀匕首
                    ItemStack dagger = new ItemStack(TBCWeapons.corrosion_dagger.get());
                    // The source item is shrunk before the dagger is placed; if the dagger cannot
                    // go into the inventory, it is spawned in the world at the player.
                    stack.m_41774_(1);
                    if (!player.m_36356_(dagger)) {
                        player.m_19983_(dagger);
                    }
                    return; // 转换成功
                }
            }
        }
    }
}
