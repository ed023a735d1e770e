/*
 * Registers the mod's SlashBlade special effects on one DeferredRegister keyed by
 * SpecialEffect.REGISTRY_KEY in the the_blade_of_chaos49 namespace. Each field pairs a registry
 * path with a constructor reference, so an effect instance is built only when the register fires,
 * not when this class loads. The first five fields are typed as RegistryObject<SpecialEffect>,
 * while the rest keep their concrete class as the type parameter, so get() on them returns that
 * subclass without a cast. The imports split the effects into a base package, four numbered ex
 * groups and ForReality.
 */
package com.lormetia.the_blade_of_chaos49.register;

import com.lormetia.the_blade_of_chaos49.se.chaos_base.BreakBone;
import com.lormetia.the_blade_of_chaos49.se.chaos_base.DoubleSlash;
import com.lormetia.the_blade_of_chaos49.se.chaos_base.Henhahah;
import com.lormetia.the_blade_of_chaos49.se.chaos_base.Pain;
import com.lormetia.the_blade_of_chaos49.se.chaos_base.Wood;
import com.lormetia.the_blade_of_chaos49.se.chaos_ex.ForReality;
import com.lormetia.the_blade_of_chaos49.se.chaos_ex.ex1.IExistent;
import com.lormetia.the_blade_of_chaos49.se.chaos_ex.ex1.SayGoodBye;
import com.lormetia.the_blade_of_chaos49.se.chaos_ex.ex1.YesIdoThis;
import com.lormetia.the_blade_of_chaos49.se.chaos_ex.ex2.Contempt;
import com.lormetia.the_blade_of_chaos49.se.chaos_ex.ex2.Oblivious;
import com.lormetia.the_blade_of_chaos49.se.chaos_ex.ex2.Prophecy;
import com.lormetia.the_blade_of_chaos49.se.chaos_ex.ex3.Calamity;
import com.lormetia.the_blade_of_chaos49.se.chaos_ex.ex3.Doomsday;
import com.lormetia.the_blade_of_chaos49.se.chaos_ex.ex3.ExistenceOrigin;
import com.lormetia.the_blade_of_chaos49.se.chaos_ex.ex4.EndlessStatement;
import com.lormetia.the_blade_of_chaos49.se.chaos_ex.ex4.MaliciousBetrayal;
import com.lormetia.the_blade_of_chaos49.se.chaos_ex.ex4.UnintentionalExistence;

import mods.flammpfeil.slashblade.registry.specialeffects.SpecialEffect;

import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Nothing here exists until SE is registered to an event bus. Most fields after the base five
 * reuse the imported class name as the field name, so TBCSe.Calamity, for example, is the
 * RegistryObject while the import is the effect class. The Henhahah effect sits in the field
 * ENHANHAHAH under the path "enhahaha", so look it up by that path. Changing any path string
 * changes that effect's registry id.
 */
public class TBCSe {
    /*
    剑技
     */
    public static final DeferredRegister<SpecialEffect> SE = DeferredRegister.create(SpecialEffect.REGISTRY_KEY, "the_blade_of_chaos49");
    /*
    痛击
     */
    public static final RegistryObject<SpecialEffect> PAIN = SE.register("pain", Pain::new);
    /*
    两段斩
     */
    public static final RegistryObject<SpecialEffect> DOUBLE_SLASH = SE.register("double_slash", DoubleSlash::new);
    /*
    断骨
     */
    public static final RegistryObject<SpecialEffect> BREAK_BONE = SE.register("break_bone", BreakBone::new);
    /*
    斩木
     */
    public static final RegistryObject<SpecialEffect> WOOD = SE.register("wood", Wood::new);
    /*
    嘿哈哈哈
     */
    public static final RegistryObject<SpecialEffect> ENHANHAHAH = SE.register("enhahaha", Henhahah::new);
    /*
    我存在
     */
    public static final RegistryObject<IExistent> IExistent = SE.register("i_existent", IExistent::new);
    /*
    是的我做到了
     */
    public static final RegistryObject<YesIdoThis> YesIdoThis = SE.register("yes_i_do_this", YesIdoThis::new);
    /*
    再见
     */
    public static final RegistryObject<SayGoodBye> SayGoodBye = SE.register("say_good_bye", SayGoodBye::new);
    /*
    蔑视
     */
    public static final RegistryObject<Contempt> Contempt = SE.register("contempt", Contempt::new);
    /*
    遗忘
     */
    public static final RegistryObject<Oblivious> Oblivious = SE.register("oblivious", Oblivious::new);
    /*
    预言
     */
    public static final RegistryObject<Prophecy> Prophecy = SE.register("prophecy", Prophecy::new);
    /*
    存在起源
     */
    public static final RegistryObject<ExistenceOrigin> ExistenceOrigin = SE.register("existence_origin", ExistenceOrigin::new);
    /*
    灾厄
     */
    public static final RegistryObject<Calamity> Calamity = SE.register("calamity", Calamity::new);
    /*
    末日
     */
    public static final RegistryObject<Doomsday> Doomsday = SE.register("doomsday", Doomsday::new);
    /*
    无休止的宣言
     */
    public static final RegistryObject<EndlessStatement> EndlessStatement = SE.register("endless_statement", EndlessStatement::new);
    /*
    恶意背叛
     */
    public static final RegistryObject<MaliciousBetrayal> MaliciousBetrayal = SE.register("malicious_betrayal", MaliciousBetrayal::new);
    /*
    无意的存在
     */
    public static final RegistryObject<UnintentionalExistence> UnintentionalExistence = SE.register("unintentional_existence", UnintentionalExistence::new);

    /*
    为了现实
     */
    public static final RegistryObject<ForReality> ForReality = SE.register("for_reality", ForReality::new);
}
