// Stand-in for SlashBlade's EntityDrive (mods.flammpfeil.slashblade.entity): a flying slash wave that moves by its motion each tick.
package mods.flammpfeil.slashblade.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityDrive extends Projectile {
    private float speed = 1.5F;

    public EntityDrive(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() {
        m_146884_(m_20182_().m_82549_(m_20184_()));
        super.m_8119_();
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }
}
