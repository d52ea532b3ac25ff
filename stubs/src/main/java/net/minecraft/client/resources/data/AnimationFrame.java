// Stand-in of the game (Minecraft 1.7.10): only what the mod and the start use.
package net.minecraft.client.resources.data;

public class AnimationFrame {
    public AnimationFrame(int index) {
    }

    public int func_110497_b() {
        return -1;
    }
}
