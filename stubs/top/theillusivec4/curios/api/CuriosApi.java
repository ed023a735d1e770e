// Stand-in for Curios' CuriosApi (top.theillusivec4.curios.api): entry point to an entity's curio inventory and the curio helper.
package top.theillusivec4.curios.api;

import java.util.Optional;
import java.util.UUID;

import com.google.common.collect.Multimap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.util.LazyOptional;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.util.ICuriosHelper;

public final class CuriosApi {
    /**
     * The helper here is fixed when the class loads, whereas Curios has its own mod supply the
     * helper at startup.
     */
    private static final ICuriosHelper HELPER = new ICuriosHelper() {
        @Override
        public Optional<SlotResult> findFirstCurio(LivingEntity entity, Item item) {
            return getCuriosInventory(entity).resolve().flatMap(inv -> inv.findFirstCurio(s -> s.m_150930_(item)));
        }

        @Override
        public void addSlotModifier(Multimap<Attribute, AttributeModifier> map, String identifier, UUID uuid,
                                    double amount, AttributeModifier.Operation operation) {
            map.put(SlotAttribute.getOrCreate(identifier), new AttributeModifier(uuid, identifier, amount, operation));
        }
    };

    private CuriosApi() {
    }

    public static ICuriosHelper getCuriosHelper() {
        return HELPER;
    }

    public static LazyOptional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        return entity.getCapability(CuriosCapability.INVENTORY);
    }
}
