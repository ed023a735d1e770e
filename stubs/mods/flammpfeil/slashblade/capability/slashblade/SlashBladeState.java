// Stand-in for SlashBlade's blade state implementation (mods.flammpfeil.slashblade.capability.slashblade): reads and writes the stack's `bladeState` tag.
package mods.flammpfeil.slashblade.capability.slashblade;

import java.util.ArrayList;
import java.util.List;

import mods.flammpfeil.slashblade.registry.ComboStateRegistry;
import mods.flammpfeil.slashblade.slasharts.SlashArts;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class SlashBladeState implements ISlashBladeState {
    private final ItemStack stack;

    public SlashBladeState(ItemStack stack) {
        this.stack = stack;
    }

    private CompoundTag tag() {
        CompoundTag root = stack.m_41784_();
        if (!root.contains("bladeState")) root.put("bladeState", new CompoundTag());
        return root.getCompound("bladeState");
    }

    private ResourceLocation loc(String key, ResourceLocation absent) {
        CompoundTag tag = tag();
        return tag.contains(key) ? new ResourceLocation(tag.getString(key)) : absent;
    }

    public ResourceLocation getModel() { return loc("ModelName", null); }
    public void setModel(ResourceLocation model) { tag().putString("ModelName", model.toString()); }
    public ResourceLocation getTexture() { return loc("TextureName", null); }
    public void setTexture(ResourceLocation texture) { tag().putString("TextureName", texture.toString()); }
    public int getColorCode() { return tag().getInt("SummonedSwordColor"); }
    public void setColorCode(int color) { tag().putInt("SummonedSwordColor", color); }
    public float getBaseAttackModifier() { return tag().getFloat("baseAttackModifier"); }
    public void setBaseAttackModifier(float value) { tag().putFloat("baseAttackModifier", value); }
    public int getMaxDamage() { return tag().getInt("maxDamage"); }
    public void setMaxDamage(int value) { tag().putInt("maxDamage", value); }
    public int getKillCount() { return tag().getInt("killCount"); }
    public void setKillCount(int value) { tag().putInt("killCount", value); }
    public int getProudSoulCount() { return tag().getInt("proudSoul"); }
    public void setProudSoulCount(int value) { tag().putInt("proudSoul", value); }
    public int getRefine() { return tag().getInt("RepairCounter"); }
    public void setRefine(int value) { tag().putInt("RepairCounter", value); }
    public String getTranslationKey() { return tag().getString("translationKey"); }
    public void setTranslationKey(String key) { tag().putString("translationKey", key); }
    public ResourceLocation getSlashArtsKey() { return loc("SpecialAttackType", SlashArts.NONE); }
    public void setSlashArtsKey(ResourceLocation key) { tag().putString("SpecialAttackType", key.toString()); }
    public boolean isBroken() { return tag().getBoolean("isBroken"); }
    public void setBroken(boolean value) { tag().putBoolean("isBroken", value); }
    public boolean isSealed() { return tag().getBoolean("isSealed"); }
    public void setSealed(boolean value) { tag().putBoolean("isSealed", value); }
    public boolean isDefaultBewitched() { return tag().getBoolean("isDefaultBewitched"); }
    public void setDefaultBewitched(boolean value) { tag().putBoolean("isDefaultBewitched", value); }
    public ResourceLocation getComboSeq() { return loc("comboState", ComboStateRegistry.NONE.getId()); }
    public void setComboSeq(ResourceLocation combo) { tag().putString("comboState", combo.toString()); }
    public long getLastActionTime() { return tag().getLong("lastActionTime"); }
    public void setLastActionTime(long time) { tag().putLong("lastActionTime", time); }

    private ListTag effects() {
        CompoundTag tag = tag();
        if (!tag.contains("SpecialEffects")) tag.put("SpecialEffects", new ListTag());
        return tag.getList("SpecialEffects", Tag.TAG_STRING);
    }

    public List<ResourceLocation> getSpecialEffects() {
        List<ResourceLocation> out = new ArrayList<>();
        ListTag list = effects();
        for (int i = 0; i < list.size(); i++) out.add(new ResourceLocation(list.getString(i)));
        return out;
    }

    public void addSpecialEffect(ResourceLocation id) {
        if (!getSpecialEffects().contains(id)) effects().add(StringTag.valueOf(id.toString()));
    }

    public void removeSpecialEffect(ResourceLocation id) {
        effects().remove(StringTag.valueOf(id.toString()));
    }

    @Override
    public CompoundTag serializeNBT() {
        return tag().copy();
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        stack.m_41784_().put("bladeState", nbt.copy());
    }
}
