// Stand-in for Minecraft's LivingEntity (net.minecraft.world.entity): health, attributes, effects, equipment and plain damage of living things.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import com.mojang.datafixers.util.Pair;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private float absorptionAmount;
    protected boolean dead;
    public int f_20916_;
    public int f_20917_;
    public int deathTime;
    protected float lastHurt;

    /** Attributes: the type's default set plus those EntityAttributeModificationEvent added; health starts at max health. */
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        Map<Attribute, Double> base = new LinkedHashMap<>(DefaultAttributes.getSupplier(type).getBaseValues());
        base.putAll(ForgeHooks.ADDED_ATTRIBUTES.getOrDefault(type, Map.of()));
        this.attributes = new AttributeMap(base, this::onAttributeUpdated);
        this.health = m_21233_();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.f_22276_).add(Attributes.f_22278_).add(Attributes.f_22279_)
                .add(Attributes.f_22284_).add(Attributes.f_22285_);
    }

    /** Health and the other living state are plain fields here, so nothing is defined in the synced data. */
    @Override
    protected void m_8097_() {
    }

    // attributes

    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) { return attributes.getInstance(attribute); }

    public double m_21133_(Attribute attribute) { return attributes.getValue(attribute); }

    /** A lowered max health pulls the health down with it. */
    protected void onAttributeUpdated(AttributeInstance instance) {
        if (instance.getAttribute() == Attributes.f_22276_ && health > m_21233_()) m_21153_(m_21233_());
    }

    public int m_21230_() { return Mth.floor(m_21133_(Attributes.f_22284_)); }

    // health

    public float m_21223_() { return health; }

    public void m_21153_(float health) { this.health = Mth.m_14036_(health, 0.0F, m_21233_()); }

    public final float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public final float getMaxHealth() { return m_21233_(); }

    public boolean isDeadOrDying() { return health <= 0.0F; }

    @Override
    public boolean m_6084_() { return !isRemoved() && health > 0.0F; }

    @Override
    public boolean m_6087_() { return !isRemoved(); }

    /** LivingHealEvent's listeners may cancel or change the amount; a living entity then gains it. */
    public void m_5634_(float amount) {
        LivingHealEvent event = new LivingHealEvent(this, amount);
        if (MinecraftForge.EVENT_BUS.post(event) || event.getAmount() <= 0.0F) return;
        if (health > 0.0F) m_21153_(health + event.getAmount());
    }

    public float m_6103_() { return absorptionAmount; }
    public void m_7911_(float amount) { this.absorptionAmount = Math.max(0.0F, amount); }

    // damage

    /**
     * Within the invulnerability window (the first 10 of its 20 ticks) only the part of a bigger hit
     * above the last one lands, unless the source bypasses invulnerability; otherwise the whole hit
     * lands and the window restarts. At 0 health the entity dies.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (isInvulnerableTo(source) || m_9236_().m_5776_() || isDeadOrDying()) return false;
        if (f_19802_ > 10 && !source.m_269533_(DamageTypeTags.f_268738_)) {
            if (amount <= lastHurt) return false;
            actuallyHurt(source, amount - lastHurt);
        } else {
            f_19802_ = 20;
            actuallyHurt(source, amount);
            f_20917_ = 10;
            f_20916_ = f_20917_;
        }
        lastHurt = amount;
        if (isDeadOrDying()) m_6667_(source);
        return true;
    }

    /** LivingHurtEvent (cancel = no damage), armour (unless the source bypasses it), absorption, LivingDamageEvent
     *  (cancel = no damage), health. */
    protected void actuallyHurt(DamageSource source, float amount) {
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt) || hurt.getAmount() <= 0.0F) return;
        amount = hurt.getAmount();
        if (!source.m_269533_(DamageTypeTags.BYPASSES_ARMOR)) {
            amount = CombatRules.m_19272_(amount, (float) m_21133_(Attributes.f_22284_), (float) m_21133_(Attributes.f_22285_));
        }
        float absorbed = Math.min(absorptionAmount, amount);
        m_7911_(absorptionAmount - absorbed);
        LivingDamageEvent damage = new LivingDamageEvent(this, source, amount - absorbed);
        if (MinecraftForge.EVENT_BUS.post(damage)) return;
        if (damage.getAmount() != 0.0F) m_21153_(health - damage.getAmount());
    }

    /** LivingDeathEvent (cancelled: nothing more happens; its listeners make the drops), then dead. */
    public void m_6667_(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)) || isRemoved() || dead) return;
        dead = true;
    }

    @Override
    public void m_6074_() { m_6469_(m_269291_().m_287172_(), Float.MAX_VALUE); }

    // effects

    public final boolean m_7292_(MobEffectInstance effect) { return addEffect(effect, null); }
    public final boolean addEffect(MobEffectInstance effect) { return m_7292_(effect); }

    /** A new effect is stored and applies its attribute modifiers; a re-applied one merges into the old one. */
    public boolean addEffect(MobEffectInstance effect, @Nullable Entity source) {
        MobEffectInstance old = activeEffects.get(effect.m_19544_());
        if (old == null) {
            activeEffects.put(effect.m_19544_(), effect);
            onEffectAdded(effect, source);
            return true;
        }
        if (old.update(effect)) {
            onEffectUpdated(old, true, source);
            return true;
        }
        return false;
    }

    protected void onEffectAdded(MobEffectInstance effect, @Nullable Entity source) {
        if (!m_9236_().m_5776_()) effect.m_19544_().m_6385_(this, attributes, effect.m_19564_());
    }

    protected void onEffectUpdated(MobEffectInstance effect, boolean reapply, @Nullable Entity source) {
        if (reapply && !m_9236_().m_5776_()) {
            effect.m_19544_().m_6386_(this, attributes, effect.m_19564_());
            effect.m_19544_().m_6385_(this, attributes, effect.m_19564_());
        }
    }

    protected void onEffectRemoved(MobEffectInstance effect) {
        if (!m_9236_().m_5776_()) effect.m_19544_().m_6386_(this, attributes, effect.m_19564_());
    }

    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance removed = activeEffects.remove(effect);
        if (removed == null) return false;
        onEffectRemoved(removed);
        return true;
    }

    public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); }

    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) { return activeEffects.get(effect); }
    @Nullable
    public MobEffectInstance getEffect(MobEffect effect) { return m_21124_(effect); }

    public Collection<MobEffectInstance> m_21220_() { return activeEffects.values(); }

    /** Ticks every effect; those that ran out are removed on the server. As in Minecraft, a change to the
     * effects made during the loop ends it with a swallowed ConcurrentModificationException. */
    protected void tickEffects() {
        Iterator<MobEffect> iterator = activeEffects.keySet().iterator();
        try {
            while (iterator.hasNext()) {
                MobEffectInstance effect = activeEffects.get(iterator.next());
                if (!effect.tick(this) && !m_9236_().m_5776_()) {
                    iterator.remove();
                    onEffectRemoved(effect);
                }
            }
        } catch (ConcurrentModificationException ignored) {
        }
    }

    // equipment

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack m_21120_(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack m_21205_() { return getItemBySlot(EquipmentSlot.MAINHAND); }
    public ItemStack getMainHandItem() { return m_21205_(); }
    public ItemStack m_21206_() { return getItemBySlot(EquipmentSlot.OFFHAND); }

    /** In the game this only tells clients to play the break sound and particles. */
    public void m_21166_(EquipmentSlot slot) {
    }

    public void m_21190_(InteractionHand hand) {
        m_21166_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    // eating

    /** Eating a food stack: its effects are given by their chances (on the server), and one item is used up unless in creative. */
    public ItemStack eat(Level level, ItemStack stack) {
        FoodProperties food = stack.m_41720_().getFoodProperties();
        if (food == null) return stack;
        for (Pair<MobEffectInstance, Float> p : food.getEffects()) {
            if (!level.m_5776_() && random.m_188501_() < p.getSecond()) m_7292_(new MobEffectInstance(p.getFirst()));
        }
        if (!(this instanceof Player player && player.m_150110_().f_35937_)) stack.m_41774_(1);
        return stack;
    }

    // ticking

    /** LivingTickEvent (cancel = no tick), the base tick, then the modifiers of changed equipment. */
    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        super.m_8119_();
        if (!m_9236_().m_5776_()) detectEquipmentUpdates();
    }

    /**
     * Under water (eyes in it) one air a tick is lost, and at -20 the air is back to 0 with 2 drowning damage;
     * counts down hurt and invulnerability timers, removes the body 20 ticks after death, ticks effects.
     */
    @Override
    public void baseTick() {
        super.baseTick();
        if (m_6084_() && m_5842_() && !(this instanceof Player p && p.m_150110_().invulnerable)) {
            m_20301_(m_20146_() - 1);
            if (m_20146_() == -20) {
                m_20301_(0);
                m_6469_(m_269291_().source(DamageTypes.DROWN), 2.0F);
            }
        }
        if (f_19802_ > 0) f_19802_--;
        if (f_20916_ > 0) f_20916_--;
        if (isDeadOrDying() && ++deathTime >= 20 && !m_9236_().m_5776_()) remove(RemovalReason.KILLED);
        tickEffects();
    }

    /** A slot whose stack changed takes off the old stack's modifiers and puts on the new one's. */
    private void detectEquipmentUpdates() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack old = lastEquipment.getOrDefault(slot, ItemStack.f_41583_), now = getItemBySlot(slot);
            if (old.m_41613_() == now.m_41613_() && ItemStack.isSameItemSameTags(old, now)) continue;
            applyModifiers(old, slot, false);
            applyModifiers(now, slot, true);
            lastEquipment.put(slot, now.m_41777_());
        }
    }

    /** Takes the stack's modifiers for the slot off the attributes and, when adding, puts them (back) on. */
    private void applyModifiers(ItemStack stack, EquipmentSlot slot, boolean add) {
        if (stack.m_41619_()) return;
        ForgeHooks.getAttributeModifiers(stack, slot).forEach((a, m) -> {
            AttributeInstance inst = attributes.getInstance(a);
            if (inst == null) return;
            inst.m_22120_(m.getId());
            if (add) inst.m_22118_(m);
        });
    }
}
