// Stand-in of the game (Minecraft 1.7.10): only what the mod and the start use.
package net.minecraft.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class Item {
    public CreativeTabs field_77701_a;
    protected IIcon field_77791_bV;

    public Item func_77637_a(CreativeTabs tab) {
        field_77701_a = tab;
        return this;
    }

    /**
     * Sets no flag, unlike the game.
     */
    public Item func_77664_n() {
        return this;
    }

    /**
     * Ignores the size, which the game stores.
     */
    public Item func_77625_d(int maxStackSize) {
        return this;
    }

    public String func_77653_i(ItemStack stack) {
        return "";
    }

    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.none;
    }

    public void onUsingTick(ItemStack stack, EntityPlayer player, int count) {
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }

    public int func_77626_a(ItemStack stack) {
        return 0;
    }

    public IIcon func_77617_a(int damage) {
        return field_77791_bV;
    }
}
