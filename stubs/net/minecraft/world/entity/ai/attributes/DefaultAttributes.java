// Stand-in for Minecraft's DefaultAttributes (net.minecraft.world.entity.ai.attributes): the attribute set of each entity type.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public final class DefaultAttributes {
    private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> SUPPLIERS = new LinkedHashMap<>();
    private static final AttributeSupplier LIVING = LivingEntity.createLivingAttributes().build();

    static {
        SUPPLIERS.put(EntityType.f_20532_, Player.createAttributes().build());
        SUPPLIERS.put(EntityType.VILLAGER, LivingEntity.createLivingAttributes().build());
        SUPPLIERS.put(EntityType.WITCH, LivingEntity.createLivingAttributes().add(Attributes.f_22276_, 26.0).build());
    }

    private DefaultAttributes() {
    }

    /** The type's own set; living types without one get the plain living set. */
    public static AttributeSupplier getSupplier(EntityType<?> type) {
        AttributeSupplier s = SUPPLIERS.get(type);
        return s != null ? s : LIVING;
    }

    public static boolean hasSupplier(EntityType<?> type) { return SUPPLIERS.containsKey(type); }

    /** Where a type's set is given (what Forge's EntityAttributeCreationEvent does). */
    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) { SUPPLIERS.put(type, supplier); }
}
