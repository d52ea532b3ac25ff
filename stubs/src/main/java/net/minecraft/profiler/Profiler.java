// Stand-in of the game (Minecraft 1.7.10): only what the mod and the start use. The profiler does nothing.
package net.minecraft.profiler;

public class Profiler {
    public void func_76320_a(String name) {
    }

    public void func_76319_b() {
    }
}
