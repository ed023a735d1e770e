// Stand-in for Registrate's RegistrateItemModelProvider (com.tterrag.registrate.providers): item models from the entries' callbacks.
package com.tterrag.registrate.providers;

import com.tterrag.registrate.Registrate;

import net.minecraft.data.PackOutput;
import net.minecraftforge.client.model.generators.ModelProvider;

public class RegistrateItemModelProvider extends ModelProvider {
    private final Registrate owner;

    public RegistrateItemModelProvider(Registrate owner, PackOutput output) {
        super(output, owner.getModid(), "item");
        this.owner = owner;
    }

    @Override
    protected void registerModels() {
        owner.genData(ProviderType.ITEM_MODEL, this);
    }
}
