// Stand-in for SlashBlade's EntitySlashEffect (mods.flammpfeil.slashblade.entity): the arc a blade's slash leaves, held in place for its lifetime.
package mods.flammpfeil.slashblade.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntitySlashEffect extends Projectile {
    private float rotationOffset;
    private boolean mute;
    private float baseSize = 1.0F;
    private boolean noClip = true;
    private boolean indirect;
    private boolean cycleHit;

    public EntitySlashEffect(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public float getRotationOffset() {
        return rotationOffset;
    }

    public void setRotationOffset(float offset) {
        this.rotationOffset = offset;
    }

    public boolean getMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public float getBaseSize() {
        return baseSize;
    }

    public void setBaseSize(float size) {
        this.baseSize = size;
    }

    public boolean isNoClip() {
        return noClip;
    }

    public void setNoClip(boolean noClip) {
        this.noClip = noClip;
    }

    public boolean getIndirect() {
        return indirect;
    }

    public void setIndirect(boolean indirect) {
        this.indirect = indirect;
    }

    public boolean doCycleHit() {
        return cycleHit;
    }

    public void setCycleHit(boolean cycleHit) {
        this.cycleHit = cycleHit;
    }
}
