// Stand-in for Minecraft's Player (net.minecraft.world.entity.player): inventory, abilities, experience, food and cooldowns of a player.
package net.minecraft.world.entity.player;

import javax.annotation.Nullable;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final FoodData foodData = new FoodData();
    public int f_36078_;

    protected Player(Level level) {
        super(EntityType.f_20532_, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.f_22281_, 1.0).add(Attributes.f_22279_, 0.1)
                .add(Attributes.f_22283_).add(Attributes.f_22286_);
    }

    /**
     * Fixed at 1.62 whatever the pose, whereas vanilla lowers a player's eye height when
     * crouching, swimming or sleeping.
     */
    @Override
    protected float standingEyeHeight(float height) { return 1.62F; }

    /** PlayerTickEvent START, the living tick, item cooldowns and each carried stack's inventoryTick, PlayerTickEvent END. */
    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        cooldowns.tick();
        inventory.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    public Inventory getInventory() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    public FoodData getFoodData() { return foodData; }

    /**
     * Vanilla also makes a player immune to drowning, fall, fire and freeze damage when the
     * matching game rules are off; this stub has no such checks.
     */
    @Override
    public boolean isInvulnerableTo(DamageSource source) {
        return super.isInvulnerableTo(source) || abilities.invulnerable && !source.m_269533_(net.minecraft.tags.DamageTypeTags.f_268738_);
    }

    /** Hands and armour live in the inventory. */
    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot.getType()) {
            case HAND -> slot == EquipmentSlot.MAINHAND ? inventory.getSelected() : inventory.offhand.get(0);
            case ARMOR -> inventory.armor.get(slot.getIndex());
        };
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) inventory.items.set(inventory.selected, stack);
        else if (slot == EquipmentSlot.OFFHAND) inventory.offhand.set(0, stack);
        else inventory.armor.set(slot.getIndex(), stack);
    }

    /** Right click on an entity: EntityInteract (canceled: its result), else the held stack's interaction with a living target. */
    public InteractionResult interactOn(Entity target, InteractionHand hand) {
        // Unlike vanilla, the target's own interact method is never called, so an entity's own
        // right-click behaviour never runs here.
        PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(this, hand, target);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        ItemStack stack = m_21120_(hand);
        return !stack.m_41619_() && target instanceof LivingEntity living ? stack.interactLivingEntity(this, living, hand) : InteractionResult.PASS;
    }

    public boolean m_36356_(ItemStack stack) { return inventory.add(stack); }

    @Nullable
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) { return drop(stack, false, includeThrowerName); }

    /** Throws the stack from the eyes, along the look or (dropAround) in a random direction, into the level
     *  (nothing picks items up here, so neither a pickup delay nor the thrower is kept). */
    @Nullable
    public ItemEntity drop(ItemStack stack, boolean dropAround, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        ItemEntity item = new ItemEntity(m_9236_(), getX(), getEyeY() - 0.3, getZ(), stack);
        if (dropAround) {
            float f = random.m_188501_() * 0.5F, a = random.m_188501_() * (float) (Math.PI * 2);
            item.m_20256_(new Vec3(-Math.sin(a) * f, 0.2, Math.cos(a) * f));
        } else {
            item.m_20256_(m_20154_().m_82490_(0.3).m_82520_(0, 0.1, 0));
        }
        m_9236_().m_7967_(item);
        return item;
    }

    @Override
    public ItemStack eat(Level level, ItemStack stack) {
        FoodProperties food = stack.m_41720_().getFoodProperties();
        if (food != null) foodData.eat(food);
        return super.eat(level, stack);
    }
}
