/*
 * Adds up to two tooltip lines, chosen by item tags. One is a dark red description whose key is
 * m_41778_ plus ".desc". The other is a gray hint that names the mod's book in gold.
 */
package com.lormetia.the_blade_of_chaos49.event;

import com.lormetia.the_blade_of_chaos49.The_blade_of_chaos49;
import com.lormetia.the_blade_of_chaos49.util.TbcTags;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber()
public class DescItemEvent {
    /**
     * Tag id built through The_blade_of_chaos49.prefix. Items in it need a translation for their
     * ".desc" key.
     */
    public static TagKey<Item> DESC_ITEM=ItemTags.create(The_blade_of_chaos49.prefix("desc_item"));
    @SubscribeEvent
    public static void onDesc(ItemTooltipEvent event) {
        // The two tag checks are independent. An item in both tags gets both lines, the
        // description first.
        if(event.getItemStack().m_204117_(DESC_ITEM)){
            //事件只参与客户端显示，直接判断没问题
            event.getToolTip().add(Component.m_237115_(event.getItemStack().m_41778_()+".desc").m_130940_(ChatFormatting.DARK_RED));
        }
        // The hint passes the book name as an argument to the "the_blade_of_chaos49.items.tips"
        // translation, so that string must have a slot for it.
        if(event.getItemStack().m_204117_(TbcTags.hasTips)){
            //事件只参与客户端显示，直接判断没问题
            event.getToolTip().add(Component.m_237110_("the_blade_of_chaos49.items.tips", Component.m_237115_("patchouli.the_blade_of_chaos49.book.name").m_130940_(ChatFormatting.GOLD)).m_130940_(ChatFormatting.GRAY));
        }
    }
}
