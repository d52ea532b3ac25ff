/*
 * Makes a held item that, while in use, casts a grid of rays fanned around the player's view and
 * spawns a particle where each ray hits. Right-click starts a 72000-tick use. On each use tick,
 * onUsingTick picks one of two paths. Both work out which grid rows fall due on that tick, turn
 * the look vector by per-row and per-column angle offsets, and pass each ray to drawDotByRays.
 * Each spawned particle records this item as its creator, so clearParticles, run on a sneaking
 * right-click, can find and remove them through the cached fxLayers field. When a texture URL is
 * set, the icon comes from a URL-backed sprite.
 */
package com.BELREZO.LIDAR;

import com.BELREZO.LIDAR.util.RotUtil;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.ReflectionHelper;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class ItemLidar extends Item {
    /**
     * Cached sprite for itemTextureURL. getIcon builds it when it is still null, and
     * getNewCustomIcon replaces it on every call.
     */
    public IIcon customIcon;
    /**
     * Reflected field that holds the particle layers. getFxLayers looks it up once, and every
     * instance shares it because it is static.
     */
    @SideOnly(Side.CLIENT)
    public static Field fxLayers;

    // lidar settings
    public float maxAngleHeight;
    /**
     * maxAngleWidth and maxAngleHeight are split into columnsCount and rowsCount equal steps, in
     * the same radians that the rows are checked against ±π/2.
     */
    public float maxAngleWidth;
    public float length;
    public int rowsCount;
    public int columnsCount;
    public float particleWidth;
    public float particleHeight;
    /**
     * Number of use ticks over which all rowsCount rows are spread; later ticks draw nothing.
     */
    public int allDrawingTimeInTicks;
    /**
     * When true, each particle is oriented along its own ray; when false, along the player's look
     * vector.
     */
    public boolean rotateEachParticle;
    /**
     * Chooses between the absolute pitch/yaw path and the quaternion path, which rotates about
     * axes local to the look vector.
     */
    public boolean useNormalRotation;

    // item properties
    public String displayName;
    /**
     * Serves as the registry name in ModItems.register and, with the prefix "lidar:", as the
     * sprite name.
     */
    public String itemIdName;
    public URL itemTextureURL;
    public boolean removeOnCollideMob;
    public boolean removeOnCollideBlock;
    public boolean particleColorDependsOnPlayerPos;
    public int particleMaxAge;
    /**
     * When non-null, this colour is passed to every spawned particle, whether the ray hit a mob or
     * a block; null skips that call.
     */
    public Integer particleColorOnCollideMob;
    public boolean collideLiquids;
    public boolean collidePlants;
    /**
     * Keyed by the game setting read in func_77653_i; a missing key falls back to displayName.
     */
    public Map<String, String> nameLocalizations;
    public boolean depthTestBetweenParticles;

    public ItemLidar(String displayName, String itemIdName) {
        this.displayName = displayName;
        this.itemIdName = itemIdName;
        this.func_77637_a(LidarMod.creativeTab);
        this.func_77664_n();
        this.func_77625_d(1);

    }

    @SideOnly(Side.CLIENT)
    public static Field getFxLayers() {
        // Looked up on the first call and reused afterwards. The field is searched on the runtime
        // class of the particle holder under either of the two names.
        if (fxLayers == null) {
            fxLayers = ReflectionHelper.findField(Minecraft.func_71410_x().field_71452_i.getClass(), "field_78876_b","fxLayers");
            // field_78876_b is the obfuscated name of fxLayers
        }
        return fxLayers;
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        // The server side always returns displayName. On the client, nameLocalizations must be
        // non-null, because getOrDefault is called on it directly.
        return FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT
                ? nameLocalizations.getOrDefault(Minecraft.func_71410_x().field_71474_y.field_74363_ab,displayName)
                : displayName;
    }

    @Override
    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.bow;
    }

    /**
     * Ticks spent with shift held still advance backCount, so the rows due on those ticks are
     * never drawn.
     */
    @SideOnly(Side.CLIENT)
    public void onUsingTick(ItemStack stack, EntityPlayer player, int count) {
        // if player shift - do not active yet
        if (player.func_70093_af()) {
            return;
        }
        if (useNormalRotation) {
            onUsingTickNormal(stack,player,count);
        }
        else{
            onUsingTickNotNormal(stack,player,count);
        }

    }

    @SideOnly(Side.CLIENT)
    private void onUsingTickNotNormal(ItemStack stack, EntityPlayer player, int count) {
        World world = player.field_70170_p;
        if (world.field_72995_K) {
            int maxItemUseDuration = func_77626_a(stack);
            // count falls from the use duration of 72000, so backCount is the number of ticks
            // since the use began, 0 on the first tick. Example: with allDrawingTimeInTicks 20,
            // ticks 0 to 20 draw and tick 21 onward returns here.
            int backCount = maxItemUseDuration - count;
            if (backCount > allDrawingTimeInTicks) {
                return;
            }
            // Float division keeps fractional spacing; for example, 20 ticks over 8 rows gives 2.5
            // ticks per row.
            float ticksForOneLine = (float) allDrawingTimeInTicks / rowsCount;

            Vec3 lookVec = player.func_70040_Z();

            // looking straight down: take the yaw from the head rotation
            if (lookVec.field_72450_a==0&&lookVec.field_72448_b==-1&&lookVec.field_72449_c==0) {
                lookVec = RotUtil.getVec3FromPitchYaw(
                        (float)Math.toRadians(-89.999f),
                        (float)Math.toRadians(player.field_70759_as));
            }
            Vec3 startVec = Vec3.func_72443_a(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);
            // Only the rows whose index passed a multiple of ticksForOneLine since the previous
            // tick are drawn. Example: 20 ticks and 40 rows give 0.5 ticks per row. At backCount
            // 3, prevRow is 4 and currentRow is 6, so rows 5 and 6 are drawn. When there are more
            // ticks than rows, diff is 0 on most ticks.
            int prevRow = (int) Math.floor((backCount - 1) / ticksForOneLine);
            int currentRow = (int) Math.floor(backCount / ticksForOneLine);
            int diff = currentRow - prevRow;
            // At backCount 0 the value of prevRow would be negative. currentRow is 0 there, so no
            // row is drawn.
            if (backCount == 0) {
                diff = currentRow;
            }
            // Over a whole use, rows 1 through rowsCount are drawn, so pitch offsets run from
            // stepRows − maxAngleHeight/2 up to +maxAngleHeight/2. Example: a height of 1.0 with 4
            // rows gives a step of 0.25 and offsets −0.25, 0, 0.25 and 0.5.
            float stepRows = maxAngleHeight / rowsCount;
            for (int i = 1; i <= diff; i++) {
                if(backCount != 0) {
                    currentRow = prevRow + i;
                }
                else {
                    currentRow = i;
                }
                float pitchOffset = stepRows * currentRow - maxAngleHeight / 2f;
                float playerPitch = RotUtil.getPitchFromVec3(lookVec);
                float modifiedPitch = playerPitch - pitchOffset;
                // Angles are in radians, as the toRadians calls and this bound show. A row whose
                // absolute pitch would pass straight up or down is dropped whole rather than
                // wrapped.
                if (modifiedPitch > Math.PI/2 || modifiedPitch < -Math.PI/2) {
                    // dont consider dot if it is impossible by minecraft yaw\pitch system
                    continue;
                }
                drawRow(player,world,lookVec,columnsCount,startVec,modifiedPitch);
            }
        }
    }

    @SideOnly(Side.CLIENT)
    private void drawRow(EntityPlayer player, World world, Vec3 lookVec, int columnsCount, Vec3 startVec, float modifiedPitch){
        // Columns 0 to columnsCount−1 give yaw offsets from −maxAngleWidth/2 up to one step short
        // of +maxAngleWidth/2. For example, a width of 1.0 with 4 columns gives −0.5, −0.25, 0 and
        // 0.25. Each offset is added to the look yaw at the row's fixed pitch.
        float stepColumns = maxAngleWidth / columnsCount;
        for(int currentColumn = 0;currentColumn < columnsCount;currentColumn++){
            float yawOffset = stepColumns*currentColumn - maxAngleWidth/2f;
            float modifiedYaw = RotUtil.getYawFromVec3(lookVec) + yawOffset;
            Vec3 lookVecModified = RotUtil.getVec3FromPitchYaw(modifiedPitch,modifiedYaw);

            // Each ray starts at the eye position and ends at length times the ray's direction
            // vector away from it.
            Vec3 endVec = startVec.func_72441_c(
                    lookVecModified.field_72450_a * length,
                    lookVecModified.field_72448_b * length,
                    lookVecModified.field_72449_c * length);
            drawDotByRays(player,world,startVec,endVec,rotateEachParticle?lookVecModified:lookVec);
        }
    }
    /**
     * Uses the same tick-to-row schedule as onUsingTickNotNormal but passes only the raw pitch
     * offset; the quaternion drawRow does all the rotating.
     */
    @SideOnly(Side.CLIENT)
    private void onUsingTickNormal(ItemStack stack, EntityPlayer player, int count) {
        World world = player.field_70170_p;
        if (world.field_72995_K) {
            int maxItemUseDuration = func_77626_a(stack);
            int backCount = maxItemUseDuration - count;
            if (backCount > allDrawingTimeInTicks) {
                return;
            }
            float ticksForOneLine = (float) allDrawingTimeInTicks / rowsCount;


            Vec3 lookVec = player.func_70040_Z();

            // looking straight down: take the yaw from the head rotation
            if (lookVec.field_72450_a==0&&lookVec.field_72448_b==-1&&lookVec.field_72449_c==0) {
                lookVec = RotUtil.getVec3FromPitchYaw(
                        (float)Math.toRadians(-89.999f),
                        (float)Math.toRadians(player.field_70759_as));
            }
            Vec3 startVec = Vec3.func_72443_a(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);


            // Computed once per tick from the look vector, which may have been adjusted above.
            // drawRow turns pitch about localAxes[0] and yaw about localAxes[1].
            Vector3[] localAxes = RotUtil.getLocalAxes(lookVec);



            int prevRow = (int) Math.floor((backCount - 1) / ticksForOneLine);
            int currentRow = (int) Math.floor(backCount / ticksForOneLine);
            int diff = currentRow - prevRow;
            if (backCount == 0) {
                diff = currentRow;
            }
            float stepRows = maxAngleHeight / rowsCount;
            for (int i = 1; i <= diff; i++) {
                if(backCount != 0) {
                    currentRow = prevRow + i;
                }
                else {
                    currentRow = i;
                }
                float pitchOffset = stepRows * currentRow - maxAngleHeight / 2f;
                drawRow(player,world,lookVec,startVec,pitchOffset,localAxes);
            }
        }
    }

    /**
     * Unlike the other path, no row is skipped near vertical, because the offsets rotate the look
     * vector about its own axes instead of setting an absolute pitch.
     */
    @SideOnly(Side.CLIENT)
    private void drawRow(EntityPlayer player, World world, Vec3 lookVec, Vec3 startVec, float pitchOffset,
    Vector3[] localAxes) {
        float stepColumns = maxAngleWidth / columnsCount;
        // The pitch rotation depends only on the row, so it is built once and shared by every
        // column.
        Quat pitch = Quat.aroundAxis(localAxes[0], -pitchOffset);
        for(int currentColumn = 0;currentColumn < columnsCount;currentColumn++){
            float yawOffset = stepColumns*currentColumn - maxAngleWidth/2f;
            Quat yaw = Quat.aroundAxis(localAxes[1], yawOffset);
            // The result of rightMultiply is not assigned and yaw is used next, so the combined
            // rotation is held in yaw itself; that is why a new yaw is built for each column.
            yaw.rightMultiply(pitch);
            Vec3 lookVecModified = RotUtil.toVec3(yaw.rotate(RotUtil.toVector3(lookVec)));

            Vec3 endVec = startVec.func_72441_c(
                    lookVecModified.field_72450_a * length,
                    lookVecModified.field_72448_b * length,
                    lookVecModified.field_72449_c * length);
            drawDotByRays(player,world,startVec,endVec,rotateEachParticle?lookVecModified:lookVec);
        }
    }

    @SideOnly(Side.CLIENT)
    private void drawDotByRays(EntityPlayer player, World world, Vec3 startVec, Vec3 endVec, Vec3 lookVec) {
        MovingObjectPosition result = RayTraceHelper.rayTraceBlocksAndEntities(world,player,startVec,endVec,collideLiquids,collidePlants);
        // When the trace returns null, no particle is spawned.
        if (result != null) {
            if (result.field_72313_a == MovingObjectPosition.MovingObjectType.ENTITY) {
                if (removeOnCollideMob) {
                    return; // if removeOnCollideMob - remove particle on any mob collision
                }
            }
            if (result.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK) {
                if (removeOnCollideBlock) {
                    return; // if removeOnCollideBlock - remove particle on any block collision
                }
            }
            // The particle is placed at the exact hit point, for both block and entity hits.
            double hitX = result.field_72307_f.field_72450_a;
            double hitY = result.field_72307_f.field_72448_b;
            double hitZ = result.field_72307_f.field_72449_c;
            boolean distanceLimit = false;
            ParticleCustom particle = new ParticleCustom(world, hitX, hitY, hitZ, particleWidth, particleHeight,
                    distanceLimit, result.field_72310_e, lookVec);
            particle.depthTestBetweenParticles = depthTestBetweenParticles;
            particle.particleColorDependsOnPlayerPos = particleColorDependsOnPlayerPos;
            particle.setParticleMaxAge(particleMaxAge);
            particle.field_70159_w = 0;
            particle.field_70181_x = 0;
            particle.field_70179_y = 0;
            // Block coordinates are passed only for block hits; entity hits keep whatever the
            // constructor set.
            if (result.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK) {
                particle.setBlockCollisionType(result.field_72311_b, result.field_72312_c, result.field_72309_d);
            }
            if (particleColorOnCollideMob != null) {
                particle.setColorForMobCollision(particleColorOnCollideMob);
            }
            // The particle goes to the same object whose layers clearParticles scans.
            // clearParticles matches creator by identity, so each item removes only the dots it
            // spawned.
            Minecraft.func_71410_x().field_71452_i.func_78873_a(particle);
            particle.creator = this;
        }
    }

    @SideOnly(Side.CLIENT)
    void clearParticles() {
        try {
            List[] layer = (List[])getFxLayers().get(Minecraft.func_71410_x().field_71452_i);
            for (EntityFX entityFx : (List<EntityFX>) layer[0]) {
                if (entityFx instanceof ParticleCustom) {
                    if (((ParticleCustom) entityFx).creator == this) {
                        entityFx.func_70106_y();
                    }
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
   
    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // A right-click with shift held, the same check onUsingTick makes, never starts a use; on
        // the client it clears this item's particles instead.
        if (player.func_70093_af()) {
            if (world.field_72995_K){
                clearParticles();
            }
            return stack;
        }
        // A new use starts only when none is running, so a running use and its backCount do not
        // restart.
        if (!player.func_71039_bw()) {
            player.func_71008_a(stack, this.func_77626_a(stack));
        }
        return stack;
    }
    
    @Override
    public int func_77626_a(ItemStack stack) {
        // The tick methods compute backCount as this value minus the remaining count.
        return 72000;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_77617_a(int damage)
    {
        // Without a URL, the base class icon is used.
        return itemTextureURL != null ? getIcon() : super.func_77617_a(damage);
    }

    @SideOnly(Side.CLIENT)
    public IIcon getIcon()
    {
        // Builds the sprite when nothing has created it yet.
        return customIcon == null ? getNewCustomIcon() : customIcon;
    }

    @SideOnly(Side.CLIENT)
    public IIcon getNewCustomIcon(){ // should return texture so it will proceed by TextureStitchEvent.Pre
        // Each call replaces customIcon with a new sprite. ModItems calls this on every item-map
        // stitch, so each stitch gets a sprite that has not been loaded yet.
        customIcon = new MyURLTexture("lidar:" + this.itemIdName, itemTextureURL);
        return customIcon;
    }


}
