// Stand-in of the game (Minecraft 1.7.10): only what the mod and the start use.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

public class World implements IBlockAccess {
    public boolean field_72995_K;
    private final Map<List<Integer>, Block> blocks = new HashMap<List<Integer>, Block>();
    private final List<Entity> entities = new ArrayList<Entity>();

    public Block func_147439_a(int x, int y, int z) {
        Block block = blocks.get(Arrays.asList(x, y, z));
        return block == null ? Blocks.field_150350_a : block;
    }

    public boolean func_147449_b(int x, int y, int z, Block block) {
        blocks.put(Arrays.asList(x, y, z), block);
        return true;
    }

    public boolean func_72838_d(Entity entity) {
        entities.add(entity);
        return true;
    }

    public List func_72839_b(Entity except, AxisAlignedBB box) {
        List<Entity> found = new ArrayList<Entity>();
        for (Entity entity : entities) {
            if (entity != except && entity.field_70121_D.func_72326_a(box)) {
                found.add(entity);
            }
        }
        return found;
    }

    /**
     * Walks the unit cells the segment crosses, in order, and returns the first block it stops on:
     * liquids only with stopOnLiquid, blocks without a collision box only without
     * ignoreBlockWithoutBoundingBox. Null if none.
     */
    public MovingObjectPosition func_147447_a(Vec3 from, Vec3 to, boolean stopOnLiquid,
            boolean ignoreBlockWithoutBoundingBox, boolean returnLastUncollidableBlock) {
        double[] start = {from.field_72450_a, from.field_72448_b, from.field_72449_c};
        double[] delta = {to.field_72450_a - start[0], to.field_72448_b - start[1], to.field_72449_c - start[2]};
        int[] cell = new int[3];
        double[] next = new double[3];
        double[] step = new double[3];
        for (int axis = 0; axis < 3; axis++) {
            cell[axis] = (int) Math.floor(start[axis]);
            step[axis] = Math.abs(1 / delta[axis]);
            next[axis] = delta[axis] == 0 ? step[axis] : (delta[axis] > 0 ? cell[axis] + 1 - start[axis] : start[axis] - cell[axis]) * step[axis];
        }
        for (double t = 0; t <= 1; ) {
            Block block = func_147439_a(cell[0], cell[1], cell[2]);
            if (block != Blocks.field_150350_a && (stopOnLiquid || !block.liquid)
                    && (block.collisionBox || !ignoreBlockWithoutBoundingBox)) {
                // Tests the whole unit cell; the game traces the block's own bounds, so a slab or
                // tall grass is hit only within its shape.
                MovingObjectPosition hit = AxisAlignedBB.func_72330_a(cell[0], cell[1], cell[2], cell[0] + 1, cell[1] + 1, cell[2] + 1)
                        .func_72327_a(from, to);
                if (hit != null) {
                    return new MovingObjectPosition(cell[0], cell[1], cell[2], hit.field_72310_e, hit.field_72307_f);
                }
            }
            int axis = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
            t = next[axis];
            next[axis] += step[axis];
            cell[axis] += delta[axis] > 0 ? 1 : -1;
        }
        // returnLastUncollidableBlock is ignored here; with it set, the game returns the last
        // block passed instead of null.
        return null;
    }
}
