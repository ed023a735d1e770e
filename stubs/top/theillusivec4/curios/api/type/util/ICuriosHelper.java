// Stand-in for Curios' ICuriosHelper (top.theillusivec4.curios.api.type.util): lookups and attribute helpers over curios.
package top.theillusivec4.curios.api.type.util;

import java.util.Optional;
import java.util.UUID;

import com.google.common.collect.Multimap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import top.theillusivec4.curios.api.SlotResult;

public interface ICuriosHelper {
    /** The first worn stack of this item, slot types in order. */
    Optional<SlotResult> findFirstCurio(LivingEntity entity, Item item);

    /** Puts a modifier of the slot type's size (its SlotAttribute) into the map. */
    void addSlotModifier(Multimap<Attribute, AttributeModifier> map, String identifier, UUID uuid, double amount,
                         AttributeModifier.Operation operation);
}
