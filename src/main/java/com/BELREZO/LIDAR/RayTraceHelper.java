package com.BELREZO.LIDAR;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class RayTraceHelper {
    /**
     * The nearest block or entity (other than the player) on the segment start-end, or null. Rays
     * stop on liquids only with collideLiquids, and on blocks without a collision box (plants) only
     * with collidePlants.
     */
    public static MovingObjectPosition rayTraceBlocksAndEntities(World world, EntityPlayer player, Vec3 start, Vec3 end,
            boolean collideLiquids, boolean collidePlants) {
        // The game's walk moves its from-vector, and the caller reuses start for a whole row.
        MovingObjectPosition result = world.func_147447_a(copy(start), copy(end), collideLiquids, !collidePlants, false);
        double nearest = result == null ? Double.MAX_VALUE : start.func_72438_d(result.field_72307_f);
        AxisAlignedBB span = AxisAlignedBB.func_72330_a(start.field_72450_a, start.field_72448_b, start.field_72449_c,
                start.field_72450_a, start.field_72448_b, start.field_72449_c)
                .func_72321_a(end.field_72450_a - start.field_72450_a, end.field_72448_b - start.field_72448_b,
                        end.field_72449_c - start.field_72449_c)
                .func_72314_b(1, 1, 1);
        for (Object found : world.func_72839_b(player, span)) {
            Entity entity = (Entity) found;
            if (entity == player || !entity.func_70067_L()) {
                continue;
            }
            double border = entity.func_70111_Y();
            MovingObjectPosition hit = entity.field_70121_D.func_72314_b(border, border, border).func_72327_a(start, end);
            double distance = hit == null ? Double.MAX_VALUE : start.func_72438_d(hit.field_72307_f);
            if (distance < nearest) {
                nearest = distance;
                result = new MovingObjectPosition(entity, hit.field_72307_f);
                // The particle lies on the face of the box that the ray entered.
                result.field_72310_e = hit.field_72310_e;
            }
        }
        return result;
    }

    private static Vec3 copy(Vec3 vec) {
        return Vec3.func_72443_a(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
    }
}
