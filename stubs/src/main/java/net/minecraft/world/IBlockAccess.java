// Stand-in of the game (Minecraft 1.7.10): only what the mod and the start use.
package net.minecraft.world;

import net.minecraft.block.Block;

public interface IBlockAccess {
    Block func_147439_a(int x, int y, int z);
}
