// Stand-in for SlashBlade's SwordType (mods.flammpfeil.slashblade.item): the kinds a blade stack counts as, read from its state.
package mods.flammpfeil.slashblade.item;

import java.util.EnumSet;

import net.minecraft.world.item.ItemStack;

public enum SwordType {
    BROKEN, SEALED, BEWITCHED, SOULEATER, FIERCEREDGE;

    /** Proud souls or kills from which a blade counts as SOULEATER or FIERCEREDGE. */
    public static final int SOUL_EATER_SOULS = 1000, FIERCER_EDGE_KILLS = 1000;

    public static EnumSet<SwordType> from(ItemStack stack) {
        EnumSet<SwordType> types = EnumSet.noneOf(SwordType.class);
        stack.getCapability(ItemSlashBlade.BLADESTATE).ifPresent(s -> {
            if (s.isBroken()) types.add(BROKEN);
            if (s.isSealed()) types.add(SEALED);
            else if (s.isDefaultBewitched()) types.add(BEWITCHED);
            if (s.getProudSoulCount() >= SOUL_EATER_SOULS) types.add(SOULEATER);
            if (s.getKillCount() >= FIERCER_EDGE_KILLS) types.add(FIERCEREDGE);
        });
        return types;
    }
}
