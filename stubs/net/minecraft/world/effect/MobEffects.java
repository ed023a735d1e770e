// Stand-in for Minecraft's MobEffects (net.minecraft.world.effect): the vanilla effects the mod names, registered under minecraft ids.
package net.minecraft.world.effect;

import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.BiPredicate;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.ForgeRegistries;

public final class MobEffects {
    private static final MobEffectCategory GOOD = MobEffectCategory.BENEFICIAL, BAD = MobEffectCategory.HARMFUL;

    public static final MobEffect f_19596_ = register("speed", new MobEffect(GOOD, 0x33EBFF)
            .addAttributeModifier(Attributes.f_22279_, uuid("speed"), 0.2, Operation.MULTIPLY_TOTAL));
    public static final MobEffect f_19597_ = register("slowness", new MobEffect(BAD, 0x8BAFE0)
            .addAttributeModifier(Attributes.f_22279_, uuid("slowness"), -0.15, Operation.MULTIPLY_TOTAL));
    /**
     * Hurts on each tick the instance lasts, undead included; the game applies instant damage
     * once, and heals undead instead.
     */
    public static final MobEffect f_19602_ = register("instant_damage", ticking(BAD, 0xA9656A, (d, amp) -> d >= 1,
            (e, amp) -> e.m_6469_(e.m_269291_().m_269425_(), 6 << amp)));
    public static final MobEffect f_19604_ = register("nausea", new MobEffect(BAD, 0x551D4A));
    public static final MobEffect f_19605_ = register("regeneration", ticking(GOOD, 0xCD5CAB, every(50),
            (e, amp) -> { if (e.m_21223_() < e.m_21233_()) e.m_5634_(1.0F); }));
    public static final MobEffect f_19606_ = register("resistance", new MobEffect(GOOD, 0x9146F0));
    public static final MobEffect f_19610_ = register("blindness", new MobEffect(BAD, 0x1F1F23));
    public static final MobEffect f_19611_ = register("night_vision", new MobEffect(GOOD, 0xC2FF66));
    /**
     * Never ticks here; in the game hunger adds food exhaustion every tick.
     */
    public static final MobEffect f_19612_ = register("hunger", new MobEffect(BAD, 0x587653));
    public static final MobEffect f_19613_ = register("weakness", new MobEffect(BAD, 0x484D48)
            .addAttributeModifier(Attributes.f_22281_, uuid("weakness"), -4.0, Operation.ADDITION));
    public static final MobEffect f_19614_ = register("poison", ticking(BAD, 0x87A363, every(25),
            (e, amp) -> { if (e.m_21223_() > 1.0F) e.m_6469_(e.m_269291_().m_269425_(), 1.0F); }));
    public static final MobEffect f_19615_ = register("wither", ticking(BAD, 0x736156, every(40),
            (e, amp) -> e.m_6469_(e.m_269291_().m_269251_(), 1.0F)));
    public static final MobEffect f_19621_ = register("luck", new MobEffect(GOOD, 0x59C106)
            .addAttributeModifier(Attributes.f_22286_, uuid("luck"), 1.0, Operation.ADDITION));
    public static final MobEffect f_216964_ = register("darkness", new MobEffect(BAD, 0x292721));

    private MobEffects() {
    }

    /**
     * Makes a name-based UUID; the game's effects use fixed UUID strings, so modifier ids here
     * differ from it.
     */
    private static String uuid(String id) {
        return UUID.nameUUIDFromBytes(("minecraft:" + id).getBytes()).toString();
    }

    /** Due every (interval >> amplifier) ticks of the duration. */
    private static BiPredicate<Integer, Integer> every(int interval) {
        return (duration, amplifier) -> (interval >> amplifier) <= 0 || duration % (interval >> amplifier) == 0;
    }

    /** An effect whose action runs on the ticks of its duration that are due. */
    private static MobEffect ticking(MobEffectCategory category, int color, BiPredicate<Integer, Integer> due, BiConsumer<LivingEntity, Integer> action) {
        return new MobEffect(category, color) {
            @Override
            public void m_6742_(LivingEntity entity, int amplifier) { action.accept(entity, amplifier); }

            @Override
            public boolean m_6584_(int duration, int amplifier) { return due.test(duration, amplifier); }
        };
    }

    private static MobEffect register(String id, MobEffect effect) {
        ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation("minecraft", id), effect);
        return effect;
    }
}
