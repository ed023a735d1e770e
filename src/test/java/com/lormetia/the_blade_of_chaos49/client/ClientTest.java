/*
 * Runs the mod's client side against a server level. Capability status is saved, loaded and synced
 * through the network. Renderers are called through the entity and block entity dispatchers, and
 * their output is read back from the buffer source or from BladeRenderState's list of drawn parts.
 * JEI's subtype interpreters are read per blade. The camera orientation and client level live on
 * the shared Minecraft instance; the camera tests set the orientation back to identity at their
 * end.
 */
package com.lormetia.the_blade_of_chaos49.client;

import static com.lormetia.the_blade_of_chaos49.TestWorld.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lormetia.the_blade_of_chaos49.block.IntegratedDeviceBlockEntity;
import com.lormetia.the_blade_of_chaos49.cap.EntityStatus;
import com.lormetia.the_blade_of_chaos49.networking.*;
import com.lormetia.the_blade_of_chaos49.register.*;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import java.util.List;
import mezz.jei.library.load.registration.SubtypeRegistration;
import mods.flammpfeil.slashblade.client.renderer.util.BladeRenderState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource.BufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.*;
import net.minecraftforge.fml.StandInLauncher;
import net.minecraftforge.network.PacketDistributor;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

/** Entity status and its sync, renderers run by the host's dispatchers, JEI subtypes. */
class ClientTest {
    private static final Minecraft MC = Minecraft.m_91087_();
    /**
     * An instance field, so under JUnit's default lifecycle each test method gets a fresh
     * overworld.
     */
    private final ServerLevel level = new MinecraftServer().overworld();

    static {
        StandInLauncher.load();
    }

    /**
     * Null when the entity has no such capability, and the helpers below would then throw.
     */
    private static EntityStatus cap(Entity e) {
        return e.getCapability(TBCCapabilities.ENTITY_STATUS).orElse(null);
    }

    /**
     * Lock flag, lock level and delirium flame flag, in that order.
     */
    private static List<Object> status(Entity e) {
        return List.of(cap(e).hasLock(), cap(e).getLockLevel(), cap(e).hasDeliriumFlame());
    }

    /**
     * The lock flag is passed twice, as lock and as delirium flame, so send(v, id, true, 3) should
     * leave the status (true, 3, true).
     */
    private static void send(Entity to, int id, boolean lock, int level) {
        TBCNetwork.getInstance().send(PacketDistributor.TRACKING_ENTITY.with(() -> to), new SyncEntityStatusPacket(id, lock, level, lock));
    }

    private static BufferSource render(Entity e, float partialTick) {
        BufferSource b = new BufferSource();
        // Cleared first so that index 0 in drawn is the first part this render adds.
        BladeRenderState.DRAWN.clear();
        MC.m_91290_().render(e, partialTick, new PoseStack(), b, 0xF000F0);
        return b;
    }

    private static RenderType icon(int phase) {
        return RenderType.m_110458_(new ResourceLocation("the_blade_of_chaos49", "textures/gui/lock_on/lock_on_phase" + phase + ".png"));
    }

    /** Model, luminous, colour, scale ×10⁴ of the part drawn. */
    private static List<Object> drawn(Entity e, float partialTick) {
        render(e, partialTick);
        var d = BladeRenderState.DRAWN.get(0);
        return List.of(d.model().getPath(), d.luminous(), Integer.toHexString(d.col()), Math.round(d.pose().getScale(new Vector3f()).x * 1e4));
    }

    /**
     * A negative lockAmp adds no lock effect; the capability values are set directly.
     */
    private Villager villager(int lockAmp, boolean capLock, int capLevel) {
        Villager v = new Villager(EntityType.VILLAGER, level);
        if (lockAmp >= 0) v.m_7292_(new MobEffectInstance(TBCEffect.LockEffect.get(), 100, lockAmp));
        cap(v).setHasLock(capLock);
        cap(v).setLockLevel(capLevel);
        return v;
    }

    @Test
    void everyEntityHasAStatusThatSavesAndLoads() {
        Villager v = villager(-1, true, 3);
        cap(v).setHasDeliriumFlame(true);
        Entity ring = TBCEntity.AuraRing.get().create(level);
        // The status is copied into an aura ring, which is not a living entity, to show that it
        // carries the capability too.
        ring.deserializeCaps(v.serializeCaps());
        assertEquals(List.of(true, 3, true), status(ring));
    }

    @Test
    void playerStatusIsSyncedEveryTenTicks() {
        ServerPlayer p = new ServerPlayer(level);
        level.addFreshEntity(p);
        p.m_7292_(new MobEffectInstance(TBCEffect.LockEffect.get(), 100, 2));
        p.m_7292_(new MobEffectInstance(TBCEffect.DELIRIUM_FLAME.get(), 100));
        // Nine ticks leave the status untouched; the tenth tick writes the effects into it.
        tick(level, 9);
        assertEquals(List.of(false, 0, false), status(p));
        level.tick();
        assertEquals(List.of(true, 2, true), status(p));
        p.m_21195_(TBCEffect.LockEffect.get());
        // After the lock effect is removed, the next sync clears lock and level, while the flame,
        // still running, stays set.
        tick(level, 10);
        assertEquals(List.of(false, 0, true), status(p));
    }

    @Test
    void clientHandlerWritesLivingEntitiesOnly() {
        Villager v = villager(-1, false, 0);
        Entity ring = TBCEntity.AuraRing.get().create(level);
        level.addFreshEntity(v);
        level.addFreshEntity(ring);
        send(v, v.m_19879_(), true, 3);
        assertEquals(List.of(true, 3, true), status(v));
        // ignored: an unknown id, a non-living entity, a client without a level
        send(v, -1, false, 0);
        send(ring, ring.m_19879_(), true, 1);
        // With no client level the handler writes nothing, so the status from the first packet
        // stays.
        MC.f_91073_ = null;
        send(v, v.m_19879_(), false, 0);
        assertEquals(List.of(true, 3, true), status(v));
        assertEquals(List.of(false, 0, false), status(ring));
    }

    @Test
    void lockOnIconFacesTheCameraAboveTheHead() {
        MC.m_91290_().overrideCameraOrientation(Axis.f_252436_.m_252977_(90));
        // Lock amplifier 1 draws the phase 2 icon.
        var quad = render(villager(1, false, 0), 0).buffers().get(icon(2)).vertices();
        MC.m_91290_().overrideCameraOrientation(new Quaternionf());
        // (-8, 8) × 0.025 turned 90° about Y, 0.5 above the 1.95 high villager
        assertEquals(4, quad.size());
        assertEquals(0, new Vector3f(0, 2.65f, 0.2f).distance(quad.get(0).x(), quad.get(0).y(), quad.get(0).z()), 1e-5);
    }

    @Test
    void lockLevelComesFromCapabilityFirstThenEffect() {
        // Each row holds the lock effect amplifier (-1 for none), the capability lock flag, the
        // capability level and the expected icon phase, with 0 for no icon. For example,
        // capability level 7 draws phase 4, and a level of -1 gives way to the effect's amplifier
        // 1, which draws phase 2.
        int[][] cases = {{-1, 0, 0, 0}, {2, 1, 0, 1}, {-1, 1, 7, 4}, {2, 0, 0, 3}, {1, 1, -1, 2}};
        for (int[] c : cases) {
            var drawn = render(villager(c[0], c[1] == 1, c[2]), 0).buffers().keySet();
            assertEquals(c[3] == 0 ? List.of() : List.of(icon(c[3])), List.copyOf(drawn));
        }
    }

    @Test
    void deliriumFlameStacksLayersByEntitySize() {
        var flame = RenderType.m_110452_(TextureAtlas.f_118259_); // the sprite's UVs are in the block atlas
        ServerPlayer p = new ServerPlayer(level);
        p.m_7292_(new MobEffectInstance(TBCEffect.DELIRIUM_FLAME.get(), 100));
        var quads = render(p, 0).buffers().get(flame).vertices();
        // Sixteen vertices are four quads for a player, the first at x 0.54.
        assertEquals(List.of(16, 0.54f), List.of(quads.size(), quads.get(0).x()));
        // a camera looking 60° down turns the quads about the vertical axis only, at full size
        MC.m_91290_().overrideCameraOrientation(Axis.f_252529_.m_252977_(60));
        assertEquals(0.54f, render(p, 0).buffers().get(flame).vertices().get(0).x(), 1e-5);
        MC.m_91290_().overrideCameraOrientation(new Quaternionf());
        // nothing without flame; the capability flag alone lights it, 5 layers on a 0.6 × 1.95 villager
        Villager v = villager(-1, false, 0);
        assertEquals(0, render(v, 0).buffers().size());
        cap(v).setHasDeliriumFlame(true);
        assertEquals(20, render(v, 0).buffers().get(flame).vertices().size());
    }

    @Test
    void entityRenderersDrawTheirModels() {
        var ring = TBCEntity.AuraRing.get().create(level);
        ring.setRingLifeTime(20);
        ring.setMaxScale(0.05f);
        ring.setColor(0xFF0000);
        ring.f_19797_ = 5;
        // progress 0.275: scale 0.01 → 0.05 gives 0.021, alpha (1 − 0.275) × 255 = 184
        String model = "model/vfx/aura_ring/aura_ring.obj";
        // 210 is the 0.021 scale ×10⁴ and b8 is the 184 alpha, drawn luminous because red is not
        // black.
        assertEquals(List.of(model, true, "b8ff0000", 210L), drawn(ring, 0.5f));
        ring.f_19797_ = 20;
        ring.setColor(0);
        // At tick 20 progress reaches 1, so alpha is 0. With colour 0 the whole ARGB value is 0,
        // drawn lit rather than luminous, at the full 0.05 scale.
        assertEquals(List.of(model, false, "0", 500L), drawn(ring, 0));

        var flash = TBCEntity.BladeFlash.get().create(level);
        flash.setLifetime(20);
        flash.setColor(0x123456);
        flash.setSpeed(0.5f);
        assertEquals(List.of("model/util/drive.obj", true, "bf123456", 150L), drawn(flash, 0));
        flash.f_19797_ = 7;
        // Seven ticks on, alpha drops from bf (191) to bb (187) and the scale grows from 150 to
        // 375.
        assertEquals(List.of("model/util/drive.obj", true, "bb123456", 375L), drawn(flash, 0));

        for (var type : List.of(TBCEntity.GraySlashEffect.get(), TBCEntity.DarkSlashEffect.get())) {
            var slash = type.create(level);
            slash.setLifetime(10);
            slash.setBaseSize(2);
            slash.f_19797_ = 4;
            boolean gray = type == TBCEntity.GraySlashEffect.get();
            // Lifetime 10, tick 4 and partial 0.5 give alpha 140 (8c), and base size 2 gives a
            // scale of 0.02 (200); only gray is drawn luminous.
            assertEquals(List.of("model/util/slash.obj", gray, gray ? "8c808080" : "8c000000", 200L), drawn(slash, 0.5f));
        }
    }

    @Test
    void integratedDeviceOrbitsItsItems() {
        level.m_7731_(BlockPos.ZERO, TBCBlock.integrated_device.get().m_49966_(), 3);
        var be = (IntegratedDeviceBlockEntity) level.m_7702_(BlockPos.ZERO);
        tick(level, 1); // the client has the empty device
        be.getInventory().setStackInSlot(0, new ItemStack(Items.f_42415_));
        be.getInventory().setStackInSlot(3, new ItemStack(Items.f_42398_));
        // Twenty-four more ticks make 25 in all, the count the orbit angle below uses.
        tick(level, 24);
        var items = MC.m_91291_().rendered();
        items.clear();
        // the client's own block entity, as the server's updates left it
        MC.m_167982_().render(MC.f_91073_.m_7702_(BlockPos.ZERO), 0, new PoseStack(), new BufferSource(), 0xF000F0);
        // Only filled slots are drawn, in slot order.
        assertEquals(List.of(Items.f_42415_, Items.f_42398_), items.stream().map(r -> r.stack().m_41720_()).toList());
        // Slot 0 is drawn at x 0.5, y 0.75, z 0.5 within the block.
        assertEquals(new Vector3f(0.5f, 0.75f, 0.5f), items.get(0).pose().getTranslation(new Vector3f()));
        // slot 3: a quarter turn on, + 25 ticks × 0.02 rad; bobbing sin(25 × 0.03 + 3)
        double a = 0.5 + Math.PI / 2;
        var at = new Vector3f((float) (0.5 + Math.cos(a) * 0.55), (float) (0.6 + Math.sin(3.75) * 0.05), (float) (0.5 + Math.sin(a) * 0.55));
        assertEquals(0, at.distance(items.get(1).pose().getTranslation(new Vector3f())), 1e-5);
    }

    @Test
    void jeiTellsBladesApartByTranslationKey() {
        for (Item blade : List.of(TBCItem.TBCSlashBlade.get(), TBCItem.TheBladeOfTheChaos.get(), TBCItem.TheBladeOfTheChaosForTheEnd.get())) {
            ItemStack stack = new ItemStack(blade);
            CompoundTag state = new CompoundTag();
            state.putString("translationKey", "item.test." + blade);
            stack.m_41784_().m_128365_("bladeState", state);
            var interpreter = SubtypeRegistration.getInterpreters().get(blade);
            // A blade's subtype is the translationKey in its bladeState tag; a stack without that
            // tag gives the empty string.
            assertEquals(List.of("item.test." + blade, ""), List.of(interpreter.apply(stack, null), interpreter.apply(new ItemStack(blade), null)));
        }
    }
}
