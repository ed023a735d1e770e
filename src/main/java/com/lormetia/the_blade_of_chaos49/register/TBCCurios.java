/*
 * Declares three curio items through REGISTRATE, each a single EPIC-rarity item with a default
 * model, the mod tab, a default translation and a set of tags. The tags carry the behavior
 * differences: all three share hasTips and DESC_ITEM, two add chaotic_turbulence, one adds
 * spaceFolder, and the compound eye is also tagged for the head slot. The fields are created when
 * the class loads, which queues the items with REGISTRATE.
 */
package com.lormetia.the_blade_of_chaos49.register;

import com.lormetia.legendreliclib.lib.tags.CuriosTag;
import com.lormetia.the_blade_of_chaos49.The_blade_of_chaos49;
import com.lormetia.the_blade_of_chaos49.event.DescItemEvent;
import com.lormetia.the_blade_of_chaos49.item.curio.CompoundEye;
import com.lormetia.the_blade_of_chaos49.item.curio.SpaceFolder;
import com.lormetia.the_blade_of_chaos49.item.curio.UnexplainedMatter;
import com.lormetia.the_blade_of_chaos49.util.TbcTags;
import com.tterrag.registrate.util.entry.ItemEntry;

import net.minecraft.world.item.Rarity;

/**
 * The entry fields are static but not final, so later code could reassign them after registration.
 */
public class TBCCurios {
    //region 物品
    public static ItemEntry<UnexplainedMatter> unexplained_matter = The_blade_of_chaos49.REGISTRATE.item("unexplained_matter", (properties) ->
                    new UnexplainedMatter(properties.m_41486_().m_41487_(1).m_41497_(Rarity.EPIC)))
            .defaultModel().tab(TBCTab.THE_BLADE_OF_CHAOS_49.getKey()).tag(TbcTags.hasTips,TbcTags.chaotic_turbulence,DescItemEvent.DESC_ITEM).defaultLang().register();

    /**
     * Differs from the other two curios by taking TbcTags.spaceFolder in place of
     * chaotic_turbulence.
     */
    public static ItemEntry<SpaceFolder> space_folder = The_blade_of_chaos49.REGISTRATE.item("space_folder", (properties) ->
                    new SpaceFolder(properties.m_41486_().m_41487_(1).m_41497_(Rarity.EPIC)))
            .defaultModel().tab(TBCTab.THE_BLADE_OF_CHAOS_49.getKey()).tag(TbcTags.hasTips,TbcTags.spaceFolder,DescItemEvent.DESC_ITEM).defaultLang().register();

    /**
     * The only curio that also carries CuriosTag.HEAD, in addition to the same tags as
     * unexplained_matter.
     */
    public static ItemEntry<CompoundEye> compound_eye = The_blade_of_chaos49.REGISTRATE.item("compound_eye", (properties) ->
                    new CompoundEye(properties.m_41486_().m_41487_(1).m_41497_(Rarity.EPIC)))
            .defaultModel().tab(TBCTab.THE_BLADE_OF_CHAOS_49.getKey()).tag(TbcTags.hasTips, TbcTags.chaotic_turbulence,DescItemEvent.DESC_ITEM, CuriosTag.HEAD).defaultLang().register();
    //endregion

    public static void regsitry() {
    }
}
