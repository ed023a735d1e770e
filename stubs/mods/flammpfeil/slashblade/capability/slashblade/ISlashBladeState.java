// Stand-in for SlashBlade's ISlashBladeState (mods.flammpfeil.slashblade.capability.slashblade): the blade's state, kept in the stack's `bladeState` tag.
package mods.flammpfeil.slashblade.capability.slashblade;

import java.util.List;

import javax.annotation.Nullable;

import mods.flammpfeil.slashblade.slasharts.SlashArts;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.util.INBTSerializable;

public interface ISlashBladeState extends INBTSerializable<CompoundTag> {
    @Nullable ResourceLocation getModel();
    void setModel(ResourceLocation model);
    @Nullable ResourceLocation getTexture();
    void setTexture(ResourceLocation texture);
    int getColorCode();
    void setColorCode(int color);
    float getBaseAttackModifier();
    void setBaseAttackModifier(float value);
    int getMaxDamage();
    void setMaxDamage(int value);
    int getKillCount();
    void setKillCount(int value);
    int getProudSoulCount();
    void setProudSoulCount(int value);
    int getRefine();
    void setRefine(int value);
    String getTranslationKey();
    void setTranslationKey(String key);
    ResourceLocation getSlashArtsKey();
    void setSlashArtsKey(ResourceLocation key);
    List<ResourceLocation> getSpecialEffects();
    void addSpecialEffect(ResourceLocation id);
    void removeSpecialEffect(ResourceLocation id);
    boolean isBroken();
    void setBroken(boolean value);
    boolean isSealed();
    void setSealed(boolean value);
    boolean isDefaultBewitched();
    void setDefaultBewitched(boolean value);
    ResourceLocation getComboSeq();
    void setComboSeq(ResourceLocation combo);
    long getLastActionTime();
    void setLastActionTime(long time);

    default SlashArts getSlashArts() {
        SlashArts arts = SlashArts.REGISTRY.get().getValue(getSlashArtsKey());
        return arts != null ? arts : SlashArts.REGISTRY.get().getValue(SlashArts.NONE);
    }

    /** Puts the blade into a combo state, entered at the given game time. */
    default void enterCombo(ResourceLocation combo, long time) {
        setComboSeq(combo);
        setLastActionTime(time);
    }
}
