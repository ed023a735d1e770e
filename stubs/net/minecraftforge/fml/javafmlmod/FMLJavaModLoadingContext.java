// Stand-in for FML's FMLJavaModLoadingContext (net.minecraftforge.fml.javafmlmod): the loading mod's context and MOD bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;
    private final String modId;
    private final IEventBus modEventBus;

    private FMLJavaModLoadingContext(String modId) {
        this.modId = modId;
        this.modEventBus = new EventBus("mod:" + modId);
    }

    /** Called by the launcher before it constructs the mod. */
    public static FMLJavaModLoadingContext begin(String modId) {
        return current = new FMLJavaModLoadingContext(modId);
    }

    public static FMLJavaModLoadingContext get() {
        return current;
    }

    public String getModId() {
        return modId;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }
}
