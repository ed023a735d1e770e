/*
 * Combat handling for the infection enchantment and the infection effect. On hurt, a main-hand
 * weapon with infection level N gives the target infection at amplifier N-1 for N*20 ticks. An
 * attacker whose own infection is level III or higher also passes a level I, 100-tick infection to
 * the target and loses one level while keeping its remaining time. On damage, the held weapon
 * loses 2 extra durability per enchant level on the server, through m_41622_ for players and by
 * direct damage-value changes for other mobs.
 */
package com.lormetia.the_blade_of_chaos49.event.handler;

import com.lormetia.the_blade_of_chaos49.register.TBCEffect;
import com.lormetia.the_blade_of_chaos49.register.TBCEnchantments;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class InfestationEventHandler {

    // 默认传染持续时间（刻）
    private static final int DEFAULT_INFECTION_DURATION = 100;

    /**
     * 拟态传播逻辑
     */
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // 确保伤害来源是活体攻击
        if (event.getSource().m_7639_() instanceof LivingEntity attacker) {
            LivingEntity target = event.getEntity();
            ItemStack weapon = attacker.m_21205_();

            // --- 逻辑部分：状态效果应用 ---
            int enchantLevel = EnchantmentHelper.m_44843_(TBCEnchantments.INFECTION.get(), weapon);

            if (enchantLevel > 0) {
                // Level 2, for example, gives 40 ticks at amplifier 1, which is shown as level II.
                int duration = enchantLevel * 20;
                target.m_7292_(new MobEffectInstance(
                        TBCEffect.infection.get(),
                        duration,
                        enchantLevel - 1
                ));
            }
            // 感染实体

            var selfInfection = attacker.m_21124_(TBCEffect.infection.get());
            // Only an attacker that already carries infection can spread it; the amplifier is
            // 0-based, hence the +1 for the displayed level.
            if (selfInfection != null) {
                // 自身感染等级
                int currentLevel = selfInfection.m_19564_() + 1;

                // 只有当自身感染等级高于 II 级时才传播
                if (currentLevel > 2) {
                    // 给目标施加 1 级感染效果
                    target.m_7292_(new MobEffectInstance(
                            TBCEffect.infection.get(),
                            DEFAULT_INFECTION_DURATION,
                            0
                    ));

                    // 消耗自身 1 级感染
                    int newLevel = currentLevel - 1;

                    if (newLevel <= 0) {
                        // 等级降为 0 则直接清除 (即 I 级 -> 0 级)
                        attacker.m_21195_(TBCEffect.infection.get());
                    } else {
                        // 保持剩余时间不变，仅减少等级
                        int remainingDuration = selfInfection.m_19557_();
                        attacker.m_21195_(TBCEffect.infection.get()); // a lower level cannot replace a higher one through m_7292_
                        // Re-adding at newLevel - 1 maps displayed level to amplifier: level IV
                        // drops to III, stored as amplifier 2, with the same ticks left.
                        attacker.m_7292_(new MobEffectInstance(
                                TBCEffect.infection.get(),
                                remainingDuration,
                                newLevel - 1
                        ));
                    }
                }
            }
        }
    }

    /**
     * 伤害附魔逻辑：按附魔等级额外消耗武器耐久
     */
    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent event) {
        if (event.getSource().m_7639_() instanceof LivingEntity attacker) {
            ItemStack weapon = attacker.m_21205_();
            int enchantLevel = EnchantmentHelper.m_44843_(TBCEnchantments.INFECTION.get(), weapon);

            if (enchantLevel > 0 && !weapon.m_41619_()) {
                // Level 3 costs 6 durability per damage event, on top of whatever wear the hit
                // already causes.
                int extraDamage = enchantLevel * 2;

                // 确保仅在逻辑服端执行
                if (!attacker.m_9236_().f_46443_) {
                    // For players, the callback runs m_21166_ for the main-hand slot if the item
                    // breaks.
                    if (attacker instanceof Player player) {
                        // 直接调用 hurtAndBreak，传入 player 引用以便处理损坏逻辑
                        weapon.m_41622_(extraDamage, player, p -> p.m_21166_(EquipmentSlot.MAINHAND));
                    } else {
                        // 对于非玩家生物直接增加损伤值
                        weapon.m_41721_(weapon.m_41773_() + extraDamage);

                        // 模拟原版逻辑：如果损伤达到上限，消耗一个物品
                        if (weapon.m_41773_() >= weapon.m_41776_()) {
                            weapon.m_41774_(1);
                        }
                    }
                }
            }
        }
    }
}
