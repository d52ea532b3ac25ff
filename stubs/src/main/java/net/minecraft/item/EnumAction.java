// Stand-in of the game (Minecraft 1.7.10): only what the mod and the start use.
package net.minecraft.item;

public enum EnumAction {
    none, eat, drink, block, bow
}
