// Stand-in for SlashBlade's Projectile (mods.flammpfeil.slashblade.entity): base of SlashBlade's slash entities (extends Minecraft's Projectile).
package mods.flammpfeil.slashblade.entity;

import javax.annotation.Nullable;

import mods.flammpfeil.slashblade.item.ItemSlashBlade;
import mods.flammpfeil.slashblade.registry.ComboStateRegistry;
import mods.flammpfeil.slashblade.registry.combo.ComboState;
import mods.flammpfeil.slashblade.util.KnockBacks;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Projectile extends net.minecraft.world.entity.projectile.Projectile {
    private Entity shooter;
    private int color = 0x3333FF;
    private boolean critical;
    private double damage = 1.0D;
    private KnockBacks knockBack = KnockBacks.cancel;
    private int lifetime = 10;
    private int rank;
    private float rotationRoll;

    public Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
    }

    /** Removes the entity once it has lived its lifetime. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_19797_ >= lifetime) m_146870_();
    }

    /** Hurts the target, unless it is the shooter, as the shooter's melee attack for its attack × this damage ratio;
     *  a hit runs the hit effects of the combo the shooter's blade is in. */
    protected void hitEntity(LivingEntity target) {
        if (getShooter() instanceof LivingEntity user && target != user
                && target.m_6469_(user instanceof Player p ? m_269291_().m_269075_(p) : m_269291_().m_269333_(user),
                    (float) (user.m_21133_(Attributes.f_22281_) * damage)))
            user.m_21205_().getCapability(ItemSlashBlade.BLADESTATE).ifPresent(s -> {
                ComboState combo = ComboStateRegistry.REGISTRY.get().getValue(s.getComboSeq());
                if (combo != null) combo.hitEffect(target);
            });
    }

    /** The entity the slash counts as coming from: the set shooter, else the owner. */
    @Nullable
    public Entity getShooter() {
        return shooter != null ? shooter : m_19749_();
    }

    public void setShooter(@Nullable Entity shooter) {
        this.shooter = shooter;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean getIsCritical() {
        return critical;
    }

    public void setIsCritical(boolean critical) {
        this.critical = critical;
    }

    public double getDamage() {
        return damage;
    }

    public void setDamage(double damage) {
        this.damage = damage;
    }

    public KnockBacks getKnockBack() {
        return knockBack;
    }

    public void setKnockBack(KnockBacks knockBack) {
        this.knockBack = knockBack;
    }

    public int getLifetime() {
        return lifetime;
    }

    public void setLifetime(int lifetime) {
        this.lifetime = lifetime;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public float getRotationRoll() {
        return rotationRoll;
    }

    public void setRotationRoll(float roll) {
        this.rotationRoll = roll;
    }
}
