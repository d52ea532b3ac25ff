// Stand-in of the game (Minecraft 1.7.10): only what the mod and the start use.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class MovingObjectPosition {
    public MovingObjectType field_72313_a;
    public int field_72311_b;
    public int field_72312_c;
    public int field_72309_d;
    /** Side hit: 0 down, 1 up, 2 -z, 3 +z, 4 -x, 5 +x. */
    public int field_72310_e;
    public Vec3 field_72307_f;
    public Entity field_72308_g;

    public MovingObjectPosition(int x, int y, int z, int side, Vec3 hit) {
        this.field_72313_a = MovingObjectType.BLOCK;
        this.field_72311_b = x;
        this.field_72312_c = y;
        this.field_72309_d = z;
        this.field_72310_e = side;
        this.field_72307_f = hit;
    }

    public MovingObjectPosition(Entity entity, Vec3 hit) {
        this.field_72313_a = MovingObjectType.ENTITY;
        this.field_72308_g = entity;
        this.field_72307_f = hit;
    }

    public enum MovingObjectType {
        MISS, BLOCK, ENTITY
    }
}
