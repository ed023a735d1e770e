/*
 * Defines a blade item whose tooltip and display name are drawn as gradient text by the library's
 * text helper. The tooltip entry point appends lines only when the stack carries the BLADESTATE
 * capability, in a fixed order: sword type, proud soul, kills, slash art, refine count, special
 * effects. The three counter lines read integers straight from the stack's "bladeState" NBT
 * compound, not from the capability object, while the slash-art and effects lines use the
 * capability. Counter lines are dark red and are skipped when their value is zero or below.
 */
package com.lormetia.the_blade_of_chaos49.item.slashblade;

import com.lormetia.legendreliclib.lib.util.text.AdvancedGradientTextHelper;
import com.lormetia.legendreliclib.lib.util.text.ColorPreset;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;
import mods.flammpfeil.slashblade.item.SwordType;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

public class TheBladeOfTheChaos extends ItemSlashBlade {

    public TheBladeOfTheChaos(Tier tier, Item.Properties builder) {
        super(tier, 4, 3.0f, builder);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void appendSwordType(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        // The stack's actual sword types are not consulted, so every stack shows the same gradient
        // line.
        tooltip.add(AdvancedGradientTextHelper.createGradientText("\u2588\u2588\u2588\u2588\u2588\u2588\u2588", ColorPreset.BladeOfChaos, AdvancedGradientTextHelper.GradientMode.FLOW_REVERSE));
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level worldIn, @NotNull List<Component> tooltip, @NotNull TooltipFlag flagIn) {
        // Without the capability nothing is appended, not even the sword-type line; the order of
        // the calls below sets the order of the tooltip lines.
        stack.getCapability(BLADESTATE).ifPresent(s -> {
            this.appendSwordType(stack, worldIn, tooltip, flagIn);
            this.appendProudSoulCount(tooltip, stack);
            this.appendKillCount(tooltip, stack);
            this.appendSlashArt(stack, tooltip, s);
            this.appendRefineCount(tooltip, stack);
            this.appendSpecialEffects(tooltip, s);
        });
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void appendSlashArt(ItemStack stack, List<Component> tooltip, @NotNull ISlashBladeState s) {
        EnumSet<SwordType> swordType = SwordType.from(stack);
        // Shown only for a blade that is bewitched but not sealed; types {BEWITCHED, SEALED} add
        // nothing, and {BEWITCHED} alone adds the line.
        if (swordType.contains(SwordType.BEWITCHED) && !swordType.contains(SwordType.SEALED)) {
            tooltip.add(Component.m_237110_("slashblade.tooltip.slash_art", s.getSlashArts().getDescription()).m_130940_(ChatFormatting.DARK_RED));
        }
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void appendRefineCount(List<Component> tooltip, @NotNull ItemStack stack) {
        // The tag is checked for a bladeState compound before reading, and a missing RepairCounter
        // key reads as 0, so no line is added.
        CompoundTag tag = stack.m_41784_();
        if (tag.m_128441_("bladeState")) {
            int refine = tag.m_128469_("bladeState").m_128451_("RepairCounter");
            // A counter of 3 adds the refine line with 3 as its argument; 0 or a negative value
            // adds nothing.
            if (refine > 0) {
                tooltip.add(Component.m_237110_("slashblade.tooltip.refine", refine).m_130940_(ChatFormatting.DARK_RED));
            }
        }
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void appendProudSoulCount(List<Component> tooltip, @NotNull ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        if (tag.m_128441_("bladeState")) {
            // Same pattern as the refine count, reading the proudSoul key instead.
            int proudsoul = tag.m_128469_("bladeState").m_128451_("proudSoul");
            if (proudsoul > 0) {
                tooltip.add(Component.m_237110_("slashblade.tooltip.proud_soul", proudsoul).m_130940_(ChatFormatting.DARK_RED));
            }
        }
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void appendKillCount(List<Component> tooltip, @NotNull ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        if (tag.m_128441_("bladeState")) {
            // Same pattern again, reading the killCount key.
            int killCount = tag.m_128469_("bladeState").m_128451_("killCount");
            if (killCount > 0) {
                tooltip.add(Component.m_237110_("slashblade.tooltip.killcount", killCount).m_130940_(ChatFormatting.DARK_RED));
            }
        }
    }

    @Override
    public Component m_7626_(ItemStack itemStack) { // getName()
        // The translated name is flattened to a plain string and then recoloured as a reversed
        // wave gradient, so any styling from the translation itself is dropped.
        return AdvancedGradientTextHelper.createGradientText(Component.m_237115_(this.m_5671_(itemStack)).getString(),
                ColorPreset.BladeOfChaos, AdvancedGradientTextHelper.GradientMode.WAVE_REVERSE);
    }

}
