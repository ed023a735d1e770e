// Stand-in for Forge's ForgeHooks (net.minecraftforge.common): shared state the host's hooks read.
package net.minecraftforge.common;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;

public class ForgeHooks {
    /** Attributes (with base values) added per entity type by EntityAttributeModificationEvent. */
    public static final Map<EntityType<?>, Map<Attribute, Double>> ADDED_ATTRIBUTES = new LinkedHashMap<>();
}
