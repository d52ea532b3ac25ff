// Stand-in of the game (Minecraft 1.7.10): only what the mod and the start use.
// The renderer is not rebuilt: drawing keeps the vertices with their colour to be read.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class Tessellator {
    public static final Tessellator field_78398_a = new Tessellator();
    /** Each vertex drawn: x, y, z and its 0xRRGGBB colour. */
    public final List<double[]> drawn = new ArrayList<double[]>();
    private final List<double[]> batch = new ArrayList<double[]>();
    private int color = 0xFFFFFF;

    public void func_78382_b() {
        batch.clear();
    }

    public void func_78380_c(int brightness) {
    }

    public void func_78376_a(int red, int green, int blue) {
        color = red << 16 | green << 8 | blue;
    }

    public void func_78374_a(double x, double y, double z, double u, double v) {
        batch.add(new double[] {x, y, z, color});
    }

    public int func_78381_a() {
        int count = batch.size();
        drawn.addAll(batch);
        batch.clear();
        return count;
    }
}
