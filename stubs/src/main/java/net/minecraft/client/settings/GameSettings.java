// Stand-in of the game (Minecraft 1.7.10): only what the mod and the start use.
package net.minecraft.client.settings;

public class GameSettings {
    public String field_74363_ab = "en_US";
    public boolean field_74347_j = true;
}
