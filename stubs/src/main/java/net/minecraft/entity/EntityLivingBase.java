// Stand-in of the game (Minecraft 1.7.10): only what the mod and the start use.
package net.minecraft.entity;

import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
    public float field_70759_as;

    public EntityLivingBase(World world) {
        super(world);
    }

    /** Yaw 0 faces +z, positive pitch looks down; both in degrees. */
    public Vec3 func_70040_Z() {
        double yaw = Math.toRadians(field_70177_z), pitch = Math.toRadians(field_70125_A);
        return Vec3.func_72443_a(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 func_70666_h(float partialTicks) {
        return Vec3.func_72443_a(field_70169_q + (field_70165_t - field_70169_q) * partialTicks,
                field_70167_r + (field_70163_u - field_70167_r) * partialTicks,
                field_70166_s + (field_70161_v - field_70166_s) * partialTicks);
    }

    @Override
    public boolean func_70067_L() {
        return !field_70128_L;
    }
}
