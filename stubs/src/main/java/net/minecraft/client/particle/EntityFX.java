// Stand-in of the game (Minecraft 1.7.10): only what the mod and the start use.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityFX extends Entity {
    public static double field_70556_an;
    public static double field_70554_ao;
    public static double field_70555_ap;
    protected int field_70546_d;
    /**
     * Fixed here, where the game draws a random lifetime for each effect.
     */
    protected int field_70547_e = 4;
    protected float field_70545_g;

    public EntityFX(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
        super(world);
        func_70105_a(0.2F, 0.2F);
        func_70107_b(x, y, z);
        field_70159_w = motionX;
        field_70181_x = motionY;
        field_70179_y = motionZ;
    }

    public int func_70537_b() {
        return 0;
    }

    public void func_70539_a(Tessellator tessellator, float partialTicks, float rotationX, float rotationZ,
            float rotationYZ, float rotationXY, float rotationXZ) {
    }

    @Override
    public void func_70071_h_() {
        // Only ages the effect; the game also moves it with gravity and drag.
        if (field_70546_d++ >= field_70547_e) {
            func_70106_y();
        }
    }
}
