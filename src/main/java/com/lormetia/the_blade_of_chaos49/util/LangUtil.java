/*
 * Registers English display text for the mod's blades, items, curios, special effects, slash arts,
 * mob effects, enchantment, potions and interface strings as raw language entries on the shared
 * REGISTRATE instance. langAdd is the single entry point: each call pairs a translation key with
 * its text. Most keys are built by the static helpers at the bottom from the id of a registry
 * object, so the key follows the id the object is registered under. The remaining keys are written
 * out literally. The helpers only concatenate strings and the class keeps no state, so the entries
 * can be added in any order.
 */
package com.lormetia.the_blade_of_chaos49.util;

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

import static com.lormetia.the_blade_of_chaos49.The_blade_of_chaos49.REGISTRATE;

/**
 * Holder for the language entries and the key-building helpers; every member is static.
 */
public class LangUtil {
    /**
     * Adds every English entry in one pass. Keys passed as literals, such as the desc_1 to desc_3
     * lines, are not derived from any id, so renaming a registered object leaves them unchanged
     * and they must be edited by hand.
     */
    public static void langAdd(){
        // The creative tab title uses a fixed key rather than a helper, since no registry object
        // supplies its id here.
        REGISTRATE.addRawLang("item_group.the_blade_of_chaos49.the_blade_of_chaos49","Chaos Executor");
        // Blade display names are keyed by createitemlang from each SlashBladeDefinition resource
        // key, giving "item.the_blade_of_chaos49.<segment>" with no suffix, the same shape an item
        // name key takes.
        REGISTRATE.addRawLang(createitemlang(TBCSlashBlade.execution_a),"「Execution Type」Ⅰ");
        REGISTRATE.addRawLang(createitemlang(TBCSlashBlade.execution_b),"「Execution Type」Ⅱ");
        REGISTRATE.addRawLang(createitemlang(TBCSlashBlade.execution_c),"「Execution Type」Ⅲ");
        REGISTRATE.addRawLang(createitemlang(TBCSlashBlade.execution_d),"「Execution Type」Ⅳ");
        REGISTRATE.addRawLang(createitemlang(TBCSlashBlade.confusion_body),"「Limb of Confusion」");
        REGISTRATE.addRawLang(createitemlang(TBCSlashBlade.confusion_senses),"「Betrayed Senses」");
        REGISTRATE.addRawLang(createitemlang(TBCSlashBlade.existential_extension),"「Extension of Existence」");
        REGISTRATE.addRawLang(createitemlang(TBCSlashBlade.execution_carnage),"「Carnival of Malice」");
        REGISTRATE.addRawLang(createitemlang(TBCSlashBlade.collapsing_reality),"「Collapsing Reality」");
        // Item flavour lines go through createItemDesc, which appends ".desc" to the item key, so
        // these entries never collide with the items' own name keys.
        REGISTRATE.addRawLang(createItemDesc(TBCItem.delirium_exuviae),"Remnants left by the Delirium Flame. Each creature burned adds one of these to the flame, up to 11");
        REGISTRATE.addRawLang(createItemDesc(TBCItem.contaminant_core_alpha),"███ was always here.");
        REGISTRATE.addRawLang(createItemDesc(TBCItem.contaminant_core_beta),"Can you feel it?");
        REGISTRATE.addRawLang(createItemDesc(TBCItem.contaminant_core_gamma),"Everything.");
        REGISTRATE.addRawLang(createItemDesc(TBCItem.contaminant_core_omega),"\"Hurry.\"");
        REGISTRATE.addRawLang(createItemDesc(TBCItem.broken_space),"Holds a faint trace of spatial power");
        REGISTRATE.addRawLang(createItemDesc(TBCItem.space_fragment),"Holds a small amount of spatial power");
        REGISTRATE.addRawLang(createItemDesc(TBCItem.your_sin),"An ordinary thing");
        REGISTRATE.addRawLang(createItemDesc(TBCItem.ember_of_sin),"An unfamiliar sin, delicious");
        // The effect summary and the removal warning are joined with a newline character inside
        // one value instead of being split across numbered keys like the lore lines that follow.
        REGISTRATE.addRawLang(createItemDesc(TBCCurios.unexplained_matter),
                "Scales attack and healing bonus with your contamination; damage taken scales up too\n" +
                        "It is hard to remove by normal means"
                );
        // The three lore lines use hand-written numbered suffixes (_1 to _3), separate from the
        // ".desc" key built just above, so whichever code reads them must ask for each number
        // explicitly.
        REGISTRATE.addRawLang("item.the_blade_of_chaos49.unexplained_matter.desc_1", "A black gelatinous sample with autonomous movement. Soft yet extremely tough; eye-like bulges form on its surface under pressure or in motion.");
        REGISTRATE.addRawLang("item.the_blade_of_chaos49.unexplained_matter.desc_2", "Analysis shows it is highly unstable, holding a barely identifiable quasi-living matrix of energy. Its type and mechanism remain to be studied.");
        REGISTRATE.addRawLang("item.the_blade_of_chaos49.unexplained_matter.desc_3", " —For now, we cannot determine what it does. Intuitively, reckless contact is not a wise choice.");
        // This key sits in the vanilla "item.minecraft" namespace rather than the mod's own, so it
        // has to match the potion key shape exactly to be found.
        REGISTRATE.addRawLang("item.minecraft.potion.effect.reality_distortion.desc", "Drink it");
        // Special effects come in pairs: passing false to createselang gives the name key and true
        // gives the same key with ".desc" appended.
        REGISTRATE.addRawLang(createselang(TBCSe.PAIN, false), "Pain, Blossom");
        REGISTRATE.addRawLang(createselang(TBCSe.PAIN, true), "Cycle through 4 execution forms");
        REGISTRATE.addRawLang(createselang(TBCSe.WOOD, false), "Numbness");
        REGISTRATE.addRawLang(createselang(TBCSe.WOOD, true), "Clears negative effects, fire immunity (costs health)");
        REGISTRATE.addRawLang(createselang(TBCSe.ENHANHAHAH, false), "Arrogance");
        REGISTRATE.addRawLang(createselang(TBCSe.ENHANHAHAH, true), "All damage taken ×1.1, all damage dealt ×1.1");
        REGISTRATE.addRawLang(createselang(TBCSe.BREAK_BONE, false), "Bone-shattering");
        REGISTRATE.addRawLang(createselang(TBCSe.BREAK_BONE, true), "100% armor penetration; ×1.23 damage vs unarmored targets");
        REGISTRATE.addRawLang(createselang(TBCSe.DOUBLE_SLASH, false), "Dual Blade");
        REGISTRATE.addRawLang(createselang(TBCSe.DOUBLE_SLASH, true), "Fires an additional slash");
        REGISTRATE.addRawLang(createselang(TBCSe.IExistent, false), "Existing");
        REGISTRATE.addRawLang(createselang(TBCSe.IExistent, true), "5% chance when damaged to cancel the damage outright.\n" +
                "On lethal damage, consume 49% of durability to withstand it and gain the Existing effect");
        REGISTRATE.addRawLang(createselang(TBCSe.SayGoodBye, false), "Banished");
        REGISTRATE.addRawLang(createselang(TBCSe.SayGoodBye, true), "Gain Night Vision & Speed; immune to Weakness, Slowness and Luck");
        REGISTRATE.addRawLang(createselang(TBCSe.YesIdoThis, false), "Deliberate");
        REGISTRATE.addRawLang(createselang(TBCSe.YesIdoThis, true), "Attacks deal an extra 49% true damage and apply heal-block.\n" +
                "9% chance for the attack to append an extra cutting-type hit");
        REGISTRATE.addRawLang(createselang(TBCSe.Contempt, false), "Contempt");
        REGISTRATE.addRawLang(createselang(TBCSe.Contempt, true), "Immune to fire, poison, wither, nausea, blindness, darkness, hunger, levitation, weakness, slowness & mining fatigue");
        REGISTRATE.addRawLang(createselang(TBCSe.Oblivious, false), "Oblivious");
        REGISTRATE.addRawLang(createselang(TBCSe.Oblivious, true), "Active: attacks add 1 Vulnerability layer, damage taken -20%; Inactive: damage taken +20%");
        REGISTRATE.addRawLang(createselang(TBCSe.Prophecy, false), "Prophecy");
        REGISTRATE.addRawLang(createselang(TBCSe.Prophecy, true), "Active: attacks apply 1s Reality Distortion to target & self, extra Vulnerability vs already distorted targets; Inactive: target only");
        REGISTRATE.addRawLang(createselang(TBCSe.ExistenceOrigin, false), "Beginning of Existence");
        REGISTRATE.addRawLang(createselang(TBCSe.ExistenceOrigin, true), "Gain Regeneration III; upgraded to Regeneration IV when HP drops below 30%");
        REGISTRATE.addRawLang(createselang(TBCSe.Calamity, false), "Calamity");
        REGISTRATE.addRawLang(createselang(TBCSe.Calamity, true), "Damage vs the same target increases per hit (+10% each, cap 120%); beyond 60% bonus, damage taken scales equally (taken from the highest-bonus target, +60% damage taken at 120%)");
        REGISTRATE.addRawLang(createselang(TBCSe.Doomsday, false), "Doomsday");
        REGISTRATE.addRawLang(createselang(TBCSe.Doomsday, true), "At rank SS+, attacks apply 4s Weakness II to the target; still deals 10% damage to invulnerable targets");
        REGISTRATE.addRawLang(createselang(TBCSe.EndlessStatement, false), "Unending Statement");
        REGISTRATE.addRawLang(createselang(TBCSe.EndlessStatement, true), "Active: 9.4% chance per attack to gain 1 Show layer (+9.4% attack each, up to 9); Inactive: 4.9% chance per attack, up to 4 layers");
        REGISTRATE.addRawLang(createselang(TBCSe.MaliciousBetrayal, false), "Malicious Betrayal");
        REGISTRATE.addRawLang(createselang(TBCSe.MaliciousBetrayal, true), "Kills grant double soul & kill count, next attack adds 1 Ripping layer; killing a creature with 4x+ your max HP grants double again and adds 1 Crashing layer to targets hit within 4s");
        REGISTRATE.addRawLang(createselang(TBCSe.UnintentionalExistence, false), "Unintentional Existence");
        REGISTRATE.addRawLang(createselang(TBCSe.UnintentionalExistence, true), "Attacks fire phantom blades; each attack adds 1 Ripping layer to the target, 9% chance to add 1 Crashing layer");
        REGISTRATE.addRawLang(createselang(TBCSe.ForReality, false), "Final Chapter of Collapse");
        REGISTRATE.addRawLang(createselang(TBCSe.ForReality, true), "Switch among four advanced forms");
        // The disclaimer title is keyed literally under the mod namespace, outside every helper's
        // prefix.
        REGISTRATE.addRawLang("the_blade_of_chaos49.disclaimer.name", "Disclaimer");
        // Mob effects use createMeLang, whose description suffix is ".description", not the
        // ".desc" used by the item, special-effect and enchantment helpers.
        REGISTRATE.addRawLang(createMeLang(TBCEffect.COMPOUND_EYE, false), "Compound Eye");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.COMPOUND_EYE, true), "Take 10 true damage per second for 10s; each injury has a 10% chance to drop one of your sins");
        // The compound eye's four tooltip lines are all literal keys: one bare ".desc" followed by
        // numbered _1 to _3 lines.
        REGISTRATE.addRawLang("item.the_blade_of_chaos49.compound_eye.desc", "What the mind desires, the eye beholds");
        REGISTRATE.addRawLang("item.the_blade_of_chaos49.compound_eye.desc_1", "Grants Night Vision while equipped");
        REGISTRATE.addRawLang("item.the_blade_of_chaos49.compound_eye.desc_2", "10% chance to apply 1 Attention on damage dealt\n" +
                "When hit for ≥5% of your max HP, apply a Lock to the attacker");
        REGISTRATE.addRawLang("item.the_blade_of_chaos49.compound_eye.desc_3", "Edible");
        // The emotion matrix generator has a ".desc" and a ".desc_1" line, plus a key under a
        // separate "tips." prefix for its label.
        REGISTRATE.addRawLang("item.the_blade_of_chaos49.emotion_matrix_generator.desc","Intricate and twisted, a superposition of emotion and reason.");
        REGISTRATE.addRawLang("item.the_blade_of_chaos49.emotion_matrix_generator.desc_1","Right-click any creature to ignite it with Delirium Flame, costing 1 durability.");
        REGISTRATE.addRawLang("tips.the_blade_of_chaos49.emotion_matrix_generator","Spiritual Matrix");
        // These numbered lines, and the sac_ath_me ones below, are keyed literally rather than
        // through createItemDesc.
        REGISTRATE.addRawLang("item.the_blade_of_chaos49.ath_me.desc_1","A ritual tool: sharp and fragile");
        REGISTRATE.addRawLang("item.the_blade_of_chaos49.ath_me.desc_2","It is searching for death");
        REGISTRATE.addRawLang("item.the_blade_of_chaos49.ath_me.desc_3"," …use it however you like; it will not kill you");

        REGISTRATE.addRawLang("item.the_blade_of_chaos49.sac_ath_me.desc_1","Look what you've done…");
        REGISTRATE.addRawLang("item.the_blade_of_chaos49.sac_ath_me.desc_2","Now it can only exist in this pitiful form");
        REGISTRATE.addRawLang("item.the_blade_of_chaos49.sac_ath_me.desc_3","Use it then — now it can kill you");
        // Six potion keys cover the plain, splash and lingering forms, each in a base and a
        // "_long" variant. The long variants reuse the same display names, so both durations read
        // identically.
        REGISTRATE.addRawLang("item.minecraft.splash_potion.effect.reality_distortion", "Splash Potion of Reality Distortion");
        REGISTRATE.addRawLang("item.minecraft.lingering_potion.effect.reality_distortion", "Lingering Potion of Reality Distortion");
        REGISTRATE.addRawLang("item.minecraft.potion.effect.reality_distortion", "Potion of Reality Distortion");
        REGISTRATE.addRawLang("item.minecraft.splash_potion.effect.reality_distortion_long", "Splash Potion of Reality Distortion");
        REGISTRATE.addRawLang("item.minecraft.lingering_potion.effect.reality_distortion_long", "Lingering Potion of Reality Distortion");
        REGISTRATE.addRawLang("item.minecraft.potion.effect.reality_distortion_long", "Potion of Reality Distortion");
        // createsalang takes no description flag, so the slash-art description key is formed by
        // concatenating ".desc" onto the name key here. Each name key is therefore built twice.
        REGISTRATE.addRawLang(createsalang(TBCSa.Ruin),"Lingering Death");
        REGISTRATE.addRawLang(createsalang(TBCSa.Ruin)+".desc", "Four consecutive slashes, each dealing 94% damage; hit stuns");
        REGISTRATE.addRawLang(createsalang(TBCSa.Boost),"Impale");
        REGISTRATE.addRawLang(createsalang(TBCSa.Boost)+".desc", "A slash then a lunge forward; enemies within 3 blocks gain 1 Ripping layer; hit stuns");
        REGISTRATE.addRawLang(createsalang(TBCSa.SuperSlash),"Bisect");
        REGISTRATE.addRawLang(createsalang(TBCSa.SuperSlash)+".desc", "Two blade flashes, each dealing 400% magic damage to enemies within 5 blocks; hit stuns");
        REGISTRATE.addRawLang(createsalang(TBCSa.SuperSlashX),"Rend");
        REGISTRATE.addRawLang(createsalang(TBCSa.SuperSlashX)+".desc", "Two crossing blade flashes; each deals two hits of 230% physical & magic damage, every hit adding 1 Ripping layer");
        REGISTRATE.addRawLang(createsalang(TBCSa.TwistedExtension),"Twisted Extension");
        REGISTRATE.addRawLang(createsalang(TBCSa.TwistedExtension)+".desc", "Four rounds of chain slashes (5 rounds past 10k kills, 6 past 230k, 7 past 490k)");
        REGISTRATE.addRawLang(createsalang(TBCSa.DontSee),"See No Evil, Hear No Evil, Speak No Evil");
        REGISTRATE.addRawLang(createsalang(TBCSa.DontSee)+".desc", "Drop HP to 0.5 and block natural healing for 9s while not swinging; a field within 9 blocks slows hostiles,\n" +
                "unleash a giant vertical blade flash that starts slow and accelerates (advancing 9 blocks over 4s, 9 blocks tall from a block below your feet),\n" +
                "dealing (attack + attack × Vulnerability layers) damage every 4 ticks on contact");
        REGISTRATE.addRawLang(createsalang(TBCSa.AllDisasters),"Natural & Man-made Disasters");
        REGISTRATE.addRawLang(createsalang(TBCSa.AllDisasters)+".desc", "A hybrid-damage slash; gain absorption hearts up to 80% of max HP; stronger at rank above S");
        REGISTRATE.addRawLang(createsalang(TBCSa.ParityTime),"Carnival");
        REGISTRATE.addRawLang(createsalang(TBCSa.ParityTime)+".desc", "Chain slashes — more, fiercer, with higher multipliers; SEs can trigger repeatedly. At rank S+, multipliers and count rise");
        // The enchantment name and description follow the same false/true pattern as the special
        // effects, through createEncLang.
        REGISTRATE.addRawLang(createEncLang(TBCEnchantments.INFECTION,false),"Infection");
        REGISTRATE.addRawLang(createEncLang(TBCEnchantments.INFECTION,true),"Extra durability cost when dealing damage; applies Infection equal to the enchant level for (level) seconds");
        // The Infection effect key starts with "effect." and the enchantment key above with
        // "enchantment.", so they stay distinct even though both show the same name.
        REGISTRATE.addRawLang(createMeLang(TBCEffect.infection,false),"Infection");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.infection,true),"Each level: -5% attack damage & -1% max HP");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.DELIRIUM_FLAME,false),"Delirium Flame");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.DELIRIUM_FLAME,true),"Take damage every tick (not lethal); damage dealt spreads Delirium Flame and adds a count to nearby flames");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.Ripping,false),"Ripping");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.Ripping,true),"Each layer: -1% speed/attack/attack speed. At 20 layers: stun (4s if HP<20%)");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.vulnerability,false),"Vulnerability");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.vulnerability,true),"Each layer: +17% damage taken. At 7 layers: consume all layers to deal 4.9% max HP physical damage (ignores 50% armor)");
        // The None effect's name and description share one key stem, as with every createMeLang
        // pair.
        REGISTRATE.addRawLang(createMeLang(TBCEffect.None,false),"███");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.None,true),"Lose 90% HP, gain Blindness & Darkness");

        REGISTRATE.addRawLang(createMeLang(TBCEffect.Crashing,false),"Crashing");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.Crashing,true),"Deal (layer×0.09%) max HP per second, lasts 4s, max 10 layers, refresh on reapply");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.Existing,false),"Existing");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.Existing,true),"Each level: -40% max HP. At level 3: instant death");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.Malice,false),"Malice");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.Malice,true),"HP locked at 5%, +150% final damage, 30% lifesteal");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.Confusion,false),"Confusion");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.Confusion,true),"Take 4% max HP damage per second, 5% lifesteal, +20% final damage");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.ExtendedConfusion,false),"Extended Confusion");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.ExtendedConfusion,true),"Take 9% max HP damage per second, 10% lifesteal, +40% final damage");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.Show,false),"Show");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.Show,true),"Each layer: +9.4% attack. Cleared on SA use");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.RealityDistortion,false),"Reality Distortion");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.RealityDistortion,true),"Varies by equipment. Default: Weakness I, Slowness I, -10% max HP per layer");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.Attention,false),"Attention");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.Attention,true),"(layer×10%) chance for Locked on gain. At 10 layers: clear & deal 4% max HP. Max duration 17s");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.LockEffect,false),"Lock");
        REGISTRATE.addRawLang(createMeLang(TBCEffect.LockEffect,true),"Damage taken is greatly amplified");

        // The %s is a format slot that the text component fills with an argument supplied wherever
        // this key is used, so callers must pass exactly one argument.
        REGISTRATE.addRawLang("tooltip.the_blade_of_chaos49.execution_mode","Press %s to switch form");
        // Curios slot identifiers and modifier headers live under the "curios." prefix, keyed by
        // the slot name rather than by any registry object.
        REGISTRATE.addRawLang("curios.identifier.chaotic_turbulence","Chaotic Turbulence");
        REGISTRATE.addRawLang("curios.modifiers.chaotic_turbulence","While chaotic turbulence is active");
        REGISTRATE.addRawLang("curios.identifier.space_folder","Space Folder");
        REGISTRATE.addRawLang("curios.modifiers.space_folder","While the space folder is active");
        // As with the form-switch tip, %s here is filled by the caller with the manual's title.
        REGISTRATE.addRawLang("the_blade_of_chaos49.items.tips", "Check the manual 「%s」 to learn more");
        REGISTRATE.addRawLang("patchouli.the_blade_of_chaos49.book.name","Disclaimer");
        REGISTRATE.addRawLang("patchouli.the_blade_of_chaos49.book.landing_text","This book is the disclaimer of 「Chaos Executor」. Reading it means you acknowledge and accept every consequence.");
        REGISTRATE.addRawLang("patchouli.the_blade_of_chaos49.book.subtitle","Chaos Executor");
        // The contamination attribute name is keyed literally under "attribute.", matching the key
        // shape attribute names use.
        REGISTRATE.addRawLang("attribute.the_blade_of_chaos49.contamination","Contamination");
        // The curio description again joins two sentences with an embedded newline in a single
        // value.
        REGISTRATE.addRawLang(createItemDesc(TBCCurios.space_folder),"A sub-space container filled with spatial turbulence; opening it means losing the contents —\n" +
                "but the seal on its surface ensures it can never be opened by accident.");
        // These two keys come from each stack manager's getDescriptionKey, so the entries follow
        // whatever key those objects report rather than a format fixed here.
        REGISTRATE.addRawLang(TBCStackManger.RIPPING_COUNT.getDescriptionKey(),"「Ripping Strike」");
        REGISTRATE.addRawLang(TBCStackManger.CRASHING_COUNT.getDescriptionKey(),"「Crash Source」");
    }
/**
 * Builds a blade name key by reading m_135782_ on the resource key and then m_135815_ on that
 * result, joined with "." after "item" and the mod id. For example, if that yields "execution_a",
 * the key is "item.the_blade_of_chaos49.execution_a".
 */
public static String createitemlang(ResourceKey<SlashBladeDefinition> slashBladeDefinitionResourceKey) {
    // String.join does no escaping, so any "." inside the segment simply becomes part of the
    // dotted key.
    return String.join(".", "item", "the_blade_of_chaos49", slashBladeDefinitionResourceKey.m_135782_().m_135815_());
}

    /**
     * Builds an item description key from an ItemEntry's id. If m_135815_ on the id returns
     * "your_sin", the result is "item.the_blade_of_chaos49.your_sin.desc".
     */
    public static String createItemDesc(ItemEntry<? extends Item> itemEntry) {
        return String.join(".", "item", "the_blade_of_chaos49",itemEntry.getId().m_135815_(),"desc");
    }
    /**
     * Builds a special-effect key under the "se" prefix. The flag is a boxed Boolean, so passing
     * null throws a NullPointerException when it is unboxed in the if test.
     */
    public static String createselang(RegistryObject<? extends SpecialEffect> specialEffectRegistryObject,
                                      Boolean desc) {
        // Only the m_135815_ part of the id is used, so the namespace in the key is always this
        // mod's fixed one, whatever namespace the id carries.
        var name = specialEffectRegistryObject.getId().m_135815_();
        if (desc) {
            // The suffix is added before the join, so it lands at the end. If m_135815_ returns
            // "pain", true gives "se.the_blade_of_chaos49.pain.desc" and false gives
            // "se.the_blade_of_chaos49.pain".
            name = name + ".desc";
        }
        return String.join(".", "se", "the_blade_of_chaos49", name);
    }
    /**
     * Builds a mob effect key under the "effect" prefix. Like the special-effect helper, a null
     * flag throws on unboxing.
     */
    public static String createMeLang(RegistryObject<? extends MobEffect> mobEffectRegistryObject, Boolean desc) {
        var name = mobEffectRegistryObject.getId().m_135815_();
        if (desc) {
            // Uses the ".description" suffix, so an id segment "vulnerability" with true becomes
            // "effect.the_blade_of_chaos49.vulnerability.description".
            name = name + ".description";
        }
        return String.join(".", "effect", "the_blade_of_chaos49", name);
    }
    /**
     * Builds a slash-art name key under the "slash_art" prefix. It has no description variant, so
     * callers append ".desc" themselves, as langAdd does for each slash art.
     */
    public static String createsalang(RegistryObject<SlashArts> slashArtsRegistryObject) {
        return String.join(".", "slash_art", "the_blade_of_chaos49", slashArtsRegistryObject.getId().m_135815_());
    }
    /**
     * Builds an enchantment key under the "enchantment" prefix. It accepts only a RegistryObject
     * of exactly Enchantment, not a subtype wildcard like the effect helpers.
     */
    public static String createEncLang(RegistryObject<Enchantment> enchantment,
                                      Boolean desc) {
        var name = enchantment.getId().m_135815_();
        if (desc) {
            // With true and an id segment of "infection", the key becomes
            // "enchantment.the_blade_of_chaos49.infection.desc"; with false it ends at
            // "infection".
            name = name + ".desc";
        }
        return String.join(".", "enchantment", "the_blade_of_chaos49", name);
    }
}
