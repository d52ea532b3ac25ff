package com.BELREZO.LIDAR;

import net.minecraft.client.renderer.Tessellator;

import org.lwjgl.opengl.GL11;

/**
 * Draws the particles queued this frame, from the RenderWorldLastEvent handler.
 */
public class ParticleRenderDispatcher {
    public static int particleCount;
    public static int depthIgnoringParticleCount;

    public static void dispatch() {
        // Saves the enable flags that the batch switches, and turns lighting off for it.
        GL11.glPushAttrib(GL11.GL_ENABLE_BIT);
        GL11.glDisable(GL11.GL_LIGHTING);
        ParticleCustom.dispatchQueuedRenders(Tessellator.field_78398_a);
        GL11.glPopAttrib();
    }
}
