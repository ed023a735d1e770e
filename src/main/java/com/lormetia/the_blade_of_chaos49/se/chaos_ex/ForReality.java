/*
 * Cycles a slash blade through four forms on each TypeMaker key press, and adds a gray tooltip
 * line naming that key to TheBladeOfTheChaosForTheEnd items. A press is handled only if the
 * main-hand item is a slash blade with an active ForReality effect. updateFormMode then finds the
 * blade's translation key in FORM_CYCLE and swaps in the next form's texture, model, three special
 * effects, slash art and color code. The FORM_CYCLE arrays and ColorCode are parallel by index, so
 * entry n of each belongs to form n.
 */
package com.lormetia.the_blade_of_chaos49.se.chaos_ex;

import com.lormetia.legendreliclib.lib.event.TypeMakerPressedEvent;
import com.lormetia.legendreliclib.lib.key.LRModKeyMappings;
import com.lormetia.legendreliclib.lib.util.slashblade.AbstractSpecialEffect;
import com.lormetia.legendreliclib.lib.util.slashblade.SlashBladeUtil;
import com.lormetia.the_blade_of_chaos49.The_blade_of_chaos49;
import com.lormetia.the_blade_of_chaos49.item.slashblade.TheBladeOfTheChaosForTheEnd;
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
public class ForReality extends AbstractSpecialEffect {
    // ID列表
    private static final String[] FORM_CYCLE = {
            "item.the_blade_of_chaos49.confusion_body",
            "item.the_blade_of_chaos49.confusion_senses",
            "item.the_blade_of_chaos49.existential_extension",
            "item.the_blade_of_chaos49.execution_carnage"
    };

    // 输入一个ID名称生成材质包地址(PNG),模型(OBJ)
    private static ResourceLocation formLoc(String id, String ext) {
        // Builds both asset paths from one id: formLoc("confusion_body", "png") gives
        // prefix("model/slashblade/ex_1/confusion_body/confusion_body.png"). Being static, it can
        // be called from the array initializers during class initialization.
        return The_blade_of_chaos49.prefix("model/slashblade/ex_1/" + id + "/" + id + "." + ext);
    }

    // 材质包地址
    private static final ResourceLocation[] FORM_CYCLE_TEXTURE = {
            formLoc("confusion_body", "png"),
            formLoc("confusion_senses", "png"),
            formLoc("existential_extension", "png"),
            formLoc("execution_carnage", "png")
    };

    // 模型地址
    private static final ResourceLocation[] FORM_CYCLE_MODEL = {
            formLoc("confusion_body", "obj"),
            formLoc("confusion_senses", "obj"),
            formLoc("existential_extension", "obj"),
            formLoc("execution_carnage", "obj")
    };

    // 特效id
    private static final ResourceLocation[][] FORM_CYCLE_SES = {
            // 第一段: 身形错乱
            {TBCSe.IExistent.getId(), TBCSe.SayGoodBye.getId(),TBCSe.YesIdoThis.getId()},
            // 第二段: 感官混乱
            {TBCSe.Contempt.getId(), TBCSe.Oblivious.getId(),TBCSe.Prophecy.getId()},
            // 第三段: 存在外延
            {TBCSe.Calamity.getId(), TBCSe.Doomsday.getId(),TBCSe.ExistenceOrigin.getId()},
            // 第四段: 杀戮表尽
            {TBCSe.EndlessStatement.getId(), TBCSe.MaliciousBetrayal.getId(),TBCSe.UnintentionalExistence.getId()}
    };

    // 必杀技
    private static final ResourceLocation[] FORM_CYCLE_SA = {
            TBCSa.TwistedExtension.getId(),
            TBCSa.DontSee.getId(),
            TBCSa.AllDisasters.getId(),
            TBCSa.ParityTime.getId()
    };
    /**
     * Read only at nextIndex, so entry 0 is applied when wrapping back from form 3, and a blade
     * that takes the fallback path gets no color change.
     */
    private static final int[] ColorCode = {
            0x720000,
            0xFFD700,
            0x727272,
            0xFFD700
    };

    public ForReality() {
        // Passes 0 to the base class; the form cycling itself lives in the static handlers.
        super(0);
    }

    /**
     * Returns early unless the main-hand stack holds an ItemSlashBlade. It then looks up each of
     * the blade's special effect ids in the registry and goes on only for a ForReality instance
     * that isEffective reports active for the player's f_36078_ value.
     */
    @SubscribeEvent
    public static void onTypeMakerUp(TypeMakerPressedEvent event) {
        ItemStack stack = event.getEntity().m_21205_();
        if (!(stack.m_41720_() instanceof ItemSlashBlade)) return;


        Collection<ResourceLocation> effects = SlashBladeUtil.getState(event.getEntity().m_21205_()).getSpecialEffects();
        for (ResourceLocation effectId : effects) {
            SpecialEffect effect = SpecialEffectsRegistry.REGISTRY.get().getValue(effectId);
            if (effect instanceof ForReality && isEffective(effectId, event.getEntity().f_36078_)) {
                updateFormMode(event);
                // The break limits each press to one form step and stops iterating the effect
                // collection right after updateFormMode has changed it.
                break;
            }
        }
    }

    @SubscribeEvent
    public static void typeMakerTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        // Only TheBladeOfTheChaosForTheEnd stacks get this line, while the key handler responds to
        // any slash blade that carries an active ForReality effect.
        if (!(stack.m_41720_() instanceof TheBladeOfTheChaosForTheEnd)) return;
        event.getToolTip().add(
                Component.m_237110_("tooltip.the_blade_of_chaos49.execution_mode", LRModKeyMappings.TypeMaker.getKey().m_84875_())
                        .m_130940_(ChatFormatting.GRAY)
        );
    }

    private static void updateFormMode(TypeMakerPressedEvent event) {
        ISlashBladeState state = SlashBladeUtil.getState(event.getEntity().m_21205_());
        String currentKey = state.getTranslationKey();
        for (int i = 0; i < FORM_CYCLE.length; i++) {
            if (FORM_CYCLE[i].equals(currentKey)) {
                // Wraps after the last form: from execution_carnage (i = 3), (3 + 1) % 4 = 0
                // returns to confusion_body.
                int nextIndex = (i + 1) %  FORM_CYCLE.length;
                // 设置模型
                state.setTranslationKey( FORM_CYCLE[nextIndex]);
                state.setTexture(FORM_CYCLE_TEXTURE[nextIndex]);
                state.setModel(FORM_CYCLE_MODEL[nextIndex]);
                // 移除上一个被动
                for (ResourceLocation se : FORM_CYCLE_SES[i]) {
                    // Row i, the form being left, is removed before row nextIndex is added. All
                    // three old effects go and the three new ones come in, and an id listed in
                    // both rows would end up present.
                    state.removeSpecialEffect(se);
                }
                // 添加新的被动
                for (ResourceLocation se : FORM_CYCLE_SES[nextIndex]) {
                    state.addSpecialEffect(se);
                }
                state.setSlashArtsKey(FORM_CYCLE_SA[nextIndex]);
                state.setColorCode(ColorCode[nextIndex]);
                // Returning skips the fallback, which runs only when the key matches no form. It
                // sets just the translation key to FORM_CYCLE[0]; texture, model, effects, slash
                // art and color keep their old values until the next press moves to form 1.
                return;
            }
        }
        // 默认设置为第一个模式
        state.setTranslationKey(FORM_CYCLE[0]);
    }


    /**
     * The description text comes from getDescriptionId() and is styled black.
     */
    public Component getDescription() {
        return Component.m_237115_(getDescriptionId()).m_130940_(ChatFormatting.BLACK);
    }
}
