// Stand-in for Minecraft's Util (net.minecraft): small shared helpers.
package net.minecraft;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public class Util {
    /** makeDescriptionId: "<kind>.<namespace>.<path>", or "<kind>.unregistered" without an id. */
    public static String m_137492_(String kind, @Nullable ResourceLocation id) {
        return id == null ? kind + ".unregistered" : kind + "." + id.getNamespace() + "." + id.getPath();
    }
}
