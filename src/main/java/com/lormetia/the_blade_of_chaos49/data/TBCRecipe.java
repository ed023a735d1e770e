/*
 * Defines the mod's crafting, cooking and smithing recipes for Registrate's recipe data
 * generation. The one generator method builds each recipe with a vanilla builder, attaches an
 * unlock criterion and saves it into the given provider. Most shaped and shapeless recipes get
 * their criterion through the unlock helper, which names it after the item. The recipes form a
 * chain: dense_blaze_powder feeds fusion_core, fusion_core feeds nuclear and the four aggregates,
 * and nuclear plus nebula go into the smithing recipe for integrated_device.
 */
package com.lormetia.the_blade_of_chaos49.data;

import com.lormetia.the_blade_of_chaos49.The_blade_of_chaos49;
import com.lormetia.the_blade_of_chaos49.register.TBCBlock;
import com.lormetia.the_blade_of_chaos49.register.TBCCurios;
import com.lormetia.the_blade_of_chaos49.register.TBCItem;
import com.lormetia.the_blade_of_chaos49.register.TBCWeapons;
import com.tterrag.registrate.providers.RegistrateRecipeProvider;
import com.tterrag.registrate.util.DataIngredient;

import java.util.function.BiFunction;

import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.data.recipes.SimpleCookingRecipeBuilder;
import net.minecraft.data.recipes.SmithingTransformRecipeBuilder;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

public class TBCRecipe {
    /**
     * Registrate calls this with its recipe provider. Each recipe is written only by the save call
     * that ends its chain, which receives pvd.
     */
    public static void onRecipeGen(RegistrateRecipeProvider pvd) {

        // The builder is created before unlock runs because the method reference binds that
        // instance. unlock adds the has_<item> criterion for the item after the comma, and the
        // chain continues on its result. Here the three strings form a 3x3 grid, and letters A to
        // E map to the five items below, giving one discordant_product.
        unlock(pvd, ShapedRecipeBuilder
                .m_246608_(RecipeCategory.MISC, TBCItem.discordant_product.get(), 1)::m_126132_, Items.f_42416_)
                .m_126130_("ABC")
                .m_126130_("DEB")
                .m_126130_("CDA")
                .m_126127_('A', Items.f_42415_)
                .m_126127_('B', Items.f_42416_)
                .m_126127_('C', Items.f_42593_)
                .m_126127_('D', Items.f_42417_)
                .m_126127_('E', Items.f_42691_)
                .m_176498_(pvd);

        // Cooks one discordant_product into the result for 0.7 experience over 200 ticks. The
        // criterion is added by hand, and the recipe is saved under the prefixed id
        // the_saligia_sphere.
        SimpleCookingRecipeBuilder.m_246179_(Ingredient.m_43929_(TBCItem.discordant_product.get()),
                        RecipeCategory.MISC, Items.f_42419_, 0.7F, 200)
                .m_126132_("has_saligiasphere_make", RegistrateRecipeProvider.m_125977_(TBCItem.discordant_product.get()))
                .m_126140_(pvd, The_blade_of_chaos49.prefix("the_saligia_sphere"));

        unlock(pvd, ShapedRecipeBuilder
                .m_246608_(RecipeCategory.MISC, TBCItem.raw_star_fragment.get(), 4)::m_126132_, Items.f_42686_)
                .m_126130_("IDI")
                .m_126130_("DSD")
                .m_126130_("IDI")
                .m_126127_('I', Items.f_42416_)
                .m_126127_('D', Items.f_42415_)
                .m_126127_('S', Items.f_42686_)
                .m_176498_(pvd);

        // Uses a different cooking factory from the one above, and 1200 ticks, six times the 200
        // used there.
        SimpleCookingRecipeBuilder.m_245681_(Ingredient.m_43929_(TBCItem.raw_star_fragment.get()),
                        RecipeCategory.MISC, TBCItem.nebula.get(), 0.7F, 1200)
                .m_126132_("has_raw_star_fragment", RegistrateRecipeProvider.m_125977_(TBCItem.raw_star_fragment.get()))
                .m_126140_(pvd, The_blade_of_chaos49.prefix("nebula_from_raw_star_fragment"));

        // Nine of one item compress into one dense_blaze_powder. The next recipe does the same for
        // space_fragment from nine broken_space.
        unlock(pvd, ShapedRecipeBuilder
                .m_245327_(RecipeCategory.MISC, TBCItem.dense_blaze_powder.get())::m_126132_, Items.f_42593_)
                .m_126130_("BBB")
                .m_126130_("BBB")
                .m_126130_("BBB")
                .m_126127_('B', Items.f_42593_)
                .m_176498_(pvd);

        unlock(pvd, ShapedRecipeBuilder
                .m_245327_(RecipeCategory.MISC, TBCItem.space_fragment.get())::m_126132_, TBCItem.broken_space.get())
                .m_126130_("BBB")
                .m_126130_("BBB")
                .m_126130_("BBB")
                .m_126127_('B', TBCItem.broken_space.get())
                .m_176498_(pvd);

        // Reverses the space_fragment recipe. 9 broken_space make 1 space_fragment and 1
        // space_fragment gives back 9, with no loss either way. It is saved under its own id,
        // broken_space_from_fragment.
        unlock(pvd, ShapelessRecipeBuilder
                .m_246517_(RecipeCategory.MISC, TBCItem.broken_space.get(), 9)::m_126132_, TBCItem.space_fragment.get())
                .m_126209_(TBCItem.space_fragment.get())
                .m_126140_(pvd, The_blade_of_chaos49.prefix("broken_space_from_fragment"));

        // Four gaze give one grudge here. The recipe below gives three grudge for nine gaze, so
        // crafting by nines costs 3 gaze per grudge instead of 4.
        unlock(pvd, ShapelessRecipeBuilder
                .m_245498_(RecipeCategory.MISC, TBCItem.grudge.get())::m_126132_, TBCItem.gaze.get())
                .m_126211_(TBCItem.gaze.get(), 4)
                .m_176498_(pvd);

        // Saved under its own id, grudge_from_nine_gaze, apart from the recipe above that also
        // outputs grudge.
        unlock(pvd, ShapelessRecipeBuilder
                .m_246517_(RecipeCategory.MISC, TBCItem.grudge.get(), 3)::m_126132_, TBCItem.gaze.get())
                .m_126211_(TBCItem.gaze.get(), 9)
                .m_126140_(pvd, The_blade_of_chaos49.prefix("grudge_from_nine_gaze"));

        // One ember_of_sin and three of a second item give three bottled_ember. The unlock depends
        // only on ember_of_sin.
        unlock(pvd, ShapelessRecipeBuilder
                .m_246517_(RecipeCategory.MISC, TBCItem.bottled_ember.get(), 3)::m_126132_, TBCItem.ember_of_sin.get())
                .m_126209_(TBCItem.ember_of_sin.get())
                .m_126211_(Items.f_42590_, 3)
                .m_176498_(pvd);

        // Takes a fusion_core in the centre, four nebula on the edges, and space_fragment plus one
        // other item in the corners. The unlock depends on nebula.
        unlock(pvd, ShapedRecipeBuilder
                .m_245327_(RecipeCategory.MISC, TBCItem.star_fragment.get())::m_126132_, TBCItem.nebula.get())
                .m_126130_("BSA")
                .m_126130_("SCS")
                .m_126130_("ASB")
                .m_126127_('A', Items.f_42419_)
                .m_126127_('B', TBCItem.space_fragment.get())
                .m_126127_('C', TBCBlock.fusion_core.get())
                .m_126127_('S', TBCItem.nebula.get())
                .m_176498_(pvd);

        // A star takes four star_fragment and four space_fragment around a nuclear. nuclear needs
        // three fusion_core, each made from 8 dense_blaze_powder, so the nuclear alone costs 24
        // dense_blaze_powder, or 216 of the item they are compressed from.
        unlock(pvd, ShapedRecipeBuilder
                .m_245327_(RecipeCategory.MISC, TBCItem.star.get())::m_126132_, TBCItem.star_fragment.get())
                .m_126130_("ASA")
                .m_126130_("SHS")
                .m_126130_("ASA")
                .m_126127_('A', TBCItem.star_fragment.get())
                .m_126127_('H', TBCBlock.nuclear.get())
                .m_126127_('S', TBCItem.space_fragment.get())
                .m_176498_(pvd);

        // Makes two integrated_smithing_template per craft, the template that the smithing recipe
        // at the end consumes.
        unlock(pvd, ShapedRecipeBuilder
                .m_246608_(RecipeCategory.MISC, TBCItem.integrated_smithing_template.get(), 2)::m_126132_,
                        TBCItem.discordant_product.get())
                .m_126130_("SSS")
                .m_126130_("SOS")
                .m_126130_("SNS")
                .m_126127_('S', TBCItem.broken_space.get())
                .m_126127_('O', TBCItem.discordant_product.get())
                .m_126127_('N', Items.f_265918_)
                .m_176498_(pvd);

        // Plus-shaped grid with blank corners. A and C are item tags added with a different key
        // method, and B, D and E are single items.
        unlock(pvd, ShapedRecipeBuilder
                .m_245327_(RecipeCategory.TOOLS, TBCWeapons.athame.get())::m_126132_, Items.f_42413_)
                .m_126130_(" A ")
                .m_126130_("BCD")
                .m_126130_(" E ")
                .m_206416_('A', ItemTags.f_13160_)
                .m_126127_('B', Items.f_42498_)
                .m_206416_('C', ItemTags.f_271540_)
                .m_126127_('D', Items.f_42401_)
                .m_126127_('E', Items.f_42398_)
                .m_176498_(pvd);

        // Uses four gaze, two space_fragment, two grudge and one discordant_product. compound_eye
        // comes from TBCCurios and is filed under COMBAT.
        unlock(pvd, ShapedRecipeBuilder
                .m_245327_(RecipeCategory.COMBAT, TBCCurios.compound_eye.get())::m_126132_, TBCItem.gaze.get())
                .m_126130_("NNX")
                .m_126130_("YOY")
                .m_126130_("XNN")
                .m_126127_('N', TBCItem.gaze.get())
                .m_126127_('Y', TBCItem.grudge.get())
                .m_126127_('X', TBCItem.space_fragment.get())
                .m_126127_('O', TBCItem.discordant_product.get())
                .m_176498_(pvd);

        // Needs two ember_of_sin, two each of the C and S items, and one each of H, E and Z.
        unlock(pvd, ShapedRecipeBuilder
                .m_245327_(RecipeCategory.TOOLS, TBCItem.emotion_matrix_generator.get())::m_126132_,
                        TBCItem.ember_of_sin.get())
                .m_126130_("AHA")
                .m_126130_("CEC")
                .m_126130_("SZS")
                .m_126127_('A', TBCItem.ember_of_sin.get())
                .m_126127_('H', Items.f_42351_)
                .m_126127_('C', Items.f_220224_)
                .m_126127_('E', Items.f_42108_)
                .m_126127_('S', Items.f_41869_)
                .m_126127_('Z', Items.f_42264_)
                .m_176498_(pvd);

        // This 2x2 recipe outputs nuclear from three fusion_core and one grudge. unlock takes an
        // Item, so the block is converted to its item first.
        unlock(pvd, ShapedRecipeBuilder
                .m_245327_(RecipeCategory.MISC, TBCBlock.nuclear.get())::m_126132_, TBCBlock.fusion_core.get().m_5456_())
                .m_126130_("AA")
                .m_126130_("AB")
                .m_126127_('A', TBCBlock.fusion_core.get())
                .m_126127_('B', TBCItem.grudge.get())
                .m_176498_(pvd);

        // Outputs fusion_core: eight dense_blaze_powder around one discordant_product.
        unlock(pvd, ShapedRecipeBuilder
                .m_245327_(RecipeCategory.MISC, TBCBlock.fusion_core.get())::m_126132_, TBCItem.dense_blaze_powder.get())
                .m_126130_("AAA")
                .m_126130_("AOA")
                .m_126130_("AAA")
                .m_126127_('A', TBCItem.dense_blaze_powder.get())
                .m_126127_('O', TBCItem.discordant_product.get())
                .m_176498_(pvd);

        // The four aggregate recipes share one shape, with T in the corners, A on the edges and
        // fusion_core in the centre, and differ only in T and A. Each needs one fusion_core, that
        // is 8 dense_blaze_powder or 72 of their base item per aggregate.
        unlock(pvd, ShapedRecipeBuilder
                .m_245327_(RecipeCategory.MISC, TBCBlock.aggregate_alpha.get())::m_126132_,
                        TBCBlock.fusion_core.get().m_5456_())
                .m_126130_("TAT")
                .m_126130_("AHA")
                .m_126130_("TAT")
                .m_126127_('T', Items.f_42586_)
                .m_126127_('A', Items.f_42419_)
                .m_126127_('H', TBCBlock.fusion_core.get())
                .m_176498_(pvd);

        unlock(pvd, ShapedRecipeBuilder
                .m_245327_(RecipeCategory.MISC, TBCBlock.aggregate_beta.get())::m_126132_,
                        TBCBlock.fusion_core.get().m_5456_())
                .m_126130_("TAT")
                .m_126130_("AHA")
                .m_126130_("TAT")
                .m_126127_('T', Items.f_42522_)
                .m_126127_('A', Items.f_42525_)
                .m_126127_('H', TBCBlock.fusion_core.get())
                .m_176498_(pvd);

        unlock(pvd, ShapedRecipeBuilder
                .m_245327_(RecipeCategory.MISC, TBCBlock.aggregate_gamma.get())::m_126132_,
                        TBCBlock.fusion_core.get().m_5456_())
                .m_126130_("TAT")
                .m_126130_("AHA")
                .m_126130_("TAT")
                .m_126127_('T', Items.f_42436_)
                .m_126127_('A', Items.f_42153_)
                .m_126127_('H', TBCBlock.fusion_core.get())
                .m_176498_(pvd);

        unlock(pvd, ShapedRecipeBuilder
                .m_245327_(RecipeCategory.MISC, TBCBlock.aggregate_omega.get())::m_126132_,
                        TBCBlock.fusion_core.get().m_5456_())
                .m_126130_("TAT")
                .m_126130_("AHA")
                .m_126130_("TAT")
                .m_126127_('T', Items.f_42484_)
                .m_126127_('A', Items.f_42585_)
                .m_126127_('H', TBCBlock.fusion_core.get())
                .m_176498_(pvd);

        // Four broken_space in the corners, four discordant_product on the edges and one other
        // item in the centre make one space_folder.
        unlock(pvd, ShapedRecipeBuilder
                .m_245327_(RecipeCategory.MISC, TBCCurios.space_folder.get())::m_126132_,
                        TBCBlock.fusion_core.get().m_5456_())
                .m_126130_("SOS")
                .m_126130_("OEO")
                .m_126130_("SOS")
                .m_126127_('S', TBCItem.broken_space)
                .m_126127_('O', TBCItem.discordant_product)
                .m_126127_('E', Items.f_42108_)
                .m_176498_(pvd);

        // Smithing transform with the arguments in template, base, addition order: the template, a
        // nuclear base and a nebula addition give integrated_device. The result argument takes an
        // Item, so the block is wrapped in an ItemStack and m_41720_ is called on it.
        SmithingTransformRecipeBuilder.m_266555_(Ingredient.m_43929_(TBCItem.integrated_smithing_template.get()),
                        Ingredient.m_43929_(TBCBlock.nuclear.get()), Ingredient.m_43929_(TBCItem.nebula.get()), RecipeCategory.MISC,
                        new ItemStack(TBCBlock.integrated_device.get()).m_41720_())
                .m_266439_("has_integrated_smithing_template",
                        DataIngredient.items(TBCItem.integrated_smithing_template.get()).getCritereon(pvd))
                .m_266371_(pvd, The_blade_of_chaos49.prefix("integrated_device"));
    }

    // Adds a "has_<item>" unlock criterion through the given builder method and returns its result.
    public static <T> T unlock(RegistrateRecipeProvider pvd, BiFunction<String, InventoryChangeTrigger.TriggerInstance, T> func, Item item) {
        // The criterion name comes from the provider's safeName for the item, so each item always
        // yields the same name, and the trigger is an inventory-change criterion on that item. T
        // is whatever the bound builder method returns, and the caller's chain continues on it.
        return func.apply("has_" + pvd.safeName(item), DataIngredient.items(item).getCritereon(pvd));
    }
}
