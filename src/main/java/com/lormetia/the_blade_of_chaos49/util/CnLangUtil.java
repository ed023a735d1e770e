/*
 * Registers Simplified Chinese display strings with the shared REGISTRATE instance, as translation
 * key and text pairs. The strings cover the creative tab, blades, items, special effects, slash
 * arts, the enchantment, mob effects, potions, curio slots and the guide book. langAdd makes every
 * registration. The static helpers below it turn a registry handle into its translation key, so
 * those keys follow the registered ids instead of being typed by hand. Helpers that take a flag
 * can give both a name key and a description key for one id, and no state is kept between calls.
 */
package com.lormetia.the_blade_of_chaos49.util;

import static com.lormetia.the_blade_of_chaos49.The_blade_of_chaos49.REGISTRATE;

import com.lormetia.the_blade_of_chaos49.data.TBCSlashBlade;
import com.lormetia.the_blade_of_chaos49.register.TBCCurios;
import com.lormetia.the_blade_of_chaos49.register.TBCEffect;
import com.lormetia.the_blade_of_chaos49.register.TBCEnchantments;
import com.lormetia.the_blade_of_chaos49.register.TBCItem;
import com.lormetia.the_blade_of_chaos49.register.TBCSa;
import com.lormetia.the_blade_of_chaos49.register.TBCSe;
import com.lormetia.the_blade_of_chaos49.register.TBCStackManger;
import com.tterrag.registrate.util.entry.ItemEntry;

import mods.flammpfeil.slashblade.registry.slashblade.SlashBladeDefinition;
import mods.flammpfeil.slashblade.registry.specialeffects.SpecialEffect;
import mods.flammpfeil.slashblade.slasharts.SlashArts;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static members and is used without creating instances.
 */
public class CnLangUtil {
    /**
     * Keys come from two sources: helper calls tied to registry handles, and literal strings for
     * keys that have no handle here, such as extra tooltip lines, potion names, curio slots and
     * the guide book. Several values embed \n line breaks inside a single entry instead of using
     * one key per line.
     */
    public static void langAdd() {
        // 物品栏
        REGISTRATE.addRawLang("item_group.the_blade_of_chaos49.the_blade_of_chaos49", "混乱处刑");

        // 斩刀
        REGISTRATE.addRawLang(createitemlang(TBCSlashBlade.execution_a), "「行刑用」Ⅰ型");
        // Blade names use createitemlang, which builds the key from the SlashBladeDefinition
        // resource key rather than from an item registry entry, so they track the blade definition
        // ids.
        REGISTRATE.addRawLang(createitemlang(TBCSlashBlade.execution_b), "「行刑用」Ⅱ型");
        REGISTRATE.addRawLang(createitemlang(TBCSlashBlade.execution_c), "「行刑用」Ⅲ型");
        REGISTRATE.addRawLang(createitemlang(TBCSlashBlade.execution_d), "「行刑用」Ⅳ型");
        REGISTRATE.addRawLang(createitemlang(TBCSlashBlade.confusion_body), "「混乱的肢体」");
        REGISTRATE.addRawLang(createitemlang(TBCSlashBlade.confusion_senses), "「感官的背叛」");
        REGISTRATE.addRawLang(createitemlang(TBCSlashBlade.existential_extension), "「存在的延伸」");
        REGISTRATE.addRawLang(createitemlang(TBCSlashBlade.execution_carnage), "「恶意的狂欢」");
        REGISTRATE.addRawLang(createitemlang(TBCSlashBlade.collapsing_reality), "「现███实」");


        // 物品描述
        REGISTRATE.addRawLang(createItemDesc(TBCItem.delirium_exuviae), "「癔火」焚烧后的残留，会根据「癔火」焚烧的生物次数来生成对应数量的残蜕，最多不超过11个");
        // createItemDesc always yields "item.the_blade_of_chaos49.<path>.desc", which holds only
        // the main description. Items with more lines add literal keys with _1, _2 and _3
        // suffixes, as unexplained_matter does below.
        REGISTRATE.addRawLang(createItemDesc(TBCItem.contaminant_core_alpha), "███一直都在。");
        REGISTRATE.addRawLang(createItemDesc(TBCItem.contaminant_core_beta), "感 觉 到 了 吗");
        REGISTRATE.addRawLang(createItemDesc(TBCItem.contaminant_core_gamma),"一切");
        REGISTRATE.addRawLang(createItemDesc(TBCItem.contaminant_core_omega), "“快点。”");
        REGISTRATE.addRawLang(createItemDesc(TBCItem.broken_space), "蕴含微弱的空间之力");
        REGISTRATE.addRawLang(createItemDesc(TBCItem.space_fragment), "蕴含少量的空间之力");
        REGISTRATE.addRawLang(createItemDesc(TBCItem.your_sin), "寻常之物");
        REGISTRATE.addRawLang(createItemDesc(TBCItem.ember_of_sin), "并不熟悉的罪恶，美味可口");
        // TBCCurios.unexplained_matter is passed to createItemDesc, so it is an ItemEntry like the
        // TBCItem entries. Its following extra lines are literal keys built on the same item path.
        REGISTRATE.addRawLang(createItemDesc(TBCCurios.unexplained_matter), "会根据你的污染度额外提高你的攻击力，恢复加成，受伤倍率会同步提高\n正常的手段难以取下它");
        REGISTRATE.addRawLang("item.the_blade_of_chaos49.unexplained_matter.desc_1", "样本为一种黑色胶状物质，具有自主运动能力。其材质柔软且韧性极高，在受压或运动时表面会形成眼珠状凸起。");
        REGISTRATE.addRawLang("item.the_blade_of_chaos49.unexplained_matter.desc_2", "分析表明，该物质极不稳定，内部蕴含难以辨识的类活性基质能量体，其能量类型及机制待进一步研究。");
        REGISTRATE.addRawLang("item.the_blade_of_chaos49.unexplained_matter.desc_3", " ——我们暂时无法确定它的具体作用。直觉上，贸然接触不是明智选择。");
        // Uses the base game's item.minecraft potion key pattern rather than the mod namespace,
        // with the reality_distortion potion id and a .desc suffix appended.
        REGISTRATE.addRawLang("item.minecraft.potion.effect.reality_distortion.desc","喝下它");
        // 效果
        REGISTRATE.addRawLang(createselang(TBCSe.PAIN, false), "苦痛，紊乱");
        // Each special effect gets a pair of keys. createselang with false gives the name key
        // "se.the_blade_of_chaos49.<path>", and with true, as here, it gives
        // "se.the_blade_of_chaos49.<path>.desc" for the description text.
        REGISTRATE.addRawLang(createselang(TBCSe.PAIN, true), "四种形态切换，依次循环");
        REGISTRATE.addRawLang(createselang(TBCSe.WOOD, false), "麻木");
        REGISTRATE.addRawLang(createselang(TBCSe.WOOD, true), "清除负面效果，火焰免疫（消耗生命）");
        REGISTRATE.addRawLang(createselang(TBCSe.ENHANHAHAH, false), "狂妄");
        REGISTRATE.addRawLang(createselang(TBCSe.ENHANHAHAH, true), "受到的全部伤害×1.1，造成的全部伤害*1.1");
        REGISTRATE.addRawLang(createselang(TBCSe.BREAK_BONE, false), "彻骨");
        REGISTRATE.addRawLang(createselang(TBCSe.BREAK_BONE, true), "攻击100%护甲穿透，目标无护甲时伤害×1.23");
        REGISTRATE.addRawLang(createselang(TBCSe.DOUBLE_SLASH, false), "双刃");
        REGISTRATE.addRawLang(createselang(TBCSe.DOUBLE_SLASH, true), "额外释放一道斩击");
        REGISTRATE.addRawLang(createselang(TBCSe.IExistent, false), "存在的");
        // The embedded \n splits the two clauses of this description within one entry.
        REGISTRATE.addRawLang(createselang(TBCSe.IExistent, true), "你受到伤害有5%的概率直接取消那次伤害。\n你受到致命伤害时会消耗49%点耐久值来抵挡这次伤害并获得「存在的」效果");
        REGISTRATE.addRawLang(createselang(TBCSe.SayGoodBye, false), "放逐的");
        REGISTRATE.addRawLang(createselang(TBCSe.SayGoodBye, true), "你获得夜视与迅捷效果，你免疫虚弱缓慢和幸运。");
        REGISTRATE.addRawLang(createselang(TBCSe.YesIdoThis, false), "刻意的");
        REGISTRATE.addRawLang(createselang(TBCSe.YesIdoThis, true), "攻击附带49%的真实伤害，同时会造成禁疗。\n你有9%的概率使得那次攻击额外追加一段切割类型的伤害");
        REGISTRATE.addRawLang(createselang(TBCSe.Contempt, false), "藐视");
        REGISTRATE.addRawLang(createselang(TBCSe.Contempt, true), "手持免疫着火、中毒、凋零、反胃、失明、黑暗、饥饿、漂浮、虚弱、缓慢与挖掘疲劳");
        REGISTRATE.addRawLang(createselang(TBCSe.Oblivious, false), "罔闻");
        REGISTRATE.addRawLang(createselang(TBCSe.Oblivious, true), "生效时：攻击给予目标一层【易伤】，受到的伤害减少20%；非生效时：受到的伤害增加20%");
        REGISTRATE.addRawLang(createselang(TBCSe.Prophecy, false), "谶语");
        REGISTRATE.addRawLang(createselang(TBCSe.Prophecy, true), "生效时：攻击使目标与自身获得1秒【现实扭曲】，攻击已带有【现实扭曲】的目标时额外附加一层【易伤】；非生效时：攻击仅使目标获得1秒【现实扭曲】");
        REGISTRATE.addRawLang(createselang(TBCSe.ExistenceOrigin, false), "存在之始");
        REGISTRATE.addRawLang(createselang(TBCSe.ExistenceOrigin, true), "持续获得生命恢复3，生命值低于30%时提升为生命恢复4");
        REGISTRATE.addRawLang(createselang(TBCSe.Calamity, false), "天灾人祸");
        REGISTRATE.addRawLang(createselang(TBCSe.Calamity, true), "对同一目标的伤害逐渐增加（每命中一次+10%，上限120%）；增幅超过60%后，自身受到的伤害按超出部分同比例增加（取增幅最高的目标，增幅达120%时受到伤害+60%）");
        REGISTRATE.addRawLang(createselang(TBCSe.Doomsday, false), "终末");
        REGISTRATE.addRawLang(createselang(TBCSe.Doomsday, true), "评分达到SS及以上时，每次攻击给予目标4秒2级【虚弱】，目标处于无敌状态时依然可造成10%的伤害");
        REGISTRATE.addRawLang(createselang(TBCSe.EndlessStatement, false), "不会终结的陈述");
        REGISTRATE.addRawLang(createselang(TBCSe.EndlessStatement, true), "生效时：攻击有9.4%的概率获得一层【节目】；非生效时：攻击有4.9%的概率获得一层【节目】（可叠加4层）");
        REGISTRATE.addRawLang(createselang(TBCSe.MaliciousBetrayal, false), "拒绝背叛的恶意");
        REGISTRATE.addRawLang(createselang(TBCSe.MaliciousBetrayal, true), "击杀生物时额外获得双倍耀魂数与击杀数，并在下一击额外获得一层【撕裂】；若击杀的生物血量大于自身4倍以上，额外获得双倍的耀魂数与击杀数，并使4秒内命中的目标额外获得一层【崩坏】");
        REGISTRATE.addRawLang(createselang(TBCSe.UnintentionalExistence, false), "无意存在的开始");
        REGISTRATE.addRawLang(createselang(TBCSe.UnintentionalExistence, true), "攻击附带幻影刃，每次攻击使目标获得一层【撕裂】，且有9%的概率获得一层【崩坏】");
        REGISTRATE.addRawLang(createselang(TBCSe.ForReality, false), "崩解现实之终章");
        REGISTRATE.addRawLang(createselang(TBCSe.ForReality, true), "可以在四种形态间切换");

        // A literal key outside every registry category, not built by any helper.
        REGISTRATE.addRawLang("the_blade_of_chaos49.disclaimer.name", "免责声明");
        // createMeLang keys start with "effect.the_blade_of_chaos49.". Unlike the other helpers,
        // its description flag appends ".description" rather than ".desc", so one id gives
        // "…<path>" and "…<path>.description".
        REGISTRATE.addRawLang(createMeLang(TBCEffect.COMPOUND_EYE, false), "复眼");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.COMPOUND_EYE, true), "每秒受到10点真实伤害，持续10秒，每次受伤有10%概率获得一份你的罪恶");
        // These item.* compound_eye keys are separate from the effect.* keys just above, so the
        // item and the effect keep independent texts.
        REGISTRATE.addRawLang("item.the_blade_of_chaos49.compound_eye.desc", "心之所想，眼之所见");
        REGISTRATE.addRawLang("item.the_blade_of_chaos49.compound_eye.desc_1", "佩戴后获得「夜视」");
        REGISTRATE.addRawLang("item.the_blade_of_chaos49.compound_eye.desc_2", "你造成的伤害有10%的概率附加1级【注目】\n被任一生物攻击后，若受到的伤害大于等于自身血量的5%，使该生物获得一层「锁定」");
        REGISTRATE.addRawLang("item.the_blade_of_chaos49.compound_eye.desc_3", "可以食用");
        REGISTRATE.addRawLang("item.the_blade_of_chaos49.emotion_matrix_generator.desc", "精密且扭曲，感性与理性的叠加态。");
        REGISTRATE.addRawLang("item.the_blade_of_chaos49.emotion_matrix_generator.desc_1", "右键任一生物消耗1点耐久 以【癔火】点燃该生物。");
        REGISTRATE.addRawLang("tips.the_blade_of_chaos49.emotion_matrix_generator", "灵性基质");
        REGISTRATE.addRawLang("item.the_blade_of_chaos49.ath_me.desc_1", "仪式用品，锋利而脆弱");
        REGISTRATE.addRawLang("item.the_blade_of_chaos49.ath_me.desc_2", "它在追寻死亡");
        REGISTRATE.addRawLang("item.the_blade_of_chaos49.ath_me.desc_3", " …以各种方式使用它吧，它不会杀死你");
        REGISTRATE.addRawLang("item.the_blade_of_chaos49.sac_ath_me.desc_1", "看看你做的好事…");
        REGISTRATE.addRawLang("item.the_blade_of_chaos49.sac_ath_me.desc_2", "这下它现在只能以这个可悲的形态存在下去了");
        REGISTRATE.addRawLang("item.the_blade_of_chaos49.sac_ath_me.desc_3", "使用它罢，它现在可以杀死你了");

        // 现实扭曲药水
        REGISTRATE.addRawLang("item.minecraft.splash_potion.effect.reality_distortion", "喷溅型现实扭曲药水");
        // The potion names cover the plain, splash and lingering forms of both the
        // reality_distortion and reality_distortion_long potion ids, six keys in all. They use the
        // item.minecraft prefix that the base game uses for potion item names.
        REGISTRATE.addRawLang("item.minecraft.lingering_potion.effect.reality_distortion", "现实扭曲药水");
        REGISTRATE.addRawLang("item.minecraft.potion.effect.reality_distortion", "现实扭曲药水");
        REGISTRATE.addRawLang("item.minecraft.splash_potion.effect.reality_distortion_long", "喷溅型现实扭曲药水");
        REGISTRATE.addRawLang("item.minecraft.lingering_potion.effect.reality_distortion_long", "现实扭曲药水");
        REGISTRATE.addRawLang("item.minecraft.potion.effect.reality_distortion_long", "现实扭曲药水");

        // 斩艺
        REGISTRATE.addRawLang(createsalang(TBCSa.Ruin), "凌迟");
        // createsalang has no description flag, so each description key here appends ".desc" to
        // its result, giving "slash_art.the_blade_of_chaos49.<path>.desc".
        REGISTRATE.addRawLang(createsalang(TBCSa.Ruin) + ".desc", "连续挥出四道斩击，每道造成94%伤害，命中附带眩晕");
        REGISTRATE.addRawLang(createsalang(TBCSa.Boost), "穿刺");
        REGISTRATE.addRawLang(createsalang(TBCSa.Boost) + ".desc", "挥出一道斩击后向前突进，对周围3格内的敌人附加1层【撕裂】，命中附带眩晕");
        REGISTRATE.addRawLang(createsalang(TBCSa.SuperSlash), "腰斩");
        REGISTRATE.addRawLang(createsalang(TBCSa.SuperSlash) + ".desc", "挥出两道刀芒，每道对周围5格内的敌人造成400%魔法伤害，命中附带眩晕,并获得不超过血量上限30%的基于攻击力的伤害吸收黄心");
        REGISTRATE.addRawLang(createsalang(TBCSa.SuperSlashX), "撕裂");
        REGISTRATE.addRawLang(createsalang(TBCSa.SuperSlashX) + ".desc", "挥出x字形的两道刀芒，每道分别造成两段230%伤害的物理和魔法伤害，每段伤害造成一层【撕裂】效果");
        REGISTRATE.addRawLang(createsalang(TBCSa.TwistedExtension), "扭曲的延伸");
        REGISTRATE.addRawLang(createsalang(TBCSa.TwistedExtension) + ".desc", "进行四次四段（当杀敌数超过1w变成五段，超过23w变成六段,49w七段）的斩击");
        REGISTRATE.addRawLang(createsalang(TBCSa.DontSee), "勿视·勿听·勿言");
        // The value is one string joined from three literals, each ending with an embedded \n
        // except the last.
        REGISTRATE.addRawLang(createsalang(TBCSa.DontSee) + ".desc", "扣除血量至0.5，禁止自然回血直至停止右键挥刀9秒，半径9格内生成令敌对单位减速的力场，\n" +
                "挥出一道初始缓慢逐渐加速（持续4秒前进9格）的巨型（从脚底下一格算起，9格）竖直刀芒，\n" +
                "刀芒接触目标每4刻造成一次（攻击力+攻击力*【易伤】层数）的伤害 ");
        REGISTRATE.addRawLang(createsalang(TBCSa.AllDisasters), "天灾·人祸");
        REGISTRATE.addRawLang(createsalang(TBCSa.AllDisasters) + ".desc", "打出一道混伤斩击并获得不超过血量上限80%的伤害吸收黄心，在评分大于S时效果更强");
        REGISTRATE.addRawLang(createsalang(TBCSa.ParityTime), "狂欢");
        REGISTRATE.addRawLang(createsalang(TBCSa.ParityTime) + ".desc", "打出连斩，但是更多更狠更强，倍率更高，可以重复触发se，在达成S评分后倍率、数量提升");

        // 赋能
        REGISTRATE.addRawLang(createEncLang(TBCEnchantments.INFECTION, false), "浸染");
        // createEncLang with false gives "enchantment.the_blade_of_chaos49.<path>", and with true
        // it adds ".desc".
        REGISTRATE.addRawLang(createEncLang(TBCEnchantments.INFECTION, true), "物品造成伤害时消耗的耐久增加使命中的目标获得与附魔等级一致的【侵染】效果，持续时间为（附魔等级）秒");

        //功效
        REGISTRATE.addRawLang(createMeLang(TBCEffect.infection, false), "浸染");
        // Shares its Chinese name with the enchantment above but uses the effect.* prefix, so the
        // two keys do not collide.
        REGISTRATE.addRawLang(createMeLang(TBCEffect.infection, true), "每级减少5%攻击力与1%最大生命值");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.DELIRIUM_FLAME, false), "癔火缠身");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.DELIRIUM_FLAME, true), "每刻受到1次伤害，不致死，同时造成伤害后会给目标传递「癔火缠身」并给范围内的癔火加一个计数");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.Ripping, false), "撕裂");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.Ripping, true), "每层降低1%移速、攻击力、攻速，20层时触发静止与无法攻击（血量<20%时延长至4s）");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.vulnerability, false), "易伤");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.vulnerability, true), "每层使目标受到伤害+17%，7层时消耗全部层数造成4.9%最大生命值的物理伤害（无视50%防御）");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.None, false), "███");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.None, true), "扣除90%生命值，获得失明与黑暗效果");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.Crashing, false), "崩坏");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.Crashing, true), "每秒扣除（层数×0.09%）最大生命值，持续4秒，最高10层，重复获得刷新持续时间");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.Existing, false), "存在的");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.Existing, true), "每级减少40%最大生命上限，3级时触发即死");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.Malice, false), "恶意");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.Malice, true), "生命上限锁定为原值的5%，期间最终伤害增加150%，攻击附带30%吸血");
        // Only the description keys, with the true flag, of Confusion and ExtendedConfusion are
        // set in this method.
        REGISTRATE.addRawLang(createMeLang(TBCEffect.Confusion, true), "每秒受到4%最大生命值的伤害，攻击吸取造成伤害5%的生命值，期间最终伤害增加20%");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.ExtendedConfusion, true), "每秒受到9%最大生命值的伤害，攻击吸取造成伤害10%的生命值，期间最终伤害增加40%");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.Show, false), "节目");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.Show, true), "每层增加9.4%攻击力，释放任意必杀技后清除");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.RealityDistortion, false), "现实扭曲");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.RealityDistortion, true), "根据装备情况产生不同效果：未装备特定物品时每层获得虚弱I、缓慢I并扣除10%生命上限");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.Attention, false), "注目");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.Attention, true), "获得层数时有（层数×10%）概率获得【锁定】，10层时清除所有层数并扣除4%最大生命值，持续时间上限17s");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.LockEffect, false), "锁定");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.LockEffect, true), "受到的伤害会受到大额增伤");

        // %s is a format placeholder that is filled with an argument wherever this translation is
        // formatted. The same holds for the items.tips key below.
        REGISTRATE.addRawLang("tooltip.the_blade_of_chaos49.execution_mode", "按下%s以切换形态");
        // Curio slot identifier and modifier keys are written literally under the curios.* prefix
        // for the chaotic_turbulence and space_folder slots.
        REGISTRATE.addRawLang("curios.identifier.chaotic_turbulence", "混乱紊流");
        REGISTRATE.addRawLang("curios.modifiers.chaotic_turbulence", "以混乱紊流生效时");
        REGISTRATE.addRawLang("curios.identifier.space_folder", "折叠空间匣");
        REGISTRATE.addRawLang("curios.modifiers.space_folder", "折叠空间匣启用时");
        REGISTRATE.addRawLang("the_blade_of_chaos49.items.tips", "查看说明书「%s」以了解更多");
        REGISTRATE.addRawLang("patchouli.the_blade_of_chaos49.book.name", "免责声明");
        REGISTRATE.addRawLang("patchouli.the_blade_of_chaos49.book.landing_text", "本书为「混乱处刑」的免责声明。阅读即代表你已知晓并接受一切后果。");
        REGISTRATE.addRawLang("patchouli.the_blade_of_chaos49.book.subtitle", "混乱处刑");
        REGISTRATE.addRawLang("attribute.the_blade_of_chaos49.contamination", "污染度");
        REGISTRATE.addRawLang(createItemDesc(TBCCurios.space_folder), "内含大量空间乱流的亚空间容器，开启便代表着物品损毁\n但表面的封印保证了它不会被意外打开。");
        // These keys come from getDescriptionKey on the stack counter entries themselves, not from
        // a helper here, so they follow whatever naming TBCStackManger defines.
        REGISTRATE.addRawLang(TBCStackManger.RIPPING_COUNT.getDescriptionKey(),"「撕裂一击」");
        REGISTRATE.addRawLang(TBCStackManger.CRASHING_COUNT.getDescriptionKey(),"「崩溃根源」");
    }

    /**
     * Calls m_135782_ on the ResourceKey, then m_135815_ on that result, and appends the string. A
     * key whose m_135815_ gives "<path>" becomes "item.the_blade_of_chaos49.<path>". The mod id in
     * the prefix is fixed text, not read from the key.
     */
    public static String createitemlang(ResourceKey<SlashBladeDefinition> name) {
        return "item.the_blade_of_chaos49." + name.m_135782_().m_135815_();
    }

    /**
     * Reads the id from the Registrate ItemEntry via getId and appends ".desc" unconditionally, so
     * this helper makes only description keys, never name keys.
     */
    public static String createItemDesc(ItemEntry<? extends Item> name) {
        return "item.the_blade_of_chaos49." + name.getId().m_135815_() + ".desc";
    }

    /**
     * desc is a boxed Boolean, so passing null throws a NullPointerException when the if unboxes
     * it. With true, ".desc" is added to the id before the "se." category prefix is joined on.
     */
    public static String createselang(RegistryObject<? extends SpecialEffect> name, Boolean desc) {
        String id = name.getId().m_135815_();
        if (desc) {
            id += ".desc";
        }
        return "se.the_blade_of_chaos49." + id;
    }

    /**
     * Same structure as createselang, but with the effect.* prefix and the longer ".description"
     * suffix. A null desc likewise fails on unboxing.
     */
    public static String createMeLang(RegistryObject<? extends MobEffect> name, Boolean desc) {
        String id = name.getId().m_135815_();
        if (desc) {
            id += ".description";
        }
        return "effect.the_blade_of_chaos49." + id;
    }

    /**
     * Accepts exactly RegistryObject<SlashArts>, with no subtype wildcard, and returns only the
     * name key.
     */
    public static String createsalang(RegistryObject<SlashArts> name) {
        return "slash_art.the_blade_of_chaos49." + name.getId().m_135815_();
    }

    /**
     * Same shape as createselang, with the enchantment.* prefix and the ".desc" suffix. A null
     * desc also fails on unboxing.
     */
    public static String createEncLang(RegistryObject<Enchantment> name, Boolean desc) {
        String id = name.getId().m_135815_();
        if (desc) {
            id += ".desc";
        }
        return "enchantment.the_blade_of_chaos49." + id;
    }
}
