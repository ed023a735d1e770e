/*
 * Generates the crafting recipes for the mod's SlashBlade variants as data-generation output. One
 * recipe builds the execution_a blade from four base SlashBlade swords around a
 * discordant_product. Four more each take a TBCSlashBlade carrying one execution_* definition name
 * and turn it, with shared materials and a different contaminant core, into one of the four ex_1
 * blades. A last recipe combines those four blades with all four cores and a generator stack into
 * collapsing_reality. Result and ingredient blades are named by the ResourceKey locations declared
 * in TBCSlashBlade, so both files must agree on those ids.
 */
package com.lormetia.the_blade_of_chaos49.data;

import com.lormetia.the_blade_of_chaos49.register.TBCCurios;
import com.lormetia.the_blade_of_chaos49.register.TBCItem;
import com.lormetia.the_blade_of_chaos49.register.TBCPotion;
import com.lormetia.the_blade_of_chaos49.register.TBCWeapons;

import java.util.function.Consumer;

import mods.flammpfeil.slashblade.init.SBItems;
import mods.flammpfeil.slashblade.recipe.RequestDefinition;
import mods.flammpfeil.slashblade.recipe.SlashBladeIngredient;
import mods.flammpfeil.slashblade.recipe.SlashBladeShapedRecipeBuilder;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.common.crafting.PartialNBTIngredient;
import net.minecraftforge.common.crafting.StrictNBTIngredient;
import net.minecraftforge.common.crafting.conditions.IConditionBuilder;

/**
 * The data generator calls this provider's recipe hook with a consumer, and each recipe is written
 * out when it is saved to that consumer.
 */
public class TBCRecipeProvioder extends RecipeProvider implements IConditionBuilder {

    /**
     * RecipeProvider uses the output to decide where the generated recipe files go.
     */
    public TBCRecipeProvioder(PackOutput output) {
        super(output);
    }

    /**
     * Every recipe is built and then handed to consumer by its builder's final call. A builder
     * chain that stops before that call writes nothing.
     */
    @Override
    protected void m_245200_(Consumer<FinishedRecipe> consumer) {
        // Each outer slot asks for a different base SlashBlade and requests kill count 1000 and
        // refine count 17. The result is named by execution_a's key location, which is the name
        // the confusion_body recipe below asks for in its centre slot.
        SlashBladeShapedRecipeBuilder.shaped(TBCSlashBlade.execution_a.m_135782_())
                .pattern(" A ")
                .pattern("BCD")
                .pattern(" E ")
                .define('A', SlashBladeIngredient.of(SBItems.slashblade_wood, RequestDefinition.Builder.newInstance()
                        .killCount(1000)
                        .refineCount(17)
                        .build()))
                .define('B', SlashBladeIngredient.of(SBItems.slashblade_silverbamboo, RequestDefinition.Builder.newInstance()
                        .killCount(1000)
                        .refineCount(17)
                        .build()))
                .define('C', TBCItem.discordant_product.get())
                .define('D', SlashBladeIngredient.of(SBItems.slashblade_white, RequestDefinition.Builder.newInstance()
                        .killCount(1000)
                        .refineCount(17)
                        .build()))
                .define('E', SlashBladeIngredient.of(SBItems.slashblade_bamboo, RequestDefinition.Builder.newInstance()
                        .killCount(1000)
                        .refineCount(17)
                        .build()))
                .unlockedBy(m_176602_(SBItems.slashblade), m_125977_(SBItems.slashblade))
                .m_176498_(consumer);
        // The shape uses A, B and C twice each. The recipe therefore takes two ember_of_sin, two
        // delirium_exuviae and two debris, plus one unexplained_matter, one alpha core and the
        // centre blade. The centre must be a TBCSlashBlade tied to execution_a, and the resulting
        // confusion_body is what slot 1 of collapsing_reality requests.
        SlashBladeShapedRecipeBuilder.shaped(TBCSlashBlade.confusion_body.m_135782_())
                .pattern("DBA")
                .pattern("COC")
                .pattern("ABE")
                .define('D', TBCCurios.unexplained_matter.get())
                .define('B', TBCItem.delirium_exuviae.get())
                .define('A', TBCItem.ember_of_sin.get())
                .define('C', TBCItem.debris.get())
                .define('O', SlashBladeIngredient.of(TBCItem.TBCSlashBlade.get(), TBCSlashBlade.execution_a.m_135782_()))
                .define('E', TBCItem.contaminant_core_alpha.get())
                .unlockedBy(m_176602_(TBCItem.TBCSlashBlade.get()), m_125977_(TBCItem.TBCSlashBlade.get()))
                .m_176498_(consumer);
        // Same layout as confusion_body, starting from execution_b. C uses strict NBT matching, so
        // the two side slots accept only a stack whose whole tag equals that of the built
        // REALITY_DISTORTION potion stack. Any extra tag data on an offered stack fails the match.
        SlashBladeShapedRecipeBuilder.shaped(TBCSlashBlade.confusion_senses.m_135782_())
                .pattern("DBA")
                .pattern("COC")
                .pattern("ABE")
                .define('D', TBCCurios.compound_eye.get())
                .define('B', TBCItem.delirium_exuviae.get())
                .define('A', TBCItem.ember_of_sin.get())
                .define('C', StrictNBTIngredient.of(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), TBCPotion.REALITY_DISTORTION.get())))
                .define('O', SlashBladeIngredient.of(TBCItem.TBCSlashBlade.get(), TBCSlashBlade.execution_b.m_135782_()))
                .define('E', TBCItem.contaminant_core_beta.get())
                .unlockedBy(m_176602_(TBCItem.TBCSlashBlade.get()), m_125977_(TBCItem.TBCSlashBlade.get()))
                .m_176498_(consumer);
        // Same layout, starting from execution_c. The side slots take two sacrificial_athame and
        // corner E takes the gamma core.
        SlashBladeShapedRecipeBuilder.shaped(TBCSlashBlade.existential_extension.m_135782_())
                .pattern("DBA")
                .pattern("COC")
                .pattern("ABE")
                .define('D', TBCCurios.space_folder.get())
                .define('B', TBCItem.delirium_exuviae.get())
                .define('A', TBCItem.ember_of_sin.get())
                .define('C', TBCWeapons.sacrificial_athame.get())
                .define('O', SlashBladeIngredient.of(TBCItem.TBCSlashBlade.get(), TBCSlashBlade.execution_c.m_135782_()))
                .define('E', TBCItem.contaminant_core_gamma.get())
                .unlockedBy(m_176602_(TBCItem.TBCSlashBlade.get()), m_125977_(TBCItem.TBCSlashBlade.get()))
                .m_176498_(consumer);
        // Same layout, starting from execution_d, with the omega core. Across these four upgrades
        // each contaminant core is used once, and the collapsing_reality recipe then asks for all
        // four again.
        SlashBladeShapedRecipeBuilder.shaped(TBCSlashBlade.execution_carnage.m_135782_())
                .pattern("DBA")
                .pattern("COC")
                .pattern("ABE")
                .define('D', Items.f_42686_)
                .define('B', TBCItem.delirium_exuviae.get())
                .define('A', TBCItem.ember_of_sin.get())
                .define('C', TBCItem.gift.get())
                .define('O', SlashBladeIngredient.of(TBCItem.TBCSlashBlade.get(), TBCSlashBlade.execution_d.m_135782_()))
                .define('E', TBCItem.contaminant_core_omega.get())
                .unlockedBy(m_176602_(TBCItem.TBCSlashBlade.get()), m_125977_(TBCItem.TBCSlashBlade.get()))
                .m_176498_(consumer);
        // Each numbered slot asks for TheBladeOfTheChaos with one ex_1 name and kill count 10000.
        // Each of those four blades is used once. O is a generator whose record is 10, whatever its
        // damage.
        SlashBladeShapedRecipeBuilder.shaped(TBCSlashBlade.collapsing_reality.m_135782_())
                .pattern("A1B")
                .pattern("2O3")
                .pattern("C4D")
                .define('1', SlashBladeIngredient.of(TBCItem.TheBladeOfTheChaos.get(), RequestDefinition.Builder.newInstance()
                        .name(TBCSlashBlade.confusion_body.m_135782_())
                        .killCount(10000)
                        .build()))
                .define('2', SlashBladeIngredient.of(TBCItem.TheBladeOfTheChaos.get(), RequestDefinition.Builder.newInstance()
                        .name(TBCSlashBlade.confusion_senses.m_135782_())
                        .killCount(10000)
                        .build()))
                .define('3', SlashBladeIngredient.of(TBCItem.TheBladeOfTheChaos.get(), RequestDefinition.Builder.newInstance()
                        .name(TBCSlashBlade.existential_extension.m_135782_())
                        .killCount(10000)
                        .build()))
                .define('4', SlashBladeIngredient.of(TBCItem.TheBladeOfTheChaos.get(), RequestDefinition.Builder.newInstance()
                        .name(TBCSlashBlade.execution_carnage.m_135782_())
                        .killCount(10000)
                        .build()))
                .define('A', TBCItem.contaminant_core_alpha.get())
                .define('B', TBCItem.contaminant_core_beta.get())
                .define('C', TBCItem.contaminant_core_gamma.get())
                .define('D', TBCItem.contaminant_core_omega.get())
                .define('O', PartialNBTIngredient.of(TBCItem.emotion_matrix_generator.get(), matrixGeneratorWithRecord(10).getTag()))
                .unlockedBy(m_176602_(TBCItem.TheBladeOfTheChaos.get()), m_125977_(TBCItem.TheBladeOfTheChaos.get()))
                .m_176498_(consumer);
    }

    /**
     * Writes record as the int tag SpiritualMatrix on a fresh generator stack. Under partial NBT
     * matching, a generator whose value is 9 or 11 does not fit a recipe built with 10.
     */
    private static ItemStack matrixGeneratorWithRecord(int record){
        // A fresh stack has no tag yet, so the next line creates one before writing the int.
        ItemStack is = new ItemStack(TBCItem.emotion_matrix_generator.get());
        is.m_41784_().m_128405_("SpiritualMatrix",  record);
        // The caller uses only this stack's tag, as the partial-NBT pattern for slot O.
        return is;
    }
}
