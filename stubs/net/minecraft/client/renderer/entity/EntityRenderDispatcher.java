// Stand-in for Minecraft's EntityRenderDispatcher (net.minecraft.client.renderer.entity): holds the camera orientation renderers face.
package net.minecraft.client.renderer.entity;

import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    private Quaternionf cameraOrientation = new Quaternionf();

    public Quaternionf m_253208_() { return cameraOrientation; }

    public void overrideCameraOrientation(Quaternionf orientation) { this.cameraOrientation = orientation; }
}
