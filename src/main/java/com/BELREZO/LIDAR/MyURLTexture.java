/*
 * Atlas sprite whose pixels come from an image fetched from a URL instead of a resource pack. When
 * a URL is set, hasCustomLoader claims the load. load then downloads the image, sizes the sprite
 * to it, stores its pixels as a single frame and attaches one-frame animation data. Without a URL,
 * both calls defer to the default behaviour.
 */
package com.BELREZO.LIDAR;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.data.AnimationFrame;
import net.minecraft.client.resources.data.AnimationMetadataSection;
import net.minecraft.util.ResourceLocation;

public class MyURLTexture extends TextureAtlasSprite {

    public URL itemTextureURL;

    protected MyURLTexture(String iconName, URL textureURL) {
        super(iconName);
        itemTextureURL = textureURL;
    }

    @Override
    public boolean hasCustomLoader(IResourceManager manager, ResourceLocation location){
        if (itemTextureURL == null){
            return super.hasCustomLoader(manager, location);
        }
        return true;
    }

    @Override
    public boolean load(IResourceManager manager, ResourceLocation location){
        if (itemTextureURL == null){
            return super.load(manager, location);
        }
        this.func_130103_l();
        try {
            BufferedImage image = loadImageFromURL(itemTextureURL);
            // ImageIO.read returns null when no reader accepts the data, so that case becomes an
            // IOException and is handled like a failed download.
            if (image == null) throw new IOException("Not a readable image: " + itemTextureURL);
            // The sprite takes the image's own size, with no scaling.
            this.field_130223_c=image.getWidth();
            this.field_130224_d=image.getHeight();
            this.func_110971_a(this.field_130223_c, this.field_130224_d, 0, 0,false);
            field_110976_a.add(getImgData(image));
            // one frame animation
            List<AnimationFrame> animationFrames= new ArrayList<>();
            // A single frame with index 0 keeps the sprite static, and that frame's time becomes
            // the metadata's frame time.
            AnimationFrame e = new AnimationFrame(0);
            animationFrames.add(e);
            AnimationMetadataSection animationMetadataSection = new AnimationMetadataSection(animationFrames, field_130223_c, field_130224_d, e.func_110497_b());
            boolean useAnisotropicFiltering=true;
            this.func_147964_a(new BufferedImage[] {image}, animationMetadataSection, useAnisotropicFiltering);
            // For a custom loader, false is the value that has the sprite stitched.
            return false;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A failed load returns true, so the empty sprite is left out of the atlas.
        return true;
    }

    private BufferedImage loadImageFromURL(URL url) throws IOException {
        URLConnection connection = url.openConnection();
        connection.setRequestProperty("User-Agent", "Mozilla/5.0");
        // try-with-resources closes the stream, and the finally block disconnects HTTP connections
        // even when reading throws.
        try (InputStream stream = connection.getInputStream()) {
            return ImageIO.read(stream);
        }
        finally {
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection)connection).disconnect();
            }
        }
    }

    private int[][] getImgData(BufferedImage bufferedImage) throws IOException {
        // Pixels are indexed [x][y], filled column by column, as packed ARGB ints from getRGB.
        int[][] imageData = new int[bufferedImage.getWidth()][bufferedImage.getHeight()];
        for (int x = 0; x < bufferedImage.getWidth(); x++) {
            for (int y = 0; y < bufferedImage.getHeight(); y++) {
                imageData[x][y] = bufferedImage.getRGB(x, y);
            }
        }
        return imageData;
    }


    
}
