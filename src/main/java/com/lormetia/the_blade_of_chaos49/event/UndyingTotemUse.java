/*
 * Gives a player one TBCItem debris item when they take a hit at least as large as their current
 * health while holding a totem or the spudiversity undying potato, in either hand or in a curio
 * slot. It listens on LivingDamageEvent at HIGH priority and only acts when f_46443_ is false. It
 * only gives the item and leaves the damage amount unchanged.
 */
package com.lormetia.the_blade_of_chaos49.event;

import com.lormetia.legendreliclib.lib.compat.curios.CurioCompat;
import com.lormetia.the_blade_of_chaos49.register.TBCItem;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class UndyingTotemUse {

    /**
     * 在死亡判定之前介入，如果持有不死图腾，则给予碎片
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onFatalDamage(LivingDamageEvent event) {
        // 只处理玩家
        if (!(event.getEntity() instanceof Player player)) return;

        // 客户端不处理
        if (player.m_9236_().f_46443_) return;

        // 只有会造成死亡的伤害才介入不死图腾判定（只要伤害超过玩家当前血量，玩家就会死亡）
        if (event.getAmount() < player.m_21223_()) return;

        // 无视无敌的伤害不会被不死图腾拯救
        if (event.getSource().m_269533_(DamageTypeTags.f_268738_)) return;

        // 检测不死图腾和永恒马铃薯（不检测盔甲栏）
        boolean holdingTotem = player.m_21205_().m_150930_(Items.f_42747_)
                || player.m_21206_().m_150930_(Items.f_42747_)
                || CurioCompat.hasItemInCurio(player, Items.f_42747_);

        // The potato counts only if its mod registers it; without it the lookup gives air, which
        // isUndyingPotato refuses.
        boolean holdingUndyingPotato = isUndyingPotato(player.m_21205_())
                || isUndyingPotato(player.m_21206_())
                || CurioCompat.hasItemInCurio(player, ForgeRegistries.ITEMS.getValue(new ResourceLocation("spudiversity", "undying_potato")));

        // 没有持有不死图腾类物品
        if (!holdingTotem && !holdingUndyingPotato) return;

        // A new stack is made on each qualifying hit, so each such hit gives another debris item.
        ItemStack drop = new ItemStack(TBCItem.debris.get());

        // If m_36356_ returns false, the stack is passed to m_19983_ instead.
        if (!player.m_36356_(drop)) {
            player.m_19983_(drop);
        }
    }

    // 检测永恒马铃薯
    private static boolean isUndyingPotato(ItemStack stack) {
        // The registry is looked up again on every call. It is called up to twice per qualifying
        // hit, once for each hand.
        Item undyingPotato = ForgeRegistries.ITEMS.getValue(new ResourceLocation("spudiversity", "undying_potato"));
        return undyingPotato != Items.f_41852_ && stack.m_150930_(undyingPotato);
    }
}
