package com.lormetia.the_blade_of_chaos49.register;

import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.the_blade_of_chaos49.effect.Ripping;
import com.lormetia.the_blade_of_chaos49.sa.AllDisasters;
import com.lormetia.the_blade_of_chaos49.sa.DontSee;
import com.lormetia.the_blade_of_chaos49.sa.TwistedExtension;
import com.lormetia.the_blade_of_chaos49.sa.old.SuperSlash;
import com.lormetia.the_blade_of_chaos49.util.RankUtil;

import java.util.function.Consumer;

import mods.flammpfeil.slashblade.registry.ComboStateRegistry;
import mods.flammpfeil.slashblade.registry.combo.ComboState;
import mods.flammpfeil.slashblade.util.AttackManager;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * The combo states the slash arts of TBCSa start. Each runs its art from its timeline and then
 * falls back to SlashBlade's "none" state, on input as well as on timeout.
 */
public class TBCCombo {
    public static final DeferredRegister<ComboState> COMBO_STATES = DeferredRegister.create(ComboStateRegistry.REGISTRY_KEY, "the_blade_of_chaos49");

    private static final int RIPPING_MAX_STACKS = 21;
    private static final int RANK_S = 5;
    private static final int HIT_STUN_TICKS = 20;

    /*
    劈砍: four slashes at 94%, two ticks apart, crossing each other
     */
    public static final RegistryObject<ComboState> Ruin = art("ruin", 14, true, ComboState.TimeLineTickAction.getBuilder()
            .put(2, e -> AttackManager.doSlash(e, -45, Vec3.f_82478_, false, false, 0.94))
            .put(4, e -> AttackManager.doSlash(e, 135, Vec3.f_82478_, false, false, 0.94))
            .put(6, e -> AttackManager.doSlash(e, 45, Vec3.f_82478_, false, false, 0.94))
            .put(8, e -> AttackManager.doSlash(e, -135, Vec3.f_82478_, false, false, 0.94))
            .build());

    /**
     * A slash, a lunge along the look direction, then one Ripping layer on everything within 3
     * blocks of where the lunge ends.
     */
    public static final RegistryObject<ComboState> Boosts = art("boosts", 14, true, ComboState.TimeLineTickAction.getBuilder()
            .put(2, e -> AttackManager.doSlash(e, 0, Vec3.f_82478_, false, false, 1.0))
            .put(5, e -> e.m_20256_(e.m_20154_().m_82490_(1.5)))
            .put(9, e -> around(e, 3.0, TBCCombo::addRipping))
            .build());

    /**
     * Two blade flashes, each dealing 400% magic damage within 5 blocks through its area hit, which
     * stuns too; the flash itself carries no damage.
     */
    public static final RegistryObject<ComboState> SuperToSlash = art("super_to_slash", 14, true, ComboState.TimeLineTickAction.getBuilder()
            .put(2, e -> bisect(e, 0))
            .put(8, e -> bisect(e, 180))
            .build());

    /**
     * Two crossing flashes within reach, carrying no damage themselves; each flash hits twice at
     * 230%, first physical, then magic a tick later, and every hit adds one Ripping layer.
     */
    public static final RegistryObject<ComboState> SuperToSlashX = art("super_to_slash_x", 12, ComboState.TimeLineTickAction.getBuilder()
            .put(2, e -> {
                SuperSlash.doSlash(e, 45, Vec3.f_82478_, false, false, 0);
                rend(e, DamageTypes.f_268566_);
            })
            .put(3, e -> rend(e, DamageTypes.f_268515_))
            .put(5, e -> {
                SuperSlash.doSlash(e, -45, Vec3.f_82478_, false, false, 0);
                rend(e, DamageTypes.f_268566_);
            })
            .put(6, e -> rend(e, DamageTypes.f_268515_))
            .build());

    /**
     * TwistedExtension schedules its own hits for up to 24 ticks, so the state outlasts them.
     */
    public static final RegistryObject<ComboState> TwistedExtensionSAQ = art("twisted_extension", 28, ComboState.TimeLineTickAction.getBuilder()
            .put(1, TwistedExtension::doSlash)
            .build());

    public static final RegistryObject<ComboState> DontSeeSa = art("dont_see", 20, ComboState.TimeLineTickAction.getBuilder()
            .put(1, DontSee::doSlash)
            .build());

    public static final RegistryObject<ComboState> AllDisastersSA = art("all_disasters", 16, ComboState.TimeLineTickAction.getBuilder()
            .put(2, AllDisasters::doSlash)
            .build());

    /*
    狂欢: up to nine slashes every two ticks; below rank S only six at 120%, from S on nine at 160%.
    Each slash is a separate doSlash, so slash-triggered SEs fire on every one of them.
     */
    public static final RegistryObject<ComboState> parity_time = art("parity_time", 24, carnival());

    private static RegistryObject<ComboState> art(String name, int ticks, Consumer<LivingEntity> timeline) {
        return art(name, ticks, false, timeline);
    }

    /**
     * With hitStuns, every entity the art's slashes hit is stunned (Ripping's stun, 1s).
     */
    private static RegistryObject<ComboState> art(String name, int ticks, boolean hitStuns, Consumer<LivingEntity> timeline) {
        // SlashBlade measures a state in motion frames, 60 a second, so three frames per tick.
        return COMBO_STATES.register(name, () -> {
            ComboState.Builder builder = ComboState.Builder.newInstance()
                    .startAndEnd(0, ticks * 3)
                    .priority(50)
                    .next(e -> ComboStateRegistry.NONE.getId())
                    .nextOfTimeout(e -> ComboStateRegistry.NONE.getId())
                    .addTickAction(timeline);
            if (hitStuns) builder.addHitEffect(target -> Ripping.stun(target, HIT_STUN_TICKS));
            return builder.build();
        });
    }

    private static Consumer<LivingEntity> carnival() {
        var timeline = ComboState.TimeLineTickAction.getBuilder();
        for (int i = 0; i < 9; i++) {
            int index = i;
            // Rolls step by 135°, so consecutive slashes cross: 0, 135, 270, 45 ...
            timeline = timeline.put(2 + i * 2, e -> {
                boolean high = RankUtil.getPlayerRank(e) >= RANK_S;
                if (index < (high ? 9 : 6)) {
                    AttackManager.doSlash(e, index * 135 % 360, Vec3.f_82478_, false, false, high ? 1.6 : 1.2);
                }
            });
        }
        return timeline.build();
    }

    private static void bisect(LivingEntity e, float roll) {
        SuperSlash.doSlash(e, roll, Vec3.f_82478_, false, false, 0);
        around(e, 5.0, target -> {
            hurt(target, e, 4.0F, DamageTypes.f_268515_);
            Ripping.stun(target, HIT_STUN_TICKS);
        });
    }

    private static void rend(LivingEntity e, ResourceKey<DamageType> type) {
        around(e, e.m_21133_(ForgeMod.ENTITY_REACH.get()), target -> {
            hurt(target, e, 2.3F, type);
            addRipping(target);
        });
    }

    /**
     * The attack attribute is read at the hit, e.g. attack 10 and ratio 4 deal 40. As in
     * BladeFlashEntity, the invulnerable time is cleared so that back-to-back hits all land.
     */
    private static void hurt(LivingEntity target, LivingEntity e, float ratio, ResourceKey<DamageType> type) {
        target.f_19802_ = 0;
        FastMakeEntityUtil.FastHurt(target, e, (float) e.m_21133_(Attributes.f_22281_) * ratio, type);
    }

    /**
     * Every living entity in the wielder's box grown by range, the wielder excepted.
     */
    private static void around(LivingEntity e, double range, Consumer<LivingEntity> action) {
        e.m_9236_().m_45976_(LivingEntity.class, e.m_20191_().m_82400_(range)).forEach(target -> {
            if (target != e) action.accept(target);
        });
    }

    /**
     * Same rule as MaliciousBetrayal: the effect is always refreshed, the rip level stops at 21.
     */
    private static void addRipping(LivingEntity target) {
        FastMakeEntityUtil.FastEffect(target, TBCEffect.Ripping.get(), 1);
        if (Ripping.getRipLevel(target) < RIPPING_MAX_STACKS) {
            Ripping.increaseRipLevel(target, 1);
        }
    }
}
