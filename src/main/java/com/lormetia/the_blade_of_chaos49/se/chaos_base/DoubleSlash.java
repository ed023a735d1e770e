/*
 * Each slash made while the effect is active for the attacker also fires a Drive slash, so every
 * swing gives a second cut.
 */
package com.lormetia.the_blade_of_chaos49.se.chaos_base;

import com.lormetia.legendreliclib.lib.util.slashblade.AbstractSpecialEffect;

import mods.flammpfeil.slashblade.event.SlashBladeEvent;
import mods.flammpfeil.slashblade.slasharts.Drive;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class DoubleSlash extends AbstractSpecialEffect {

    public DoubleSlash() {
        super(49);
    }





    @Override
    public void handleDoSlash(SlashBladeEvent.DoSlashEvent event, LivingEntity attacker) {
        if (isEffective(attacker)) {
            // Passing event.getRoll() gives the added slash the same roll as the swing that raised
            // the event.
            Drive.doSlash(attacker, event.getRoll(), 15, Vec3.f_82478_, false, 1.5,1.5f );
        }
    }
}
