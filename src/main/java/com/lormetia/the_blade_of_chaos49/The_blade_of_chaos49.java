/*
 * Mod entry point: the constructor adds language entries, then fills the item and block registrate
 * entries, attaches every deferred register to the mod event bus, and queues network and brewing
 * setup for the common-setup event. Registration and the later setup step are split because the
 * deferred registers only fill in while the bus fires its registry events, and common setup runs
 * after that. The static REGISTRATE, LOGGER and prefix helper are shared by the rest of the mod
 * through this class.
 */
package com.lormetia.the_blade_of_chaos49;

import com.lormetia.the_blade_of_chaos49.networking.TBCNetwork;
import com.lormetia.the_blade_of_chaos49.register.TBCAttributes;
import com.lormetia.the_blade_of_chaos49.register.TBCBlock;
import com.lormetia.the_blade_of_chaos49.register.TBCBlockEntity;
import com.lormetia.the_blade_of_chaos49.register.TBCCombo;
import com.lormetia.the_blade_of_chaos49.register.TBCCurios;
import com.lormetia.the_blade_of_chaos49.register.TBCEffect;
import com.lormetia.the_blade_of_chaos49.register.TBCEnchantments;
import com.lormetia.the_blade_of_chaos49.register.TBCEntity;
import com.lormetia.the_blade_of_chaos49.register.TBCItem;
import com.lormetia.the_blade_of_chaos49.register.TBCLootModifiers;
import com.lormetia.the_blade_of_chaos49.register.TBCPotion;
import com.lormetia.the_blade_of_chaos49.register.TBCSa;
import com.lormetia.the_blade_of_chaos49.register.TBCSe;
import com.lormetia.the_blade_of_chaos49.register.TBCTab;
import com.lormetia.the_blade_of_chaos49.register.TBCWeapons;
import com.lormetia.the_blade_of_chaos49.util.LangUtil;
import com.mojang.logging.LogUtils;
import com.tterrag.registrate.Registrate;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod("the_blade_of_chaos49")
public class The_blade_of_chaos49 {
    /**
     * Builds an id in this mod's namespace; the namespace literal repeats MODID, so both must
     * change together.
     */
    public static ResourceLocation prefix(String name){
        return new ResourceLocation("the_blade_of_chaos49", name);
    }

    public static final String MODID = "the_blade_of_chaos49";
    public static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Registrate is keyed by MODID, and the static regsitry calls below add their entries to this
     * shared instance.
     */
    public static final Registrate REGISTRATE = Registrate.create(MODID);
    public The_blade_of_chaos49() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Runs first so language entries exist before any registry content is declared.
        LangUtil.langAdd();


        TBCItem.regsitry();
        TBCBlock.regsitry();

        // Each register only records its entries here; the objects are created when the mod bus
        // fires registry events, so calling .get() on them before that fails.
        TBCTab.REGISTRY.register(modEventBus);
        TBCSe.SE.register(modEventBus);
        TBCCombo.COMBO_STATES.register(modEventBus);
        TBCSa.SLASH_ARTS.register(modEventBus);
        TBCEffect.REGISTRY.register(modEventBus);
        TBCBlockEntity.REGISTRY.register(modEventBus);
        TBCEnchantments.ENCHANTMENTS.register(modEventBus);
        TBCPotion.REGISTRY.register(modEventBus);
        TBCAttributes.ATTRIBUTES.register(modEventBus);
        TBCLootModifiers.LOOT_MODIFIERS.register(modEventBus);
        // These two fill registrate or their own registers without taking the bus, so they depend
        // on registers already attached above.
        TBCWeapons.regsitry();
        TBCCurios.regsitry();
        TBCEntity.ENTITIES.register(modEventBus);

        // Packet registration and brewing recipes wait until common setup, when the potions they
        // look up are already registered.
        modEventBus.addListener((FMLCommonSetupEvent e) -> {
            TBCNetwork.register();
            TBCPotion.registerBrewingRecipes();
        });
    }
}
