// Stand-in for SlashBlade's SlashBladeEvent (mods.flammpfeil.slashblade.event): events about a blade, posted on the Forge bus.
package mods.flammpfeil.slashblade.event;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class SlashBladeEvent extends Event {
    private final ItemStack blade;

    public SlashBladeEvent(ItemStack blade) {
        this.blade = blade;
    }

    public ItemStack getBlade() {
        return blade;
    }

    /** Posted each tick for the blade its holder has selected. */
    public static class UpdateEvent extends SlashBladeEvent {
        private final Level level;
        private final Entity entity;

        public UpdateEvent(ItemStack blade, Level level, Entity entity) {
            super(blade);
            this.level = level;
            this.entity = entity;
        }

        public Level getLevel() {
            return level;
        }

        public Entity getEntity() {
            return entity;
        }
    }

    /** Posted before a slash is spawned by AttackManager.doSlash; cancelling it stops the slash. */
    @Cancelable
    public static class DoSlashEvent extends SlashBladeEvent {
        private final LivingEntity user;
        private final float roll;
        private final double damage;

        public DoSlashEvent(ItemStack blade, LivingEntity user, float roll, double damage) {
            super(blade);
            this.user = user;
            this.roll = roll;
            this.damage = damage;
        }

        public LivingEntity getUser() {
            return user;
        }

        public float getRoll() {
            return roll;
        }

        public double getDamage() {
            return damage;
        }
    }
}
