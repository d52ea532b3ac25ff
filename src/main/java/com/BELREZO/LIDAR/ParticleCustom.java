/*
 * Client-side particle that draws a flat square lying in one of three axis planes, chosen by its
 * side value, instead of a camera-facing sprite. The engine's render callback does not draw
 * anything itself; it only adds the particle to one of two static queues. dispatchQueuedRenders
 * then draws the first queue in ParticleComparator order and the second in insertion order, and
 * empties both. Colour comes from the player's position, a cached block colour or a fixed
 * mob-collision colour, in that priority. func_70071_h_ moves the particle by damped per-tick
 * deltas and removes it once its age counter reaches the limit.
 */
package com.BELREZO.LIDAR;

import com.BELREZO.LIDAR.util.ColorUtil;
import com.BELREZO.LIDAR.util.ParticleComparator;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.awt.Color;
import java.util.ArrayDeque;
import java.util.PriorityQueue;
import java.util.Queue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class ParticleCustom extends EntityFX {
    public static final ResourceLocation particles = new ResourceLocation("lidar:textures/misc/customParticle.png");
    /**
     * Shared by every instance: func_70539_a adds particles whose depthTestBetweenParticles is
     * set, and dispatchQueuedRenders draws and clears it, so a particle is drawn only in frames
     * where it was queued again.
     */
    public static Queue<ParticleCustom> queuedRenders = new ArrayDeque<>();
    /**
     * Receives all other particles; dispatchQueuedRenders draws it in insertion order and clears
     * it in the same call.
     */
    public static Queue<ParticleCustom> queuedDepthIgnoringRenders = new ArrayDeque<>();
    public boolean depthTestBetweenParticles;
    public boolean particleColorDependsOnPlayerPos;
    public Item creator;


    public boolean distanceLimit = true;

    public int blendmode = 1;
    public boolean blockCollisionType = false;
    public int blockX = 0;
    public int blockY = 0;
    public int blockZ = 0;
    /**
     * Packed RGB passed to Color(int), which ignores the top byte; null leaves the particle white
     * unless another colour source applies.
     */
    public Integer particleColorOnCollideMob = null;
    /**
     * renderQueued reads this only when side is 0 or 1, so it must be non-null for those sides.
     */
    public Vec3 lookVec;
    int side;
    float particleWidth;
    float particleHeight;
    float partialTicks;
    float rotationX;
    float rotationZ;
    float rotationYZ;
    float rotationXY;
    float rotationXZ;

    /**
     * Caches the block colour after the first render, so ColorUtil.getBlockColor runs at most once
     * per particle even if the block changes later.
     */
    Color prevBlockColor = null;

    boolean depthTest = true;
    int moteHalfLife;
    public boolean tinkle = false;

    public ParticleCustom(World world, double x, double y, double z, float particleWidth, float particleHeight, boolean distanceLimit, int side, Vec3 lookVec) {
        super(world, x, y, z, 0, 0, 0);

        this.side = side;
        this.lookVec = lookVec;

        // The three per-tick deltas start at zero, so the particle stays still until a caller
        // changes them or sets gravity.
        field_70545_g = 0; // gravity
        field_70179_y = 0;
        field_70181_x = 0;
        field_70159_w = 0;

        this.particleWidth = particleWidth;
        this.particleHeight = particleHeight;

        depthTest = false;
        // Half of whatever field_70547_e holds after super runs; it is computed before the
        // distance check below can set that field to 0.
        moteHalfLife = field_70547_e / 2;

        field_70145_X = true;         // no clipping against blocks
        func_70105_a(0.01F, 0.01F);  // tiny bounding box

        EntityLivingBase renderEntity = FMLClientHandler.instance().getClient().field_71451_h;


        if (distanceLimit) {
            int visibleDistance = 50;
            if (!FMLClientHandler.instance().getClient().field_71474_y.field_74347_j) visibleDistance = 25;
            // A zero limit makes func_70071_h_ remove the particle on its first update if the
            // counter starts at zero, since the counter's old value is compared with >=. This
            // applies when there is no render entity or the particle is farther than 50, or 25
            // when field_74347_j is off.
            if (renderEntity == null || renderEntity.func_70011_f(field_70165_t, field_70163_u, field_70161_v) > visibleDistance) field_70547_e = 0;

        }

        // Copies the current position into the fields that func_70071_h_ refreshes each tick, so
        // they already match before the first update.
        field_70169_q = field_70165_t;
        field_70167_r = field_70163_u;
        field_70166_s = field_70161_v;
    }

    public static void dispatchQueuedRenders(Tessellator tessellator) {
        // renderQueued increments these counters, so after this call they hold this frame's
        // totals.
        ParticleRenderDispatcher.particleCount = 0;
        ParticleRenderDispatcher.depthIgnoringParticleCount = 0;

        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        // Binds the particle texture once for both passes; every quad shares it.
        Minecraft.func_71410_x().field_71446_o.func_110577_a(particles);

        if (!queuedRenders.isEmpty()) {
            // Copies into a PriorityQueue because iterating a PriorityQueue is unordered; only
            // poll() yields ParticleComparator's order.
            PriorityQueue<ParticleCustom> particleQueue = new PriorityQueue<>(new ParticleComparator());

            for (ParticleCustom particleCustom : queuedRenders) {
                particleQueue.add(particleCustom);
            }

            // Blend, culling and depth testing are switched off for the batch and re-enabled
            // afterwards.
            GL11.glDisable(GL11.GL_BLEND);
            GL11.glDisable(GL11.GL_CULL_FACE);
            GL11.glDisable(GL11.GL_DEPTH_TEST);

            tessellator.func_78382_b();

            while (!particleQueue.isEmpty()) {
                particleQueue.poll().renderQueued(tessellator, false);
            }

            tessellator.func_78381_a();

            GL11.glEnable(GL11.GL_DEPTH_TEST);
            GL11.glEnable(GL11.GL_CULL_FACE);
            GL11.glEnable(GL11.GL_BLEND);
        }

        // Same state changes as above, but particles are drawn in the order they were queued,
        // without sorting.
        if (!queuedDepthIgnoringRenders.isEmpty()) {
            GL11.glDisable(GL11.GL_BLEND);
            GL11.glDisable(GL11.GL_CULL_FACE);
            GL11.glDisable(GL11.GL_DEPTH_TEST);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

            tessellator.func_78382_b();

            for (ParticleCustom particle : queuedDepthIgnoringRenders) {
                particle.renderQueued(tessellator, false);
            }

            tessellator.func_78381_a();

            GL11.glEnable(GL11.GL_DEPTH_TEST);
            GL11.glEnable(GL11.GL_CULL_FACE);
            GL11.glEnable(GL11.GL_BLEND);
        }

        // Because both queues are cleared here, func_70539_a must queue each particle again every
        // frame for it to stay visible.
        queuedRenders.clear();
        queuedDepthIgnoringRenders.clear();
    }

    /**
     * A negative age makes func_70071_h_ skip the expiry check entirely.
     */
    public void setParticleMaxAge(int age) {
        this.field_70547_e = age;
    }

    private void renderQueued(Tessellator tessellator, boolean depthEnabled) {
        if (depthEnabled) {
            ParticleRenderDispatcher.particleCount++;
        } else {
            ParticleRenderDispatcher.depthIgnoringParticleCount++;
        }

        // Half extents, because each quad is built around the particle's position. For example,
        // width 0.0625 and height 0.125 give 0.03125 and 0.0625.
        float particleSizeWidth = 0.5f * particleWidth;
        float particleSizeHeight = 0.5f * particleHeight;

        // On sides 0 and 1 the width normally runs along x and the height along z. When the look
        // vector points more along x than z (for example x=0.9, z=0.1), the two are swapped so the
        // width lies along z.
        if ((side == 0 || side == 1) && Math.abs(lookVec.field_72450_a) > Math.abs(lookVec.field_72449_c)) {
            float tmp = particleSizeWidth;
            particleSizeWidth = particleSizeHeight;
            particleSizeHeight = tmp;
        }

        // Vertices are placed relative to the static offsets field_70556_an, field_70554_ao and
        // field_70555_ap rather than in absolute world coordinates.
        float x = (float) (this.field_70165_t - this.field_70556_an);
        float y = (float) (this.field_70163_u - this.field_70554_ao);
        float z = (float) (this.field_70161_v - this.field_70555_ap);


        // Only one colour source is used even if several are set: player-position colour first,
        // then block colour, then mob colour, else white.
        Color c = Color.WHITE;

        if (particleColorDependsOnPlayerPos) {
            c = ColorUtil.getColorDependsOnPlayerPosition(field_70165_t, field_70163_u, field_70161_v);
        } else if (blockCollisionType) {
            if (prevBlockColor == null)
                prevBlockColor = ColorUtil.getBlockColor(field_70170_p, blockX, blockY, blockZ, side);
            c = prevBlockColor;
        } else if (particleColorOnCollideMob != null) {
            c = new Color(particleColorOnCollideMob);
        }

        int r = c.getRed();
        int g = c.getGreen();
        int b = c.getBlue();

        // Passes the fixed value 240 to func_78380_c and the RGB colour to func_78376_a before the
        // four vertices; no alpha is passed.
        tessellator.func_78380_c(240);
        tessellator.func_78376_a(r, g, b);

        // Sides 0 and 1 build the quad in the x–z plane at the particle's y, sides 2 and 3 in the
        // x–y plane, and sides 4 and 5 in the y–z plane. Any other side emits no vertices but has
        // already been counted above.
        switch (side) {
            case 0:
            case 1:
                tessellator.func_78374_a(x - particleSizeWidth, y, z - particleSizeHeight, 0, 1.0);
                tessellator.func_78374_a(x - particleSizeWidth, y, z + particleSizeHeight, 1, 1.0);
                tessellator.func_78374_a(x + particleSizeWidth, y, z + particleSizeHeight, 1, 0);
                tessellator.func_78374_a(x + particleSizeWidth, y, z - particleSizeHeight, 0, 0);
                break;
            case 2:
            case 3:
                tessellator.func_78374_a(x - particleSizeWidth, y - particleSizeHeight, z, 0, 1.0);
                tessellator.func_78374_a(x - particleSizeWidth, y + particleSizeHeight, z, 1, 1.0);
                tessellator.func_78374_a(x + particleSizeWidth, y + particleSizeHeight, z, 1, 0);
                tessellator.func_78374_a(x + particleSizeWidth, y - particleSizeHeight, z, 0, 0);
                break;
            case 4:
            case 5:
                tessellator.func_78374_a(x, y - particleSizeHeight, z - particleSizeWidth, 0, 1.0);
                tessellator.func_78374_a(x, y + particleSizeHeight, z - particleSizeWidth, 1, 1.0);
                tessellator.func_78374_a(x, y + particleSizeHeight, z + particleSizeWidth, 1, 0);
                tessellator.func_78374_a(x, y - particleSizeHeight, z + particleSizeWidth, 0, 0);
                break;
        }
    }

    /**
     * Records this frame's interpolation and rotation values and queues the particle instead of
     * drawing it; dispatchQueuedRenders does the drawing.
     */
    @Override
    public void func_70539_a(Tessellator tessellator, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
        this.partialTicks = partialTicks;
        this.rotationX = rotationX;
        this.rotationZ = rotationZ;
        this.rotationYZ = rotationYZ;
        this.rotationXY = rotationXY;
        this.rotationXZ = rotationXZ;

        if (depthTestBetweenParticles) {
            queuedRenders.add(this);
        } else {
            queuedDepthIgnoringRenders.add(this);
        }
    }

    @Override
    public void func_70071_h_() {
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;

        // The counter's old value is compared, so with a limit of 20 and a counter starting at 0
        // the particle is removed on the 21st update. A negative limit never expires.
        if (field_70547_e >= 0) {
            if (field_70546_d++ >= field_70547_e) {
                this.func_70106_y();
            }
        }

        // Movement still runs in the tick the particle is removed. Each tick the vertical delta
        // falls by 0.04 times gravity and all deltas are then scaled by 0.98. For example, with
        // gravity 1 from rest the particle moves -0.04 and the delta becomes -0.0392.
        field_70181_x -= 0.04D * field_70545_g;
        field_70165_t += field_70159_w;
        field_70163_u += field_70181_x;
        field_70161_v += field_70179_y;
        field_70159_w *= 0.98F;
        field_70181_x *= 0.98F;
        field_70179_y *= 0.98F;
    }


    public void setGravity(float value) {
        this.field_70545_g = value;
    }


    /**
     * Turns on block colouring; the colour is read from this block and the particle's side the
     * first time the particle renders, then cached.
     */
    public void setBlockCollisionType(int x, int y, int z) {
        blockCollisionType = true;
        blockX = x;
        blockY = y;
        blockZ = z;
    }

    public void setColorForMobCollision(Integer particleColorOnCollideMob) {
        this.particleColorOnCollideMob = particleColorOnCollideMob;
    }
}
