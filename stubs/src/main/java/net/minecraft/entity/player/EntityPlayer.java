// Stand-in of the game (Minecraft 1.7.10): only what the mod and the start use.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase {
    public ItemStack field_71074_e;
    public int field_71072_f;

    public EntityPlayer(World world) {
        super(world);
    }

    @Override
    public float func_70047_e() {
        return 1.62F;
    }

    public boolean func_71039_bw() {
        return field_71074_e != null;
    }

    public void func_71008_a(ItemStack stack, int count) {
        field_71074_e = stack;
        field_71072_f = count;
    }

    public void func_71034_by() {
        field_71074_e = null;
        field_71072_f = 0;
    }

    /** Drives the item in use: onUsingTick with the count, then counts down. */
    @Override
    public void func_70071_h_() {
        if (field_71074_e != null) {
            field_71074_e.func_77973_b().onUsingTick(field_71074_e, this, field_71072_f);
            if (--field_71072_f == 0) {
                func_71034_by();
            }
        }
    }
}
