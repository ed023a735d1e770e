// Stand-in for Curios' SlotAttribute (top.theillusivec4.curios.api): the attribute standing for the size of one slot type.
package top.theillusivec4.curios.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.ai.attributes.Attribute;

public class SlotAttribute extends Attribute {
    private static final Map<String, SlotAttribute> SLOT_ATTRIBUTES = new ConcurrentHashMap<>();
    private final String identifier;

    private SlotAttribute(String identifier) {
        super("curios.slot." + identifier, 0);
        this.identifier = identifier;
    }

    public static SlotAttribute getOrCreate(String identifier) {
        return SLOT_ATTRIBUTES.computeIfAbsent(identifier, SlotAttribute::new);
    }

    public String getIdentifier() {
        return identifier;
    }
}
