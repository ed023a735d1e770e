/*
 * While the effect is active for a player holder, each blade update removes four MobEffects
 * entries from the player. handleNegativeEffects then clears two more and charges 1 damage for
 * each one it removes. A holder that is not a Player gets nothing.
 */
package com.lormetia.the_blade_of_chaos49.se.chaos_base;

import com.lormetia.legendreliclib.lib.util.slashblade.AbstractSpecialEffect;

import mods.flammpfeil.slashblade.event.SlashBladeEvent;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class Wood extends AbstractSpecialEffect {

    public Wood() {
        super(23);
    }

    @Override
    public void handleUpdate(SlashBladeEvent.UpdateEvent event, LivingEntity attacker) {
        if(attacker instanceof Player player){
            if (isEffective(player)) {
                player.m_21195_(MobEffects.f_19604_); // 移除反胃
                player.m_21195_(MobEffects.f_19610_); // 移除失明
                player.m_21195_(MobEffects.f_216964_); // 移除黑暗
                player.m_21195_(MobEffects.f_19612_); // 移除饥饿
                handleNegativeEffects(player); // 处理负面效果
            }
        }
    }

    /**
     * f_19614_ and f_19615_ are each removed only if present. Each removal brings 1.0 damage from
     * its own damage source, applied only while m_21223_() is above 1.0, so a player at 1.0 or
     * less loses the effect without taking the hit.
     */
    private void handleNegativeEffects(Player player) {
        // 移除中毒效果
        if (player.m_21023_(MobEffects.f_19614_)) {
            player.m_21195_(MobEffects.f_19614_);
            if(player.m_21223_() > 1.0f) {
                player.m_6469_(player.m_269291_().m_269425_(), 1.0f);
            }
        }
        // 移除凋零效果
        if (player.m_21023_(MobEffects.f_19615_)) {
            player.m_21195_(MobEffects.f_19615_);
            if(player.m_21223_() > 1.0f) {
                player.m_6469_(player.m_269291_().m_269251_(), 1.0f);
            }
        }
    }

}
