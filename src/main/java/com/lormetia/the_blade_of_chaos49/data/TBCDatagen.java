/*
 * Connects the mod's data generation to Forge's data-gathering event. One handler passes the
 * recipe callback to Registrate and adds three providers, each run only when the event includes
 * server data. They are TBCRecipeProvioder, a builtin-entries provider that writes the mod's
 * SlashBlade definitions, and TbcCuriosTestProvider. The last two share the event's lookup
 * provider.
 */
package com.lormetia.the_blade_of_chaos49.data;

import com.lormetia.the_blade_of_chaos49.The_blade_of_chaos49;
import com.tterrag.registrate.providers.ProviderType;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import mods.flammpfeil.slashblade.registry.slashblade.SlashBladeDefinition;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TBCDatagen {

    @SubscribeEvent
    public static void dataGen(GatherDataEvent event) {
        DataGenerator dataGenerator = event.getGenerator();

        // No recipes are built here. Registrate later calls TBCRecipe.onRecipeGen with its own
        // recipe provider when it generates recipes.
        The_blade_of_chaos49.REGISTRATE.addDataGenerator(ProviderType.RECIPE, TBCRecipe::onRecipeGen);

        final CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();
        PackOutput packOutput = dataGenerator.getPackOutput();

        dataGenerator.addProvider(event.includeServer(), new TBCRecipeProvioder(packOutput));

        // The builder pairs the SlashBladeDefinition registry key with TBCSlashBlade::registerAll,
        // which supplies the entries that are written.
        RegistrySetBuilder bladeBuilder = new RegistrySetBuilder()
                .m_254916_(SlashBladeDefinition.REGISTRY_KEY, TBCSlashBlade::registerAll);

        // Only entries in the the_blade_of_chaos49 namespace are written out, resolved against the
        // same lookup provider that the Curios provider below receives.
        dataGenerator.addProvider(event.includeServer(),
                new DatapackBuiltinEntriesProvider(
                        packOutput,
                        lookupProvider,
                        bladeBuilder,
                        Set.of("the_blade_of_chaos49")
                )
        );

        dataGenerator.addProvider(event.includeServer(),
                new TbcCuriosTestProvider(
                        "the_blade_of_chaos49",
                        packOutput,
                        event.getExistingFileHelper(),
                        lookupProvider
                ));
    }
}
