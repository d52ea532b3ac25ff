// Stand-in of the game (Minecraft 1.7.10): only what the mod and the start use.
// Their textures are one-colour placeholders under assets/minecraft/textures/blocks/.
package net.minecraft.init;

import net.minecraft.block.Block;

public class Blocks {
    public static final Block field_150350_a = new Block("air", false, false, 16777215);
    public static final Block field_150348_b = new Block("stone", false, true, 16777215);
    public static final Block field_150355_j = new Block("water_still", true, true, 16777215);
    public static final Block field_150329_H = new Block("tallgrass", false, false, 0x48B518);
}
