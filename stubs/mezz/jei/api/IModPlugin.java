// Stand-in for JEI's IModPlugin (mezz.jei.api): a mod's JEI plugin.
package mezz.jei.api;

import mezz.jei.api.registration.ISubtypeRegistration;
import net.minecraft.resources.ResourceLocation;

public interface IModPlugin {
    ResourceLocation getPluginUid();

    default void registerItemSubtypes(ISubtypeRegistration registration) {
    }
}
