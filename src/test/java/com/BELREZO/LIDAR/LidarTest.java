/*
 * Runs the mod in the stub game start against one fixed scene with sixteen configured items. It
 * checks registration and icons, localized names, ray hits and the options that remove them, and
 * collision with water and plants. It also checks the local-axes spread, quaternion rotation,
 * clearing, particle aging, frame drawing and the rainbow colour. The setup writes one JSON config
 * entry per row of ITEMS, then starts the world, loads the mod and stitches the item atlas once
 * for all tests. Particles are kept from one test to the next, so scan returns only the particles
 * that its own call added.
 */
package com.BELREZO.LIDAR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.BELREZO.LIDAR.util.ColorUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cpw.mods.fml.common.registry.GameRegistry;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The scene of the start: player eyes at (0.5, 2.62, 0.5) facing +z, tall grass at (0, 1, 2), water
 * at (0, 0, 3), a mob at (3.5, 1, 6.5), 26.57 degrees to the right, and the stone wall at z 10.
 * Most items cast one ray: down by half maxAngleHeight, to the right by half maxAngleWidth.
 */
public class LidarTest {
    /**
     * Each row is an item id and the JSON that overrides the shared base entry, and the row order
     * is also the registration order that the first test expects. For mob, half of 53.13 is 26.57
     * degrees, which is atan(3 / 6): the mob lies 3 blocks to the side and 6 ahead of the eyes.
     * For plants, liquids and through, half of 60 gives a ray 30 degrees down.
     */
    static final String[][] ITEMS = {
            {"wall", "{}"}, {"wallRemoved", "{removeOnCollideBlock:true}"}, {"short", "{length:1}"},
            {"mob", "{maxAngleWidth:53.13,particleColorOnCollideMob:'#00ff00'}"},
            {"mobRemoved", "{maxAngleWidth:53.13,removeOnCollideMob:true}"}, {"mobWhite", "{maxAngleWidth:53.13}"},
            {"plants", "{maxAngleHeight:60,collidePlants:true,collideLiquids:true}"},
            {"liquids", "{maxAngleHeight:60,collideLiquids:true}"}, {"through", "{maxAngleHeight:60}"},
            {"rainbow", "{particleColorDependsOnPlayerPos:true}"}, {"aging", "{particleMaxAge:20}"},
            {"local", "{useNormalRotation:true,maxAngleHeight:20,maxAngleWidth:20,rowsCount:10,columnsCount:10,"
                    + "allDrawingTimeInTicks:5,depthTestBetweenParticles:true,nameLocalizations:{ru_RU:'Сканер'}}"},
            {"clearA", "{}"}, {"clearB", "{}"}, {"unreadable", "{itemTextureURL:'/config/LIDAR/LIDAR.cfg'}"},
            {"unreachable", "{itemTextureURL:'/missing.png'}"}};
    /**
     * Stitched once in the setup and shared with the icon test.
     */
    static TextureMap itemAtlas;

    @BeforeClass
    public static void startWithTheUsersConfig() throws Exception {
        File gameDir = Files.createTempDirectory("lidar").toFile();
        new File(gameDir, "config/LIDAR").mkdirs();
        // An 8 by 4 RGB image at the game directory's root; the icon test reads this size back.
        ImageIO.write(new BufferedImage(8, 4, BufferedImage.TYPE_INT_RGB), "png", new File(gameDir, "scanner.png"));
        JsonArray config = new JsonArray();
        for (String[] item : ITEMS) {
            // The base every item starts from: one ray of 60 blocks drawn in one tick, particles
            // of 1/16 block with max age -1 (the aging test shows these never end), and an empty
            // mob colour.
            JsonObject entry = new JsonParser().parse("{length:60,rowsCount:1,columnsCount:1,allDrawingTimeInTicks:1,"
                    + "particleMaxAge:-1,particleWidth:0.0625,particleHeight:0.0625,particleColorOnCollideMob:'',"
                    + "itemTextureURL:'/scanner.png',nameLocalizations:{}}").getAsJsonObject();
            // JsonObject.add replaces a key that is already present, so the row's settings win
            // over the base.
            for (Map.Entry<String, JsonElement> setting : new JsonParser().parse(item[1]).getAsJsonObject().entrySet()) {
                entry.add(setting.getKey(), setting.getValue());
            }
            // Set after the overrides, so the id and the display name always come from the row.
            entry.addProperty("itemIdName", item[0]);
            entry.addProperty("displayName", item[0]);
            config.add(entry);
        }
        Files.write(new File(gameDir, "config/LIDAR/LIDAR.cfg").toPath(), config.toString().getBytes(StandardCharsets.UTF_8));
        Main.start(gameDir, "en_US");
        Main.loadMod();
        itemAtlas = Main.stitchItems();
    }

    static ItemLidar item(String id) {
        return (ItemLidar) GameRegistry.items.get(id);
    }

    /** Scans with the item and returns the particles that this scan added. */
    static List<ParticleCustom> scan(String id) {
        List<ParticleCustom> before = Main.particles(item(id));
        Main.scan(item(id));
        List<ParticleCustom> added = Main.particles(item(id));
        // removeAll compares the particle objects themselves, so particles left by earlier scans
        // or tests are not counted.
        added.removeAll(before);
        return added;
    }

    @Test
    public void itemsAreRegisteredInTheLidarTabWithTheirIcons() {
        List<String> ids = new ArrayList<String>();
        for (String[] item : ITEMS) {
            ids.add(item[0]);
        }
        // GameRegistry keeps insertion order, so this checks both which items were registered and
        // the order they were registered in.
        assertEquals(ids, new ArrayList<String>(GameRegistry.items.keySet()));
        assertEquals("lidar", item("wall").field_77701_a.func_78013_b());
        // The tab's icon item is the first registered item, wall.
        assertEquals(item("wall"), item("wall").field_77701_a.func_78016_d());
        IIcon icon = item("local").func_77617_a(0);
        assertEquals("lidar:local", icon.func_94215_i());
        // The icon keeps the image's own 8 by 4 size.
        assertEquals(Arrays.asList(8, 4), Arrays.asList(icon.func_94211_a(), icon.func_94216_b()));
        // an image that can't be read is left out of the atlas
        assertEquals(icon, itemAtlas.func_110572_b("lidar:local"));
        // unreadable points at the config file itself, which is not an image, and unreachable
        // points at a file that does not exist.
        assertNull(itemAtlas.func_110572_b("lidar:unreadable"));
        assertNull(itemAtlas.func_110572_b("lidar:unreachable"));
    }

    @Test
    public void namesFollowTheGameLanguageAndTheServerShowsTheDisplayName() throws Exception {
        final ItemLidar local = item("local");
        final ItemStack stack = new ItemStack(local);
        // field_74363_ab is the game language that the item name follows.
        Main.mc.field_71474_y.field_74363_ab = "ru_RU";
        assertEquals("Сканер", local.func_77653_i(stack));
        final String[] onServer = new String[1];
        // A thread named Server thread makes the stub FMLCommonHandler report the SERVER effective
        // side, and there the display name is used untranslated.
        Thread server = new Thread(() -> onServer[0] = local.func_77653_i(stack), "Server thread");
        server.start();
        server.join();
        assertEquals("local", onServer[0]);
        // A language that has no entry in nameLocalizations falls back to the display name.
        Main.mc.field_71474_y.field_74363_ab = "de_DE";
        assertEquals("local", local.func_77653_i(stack));
        // Restores the language for the tests that follow.
        Main.mc.field_71474_y.field_74363_ab = "en_US";
    }

    @Test
    public void pitchYawRaysLeaveParticlesOnTheWallAndTheMob() {
        // wall sets no angles, so its ray goes straight ahead from the eyes at x 0.5, y 2.62 and
        // meets the wall's near face at z 10. Side 2 is the face toward -z. y is rounded because
        // the eye height is not exact in binary.
        ParticleCustom onWall = scan("wall").get(0);
        assertEquals(Arrays.asList(0.5, 2.62, 10.0, 2.0), Arrays.asList(onWall.field_70165_t,
                Math.round(onWall.field_70163_u * 100) / 100.0, onWall.field_70161_v, (double) onWall.side));
        assertEquals(10, onWall.blockZ);
        ParticleCustom onMob = scan("mob").get(0);
        assertFalse(onMob.blockCollisionType);
        // The ray at 26.57 degrees hits the mob's box in front of the mob's centre at z 6.5, and
        // blockCollisionType is false for a hit on an entity.
        assertEquals(6.1, onMob.field_70161_v, 1e-6);
        assertEquals(3.5, onMob.field_70165_t, 0.4);
        // removeOnCollideBlock and removeOnCollideMob leave no particle where their rays hit. The
        // 1-block ray of short reaches nothing, because the nearest thing straight ahead is the
        // wall 9.5 blocks away.
        assertEquals(0, scan("wallRemoved").size());
        assertEquals(0, scan("mobRemoved").size());
        assertEquals(0, scan("short").size());
    }

    @Test
    public void raysStopOnWaterAndPlantsOnlyWhenAsked() {
        // These rays go 30 degrees down from eye height 2.62 and drop about 0.577 per block. At z
        // 2 the ray is at y ≈ 1.75, inside the grass, where plants stops. It reaches the water's
        // top, y 1, at z ≈ 3.31, inside cell (0, 0, 3), where liquids stops. through passes the
        // water and enters the floor block (0, 0, 4) through its side at z 4, y ≈ 0.6.
        assertEquals(Arrays.asList(0, 1, 2), hitBlock("plants"));
        assertEquals(Arrays.asList(0, 0, 3), hitBlock("liquids"));
        assertEquals(Arrays.asList(0, 0, 4), hitBlock("through"));
    }

    static List<Integer> hitBlock(String id) {
        ParticleCustom particle = scan(id).get(0);
        return Arrays.asList(particle.blockX, particle.blockY, particle.blockZ);
    }

    @Test
    public void localAxesScanSpreadsEvenlyAroundTheLook() {
        List<ParticleCustom> particles = scan("local");
        // Ten rows by ten columns over 20 degrees gives 100 rays 2 degrees apart, drawn over
        // allDrawingTimeInTicks 5.
        assertEquals(100, particles.size());
        double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE;
        for (ParticleCustom particle : particles) {
            minX = Math.min(minX, particle.field_70165_t);
            maxX = Math.max(maxX, particle.field_70165_t);
        }
        // On the wall about 9.5 blocks ahead, tan 10° gives roughly 1.67 blocks sideways and tan
        // 8° roughly 1.34. The span is then about 3.01, and the two sides differ by about 0.34,
        // inside the 0.4 tolerance.
        assertTrue(maxX - minX > 3);
        // columns run from -10 degrees to one 2-degree step short of +10
        assertEquals(0.5 - minX, maxX - 0.5, 0.4);
    }

    @Test
    public void quaternionsTurnByTheRightHandRule() {
        // A quarter turn about +y takes +z to +x, which is the right-hand rule; rint removes the
        // rounding error.
        Vector3 turned = Quat.aroundAxis(new Vector3(0, 1, 0), Math.PI / 2).rotate(new Vector3(0, 0, 1));
        assertEquals(Arrays.asList(1.0, 0.0, 0.0), Arrays.asList(Math.rint(turned.x), Math.rint(turned.y), Math.rint(turned.z)));
        Quat a = Quat.aroundAxis(1, 0, 0, 0.7);
        Quat b = Quat.aroundAxis(new Vector3(0, 0.6, 0.8), -1.1);
        // A fresh quaternion equal to a is built because rightMultiply changes its receiver, which
        // would spoil a for the next line. The product a * b must act as b first, then a. b's axis
        // (0, 0.6, 0.8) has length 1.
        Vector3 once = Quat.aroundAxis(1, 0, 0, 0.7).rightMultiply(b).rotate(new Vector3(0.3, -0.5, 2));
        Vector3 twice = a.rotate(b.rotate(new Vector3(0.3, -0.5, 2)));
        assertEquals(twice.x, once.x, 1e-9);
        assertEquals(twice.y, once.y, 1e-9);
        assertEquals(twice.z, once.z, 1e-9);
    }

    @Test
    public void sneakUseClearsOnlyThatItemsParticles() {
        scan("clearA");
        // B's count is taken before the clear, so the check below shows that clearing A left B's
        // particles alone.
        int others = scan("clearB").size();
        Main.clear(item("clearA"));
        assertEquals(0, Main.particles(item("clearA")).size());
        assertEquals(others, Main.particles(item("clearB")).size());
        // func_71039_bw tells whether the player is using an item; the sneak use must not leave
        // one in use.
        assertFalse(Main.player.func_71039_bw());
    }

    @Test
    public void particlesAgeToTheirMaxAge() {
        ParticleCustom forever = scan("wall").get(0);
        // aging has particleMaxAge 20, while wall keeps the base value of -1.
        ParticleCustom aging = scan("aging").get(0);
        // the scan's own tick was the first: ticks 2 to 20 keep it, tick 21 ends it
        for (int tick = 2; tick <= 20; tick++) {
            Main.mc.field_71452_i.func_78868_a();
        }
        assertFalse(aging.field_70128_L);
        Main.mc.field_71452_i.func_78868_a();
        assertTrue(aging.field_70128_L);
        for (int tick = 0; tick < 100; tick++) {
            Main.mc.field_71452_i.func_78868_a();
        }
        // After 121 effect ticks, the particle with max age -1 is still live.
        assertFalse(forever.field_70128_L);
    }

    @Test
    public void aFrameDrawsEveryParticleOnceInItsColour() {
        // These scans add to whatever particles earlier tests left, so the count below covers
        // every item, not only these seven.
        for (String id : new String[] {"wall", "mob", "mobWhite", "plants", "liquids", "rainbow", "local"}) {
            scan(id);
        }
        int live = 0;
        for (Item item : GameRegistry.items.values()) {
            live += Main.particles(item).size();
        }
        Map<Integer, Integer> quads = Main.renderFrame();
        List<double[]> drawn = Tessellator.field_78398_a.drawn;
        // Each live particle is drawn as exactly one quad of four vertices, and both render queues
        // are empty once the frame is done.
        assertEquals(4 * live, drawn.size());
        assertTrue(ParticleCustom.queuedRenders.isEmpty() && ParticleCustom.queuedDepthIgnoringRenders.isEmpty());
        ParticleCustom rainbow = Main.particles(item("rainbow")).get(0);
        int rainbowColor = ColorUtil.getColorDependsOnPlayerPosition(rainbow.field_70165_t, rainbow.field_70163_u, rainbow.field_70161_v).getRGB() & 0xffffff;
        // Colours are compared without alpha. 0x00ff00 is the colour configured for mob, and the
        // last colour is worked out from the rainbow particle's position.
        for (int color : new int[] {0x7f7f7f, 0x00ff00, 0xffffff, 0x48b518, 0x2f43f4, rainbowColor}) {
            assertTrue(Integer.toHexString(color), quads.containsKey(color));
        }
        // The last block colour of the wall particle is fully opaque.
        assertEquals(255, Main.particles(item("wall")).get(0).prevBlockColor.getAlpha());
        // the depth-tested particles come first, far to near
        double farther = Double.MAX_VALUE;
        for (int i = 0; i < 4 * Main.particles(item("local")).size(); i += 4) {
            // The sum of two opposite corners is twice the quad's centre, so its squared length
            // orders the quads by distance from the drawing origin. Across the first quads, as
            // many as local has particles, no quad may be farther than the one before it.
            double[] corner = drawn.get(i), opposite = drawn.get(i + 2);
            double distance = Math.pow(corner[0] + opposite[0], 2) + Math.pow(corner[1] + opposite[1], 2) + Math.pow(corner[2] + opposite[2], 2);
            assertTrue(distance <= farther + 1e-3);
            farther = distance;
        }
    }

    @Test
    public void rainbowRunsFromRedAtTwoBlocksToBlueFromTwelve() {
        // Points 2, 12 and 30 blocks ahead of the player at (0.5, 1, 0.5) give red, blue and blue,
        // so the colour scale stops at 12 blocks.
        assertEquals(Color.RED, ColorUtil.getColorDependsOnPlayerPosition(0.5, 1, 2.5));
        assertEquals(Color.BLUE, ColorUtil.getColorDependsOnPlayerPosition(0.5, 1, 12.5));
        assertEquals(Color.BLUE, ColorUtil.getColorDependsOnPlayerPosition(0.5, 1, 30.5));
    }
}
