// Stand-in of the game (Minecraft 1.7.10): only what the mod and the start use.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.MinecraftForge;

public class TextureMap {
    private final int field_110587_b;
    private final String field_94254_c;
    private final Map<String, TextureAtlasSprite> field_110574_e = new LinkedHashMap<String, TextureAtlasSprite>();
    private final Map<String, TextureAtlasSprite> field_94252_e = new HashMap<String, TextureAtlasSprite>();

    public TextureMap(int textureType, String basePath) {
        this.field_110587_b = textureType;
        this.field_94254_c = basePath;
    }

    public int func_130086_a() {
        return field_110587_b;
    }

    public boolean setTextureEntry(String name, TextureAtlasSprite entry) {
        // Replaces an existing entry and returns false; Forge keeps the first entry instead.
        return field_110574_e.put(name, entry) == null;
    }

    /** Posts the pre-stitch event, then loads and stitches each registered sprite. */
    public void func_110571_a(IResourceManager manager) {
        // No post-stitch event or atlas packing follows here.
        MinecraftForge.EVENT_BUS.post(new TextureStitchEvent.Pre(this));
        for (Map.Entry<String, TextureAtlasSprite> entry : field_110574_e.entrySet()) {
            ResourceLocation name = new ResourceLocation(entry.getKey());
            TextureAtlasSprite sprite = entry.getValue();
            if (sprite.hasCustomLoader(manager, name)) {
                if (!sprite.load(manager, name)) {
                    field_94252_e.put(entry.getKey(), sprite);
                }
                continue;
            }
            ResourceLocation file = new ResourceLocation(name.func_110624_b(), field_94254_c + "/" + name.func_110623_a() + ".png");
            try (InputStream stream = manager.func_110536_a(file).func_110527_b()) {
                sprite.func_147964_a(new java.awt.image.BufferedImage[] {ImageIO.read(stream)}, null, false);
                field_94252_e.put(entry.getKey(), sprite);
            } catch (IOException e) {
                System.out.println("Using missing texture, unable to load " + file);
            }
        }
    }

    /**
     * Null for a name that did not load, where the game returns its missing-texture sprite.
     */
    public TextureAtlasSprite func_110572_b(String name) {
        return field_94252_e.get(name);
    }
}
