// Stand-in of the game (Minecraft 1.7.10): only what the mod and the start use.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    public static final Item field_151013_M = new Item();
}
