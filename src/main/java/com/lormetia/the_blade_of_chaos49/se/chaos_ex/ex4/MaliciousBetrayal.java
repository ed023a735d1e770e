/*
 * Kills made while the effect is active fill two counters kept for each player, and later hits
 * spend those counters on the target. A kill raises the blade's kill count and proud souls and
 * adds 4 Ripping charges. A victim much tougher than the player also gives extra rewards and 8
 * Crashing charges. Each hurt event spends at most one charge from each counter, spawning a ring
 * at the target and applying Ripping or Crashing.
 */
package com.lormetia.the_blade_of_chaos49.se.chaos_ex.ex4;

import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.legendreliclib.lib.util.impl.IStackManager;
import com.lormetia.legendreliclib.lib.util.slashblade.AbstractSpecialEffect;
import com.lormetia.legendreliclib.lib.util.slashblade.SlashBladeUtil;
import com.lormetia.the_blade_of_chaos49.effect.Ripping;
import com.lormetia.the_blade_of_chaos49.entity.AuraRingEntity;
import com.lormetia.the_blade_of_chaos49.register.TBCEffect;
import com.lormetia.the_blade_of_chaos49.register.TBCEntity;
import com.lormetia.the_blade_of_chaos49.register.TBCStackManger;

import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class MaliciousBetrayal extends AbstractSpecialEffect {
    private static final int RIPPING_MAX_STACKS = 21;
    private static final int CRASHING_MAX_STACKS = 10;

    public MaliciousBetrayal() {
        super(49);
    }

    /**
     * Both counters are shared manager objects, and their stacks are read and changed per player
     * through the entity argument.
     */
    private static IStackManager RIPPING_COUNT = TBCStackManger.RIPPING_COUNT;
    private static IStackManager CRASHING_COUNT = TBCStackManger.CRASHING_COUNT;

    @Override
    public void handleLivingKill(LivingDeathEvent event, LivingEntity player) {
        if (!isEffective(player)) return;

        // The state comes from the main-hand item, so the kill count and proud souls go to
        // whatever blade is held there.
        ISlashBladeState state = SlashBladeUtil.getState(player.getMainHandItem());

        state.setKillCount(state.getKillCount() + 1);
        state.setProudSoulCount(state.getProudSoulCount() + 100);
        RIPPING_COUNT.addStacks(player, 4);

        // This is a float ratio of maximum health. With a 20-health player, a victim with 80 gives
        // 4 and earns the bonus, while one with 79 gives 3.95 and does not. A bonus kill adds 4
        // kills and 500 souls in total.
        if (event.getEntity().getMaxHealth() / player.getMaxHealth() >= 4) {
            state.setKillCount(state.getKillCount() + 3);
            state.setProudSoulCount(state.getProudSoulCount() + 400);

            CRASHING_COUNT.addStacks(player, 8);
        }


    }

    @Override
    public void handleLivingHurt(LivingHurtEvent event, LivingEntity player) {

        LivingEntity target = event.getEntity();
        if (isEffective(player)) {

            // When both counters are positive, one hit spawns two rings and applies both effects.
            if (RIPPING_COUNT.getCurrentStacks(player) > 0) {
                doRing(player, target);

                applyRipping(target);
                RIPPING_COUNT.addStacks(player, -1);
            }
            if (CRASHING_COUNT.getCurrentStacks(player) > 0) {

                doRing(player, target);


                applyCrashing(target);
                CRASHING_COUNT.addStacks(player, -1);
            }
        }
    }

    private void applyRipping(LivingEntity target) {
        FastMakeEntityUtil.FastEffect(target, TBCEffect.Ripping.get(), 1);

        // The rip level is raised only while it is below 21, so this path never takes it past 21.
        if (Ripping.getRipLevel(target) < RIPPING_MAX_STACKS) {
            Ripping.increaseRipLevel(target, 1);
        }
    }

    private void applyCrashing(LivingEntity target) {

        MobEffectInstance existing = target.getEffect(TBCEffect.Crashing.get());
        // Example: with no Crashing this gives 0 and passes 1; with amplifier 3 it gives 4 and
        // passes 5; the min keeps the passed value at most 10.
        int amplifier = (existing == null) ? 0 : Math.min(existing.getAmplifier() + 1, CRASHING_MAX_STACKS - 1);

        FastMakeEntityUtil.FastEffect(target, TBCEffect.Crashing.get(), amplifier + 1);
    }

    public void doRing(LivingEntity player, LivingEntity target) {

        AuraRingEntity ring = new AuraRingEntity(TBCEntity.AuraRing.get(), player.level());
        ring.setPos(target.getX(), target.getY() + 1, target.getZ());
        ring.setOwner(player);
        ring.setColor(0x000000);
        ring.setMaxScale(0.09f);
        ring.setRingDamage(0);
        player.level().addFreshEntity(ring);

    }
}
