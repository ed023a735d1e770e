package com.lormetia.the_blade_of_chaos49.sa;

import static org.junit.jupiter.api.Assertions.*;

import com.lormetia.legendreliclib.lib.LRAttribute;
import com.lormetia.legendreliclib.lib.util.slashblade.SlashBladeUtil;
import com.lormetia.the_blade_of_chaos49.effect.Ripping;
import com.lormetia.the_blade_of_chaos49.entity.ChaosSlashEffectEntity;
import com.lormetia.the_blade_of_chaos49.register.*;
import com.lormetia.the_blade_of_chaos49.sa.old.SuperSlash;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import mods.flammpfeil.slashblade.capability.concentrationrank.CapabilityConcentrationRank;
import mods.flammpfeil.slashblade.client.renderer.util.BladeRenderState;
import mods.flammpfeil.slashblade.event.SlashBladeEvent;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;
import mods.flammpfeil.slashblade.registry.ComboStateRegistry;
import mods.flammpfeil.slashblade.slasharts.SlashArts;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource.BufferSource;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.StandInLauncher;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

/** Issue 3: slash arts run their TBCCombo timelines; SuperSlash, drawn dark or gray; a held blade's damage-taken cut. */
class OwnSlashArtsTest {
    private static final List<Double> RATIOS = new ArrayList<>();
    private static ServerPlayer wielder;
    private ServerLevel level;
    private Villager target;

    static {
        StandInLauncher.load();
        MinecraftForge.EVENT_BUS.addListener((SlashBladeEvent.DoSlashEvent e) -> {
            if (e.getUser() == wielder) RATIOS.add(e.getDamage());
        });
    }

    /** A wielder holding the item, a villager of 100 health 2 blocks ahead. */
    private ItemStack hold(Item item) {
        level = new MinecraftServer().overworld();
        wielder = new ServerPlayer(level);
        level.addFreshEntity(wielder);
        target = new Villager(EntityType.VILLAGER, level);
        target.m_21051_(Attributes.f_22276_).setBaseValue(100);
        target.m_21153_(100);
        target.m_6034_(0, 0, 2);
        level.addFreshEntity(target);
        ItemStack blade = new ItemStack(item);
        wielder.getInventory().items.set(wielder.getInventory().selected, blade);
        RATIOS.clear();
        return blade;
    }

    /** Releasing the blade enters the art's combo; 30 ticks on it is over, having slashed at these ratios
     *  and stunned (Slowness X) what its slashes hit, or not. */
    private void use(RegistryObject<SlashArts> art, long rankPoints, int slashes, double ratio, boolean stuns) {
        ItemStack blade = hold(TBCItem.TheBladeOfTheChaos.get());
        var state = SlashBladeUtil.getState(blade);
        state.setSlashArtsKey(art.getId());
        wielder.getCapability(CapabilityConcentrationRank.RANK_POINT).ifPresent(r -> r.addRankPoint(rankPoints, 0));
        ((ItemSlashBlade) blade.m_41720_()).m_5551_(blade, level, wielder, 0);
        assertEquals(art.get().doArts(wielder), state.getComboSeq());
        boolean stunned = false;
        for (int i = 0; i < 30; i++) {
            level.tick();
            MobEffectInstance slow = target.m_21124_(MobEffects.f_19597_);
            stunned |= slow != null && slow.m_19564_() == 9;
        }
        assertEquals(stuns, stunned, art.getId().getPath());
        assertEquals(ComboStateRegistry.NONE.getId(), state.getComboSeq());
        assertTrue(target.m_21223_() < 100, art.getId().getPath());
        assertEquals(slashes, RATIOS.size(), art.getId().getPath());
        RATIOS.forEach(r -> assertEquals(ratio, r, 1e-6));
    }

    @Test
    void eachArtRunsItsComboAndHurtsWhatIsInReach() {
        use(TBCSa.Ruin, 0, 4, 0.94, true);
        use(TBCSa.Boost, 0, 1, 1.0, true);
        assertEquals(1, Ripping.getRipLevel(target));
        use(TBCSa.SuperSlash, 0, 2, 4.0, true);
        use(TBCSa.SuperSlashX, 0, 2, 2.3, false);
        assertEquals(4, Ripping.getRipLevel(target));
        use(TBCSa.TwistedExtension, 0, 8, 0.49, false);
        use(TBCSa.DontSee, 0, 0, 0, false);
        assertEquals(10F, wielder.m_21223_(), 1e-4);
        use(TBCSa.AllDisasters, 0, 1, 4.0, false);
        use(TBCSa.ParityTime, 0, 6, 1.2, false);
        // rank S (500 points) and up: nine slashes at 160%
        use(TBCSa.ParityTime, 599, 9, 1.6, false);
    }

    @Test
    void superSlashOfTheChaosBladeIsDrawnDarkAndOfOtherModBladesGray() {
        for (boolean dark : new boolean[] {true, false}) {
            hold(dark ? TBCItem.TheBladeOfTheChaos.get() : TBCItem.TBCSlashBlade.get());
            SuperSlash.doSlash(wielder, 30, Vec3.f_82478_, false, false, 2.5);
            var slash = level.m_45976_(ChaosSlashEffectEntity.class, new AABB(-9, -9, -9, 9, 9, 9)).get(0);
            assertEquals(List.of(dark ? TBCEntity.DarkSlashEffect.get() : TBCEntity.GraySlashEffect.get(), 2.5, 30F),
                    List.of(slash.m_6095_(), slash.getDamage(), slash.getRotationRoll()));
            BladeRenderState.DRAWN.clear();
            Minecraft.m_91087_().m_91290_().render(slash, 0, new PoseStack(), new BufferSource(), 0xF000F0);
            var drawn = BladeRenderState.DRAWN.get(0);
            assertEquals(List.of("model/util/slash.obj", !dark, dark ? 0 : 0x808080),
                    List.of(drawn.model().getPath(), drawn.luminous(), drawn.col() & 0xFFFFFF));
        }
    }

    @Test
    void heldBladeLowersDamageTakenBonusByATenth() {
        hold(TBCItem.TBCSlashBlade.get());
        level.tick();
        assertEquals(0.9, wielder.m_21133_(LRAttribute.INDEPENDENT_DAMAGE_TO_ME_BONUS.get()), 1e-9);
        wielder.m_6469_(level.m_269111_().m_269425_(), 10);
        assertEquals(11F, wielder.m_21223_(), 1e-4);
        wielder.getInventory().selected = 1;
        level.tick();
        assertEquals(1.0, wielder.m_21133_(LRAttribute.INDEPENDENT_DAMAGE_TO_ME_BONUS.get()), 1e-9);
    }
}
