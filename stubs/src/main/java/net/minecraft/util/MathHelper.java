// Stand-in of the game (Minecraft 1.7.10): only what the mod and the start use.
package net.minecraft.util;

public class MathHelper {
    public static float func_76131_a(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }
}
