// Stand-in of the game (Minecraft 1.7.10): only what the mod and the start use.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public ResourceLocation bound;

    public void func_110577_a(ResourceLocation location) {
        bound = location;
    }
}
