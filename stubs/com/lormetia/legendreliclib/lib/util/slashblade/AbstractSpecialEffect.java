// Stand-in for the relic library's AbstractSpecialEffect (com.lormetia.legendreliclib.lib.util.slashblade): a SlashBlade special effect with event hooks.
package com.lormetia.legendreliclib.lib.util.slashblade;

import mods.flammpfeil.slashblade.event.SlashBladeEvent;
import mods.flammpfeil.slashblade.registry.specialeffects.SpecialEffect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

// SpecialEffectDispatcher calls the hooks of every effect of this kind on the blade an entity holds
// in its main hand, effective or not; each hook checks isEffective itself where it matters.
public abstract class AbstractSpecialEffect extends SpecialEffect {
    public AbstractSpecialEffect(int requestLevel) {
        super(requestLevel);
    }

    // Effective when the wielder's experience level reaches this effect's required level (non-players have level 0).
    public boolean isEffective(LivingEntity wielder) {
        int level = wielder instanceof Player player ? player.f_36078_ : 0;
        return isEffective(this, level);
    }

    // The wielder hurt event.getEntity().
    public void handleLivingHurt(LivingHurtEvent event, LivingEntity attacker) {
    }

    // The wielder (event.getEntity()) is being hurt.
    public void handleLivingHurtAttacker(LivingHurtEvent event, LivingEntity victim) {
    }

    // The wielder killed event.getEntity().
    public void handleLivingKill(LivingDeathEvent event, LivingEntity killer) {
    }

    // Each tick of the held blade.
    public void handleUpdate(SlashBladeEvent.UpdateEvent event, LivingEntity wielder) {
    }

    // The wielder slashed with the blade.
    public void handleDoSlash(SlashBladeEvent.DoSlashEvent event, LivingEntity wielder) {
    }
}
