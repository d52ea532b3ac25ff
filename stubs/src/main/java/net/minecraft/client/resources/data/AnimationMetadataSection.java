// Stand-in of the game (Minecraft 1.7.10): only what the mod and the start use.
package net.minecraft.client.resources.data;

import java.util.List;

public class AnimationMetadataSection {
    public AnimationMetadataSection(List frames, int width, int height, int frameTime) {
    }
}
