// Stand-in of the game (Minecraft 1.7.10): only what the mod and the start use.
package net.minecraft.block;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block {
    private final IIcon field_149761_L;
    public final boolean liquid;
    public final boolean collisionBox;
    private final int colorMultiplier;

    public Block(String textureName, boolean liquid, boolean collisionBox, int colorMultiplier) {
        this.field_149761_L = new TextureAtlasSprite(textureName) {
        };
        this.liquid = liquid;
        this.collisionBox = collisionBox;
        this.colorMultiplier = colorMultiplier;
    }

    public IIcon func_149691_a(int side, int meta) {
        return field_149761_L;
    }

    public int func_149643_k(World world, int x, int y, int z) {
        return 0;
    }

    /**
     * A fixed tint for each block here, whereas the game's grass and water compute theirs from the
     * biome.
     */
    public int func_149720_d(IBlockAccess world, int x, int y, int z) {
        return colorMultiplier;
    }
}
