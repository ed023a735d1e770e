/*
 * Declares the mod's items as static Registrate entries, each built through
 * The_blade_of_chaos49.REGISTRATE with a default model, a default language entry and a place in
 * the TBCTab.THE_BLADE_OF_CHAOS_49 tab before register() is called. Plain materials go through
 * iteminit or iteminit_desc, while items with their own classes and the three sword entries spell
 * out their builder chain inline. Java runs these static initializers top to bottom once, the
 * first time TBCItem is initialized, so that is when every entry is queued with Registrate. Other
 * code calls get() on the returned entries to reach the built items.
 */
package com.lormetia.the_blade_of_chaos49.register;

import com.lormetia.legendreliclib.lib.tags.SlashBladeCompatTag;
import com.lormetia.the_blade_of_chaos49.The_blade_of_chaos49;
import com.lormetia.the_blade_of_chaos49.event.DescItemEvent;
import com.lormetia.the_blade_of_chaos49.item.BottledEmberItem;
import com.lormetia.the_blade_of_chaos49.item.DeliriumExuviaeItem;
import com.lormetia.the_blade_of_chaos49.item.EmberOfSinItem;
import com.lormetia.the_blade_of_chaos49.item.EmotionMatrixGenerator;
import com.lormetia.the_blade_of_chaos49.item.GazeItem;
import com.lormetia.the_blade_of_chaos49.item.GiftItem;
import com.lormetia.the_blade_of_chaos49.item.GrudgeItem;
import com.lormetia.the_blade_of_chaos49.item.YourSinItem;
import com.lormetia.the_blade_of_chaos49.item.slashblade.TBCSlashBladeItem;
import com.lormetia.the_blade_of_chaos49.item.slashblade.TheBladeOfTheChaos;
import com.lormetia.the_blade_of_chaos49.item.slashblade.TheBladeOfTheChaosForTheEnd;
import com.lormetia.the_blade_of_chaos49.util.TbcTags;
import com.tterrag.registrate.util.entry.ItemEntry;
import com.tterrag.registrate.util.entry.RegistryEntry;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Inline entries differ in what they attach, so copy the matching chain when adding one. your_sin
 * and delirium_exuviae take both DESC_ITEM and hasTips; gift, gaze and grudge take only hasTips;
 * ember_of_sin and emotion_matrix_generator take only DESC_ITEM; bottled_ember takes neither.
 * Every inline non-sword entry passes Rarity.EPIC except delirium_exuviae, which calls
 * p.m_41486_() instead. Only emotion_matrix_generator also calls m_41503_(60) and setNoRepair().
 * The three swords receive p unchanged and carry SlashBladeCompatTag.CAN_DOUBLE_ATTACK instead of
 * either mod tag.
 */
public class TBCItem {
    /*
    爆栈合成材料
     */
    public static ItemEntry<Item> discordant_product = iteminit("discordant_product");
    /*
    衍化之衣
     */
    public static ItemEntry<DeliriumExuviaeItem> delirium_exuviae = The_blade_of_chaos49.REGISTRATE.item("delirium_exuviae", p -> new DeliriumExuviaeItem(p.m_41486_()))
            .defaultModel()
            .tab(TBCTab.THE_BLADE_OF_CHAOS_49.getKey())
            .tag(DescItemEvent.DESC_ITEM)
            .tag(TbcTags.hasTips)
            .defaultLang().register();

    /*
    混沌之刃---表层
     */
    public static RegistryEntry<TBCSlashBladeItem> TBCSlashBlade = The_blade_of_chaos49.REGISTRATE.item("slashblade", p -> new TBCSlashBladeItem(new Tier() {
                // Tier for the "slashblade" entry, built as a TBCSlashBladeItem: the five numeric
                // methods each return 0 and only m_6282_ names an item, so every number this Tier
                // reports is zero.
                @Override
                public int m_6609_() {
                    return 0;
                }

                @Override
                public float m_6624_() {
                    return 0;
                }

                @Override
                public float m_6631_() {
                    return 0;
                }

                @Override
                public int m_6604_() {
                    return 0;
                }

                @Override
                public int m_6601_() {
                    return 0;
                }

                @Override
                public Ingredient m_6282_() {
                    // The Ingredient is built from discordant_product each time this method runs,
                    // not when the Tier object is created, so constructing the blade does not
                    // itself read the material entry.
                    return Ingredient.m_43929_(discordant_product.get());
                }
            }, p)).defaultModel()
            .tag(SlashBladeCompatTag.CAN_DOUBLE_ATTACK)
            .tab(TBCTab.THE_BLADE_OF_CHAOS_49.getKey()).defaultLang().register();


    /*
    混沌之刃---真身
     */
    public static RegistryEntry<TheBladeOfTheChaos> TheBladeOfTheChaos = The_blade_of_chaos49.REGISTRATE.item("the_blade_of_the_chaos", p -> new TheBladeOfTheChaos(new Tier() {
                // Separate copy of the same all-zero Tier, for the "the_blade_of_the_chaos" entry;
                // each sword has its own anonymous class, so editing one copy leaves the other two
                // swords unchanged.
                @Override
                public int m_6609_() {
                    return 0;
                }

                @Override
                public float m_6624_() {
                    return 0;
                }

                @Override
                public float m_6631_() {
                    return 0;
                }

                @Override
                public int m_6604_() {
                    return 0;
                }

                @Override
                public int m_6601_() {
                    return 0;
                }

                @Override
                public Ingredient m_6282_() {
                    return Ingredient.m_43929_(discordant_product.get());
                }
            }, p)).defaultModel()
            .tag(SlashBladeCompatTag.CAN_DOUBLE_ATTACK)
            .tab(TBCTab.THE_BLADE_OF_CHAOS_49.getKey())
            .defaultLang().register();

    /*
    混沌之刃---终末(彩蛋)
     */
    public static RegistryEntry<TheBladeOfTheChaosForTheEnd> TheBladeOfTheChaosForTheEnd = The_blade_of_chaos49.REGISTRATE.item("all_end", p -> new TheBladeOfTheChaosForTheEnd(new Tier() {
                // Third copy of the all-zero Tier, for the "all_end" entry built as
                // TheBladeOfTheChaosForTheEnd; its repair ingredient is also discordant_product.
                @Override
                public int m_6609_() {
                    return 0;
                }

                @Override
                public float m_6624_() {
                    return 0;
                }

                @Override
                public float m_6631_() {
                    return 0;
                }

                @Override
                public int m_6604_() {
                    return 0;
                }

                @Override
                public int m_6601_() {
                    return 0;
                }

                @Override
                public Ingredient m_6282_() {
                    return Ingredient.m_43929_(discordant_product.get());
                }
            }, p)).defaultModel()
            .tag(SlashBladeCompatTag.CAN_DOUBLE_ATTACK)
            .tab(TBCTab.THE_BLADE_OF_CHAOS_49.getKey())
            .defaultLang().register();


    /*
    恒星
     */
    public static ItemEntry<Item> star = iteminit("star");

    /*
    恒星碎块
     */
    public static ItemEntry<Item> star_fragment = iteminit("star_fragment");

    /*
    对现实的不慎铭记
     */
    public static ItemEntry<GiftItem> gift = The_blade_of_chaos49.REGISTRATE.item("gift", p -> new GiftItem(p.m_41497_(Rarity.EPIC)))
            .defaultModel()
            .tab(TBCTab.THE_BLADE_OF_CHAOS_49.getKey()).defaultLang()
            .tag(TbcTags.hasTips)
            .register();

    /*
    残骸
     */
    public static ItemEntry<Item> debris = iteminit("debris");

    /*
    原始恒星碎块
     */
    public static ItemEntry<Item> raw_star_fragment = iteminit("raw_star_fragment");

    /*
    反稼物核心α
     */
    public static ItemEntry<Item> contaminant_core_alpha = iteminit_desc("contaminant_core_alpha");

    /*
    反稼物核心β
     */
    public static ItemEntry<Item> contaminant_core_beta = iteminit_desc("contaminant_core_beta");
    /*
    反稼物核心γ
     */
    public static ItemEntry<Item> contaminant_core_gamma = iteminit_desc("contaminant_core_gamma");
    /*
    反稼物核心ω
     */
    public static ItemEntry<Item> contaminant_core_omega = iteminit_desc("contaminant_core_omega");
    /*
    多重镶嵌锻造模板
     */
    public static ItemEntry<Item> integrated_smithing_template = iteminit("integrated_smithing_template");

    /*
    破碎的空间
     */
    public static ItemEntry<Item> broken_space = iteminit_desc("broken_space");

    /*
    空间碎片
     */
    public static ItemEntry<Item> space_fragment = iteminit_desc("space_fragment");

    /*
    你的罪行
     */
    public static ItemEntry<YourSinItem> your_sin = The_blade_of_chaos49.REGISTRATE.item("your_sin", p -> new YourSinItem(p.m_41497_(Rarity.EPIC)))
            .defaultModel()
            .tab(TBCTab.THE_BLADE_OF_CHAOS_49.getKey())
            .tag(DescItemEvent.DESC_ITEM)
            .tag(TbcTags.hasTips)
            .defaultLang().register();
    /*
    现实之眼
     */
    public static ItemEntry<GazeItem> gaze = The_blade_of_chaos49.REGISTRATE.item("gaze", p -> new GazeItem(p.m_41497_(Rarity.EPIC)))
            .defaultModel()
            .tab(TBCTab.THE_BLADE_OF_CHAOS_49.getKey())
            .tag(TbcTags.hasTips)
            .defaultLang().register();

    /*
    大地的怨恨
     */
    public static ItemEntry<GrudgeItem> grudge= The_blade_of_chaos49.REGISTRATE.item("grudge", p -> new GrudgeItem(p.m_41497_(Rarity.EPIC)))
            .defaultModel()
            .tab(TBCTab.THE_BLADE_OF_CHAOS_49.getKey())
            .tag(TbcTags.hasTips)
            .defaultLang().register();
    /*
    装着灼熱粉的瓶子
     */
    public static ItemEntry<BottledEmberItem> bottled_ember= The_blade_of_chaos49.REGISTRATE.item("bottled_ember", p -> new BottledEmberItem(p.m_41497_(Rarity.EPIC)))
            .defaultModel()
            .tab(TBCTab.THE_BLADE_OF_CHAOS_49.getKey()).defaultLang()
            .register();
    /*
    反稼物质μ
     */
    public static ItemEntry<Item> contaminant_mu= iteminit("contaminant_mu");
    /*
    星云
     */
    public static ItemEntry<Item> nebula= iteminit("nebula");
    /*
    稠密之焰粉
     */
    public static ItemEntry<Item> dense_blaze_powder= iteminit("dense_blaze_powder");
    /*
    盛放灼热的瓶子
     */
    public static ItemEntry<Item> searing_ember_bottle= iteminit("searing_ember_bottle");
    /*
    罪行之热
     */
    public static ItemEntry<EmberOfSinItem> ember_of_sin= The_blade_of_chaos49.REGISTRATE.item("ember_of_sin", p -> new EmberOfSinItem(p.m_41497_(Rarity.EPIC)))
            .defaultModel()
            .tab(TBCTab.THE_BLADE_OF_CHAOS_49.getKey()).tag(DescItemEvent.DESC_ITEM).defaultLang()
            .register();
    /*
    情绪矩阵发生器
     */
    public static ItemEntry<EmotionMatrixGenerator> emotion_matrix_generator= The_blade_of_chaos49.REGISTRATE.item("emotion_matrix_generator", p -> new EmotionMatrixGenerator(p.m_41497_(Rarity.EPIC).m_41503_(60).setNoRepair()))
            .defaultModel()
            .tab(TBCTab.THE_BLADE_OF_CHAOS_49.getKey()).tag(DescItemEvent.DESC_ITEM).defaultLang()
            .register();

    /**
     * Registers a plain Item under the given name with Rarity.EPIC and the hasTips tag, plus the
     * shared model, language and tab setup, and returns the entry for a static field.
     * discordant_product, star, star_fragment, debris, raw_star_fragment,
     * integrated_smithing_template, contaminant_mu, nebula, dense_blaze_powder and
     * searing_ember_bottle use it.
     */
    public static ItemEntry<Item> iteminit(String name) {
        // The lambda receives its properties object from Registrate when the item is built, so the
        // rarity is applied at that point, not when iteminit is called.
        return The_blade_of_chaos49.REGISTRATE.item(name, p -> new Item(p.m_41497_(Rarity.EPIC)))
                .defaultModel()
                .tag(TbcTags.hasTips)
                .tab(TBCTab.THE_BLADE_OF_CHAOS_49.getKey()).defaultLang().register();
    }

    /**
     * Identical to iteminit except that it also adds DescItemEvent.DESC_ITEM, so the entry carries
     * both tags; the four contaminant cores, broken_space and space_fragment are registered this
     * way.
     */
    public static ItemEntry<Item> iteminit_desc(String name) {
        return The_blade_of_chaos49.REGISTRATE.item(name, p -> new Item(p.m_41497_(Rarity.EPIC)))
                .defaultModel()
                .tag(TbcTags.hasTips)
                .tag(DescItemEvent.DESC_ITEM)
                .tab(TBCTab.THE_BLADE_OF_CHAOS_49.getKey()).defaultLang().register();
    }

    /**
     * Has no body, but calling it forces TBCItem to be initialized if that has not happened yet,
     * which runs all the field initializers above and queues every item; later calls do nothing,
     * since a class is initialized only once.
     */
    public static void regsitry() {
    }
}
