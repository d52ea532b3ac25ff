// Stand-in of the game (Minecraft 1.7.10): only what the mod and the start use.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;

public class EffectRenderer {
    private List[] field_78876_b = {new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList()};

    public void func_78873_a(EntityFX effect) {
        // No cap here, unlike the game, which drops a layer's oldest effect once it holds 4000.
        field_78876_b[effect.func_70537_b()].add(effect);
    }

    /** Ticks every effect and drops the dead ones. */
    public void func_78868_a() {
        for (List layer : field_78876_b) {
            for (int i = 0; i < layer.size(); i++) {
                EntityFX effect = (EntityFX) layer.get(i);
                effect.func_70071_h_();
                if (effect.field_70128_L) {
                    layer.remove(i--);
                }
            }
        }
    }

    public void func_78874_a(Entity viewer, float partialTicks) {
        EntityFX.field_70556_an = viewer.field_70169_q + (viewer.field_70165_t - viewer.field_70169_q) * partialTicks;
        EntityFX.field_70554_ao = viewer.field_70167_r + (viewer.field_70163_u - viewer.field_70167_r) * partialTicks;
        EntityFX.field_70555_ap = viewer.field_70166_s + (viewer.field_70161_v - viewer.field_70166_s) * partialTicks;
        for (List layer : field_78876_b) {
            // The five rotations are passed as zero here, where the game passes the camera's.
            for (Object effect : layer) {
                ((EntityFX) effect).func_70539_a(Tessellator.field_78398_a, partialTicks, 0, 0, 0, 0, 0);
            }
        }
    }
}
