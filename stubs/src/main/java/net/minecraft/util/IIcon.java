// Stand-in of the game (Minecraft 1.7.10): only what the mod and the start use.
package net.minecraft.util;

public interface IIcon {
    String func_94215_i();

    int func_94211_a();

    int func_94216_b();
}
