// Stand-in for SlashBlade's VectorHelper (mods.flammpfeil.slashblade.util): direction vectors from rotations.
package mods.flammpfeil.slashblade.util;

import net.minecraft.world.phys.Vec3;

public class VectorHelper {
    /** Unit vector looking along the given pitch and yaw, in degrees (Minecraft's convention). */
    public static Vec3 getVectorForRotation(float pitch, float yaw) {
        double p = Math.toRadians(pitch), y = Math.toRadians(yaw);
        double horizontal = Math.cos(p);
        return new Vec3(-Math.sin(y) * horizontal, -Math.sin(p), Math.cos(y) * horizontal);
    }
}
