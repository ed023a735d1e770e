/*
 * Every 60 ticks on the server, a player's contamination attribute is turned into attribute
 * modifiers: a base-multiplied attack bonus equal to the value, flat crit range and crit damage
 * bonuses, and a luck penalty. applyModifier removes the modifier with the given UUID before
 * adding the new value, so each refresh replaces the earlier bonus instead of stacking on it.
 * Separately, when a player is the damage source behind a looting check, the looting level is
 * lowered according to the same attribute.
 */
package com.lormetia.the_blade_of_chaos49.event.handler;

import com.lormetia.legendreliclib.lib.LRAttribute;
import com.lormetia.the_blade_of_chaos49.register.TBCAttributes;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LootingLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ContaminationHandler {

    private static final UUID ATK_UUID = UUID.nameUUIDFromBytes("ATTACL_DAMAGE_UUID_Contamination".getBytes());
    private static final UUID CRIT_CHANCE_UUID = UUID.nameUUIDFromBytes("CRIT_CHANCE_UUID_Contamination".getBytes());
    private static final UUID CRIT_DAMAGE_UUID = UUID.nameUUIDFromBytes("CRIT_DAMAGE_UUID_Contamination".getBytes());
    private static final UUID LCK_UUID = UUID.nameUUIDFromBytes("ATTACL_DAMAGE_UUID_Contamination".getBytes());

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase runs, so the work is done once per tick rather than once per phase.
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        if (player.m_9236_().f_46443_) return;

        // Modifiers refresh on every 60th tick, so a change in contamination can take up to 60
        // ticks to reach the player's stats.
        if (player.f_19797_ % 60 != 0) return;

        double con = player.m_21133_(TBCAttributes.CONTAMINATION.get());

        // 1. 攻击力加成
        applyModifier(player, Attributes.f_22281_, ATK_UUID, con, AttributeModifier.Operation.MULTIPLY_BASE);

        // 2. 暴击相关加成 (0.15 -> 0.04)
        double critBonus = (con / 0.15) * 0.04;
        // Each 0.15 contamination is worth 0.04: con 0.3 gives 0.08, added flat to both crit range
        // and crit damage.
        applyModifier(player, LRAttribute.getCriticalRange(), CRIT_CHANCE_UUID, critBonus, AttributeModifier.Operation.ADDITION);
        applyModifier(player, LRAttribute.getCriticalDamage(), CRIT_DAMAGE_UUID, critBonus, AttributeModifier.Operation.ADDITION);

        // One luck point is lost per full 0.2 contamination: con 0.5 gives floor(2.5) = 2, so -2;
        // below 0.2 the result is zero and no luck modifier is re-added.
        double luck = -Math.floor(con / 0.2);
        applyModifier(player, Attributes.f_22286_, LCK_UUID, luck, AttributeModifier.Operation.ADDITION);
    }

    @SubscribeEvent
    public static void onLootingLevel(LootingLevelEvent event) {
        // 检查击杀者是否为玩家
        if (event.getDamageSource() != null && event.getDamageSource().m_7639_() instanceof Player player) {
            // The cast truncates: con 95 gives reduction 2, so looting 3 becomes 1, while looting
            // 1 is clamped to 0.
            double con = player.m_21133_(TBCAttributes.CONTAMINATION.get());

            // 每 40 点污染 -> 扣除 1 级抢夺
            // 使用 Math.max 确保抢宝等级不会低于 0
            int reduction = (int) (con / 40.0);

            // 设置为修改后的等级
            event.setLootingLevel(Math.max(0, event.getLootingLevel() - reduction));
        }
    }

    /**
     * If the player has no instance of the attribute, nothing changes. The modifier's name is
     * "contamination." plus the attribute's id, and a value of exactly 0 leaves the attribute with
     * no modifier under this UUID.
     */
    private static void applyModifier(Player player, Attribute attribute, UUID uuid, double value, AttributeModifier.Operation operation) {
        AttributeInstance inst = player.m_21051_(attribute);
        if (inst == null) return;
        // Removing first means the re-add never meets a modifier already stored under this UUID.
        inst.m_22120_(uuid);
        if (value != 0) {
            inst.m_22118_(new AttributeModifier(uuid, "contamination." + attribute.m_22087_(), value, operation));
        }
    }
}
