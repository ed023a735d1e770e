// Stand-in for Minecraft's Potions (net.minecraft.world.item.alchemy): the vanilla potions the mod names, registered under their minecraft ids.
package net.minecraft.world.item.alchemy;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Potions {
    public static final Potion f_43602_ = register("awkward", new Potion());

    private static Potion register(String id, Potion potion) {
        ForgeRegistries.POTIONS.register(new ResourceLocation("minecraft", id), potion);
        return potion;
    }
}
