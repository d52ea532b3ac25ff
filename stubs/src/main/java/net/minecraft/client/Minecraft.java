// Stand-in of the game (Minecraft 1.7.10): only what the mod and the start use.
package net.minecraft.client;

import java.io.FileNotFoundException;
import java.io.InputStream;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResource;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.profiler.Profiler;

public class Minecraft {
    private static final Minecraft field_71432_P = new Minecraft();
    public final Profiler field_71424_I = new Profiler();
    public EffectRenderer field_71452_i = new EffectRenderer();
    public GameSettings field_71474_y = new GameSettings();
    public EntityLivingBase field_71451_h;
    public TextureManager field_71446_o = new TextureManager();
    public EntityClientPlayerMP field_71439_g;

    public static Minecraft func_71410_x() {
        return field_71432_P;
    }

    /** Reads assets/(domain)/(path) from the classpath. */
    public IResourceManager func_110442_L() {
        return location -> {
            final InputStream stream = Minecraft.class.getResourceAsStream(
                    "/assets/" + location.func_110624_b() + "/" + location.func_110623_a());
            // Only the classpath is searched, with no resource packs; a missing asset throws
            // FileNotFoundException.
            if (stream == null) {
                throw new FileNotFoundException(location.toString());
            }
            return (IResource) () -> stream;
        };
    }
}
