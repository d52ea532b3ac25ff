/*
 * On each RenderWorldLastEvent, runs ParticleRenderDispatcher.dispatch between the profiler calls
 * func_76320_a("lidar-particles") and func_76319_b, which must stay paired.
 */
package com.BELREZO.LIDAR;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.profiler.Profiler;
import net.minecraftforge.client.event.RenderWorldLastEvent;

public class ParticleHandler {
    @SubscribeEvent
    public void onRenderWorldLast(RenderWorldLastEvent evt) {
        final Profiler profiler = Minecraft.func_71410_x().field_71424_I;
        profiler.func_76320_a("lidar-particles");
        ParticleRenderDispatcher.dispatch();
        profiler.func_76319_b();
    }
}
