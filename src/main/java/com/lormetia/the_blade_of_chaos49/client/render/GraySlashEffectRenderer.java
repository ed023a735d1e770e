package com.lormetia.the_blade_of_chaos49.client.render;

import com.lormetia.the_blade_of_chaos49.entity.ChaosSlashEffectEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The slash of the other TBCSlashBladeItem blades, drawn like the dark one but in luminous gray.
 */
@OnlyIn(Dist.CLIENT)
public class GraySlashEffectRenderer<T extends ChaosSlashEffectEntity> extends DarkSlashEffectRenderer<T> {
    private static final int GRAY = 0x808080;

    public GraySlashEffectRenderer(EntityRendererProvider.Context context) {
        super(context, GRAY);
    }
}
