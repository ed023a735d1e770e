/*
 * Registers the mod's mob effects in one Forge deferred register, fifteen entries in all. Each id
 * becomes the_blade_of_chaos49:<name>, for example "extended_confusion" or "lock_effect", and each
 * field gives typed access once the register is filled. Most effects are built with no-arg
 * constructors, so their category and color are set inside their own classes; only vulnerability
 * and infection receive constructor arguments here.
 */
package com.lormetia.the_blade_of_chaos49.register;

import com.lormetia.the_blade_of_chaos49.effect.Attention;
import com.lormetia.the_blade_of_chaos49.effect.CompoundEyeEffect;
import com.lormetia.the_blade_of_chaos49.effect.Confusion;
import com.lormetia.the_blade_of_chaos49.effect.Crashing;
import com.lormetia.the_blade_of_chaos49.effect.DeliriumFlameEffect;
import com.lormetia.the_blade_of_chaos49.effect.Existing;
import com.lormetia.the_blade_of_chaos49.effect.ExtendedConfusion;
import com.lormetia.the_blade_of_chaos49.effect.Infection;
import com.lormetia.the_blade_of_chaos49.effect.LockEffect;
import com.lormetia.the_blade_of_chaos49.effect.Malice;
import com.lormetia.the_blade_of_chaos49.effect.None;
import com.lormetia.the_blade_of_chaos49.effect.RealityDistortion;
import com.lormetia.the_blade_of_chaos49.effect.Ripping;
import com.lormetia.the_blade_of_chaos49.effect.Show;
import com.lormetia.the_blade_of_chaos49.effect.Vulnerability;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TBCEffect {
    /**
     * Entries become available only after this register is attached to the mod event bus; calling
     * get() earlier fails.
     */
    public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "the_blade_of_chaos49");
    /**
     * The field name differs from the class name, unlike most entries below.
     */
    public static final RegistryObject<DeliriumFlameEffect> DELIRIUM_FLAME =
            REGISTRY.register("delirium_flame", DeliriumFlameEffect::new);
    /**
     * The HARMFUL category is passed in here, not chosen inside the Vulnerability class.
     */
    public static final RegistryObject<Vulnerability> vulnerability = REGISTRY.register("vulnerability", () -> new Vulnerability(MobEffectCategory.HARMFUL));
    /**
     * Field names here match their effect class names: in Ripping::new the name is read as the
     * class because ::new requires a type, while a plain Ripping used as an expression inside this
     * class refers to the field.
     */
    public static final RegistryObject<Ripping> Ripping = REGISTRY.register("ripping", Ripping::new);
    /**
     * Typed as RegistryObject<MobEffect> rather than Infection, so callers get a MobEffect and
     * must cast to reach Infection members; the category and 0x4B0082 are passed straight to the
     * Infection constructor.
     */
    public static final RegistryObject<MobEffect> infection = REGISTRY.register("infection", () -> new Infection(MobEffectCategory.HARMFUL ,0x4B0082));
    public static final RegistryObject<None> None = REGISTRY.register("none", None::new);
    public static final RegistryObject<Crashing> Crashing = REGISTRY.register("crashing", Crashing::new);
    public static final RegistryObject<Existing> Existing = REGISTRY.register("existing", Existing::new);
    public static final RegistryObject<Malice> Malice = REGISTRY.register("malice", Malice::new);
    public static final RegistryObject<Confusion> Confusion = REGISTRY.register("confusion", Confusion::new);
    public static final RegistryObject<ExtendedConfusion> ExtendedConfusion = REGISTRY.register("extended_confusion", ExtendedConfusion::new);
    public static final RegistryObject<Show> Show = REGISTRY.register("show", Show::new);
    public static final RegistryObject<RealityDistortion> RealityDistortion = REGISTRY.register("reality_distortion", RealityDistortion::new);
    public static final RegistryObject<Attention> Attention = REGISTRY.register("attention", Attention::new);
    /**
     * The id "compound_eye" is also used by the curio item, which is allowed because effects and
     * items live in separate registries.
     */
    public static final RegistryObject<CompoundEyeEffect> COMPOUND_EYE = REGISTRY.register("compound_eye", CompoundEyeEffect::new);
    public static final RegistryObject<LockEffect> LockEffect = REGISTRY.register("lock_effect", LockEffect::new);

}
