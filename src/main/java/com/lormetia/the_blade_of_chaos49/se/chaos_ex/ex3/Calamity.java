package com.lormetia.the_blade_of_chaos49.se.chaos_ex.ex3;

import com.lormetia.legendreliclib.lib.util.slashblade.AbstractSpecialEffect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.StreamSupport;

import mods.flammpfeil.slashblade.event.SlashBladeEvent;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * Ramps damage against repeatedly hit targets. In return, the holder takes more damage once any
 * stored bonus passes 0.6.
 */
public class Calamity extends AbstractSpecialEffect {

    private static final float BONUS_STEP = 0.1f;
    private static final float MAX_BONUS = 1.2f;
    private static final float SELF_BONUS_THRESHOLD = 0.6f;

    // Accumulated damage bonus per target entity id
    private final Map<Integer, Float> targetBonus = new HashMap<>();

    public Calamity() {
        super(49);
    }

    @Override
    public void handleUpdate(SlashBladeEvent.UpdateEvent event, LivingEntity entity) {
        // This runs without an isEffective check. It drops entries whose id no longer resolves in
        // any of the server's levels (on a client, in the entity's level), so the map, shared by
        // holders in every dimension, doesn't keep ids that are gone.
        MinecraftServer server = entity.m_20194_();
        Iterable<? extends Level> levels = server != null ? server.m_129785_() : List.of(entity.m_9236_());
        targetBonus.entrySet().removeIf(entry -> StreamSupport.stream(levels.spliterator(), false).allMatch(level -> level.m_6815_(entry.getKey()) == null));
    }

    @Override
    public void handleLivingHurt(LivingHurtEvent event, LivingEntity attacker) {
        if (!isEffective(attacker)) return;

        LivingEntity target = event.getEntity();

        // Each hit adds 0.1, capped at 1.2. The first hit gives x1.1, and from the twelfth on it
        // stays at x2.2. The min also absorbs float drift in the repeated sum.
        float bonus = Math.min(
                targetBonus.getOrDefault(target.m_19879_(), 0f) + BONUS_STEP,
                MAX_BONUS
        );
        targetBonus.put(target.m_19879_(), bonus);
        event.setAmount(event.getAmount() * (1f + bonus));
    }

    @Override
    public void handleLivingHurtAttacker(LivingHurtEvent event, LivingEntity victim) {
        if (!isEffective(victim)) return;

        // The largest bonus over all tracked targets counts, not the current attacker's. At the
        // 1.2 cap, incoming damage is x1.6; at 0.6 or below it is unchanged.
        float maxBonus = targetBonus.values().stream().max(Float::compareTo).orElse(0f);
        if (maxBonus > SELF_BONUS_THRESHOLD) {
            event.setAmount(event.getAmount() * (1f + (maxBonus - SELF_BONUS_THRESHOLD)));
        }
    }

    @Override
    public Component getDescription() {
        return Component.m_237115_(this.getDescriptionId()).m_130940_(ChatFormatting.WHITE);
    }
}
