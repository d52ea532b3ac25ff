// Stand-in of the game (Minecraft 1.7.10): only what the mod and the start use.
package net.minecraft.entity;

import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public abstract class Entity {
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    public float field_70177_z;
    public float field_70125_A;
    public AxisAlignedBB field_70121_D = AxisAlignedBB.func_72330_a(0, 0, 0, 0, 0, 0);
    public boolean field_70145_X;
    public boolean field_70128_L;
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    private boolean sneaking;

    public Entity(World world) {
        this.field_70170_p = world;
    }

    public void func_70105_a(float width, float height) {
        field_70130_N = width;
        field_70131_O = height;
        func_70107_b(field_70165_t, field_70163_u, field_70161_v);
    }

    /** Sets the position (feet) and the box around it. */
    public void func_70107_b(double x, double y, double z) {
        // Also resets the previous position, which the game's setPosition leaves alone.
        field_70165_t = field_70169_q = x;
        field_70163_u = field_70167_r = y;
        field_70161_v = field_70166_s = z;
        double half = field_70130_N / 2.0;
        field_70121_D = AxisAlignedBB.func_72330_a(x - half, y, z - half, x + half, y + field_70131_O, z + half);
    }

    public void func_70106_y() {
        field_70128_L = true;
    }

    public double func_70011_f(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /**
     * The game's base entity returns 0 here; height times 0.85 is its living-entity rule.
     */
    public float func_70047_e() {
        return field_70131_O * 0.85F;
    }

    public boolean func_70093_af() {
        return sneaking;
    }

    public void func_70095_a(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean func_70067_L() {
        return false;
    }

    public float func_70111_Y() {
        return 0.1F;
    }

    public void func_70071_h_() {
    }
}
