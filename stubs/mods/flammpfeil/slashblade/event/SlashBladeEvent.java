// Stand-in for SlashBlade's SlashBladeEvent (mods.flammpfeil.slashblade.event): events about a blade, posted on the Forge bus.
package mods.flammpfeil.slashblade.event;

import javax.annotation.Nullable;

import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;
import mods.flammpfeil.slashblade.util.KnockBacks;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class SlashBladeEvent extends Event {
    private final ItemStack blade;
    private final ISlashBladeState state;

    public SlashBladeEvent(ItemStack blade, @Nullable ISlashBladeState state) {
        this.blade = blade;
        this.state = state;
    }

    public ItemStack getBlade() {
        return blade;
    }

    @Nullable
    public ISlashBladeState getSlashBladeState() {
        return state;
    }

    /** Posted each tick for the blade its holder has selected. */
    public static class UpdateEvent extends SlashBladeEvent {
        private final Level level;
        private final Entity entity;

        public UpdateEvent(ItemStack blade, ISlashBladeState state, Level level, Entity entity) {
            super(blade, state);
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
        private final boolean critical;
        private final double damage;
        private final KnockBacks knockback;

        public DoSlashEvent(ItemStack blade, @Nullable ISlashBladeState state, LivingEntity user, float roll, boolean critical,
                            double damage, KnockBacks knockback) {
            super(blade, state);
            this.user = user;
            this.roll = roll;
            this.critical = critical;
            this.damage = damage;
            this.knockback = knockback;
        }

        public LivingEntity getUser() {
            return user;
        }

        public float getRoll() {
            return roll;
        }

        public boolean isCritical() {
            return critical;
        }

        public double getDamage() {
            return damage;
        }

        public KnockBacks getKnockback() {
            return knockback;
        }
    }
}
