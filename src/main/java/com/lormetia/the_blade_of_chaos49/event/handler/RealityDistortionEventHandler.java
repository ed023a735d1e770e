/*
 * Each server-side living tick checks entities that have the reality distortion effect and at
 * least one layer from RealityDistortion.getLayers. Behind the hasUnresolved flag and a 100-tick
 * interval, it damages other living entities near the carrier, scaled by layer count.
 */
package com.lormetia.the_blade_of_chaos49.event.handler;

import com.lormetia.the_blade_of_chaos49.effect.RealityDistortion;
import com.lormetia.the_blade_of_chaos49.register.TBCEffect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RealityDistortionEventHandler {

    // 爆炸间隔：5秒 = 100游戏刻
    private static final int AOE_INTERVAL = 100;

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();

        // 1. 仅在服务端执行逻辑
        if (entity.m_9236_().m_5776_()) return;

        // 2. 检查是否拥有现实扭曲效果
        if (!entity.m_21023_(TBCEffect.RealityDistortion.get())) {
            return;
        }

        // 3. 检查堆叠层数
        int layers = RealityDistortion.getLayers(entity);
        // An effect that reports no layers does nothing.
        if (layers <= 0) return;

        // 4. "不解因"效果（当前固定为未拥有）
        boolean hasUnresolved = false;

        // 5. 处理脉冲伤害 (仅当拥有不解因时，且每 100 刻触发一次)
        if (hasUnresolved && entity.f_19797_ % AOE_INTERVAL == 0) {
            // 根据层数计算伤害：每层造成最大生命值 5% 的伤害
            float dmg = entity.m_21233_() * 0.05f * layers;

            // Damage is 5% of the carrier's max health per layer, so 40 max health with 3 layers
            // gives 6 to each target. The box is widened by 2.5 horizontally and 1 vertically, and
            // the filter skips the carrier and any target that is not alive.
            entity.m_9236_().m_6443_(LivingEntity.class,
                            entity.m_20191_().m_82377_(2.5D, 1.0D, 2.5D),
                            e -> e != entity && e.m_6084_())
                    .forEach(target -> {
                        // The source comes from the target's own damage sources with no entity
                        // passed in.
                        target.m_6469_(target.m_269291_().m_269264_(), dmg);
                    });
        }
    }
}
