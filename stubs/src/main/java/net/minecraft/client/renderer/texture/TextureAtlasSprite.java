// Stand-in of the game (Minecraft 1.7.10): only what the mod and the start use.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.data.AnimationMetadataSection;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

public class TextureAtlasSprite implements IIcon {
    private final String field_110984_i;
    protected List field_110976_a = new ArrayList();
    protected int field_130223_c;
    protected int field_130224_d;

    protected TextureAtlasSprite(String iconName) {
        this.field_110984_i = iconName;
    }

    public boolean hasCustomLoader(IResourceManager manager, ResourceLocation location) {
        return false;
    }

    public boolean load(IResourceManager manager, ResourceLocation location) {
        return true;
    }

    public void func_130103_l() {
        field_110976_a.clear();
    }

    /**
     * Empty here, where the game stores the origin and UV bounds.
     */
    public void func_110971_a(int width, int height, int originX, int originY, boolean rotated) {
    }

    /**
     * Keeps only the first image's pixels and ignores the metadata and anisotropic flag, unlike
     * the game's animated loading.
     */
    public void func_147964_a(BufferedImage[] images, AnimationMetadataSection meta, boolean anisotropic) {
        field_130223_c = images[0].getWidth();
        field_130224_d = images[0].getHeight();
        int[][] pixels = new int[1][field_130223_c * field_130224_d];
        images[0].getRGB(0, 0, field_130223_c, field_130224_d, pixels[0], 0, field_130223_c);
        field_110976_a.clear();
        field_110976_a.add(pixels);
    }

    public String func_94215_i() {
        return field_110984_i;
    }

    public int func_94211_a() {
        return field_130223_c;
    }

    public int func_94216_b() {
        return field_130224_d;
    }
}
