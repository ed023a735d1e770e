/*
 * Replaces slash effects made by holders of this mod's blades with ChaosSlashEffectEntity copies.
 * When an EntitySlashEffect joins a level, its owner is a LivingEntity, the m_21205_ stack is a
 * TBCSlashBladeItem or TheBladeOfTheChaos, and that stack has the blade state capability, a copy
 * of the matching registered type is made. The copy takes the original's state and is added to the
 * level, and the original's join is cancelled. Effects that are already ChaosSlashEffectEntity
 * pass through unchanged.
 */
package com.lormetia.the_blade_of_chaos49.event;

import com.lormetia.legendreliclib.lib.util.slashblade.SlashBladeUtil;
import com.lormetia.the_blade_of_chaos49.entity.ChaosSlashEffectEntity;
import com.lormetia.the_blade_of_chaos49.item.slashblade.TBCSlashBladeItem;
import com.lormetia.the_blade_of_chaos49.item.slashblade.TheBladeOfTheChaos;
import com.lormetia.the_blade_of_chaos49.register.TBCEntity;

import mods.flammpfeil.slashblade.entity.EntitySlashEffect;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class JoinLevelEvent {
    @SubscribeEvent
    public static void onJoin(EntityJoinLevelEvent event) {
        Entity entity=event.getEntity();
        if (entity instanceof EntitySlashEffect original) {
            //判断传入对象是不是原版的
            if (original==null){return;}
            // The replacement added below fires this event again when it joins. This return stops
            // it from being swapped again and again.
            if (original instanceof ChaosSlashEffectEntity){return;}
            EntityType<ChaosSlashEffectEntity> SlashEffectType=null;//这样声明只是为了明确类型
            // An owner that is not a LivingEntity, or is absent, leaves the original effect as it
            // is.
            if (original.m_19749_() instanceof LivingEntity living){
                if (living.m_21205_().m_41720_() instanceof TBCSlashBladeItem){
                    SlashEffectType = TBCEntity.GraySlashEffect.get();
                }
                // Checked after TBCSlashBladeItem, so an item that matched both checks would get
                // the dark type.
                if (living.m_21205_().m_41720_() instanceof TheBladeOfTheChaos){
                    SlashEffectType = TBCEntity.DarkSlashEffect.get();
                }


                // Any other held item leaves the effect untouched.
                if (SlashEffectType==null){return;}
            ItemStack swordStack = living.m_21205_();
            // Without the blade state capability nothing is swapped, and the original joins as
            // usual.
            if (swordStack.getCapability(ItemSlashBlade.BLADESTATE).isPresent()) {
                //这里直接用getState而不是解析capability
                SlashBladeUtil.getState(swordStack);
                ChaosSlashEffectEntity replacement = new ChaosSlashEffectEntity(SlashEffectType, original.m_9236_());
                //位置和初始化数据
                replacement.m_146884_(original.m_20182_());
                replacement.m_5602_(original.m_19749_());
                replacement.setShooter(original.getShooter());
                replacement.setRotationRoll(original.getRotationRoll());
                replacement.setRotationOffset(original.getRotationOffset());
                replacement.m_146922_(original.m_146908_());
                replacement.m_146926_(original.m_146909_());
                //附加数据
                replacement.setColor(original.getColor());
                replacement.setMute(original.getMute());
                replacement.setIsCritical(original.getIsCritical());
                replacement.setDamage(original.getDamage());
                replacement.setKnockBack(original.getKnockBack());
                replacement.setLifetime(original.getLifetime());
                replacement.setRank(original.getRank());
                replacement.setBaseSize(original.getBaseSize());
                replacement.setNoClip(original.isNoClip());
                replacement.setIndirect(original.getIndirect());
                replacement.setCycleHit(original.doCycleHit());
                //速度
                replacement.m_20256_(original.m_20184_());
                //替换
                original.m_9236_().m_7967_(replacement);
                // Cancelling the event keeps the original out of the level, so only the copy
                // remains.
                event.setCanceled(true);
            }
        }}
    }
}
