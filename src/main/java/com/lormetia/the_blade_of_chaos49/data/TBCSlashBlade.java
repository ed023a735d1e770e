/*
 * Declares registry keys for nine SlashBlade definitions, and in registerAll binds each key to a
 * definition built from render settings, properties and default enchantments during datapack
 * bootstrap. The four execution blades belong to the TBCSlashBlade item and share one stat line.
 * The four ex_1 blades belong to TheBladeOfTheChaos and share a higher one, and collapsing_reality
 * belongs to TheBladeOfTheChaosForTheEnd. setLoc builds the texture and model paths under
 * model/slashblade, and the three private factories differ only in the item id they attach. The
 * recipe provider refers to these blades through the same keys, so renaming a key changes which
 * recipes resolve.
 */
package com.lormetia.the_blade_of_chaos49.data;

import com.lormetia.the_blade_of_chaos49.The_blade_of_chaos49;
import com.lormetia.the_blade_of_chaos49.register.TBCItem;
import com.lormetia.the_blade_of_chaos49.register.TBCSa;
import com.lormetia.the_blade_of_chaos49.register.TBCSe;
import com.lormetia.the_blade_of_chaos49.register.TBCTab;

import java.util.List;

import mods.flammpfeil.slashblade.item.SwordType;
import mods.flammpfeil.slashblade.registry.slashblade.EnchantmentDefinition;
import mods.flammpfeil.slashblade.registry.slashblade.PropertiesDefinition;
import mods.flammpfeil.slashblade.registry.slashblade.RenderDefinition;
import mods.flammpfeil.slashblade.registry.slashblade.SlashBladeDefinition;

import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.registries.ForgeRegistries;

public class TBCSlashBlade {
    /**
     * The String overload of register runs during static initialisation, so each key exists before
     * registerAll or any recipe reads it. Its location also serves as the definition name that
     * recipes request.
     */
    public static final ResourceKey<SlashBladeDefinition> execution_a = register("execution_a");
    public static final ResourceKey<SlashBladeDefinition> execution_b = register("execution_b");
    public static final ResourceKey<SlashBladeDefinition> execution_c = register("execution_c");
    /**
     * The four execution keys name the centre inputs of the four upgrade recipes, in the order a,
     * b, c, d.
     */
    public static final ResourceKey<SlashBladeDefinition> execution_d = register("execution_d");
    /**
     * The four keys from here to execution_carnage name the ex_1 blades. The collapsing_reality
     * recipe requests each of them by this location with kill count 10000.
     */
    public static final ResourceKey<SlashBladeDefinition> confusion_body = register("confusion_body");
    public static final ResourceKey<SlashBladeDefinition> confusion_senses = register("confusion_senses");
    public static final ResourceKey<SlashBladeDefinition> existential_extension = register("existential_extension");
    public static final ResourceKey<SlashBladeDefinition> execution_carnage = register("execution_carnage");
    /**
     * Names the result of the final recipe, which registerAll binds to a third item.
     */
    public static final ResourceKey<SlashBladeDefinition> collapsing_reality = register("collapsing_reality");
    
    /**
     * Each call pairs a key with a definition whose id is built from the same string, so the
     * definition name equals the key location the recipes use. The execution blades go through
     * register, the ex_1 blades through registerByEx1 and collapsing_reality through
     * registerByEx1MAX, and that choice fixes which item each one is a variant of.
     */
    public static void registerAll(BootstapContext<SlashBladeDefinition> bootstap){
        //execution_a
        bootstap.m_255272_(execution_a,register(The_blade_of_chaos49.prefix("execution_a"),
                RenderDefinition.Builder.newInstance()
                        .textureName(The_blade_of_chaos49.prefix(setLoc("execution_a",null,"png")))
                        .modelName(The_blade_of_chaos49.prefix(setLoc("execution_a",null,"obj")))
                        .effectColor(12237498)
                        .build(),
                PropertiesDefinition.Builder.newInstance()
                        .defaultSwordType(List.of(SwordType.BEWITCHED))
                        .baseAttackModifier(23.5F)
                        .addSpecialEffect(TBCSe.BREAK_BONE.getId())
                        .addSpecialEffect(TBCSe.PAIN.getId())
                        .slashArtsType(TBCSa.Ruin.getId())
                        .maxDamage(800)
                        .build(),
                List.of(
                        new EnchantmentDefinition(getEnchantmentID(Enchantments.f_44977_),5),
                        new EnchantmentDefinition(getEnchantmentID(Enchantments.f_44988_),5),
                        new EnchantmentDefinition(getEnchantmentID(Enchantments.f_44963_),2)
                )));
        // Same as execution_a except for the first special effect, WOOD, and the slash art, Boost.
        // Colour 12237498, attack 23.5, durability 800, the PAIN effect and the enchantment levels
        // 5, 5 and 2 are identical across all four execution blades.
        bootstap.m_255272_(execution_b,register(The_blade_of_chaos49.prefix("execution_b"),
                RenderDefinition.Builder.newInstance()
                        .textureName(The_blade_of_chaos49.prefix(setLoc("execution_b",null,"png")))
                        .modelName(The_blade_of_chaos49.prefix(setLoc("execution_b",null,"obj")))
                        .effectColor(12237498)
                        .build(),
                PropertiesDefinition.Builder.newInstance()
                        .defaultSwordType(List.of(SwordType.BEWITCHED))
                        .baseAttackModifier(23.5F)
                        .addSpecialEffect(TBCSe.WOOD.getId())
                        .addSpecialEffect(TBCSe.PAIN.getId())
                        .slashArtsType(TBCSa.Boost.getId())
                        .maxDamage(800)
                        .build(),
                List.of(
                        new EnchantmentDefinition(getEnchantmentID(Enchantments.f_44977_),5),
                        new EnchantmentDefinition(getEnchantmentID(Enchantments.f_44988_),5),
                        new EnchantmentDefinition(getEnchantmentID(Enchantments.f_44963_),2)
                )));
        // Differs from the other execution blades only in ENHANHAHAH and SuperSlash.
        bootstap.m_255272_(execution_c,register(The_blade_of_chaos49.prefix("execution_c"),
                RenderDefinition.Builder.newInstance()
                        .textureName(The_blade_of_chaos49.prefix(setLoc("execution_c",null,"png")))
                        .modelName(The_blade_of_chaos49.prefix(setLoc("execution_c",null,"obj")))
                        .effectColor(12237498)
                        .build(),
                PropertiesDefinition.Builder.newInstance()
                        .defaultSwordType(List.of(SwordType.BEWITCHED))
                        .baseAttackModifier(23.5F)
                        .addSpecialEffect(TBCSe.ENHANHAHAH.getId())
                        .addSpecialEffect(TBCSe.PAIN.getId())
                        .slashArtsType(TBCSa.SuperSlash.getId())
                        .maxDamage(800)
                        .build(),
                List.of(
                        new EnchantmentDefinition(getEnchantmentID(Enchantments.f_44977_),5),
                        new EnchantmentDefinition(getEnchantmentID(Enchantments.f_44988_),5),
                        new EnchantmentDefinition(getEnchantmentID(Enchantments.f_44963_),2)
                )));
        // Differs only in DOUBLE_SLASH and SuperSlashX. Like the other three execution blades, it
        // passes null to setLoc, so its files sit directly under model/slashblade.
        bootstap.m_255272_(execution_d,register(The_blade_of_chaos49.prefix("execution_d"),
                RenderDefinition.Builder.newInstance()
                        .textureName(The_blade_of_chaos49.prefix(setLoc("execution_d",null,"png")))
                        .modelName(The_blade_of_chaos49.prefix(setLoc("execution_d",null,"obj")))
                        .effectColor(12237498)
                        .build(),
                PropertiesDefinition.Builder.newInstance()
                        .defaultSwordType(List.of(SwordType.BEWITCHED))
                        .baseAttackModifier(23.5F)
                        .addSpecialEffect(TBCSe.DOUBLE_SLASH.getId())
                        .addSpecialEffect(TBCSe.PAIN.getId())
                        .slashArtsType(TBCSa.SuperSlashX.getId())
                        .maxDamage(800)
                        .build(),
                List.of(
                        new EnchantmentDefinition(getEnchantmentID(Enchantments.f_44977_),5),
                        new EnchantmentDefinition(getEnchantmentID(Enchantments.f_44988_),5),
                        new EnchantmentDefinition(getEnchantmentID(Enchantments.f_44963_),2)
                )));
        //confusion_body
        bootstap.m_255272_(confusion_body,registerByEx1(The_blade_of_chaos49.prefix("confusion_body"),
                RenderDefinition.Builder.newInstance()
                        .textureName(The_blade_of_chaos49.prefix(setLoc("confusion_body","ex_1","png")))
                        .modelName(The_blade_of_chaos49.prefix(setLoc("confusion_body","ex_1","obj")))
                        .effectColor(7471104)
                        .build(),
                PropertiesDefinition.Builder.newInstance()
                        .defaultSwordType(List.of(SwordType.BEWITCHED))
                        .baseAttackModifier(49.0F)
                        .addSpecialEffect(TBCSe.SayGoodBye.getId())
                        .addSpecialEffect(TBCSe.YesIdoThis.getId())
                        .addSpecialEffect(TBCSe.IExistent.getId())
                        .slashArtsType(TBCSa.TwistedExtension.getId())
                        .maxDamage(94000)
                        .build(),
                List.of(
                        new EnchantmentDefinition(getEnchantmentID(Enchantments.f_44977_),17),
                        new EnchantmentDefinition(getEnchantmentID(Enchantments.f_44983_),5),
                        new EnchantmentDefinition(getEnchantmentID(Enchantments.f_44976_),5),
                        new EnchantmentDefinition(getEnchantmentID(Enchantments.f_44975_),1)
                )));
        // Passing "ex_1" to setLoc puts the files one folder deeper, under ex_1/confusion_senses/.
        // Like every ex_1 blade it has attack 49.0, durability 94000 and three special effects,
        // and its four enchantments end with the same level-1 entry.
        bootstap.m_255272_(confusion_senses,registerByEx1(The_blade_of_chaos49.prefix("confusion_senses"),
                RenderDefinition.Builder.newInstance()
                        .textureName(The_blade_of_chaos49.prefix(setLoc("confusion_senses","ex_1","png")))
                        .modelName(The_blade_of_chaos49.prefix(setLoc("confusion_senses","ex_1","obj")))
                        .effectColor(16766720)
                        .build(),
                PropertiesDefinition.Builder.newInstance()
                        .defaultSwordType(List.of(SwordType.BEWITCHED))
                        .slashArtsType(TBCSa.DontSee.getId())
                        .addSpecialEffect(TBCSe.Contempt.getId())
                        .addSpecialEffect(TBCSe.Oblivious.getId())
                        .addSpecialEffect(TBCSe.Prophecy.getId())
                        .baseAttackModifier(49.0F)
                        .maxDamage(94000)
                        .build(),
                List.of(
                        new EnchantmentDefinition(getEnchantmentID(Enchantments.f_44977_),10),
                        new EnchantmentDefinition(getEnchantmentID(Enchantments.f_44982_),5),
                        new EnchantmentDefinition(getEnchantmentID(Enchantments.f_44988_),5),
                        new EnchantmentDefinition(getEnchantmentID(Enchantments.f_44975_),1)
                )));
        // Uses its own colour, 7500402, with enchantment levels 10, 10, 5 and 1.
        bootstap.m_255272_(existential_extension,registerByEx1(The_blade_of_chaos49.prefix("existential_extension"),
                RenderDefinition.Builder.newInstance()
                        .textureName(The_blade_of_chaos49.prefix(setLoc("existential_extension","ex_1","png")))
                        .modelName(The_blade_of_chaos49.prefix(setLoc("existential_extension","ex_1","obj")))
                        .effectColor(7500402)
                        .build(),
                PropertiesDefinition.Builder.newInstance()
                        .defaultSwordType(List.of(SwordType.BEWITCHED))
                        .slashArtsType(TBCSa.AllDisasters.getId())
                        .addSpecialEffect(TBCSe.ExistenceOrigin.getId())
                        .addSpecialEffect(TBCSe.Calamity.getId())
                        .addSpecialEffect(TBCSe.Doomsday.getId())
                        .baseAttackModifier(49.0F)
                        .maxDamage(94000)
                        .build(),
                List.of(
                        new EnchantmentDefinition(getEnchantmentID(Enchantments.f_44977_),10),
                        new EnchantmentDefinition(getEnchantmentID(Enchantments.f_44972_),10),
                        new EnchantmentDefinition(getEnchantmentID(Enchantments.f_44988_),5),
                        new EnchantmentDefinition(getEnchantmentID(Enchantments.f_44975_),1)
                )));
        // Shares colour 16766720 with confusion_senses, and its enchantment levels are 10, 10, 5
        // and 1. This is the blade slot 4 of collapsing_reality requests.
        bootstap.m_255272_(execution_carnage,registerByEx1(The_blade_of_chaos49.prefix("execution_carnage"),
                RenderDefinition.Builder.newInstance()
                        .textureName(The_blade_of_chaos49.prefix(setLoc("execution_carnage","ex_1","png")))
                        .modelName(The_blade_of_chaos49.prefix(setLoc("execution_carnage","ex_1","obj")))
                        .effectColor(16766720)
                        .build(),
                PropertiesDefinition.Builder.newInstance()
                        .defaultSwordType(List.of(SwordType.BEWITCHED))
                        .slashArtsType(TBCSa.ParityTime.getId())
                        .addSpecialEffect(TBCSe.UnintentionalExistence.getId())
                        .addSpecialEffect(TBCSe.MaliciousBetrayal.getId())
                        .addSpecialEffect(TBCSe.EndlessStatement.getId())
                        .baseAttackModifier(49.0F)
                        .maxDamage(94000)
                        .build(),
                List.of(
                        new EnchantmentDefinition(getEnchantmentID(Enchantments.f_44977_),10),
                        new EnchantmentDefinition(getEnchantmentID(Enchantments.f_44982_),10),
                        new EnchantmentDefinition(getEnchantmentID(Enchantments.f_44983_),5),
                        new EnchantmentDefinition(getEnchantmentID(Enchantments.f_44975_),1)
                )));
        // The texture and model paths are built from "confusion_body", not "collapsing_reality",
        // so this blade renders with confusion_body's files. Its properties repeat
        // confusion_body's and add ForReality as a fourth special effect, and its enchantment list
        // matches confusion_body's entry for entry.
        bootstap.m_255272_(collapsing_reality,registerByEx1MAX(The_blade_of_chaos49.prefix("collapsing_reality"),
                RenderDefinition.Builder.newInstance()
                        .textureName(The_blade_of_chaos49.prefix(setLoc("confusion_body","ex_1","png")))
                        .modelName(The_blade_of_chaos49.prefix(setLoc("confusion_body","ex_1","obj")))
                        .effectColor(16766720)
                        .build(),
                PropertiesDefinition.Builder.newInstance()
                        .defaultSwordType(List.of(SwordType.BEWITCHED))
                        .baseAttackModifier(49.0F)
                        .addSpecialEffect(TBCSe.SayGoodBye.getId())
                        .addSpecialEffect(TBCSe.YesIdoThis.getId())
                        .addSpecialEffect(TBCSe.IExistent.getId())
                        .addSpecialEffect(TBCSe.ForReality.getId())
                        .slashArtsType(TBCSa.TwistedExtension.getId())
                        .maxDamage(94000)
                        .build(),
                List.of(
                        new EnchantmentDefinition(getEnchantmentID(Enchantments.f_44977_),17),
                        new EnchantmentDefinition(getEnchantmentID(Enchantments.f_44983_),5),
                        new EnchantmentDefinition(getEnchantmentID(Enchantments.f_44976_),5),
                        new EnchantmentDefinition(getEnchantmentID(Enchantments.f_44975_),1)
                )));
    }

    /**
     * Returns a path without a namespace; callers wrap it with prefix. The blade name is used for
     * the file stem, and in the nested layout also for a folder.
     */
    public static String setLoc(String SlashBladeName,String bladeType,String typeSuffixName){
        // A null bladeType selects the flat layout. For example, setLoc("execution_a", null,
        // "png") gives "model/slashblade/execution_a.png".
        if(bladeType == null){
            return "model/slashblade/"+SlashBladeName+"."+typeSuffixName;
        }
        // For example, setLoc("confusion_body", "ex_1", "obj") gives
        // "model/slashblade/ex_1/confusion_body/confusion_body.obj".
        return "model/slashblade/"+bladeType+"/"+SlashBladeName+"/"+SlashBladeName+"."+typeSuffixName;
    }

    /**
     * Only names an entry in the SlashBladeDefinition registry under the mod's namespace.
     * registerAll supplies the value bound to it.
     */
    private static ResourceKey<SlashBladeDefinition> register(String id){
        return ResourceKey.m_135785_(SlashBladeDefinition.REGISTRY_KEY, The_blade_of_chaos49.prefix(id));
    }

    /**
     * Used for the execution blades. The definition is tied to the TBCSlashBlade item id, which is
     * the item the four upgrade recipes take in their centre slot.
     */
    private static SlashBladeDefinition register(
            ResourceLocation id,
            RenderDefinition renderDefinition,
            PropertiesDefinition stateDefinition,
            List<EnchantmentDefinition> enchantments){
        // Arguments follow the SlashBladeDefinition constructor order: item id, definition name,
        // render, properties, enchantments, tab. All three factories use the same tab.
        return new SlashBladeDefinition(
                TBCItem.TBCSlashBlade.getId(),
                id,
                renderDefinition,
                stateDefinition,
                enchantments,
                TBCTab.THE_BLADE_OF_CHAOS_49.getId());
    }

    /**
     * Tied to TheBladeOfTheChaos, the item the collapsing_reality recipe asks for in its numbered
     * slots. An ex_1 blade built through another factory would not fit those slots.
     */
    private static SlashBladeDefinition registerByEx1(
            ResourceLocation id,
            RenderDefinition renderDefinition,
            PropertiesDefinition stateDefinition,
            List<EnchantmentDefinition> enchantments){
        return new SlashBladeDefinition(
                TBCItem.TheBladeOfTheChaos.getId(),
                id,
                renderDefinition,
                stateDefinition,
                enchantments,
                TBCTab.THE_BLADE_OF_CHAOS_49.getId());
    }

    /**
     * Same as the other factories but tied to TheBladeOfTheChaosForTheEnd, and used only for
     * collapsing_reality.
     */
    private static SlashBladeDefinition registerByEx1MAX(
            ResourceLocation id,
            RenderDefinition renderDefinition,
            PropertiesDefinition stateDefinition,
            List<EnchantmentDefinition> enchantments){
        return new SlashBladeDefinition(
                TBCItem.TheBladeOfTheChaosForTheEnd.getId(),
                id,
                renderDefinition,
                stateDefinition,
                enchantments,
                TBCTab.THE_BLADE_OF_CHAOS_49.getId());
    }

    /**
     * Converts an enchantment to the registry name that each EnchantmentDefinition above is built
     * from. It is package-private, so other classes in this package can call it as well.
     */
    static ResourceLocation getEnchantmentID(Enchantment enchantment){
        return ForgeRegistries.ENCHANTMENTS.getKey(enchantment);
    }
}
