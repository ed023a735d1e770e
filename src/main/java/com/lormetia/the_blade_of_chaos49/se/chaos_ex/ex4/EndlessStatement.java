/*
 * On each hurt event the attacker causes, a random roll may add one layer of the Show effect to
 * the attacker. Both the chance and the layer cap depend on isEffective. Layers are counted as
 * amplifier plus one, so each success raises the amplifier by one and resets the duration.
 */
package com.lormetia.the_blade_of_chaos49.se.chaos_ex.ex4;

import com.lormetia.legendreliclib.lib.util.slashblade.AbstractSpecialEffect;
import com.lormetia.the_blade_of_chaos49.register.TBCEffect;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class EndlessStatement extends AbstractSpecialEffect {

    private static final float CHANCE_ACTIVE = 0.094f;
    private static final float CHANCE_INACTIVE = 0.049f;
    private static final int MAX_LAYERS_ACTIVE = 9;
    private static final int MAX_LAYERS_INACTIVE = 4;
    /**
     * Duration in ticks, so each new layer lasts 15 seconds at 20 ticks per second.
     */
    private static final int SHOW_DURATION = 300;

    public EndlessStatement() {
        super(94);
    }

    @Override
    public void handleLivingHurt(LivingHurtEvent event, LivingEntity attacker) {
        //计算概率：有效=9.4%，无效=4.9%
        boolean active = isEffective(attacker);
        float chance = active ? CHANCE_ACTIVE : CHANCE_INACTIVE;
        // 伪随机：若 random >= chance，则不触发
        if (attacker.getRandom().nextFloat() >= chance) {
            return;
        }

        int maxLayers = active ? MAX_LAYERS_ACTIVE : MAX_LAYERS_INACTIVE;
        MobEffectInstance existing = attacker.getEffect(TBCEffect.Show.get());
        // Example: amplifier 2 means 3 layers, so the new instance gets amplifier 3, which is 4
        // layers.
        int currentLayers = (existing == null) ? 0 : (existing.getAmplifier() + 1);
        // 如果已满，则不再增加
        if (currentLayers >= maxLayers) {
            return;
        }

        //应用或刷新效果
        attacker.addEffect(new MobEffectInstance(TBCEffect.Show.get(), SHOW_DURATION, currentLayers));
    }

    @Override
    public Component getDescription() {
        return Component.translatable(this.getDescriptionId()).withStyle(ChatFormatting.WHITE);
    }

}
