// Stand-in for Registrate's RegistrateBlockstateProvider (com.tterrag.registrate.providers): blockstates and block models from the entries' callbacks.
package com.tterrag.registrate.providers;

import com.tterrag.registrate.Registrate;

import net.minecraft.data.PackOutput;
import net.minecraftforge.client.model.generators.BlockStateProvider;

public class RegistrateBlockstateProvider extends BlockStateProvider {
    private final Registrate owner;

    public RegistrateBlockstateProvider(Registrate owner, PackOutput output) {
        super(output, owner.getModid());
        this.owner = owner;
    }

    @Override
    protected void registerStatesAndModels() {
        owner.genData(ProviderType.BLOCKSTATE, this);
    }
}
