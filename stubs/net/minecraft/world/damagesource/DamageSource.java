// Stand-in for Minecraft's DamageSource (net.minecraft.world.damagesource): one instance of damage, its type and who caused it.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Holder<DamageType> type;
    @Nullable
    private final Entity causingEntity;

    /** Only the causing entity is kept: nothing here asks which entity touched the target. */
    public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.type = type;
        this.causingEntity = causingEntity;
    }

    public DamageSource(Holder<DamageType> type, @Nullable Entity entity) {
        this(type, entity, entity);
    }

    public DamageSource(Holder<DamageType> type) {
        this(type, null, null);
    }

    public DamageType type() { return type.value(); }
    public String getMsgId() { return type.value().msgId(); }

    /** The entity responsible (the shooter of a projectile, the attacker). */
    @Nullable
    public Entity m_7639_() { return causingEntity; }

    public boolean m_269533_(TagKey<DamageType> tag) { return tag.contains(type.value()); }

    public boolean m_276093_(ResourceKey<DamageType> key) {
        return type instanceof Holder.Reference<DamageType> ref && ref.key().equals(key);
    }

    @Override
    public String toString() { return "DamageSource (" + getMsgId() + ")"; }
}
