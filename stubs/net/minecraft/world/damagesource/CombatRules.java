// Stand-in for Minecraft's CombatRules (net.minecraft.world.damagesource): how armour and toughness reduce damage.
package net.minecraft.world.damagesource;

public class CombatRules {
    /** getDamageAfterAbsorb: the vanilla armour formula; armour counts for at least a fifth and at most 20 points. */
    public static float m_19272_(float damage, float armor, float toughness) {
        float effective = Math.min(Math.max(armor - damage / (2 + toughness / 4), armor * 0.2f), 20);
        return damage * (1 - effective / 25);
    }
}
