/*
 * Cycles a slash blade through four execution modes on each TypeMaker key press, and adds a
 * tooltip line naming that key. A press is handled only if the main-hand item is a slash blade
 * that carries an active Pain effect. updateExecutionMode then finds the blade's translation key
 * in EXECUTION_CYCLE and switches to the next index. The five static arrays are parallel: index n
 * gives mode n's translation key, texture, model, special effect and slash art, so they must be
 * reordered together.
 */
package com.lormetia.the_blade_of_chaos49.se.chaos_base;

import com.lormetia.legendreliclib.lib.event.TypeMakerPressedEvent;
import com.lormetia.legendreliclib.lib.key.LRModKeyMappings;
import com.lormetia.legendreliclib.lib.util.slashblade.SlashBladeUtil;
import com.lormetia.the_blade_of_chaos49.The_blade_of_chaos49;
import com.lormetia.the_blade_of_chaos49.item.slashblade.TBCSlashBladeItem;
import com.lormetia.the_blade_of_chaos49.register.TBCSa;
import com.lormetia.the_blade_of_chaos49.register.TBCSe;

import java.util.Collection;

import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;
import mods.flammpfeil.slashblade.registry.SpecialEffectsRegistry;
import mods.flammpfeil.slashblade.registry.specialeffects.SpecialEffect;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class Pain extends SpecialEffect {
    /**
     * These keys also mark which mode the blade is in: updateExecutionMode compares the blade's
     * stored translation key against them, so a blade whose key is none of these counts as being
     * in no mode.
     */
    private static final String EXECUTION_A = "item.the_blade_of_chaos49.execution_a";
    private static final String EXECUTION_B = "item.the_blade_of_chaos49.execution_b";
    private static final String EXECUTION_C = "item.the_blade_of_chaos49.execution_c";
    private static final String EXECUTION_D = "item.the_blade_of_chaos49.execution_d";

    // 使用数组管理执行模式，方便序号匹配和循环
    private static final String[] EXECUTION_CYCLE = {EXECUTION_A, EXECUTION_B, EXECUTION_C, EXECUTION_D};

    // 材质包地址
    private static final ResourceLocation[] EXECUTION_CYCLE_texture = {
            The_blade_of_chaos49.prefix("model/slashblade/execution_a.png"),
            The_blade_of_chaos49.prefix("model/slashblade/execution_b.png"),
            The_blade_of_chaos49.prefix("model/slashblade/execution_c.png"),
            The_blade_of_chaos49.prefix("model/slashblade/execution_d.png")
    };

    // 模型地址
    private static final ResourceLocation[] EXECUTION_CYCLE_model = {
            The_blade_of_chaos49.prefix("model/slashblade/execution_a.obj"),
            The_blade_of_chaos49.prefix("model/slashblade/execution_b.obj"),
            The_blade_of_chaos49.prefix("model/slashblade/execution_c.obj"),
            The_blade_of_chaos49.prefix("model/slashblade/execution_d.obj")
    };

    // 特效id
    private static final ResourceLocation[] EXECUTION_CYCLE_SE = {
            TBCSe.BREAK_BONE.getId(),
            TBCSe.WOOD.getId(),
            TBCSe.ENHANHAHAH.getId(),
            TBCSe.DOUBLE_SLASH.getId()
    };

    // 必杀技
    private static final ResourceLocation[] EXECUTION_CYCLE_SA = {
            TBCSa.Ruin.getId(),
            TBCSa.Boost.getId(),
            TBCSa.SuperSlash.getId(),
            TBCSa.SuperSlashX.getId()
    };

    public Pain() {
        // Pain passes 0 to SpecialEffect and has no per-hit or per-update handlers here; it acts
        // only through the static event handlers below.
        super(0);
    }

    /**
     * Returns early unless the main-hand stack holds an ItemSlashBlade. It then looks up each of
     * the blade's special effect ids in the registry and goes on only for a Pain instance that
     * isEffective reports active for the player's f_36078_ value.
     */
    @SubscribeEvent
    public static void onTypeMakerUp(TypeMakerPressedEvent event) {
        ItemStack stack = event.getEntity().m_21205_();
        if (!(stack.m_41720_() instanceof ItemSlashBlade)) return;
        System.out.println("执行");
        Collection<ResourceLocation> effects = SlashBladeUtil.getState(event.getEntity().m_21205_()).getSpecialEffects();
        for (ResourceLocation effectId : effects) {
            SpecialEffect effect = SpecialEffectsRegistry.REGISTRY.get().getValue(effectId);
            if (effect instanceof Pain && isEffective(effectId, event.getEntity().f_36078_)) {
                updateExecutionMode(event);
                // Stopping at the first match makes one press advance the mode by exactly one
                // step, and the effect collection is not iterated again once updateExecutionMode
                // has changed it.
                break;
            }
        }
    }

    /**
     * Adds a gray line to the tooltip of any TBCSlashBladeItem, with the TypeMaker key mapping's
     * key text as the translation argument.
     */
    @SubscribeEvent
    public static void TypeMakerTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (!(stack.m_41720_() instanceof TBCSlashBladeItem)) return;
        event.getToolTip().add(
                Component.m_237110_("tooltip.the_blade_of_chaos49.execution_mode", LRModKeyMappings.TypeMaker.getKey().m_84875_())
                        .m_130940_(ChatFormatting.GRAY)
        );
    }

    private static void updateExecutionMode(TypeMakerPressedEvent event) {
        ISlashBladeState state = SlashBladeUtil.getState(event.getEntity().m_21205_());
        String currentKey = state.getTranslationKey();

        // 查找当前模式在循环数组中的位置
        for (int i = 0; i < EXECUTION_CYCLE.length; i++) {
            if (EXECUTION_CYCLE[i].equals(currentKey)) {
                // The modulo wraps the last mode back to the first: i = 3 gives (3 + 1) % 4 = 0.
                int nextIndex = (i + 1) % EXECUTION_CYCLE.length; // 循环到下一个/回0

                // 设置新模式
                state.setTranslationKey(EXECUTION_CYCLE[nextIndex]);
                state.setTexture(EXECUTION_CYCLE_texture[nextIndex]);
                state.setModel(EXECUTION_CYCLE_model[nextIndex]);

                // 添加新特效
                state.addSpecialEffect(EXECUTION_CYCLE_SE[nextIndex]);

                // 移除上一个特效（处理循环边界）
                if (nextIndex - 1 >= 0) {
                    // The removed effect at nextIndex - 1 always equals index i, the mode being
                    // left. The else branch covers the wrap: going from mode 3 to 0 adds
                    // BREAK_BONE, then removes EXECUTION_CYCLE_SE[3], DOUBLE_SLASH.
                    state.removeSpecialEffect(EXECUTION_CYCLE_SE[nextIndex - 1]);
                } else {
                    state.removeSpecialEffect(EXECUTION_CYCLE_SE[EXECUTION_CYCLE_SE.length - 1]);
                }
                state.setSlashArtsKey(EXECUTION_CYCLE_SA[nextIndex]);
                System.out.println("执行");
                // Returning skips the fallback below, which runs only when the key matches no
                // mode. The fallback sets only the translation key to EXECUTION_A; texture, model,
                // effects and slash art keep their old values until the next press moves from A to
                // B.
                return;
            }
        }

        // 默认设置为第一个模式
        state.setTranslationKey(EXECUTION_A);
    }

    /**
     * The description text comes from getDescriptionId() and is styled black.
     */
    public Component getDescription() {
        return Component.m_237115_(getDescriptionId()).m_130940_(ChatFormatting.BLACK);
    }
}
