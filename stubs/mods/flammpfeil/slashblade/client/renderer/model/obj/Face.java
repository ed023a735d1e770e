// Stand-in for SlashBlade's OBJ Face (mods.flammpfeil.slashblade.client.renderer.model.obj): the static alpha and UV settings faces are drawn with.
package mods.flammpfeil.slashblade.client.renderer.model.obj;

public class Face {
    /** Maps a vertex position and the colour's alpha to the alpha drawn. */
    public interface AlphaOverride {
        int apply(float x, float y, float z, int alpha);
    }

    /** Fades the alpha out along the model's Y-Z distance from its centre. */
    public static final AlphaOverride alphaOverrideYZZ = (x, y, z, alpha) -> (int) (alpha * Math.max(0.0, 1.0 - Math.sqrt(y * y + z * z)));

    // No face is tessellated on the host (BladeRenderState records its draws), so these settings are taken and not kept.
    public static void setAlphaOverride(AlphaOverride override) {
    }

    public static void setUvOperator(float uScale, float vScale, float uOffset, float vOffset) {
    }
}
