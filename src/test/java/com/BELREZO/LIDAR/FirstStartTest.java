/*
 * Checks the mod's first start on an empty game directory and the loads after it. Loading writes
 * the default config and two texture images into config/LIDAR and registers two items from them;
 * the first has a red mob colour and its texture file's URL. Reloading keeps an image the user
 * replaced and still gives two entries when LIDAR.cfg has been emptied. A config whose colour
 * can't be parsed makes the load fail with a NumberFormatException.
 */
package com.BELREZO.LIDAR;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.BELREZO.LIDAR.configs.ConfigManager;
import com.BELREZO.LIDAR.util.ConfigDataToItemUtil;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.client.main.Main;

import org.junit.Test;

public class FirstStartTest {
    @Test
    public void firstStartWritesDefaultsAndLaterStartsReadTheUsersFiles() throws Exception {
        File gameDir = Files.createTempDirectory("lidar").toFile();
        File configDir = new File(gameDir, "config/LIDAR");
        // start puts the temporary directory into FMLInjectionData slot 6 and sets the language;
        // loadMod then runs the mod's pre-init and init handlers.
        Main.start(gameDir, "en_US");
        Main.loadMod();

        assertTrue(new File(configDir, "texture1.png").isFile() && new File(configDir, "texture2.png").isFile());
        assertEquals(2, ModItems.items.size());
        ItemLidar trident = ModItems.items.get(0);
        assertEquals("lidar0", trident.itemIdName);
        assertEquals(Math.PI / 2, trident.maxAngleHeight, 1e-6);
        // As an int, 0xffff0000 is opaque red in ARGB; the second default item has no mob colour
        // at all, so its value is null rather than a default.
        assertEquals(Integer.valueOf(0xffff0000), trident.particleColorOnCollideMob);
        assertNull(ModItems.items.get(1).particleColorOnCollideMob);
        assertEquals(new File(configDir, "texture1.png").toURI().toURL(), trident.itemTextureURL);
        assertEquals(new URL("http://localhost/scanner.png"), ConfigDataToItemUtil.toURL("http://localhost/scanner.png"));

        // a later start keeps an image that the user replaced and rewrites an emptied config
        File texture = new File(configDir, "texture1.png");
        Files.write(texture.toPath(), new byte[] {1, 2, 3});
        File config = new File(configDir, "LIDAR.cfg");
        Files.write(config.toPath(), new byte[0]);
        // loadConfig is called on its own here, without loadMod, and still gives two entries from
        // the emptied LIDAR.cfg.
        assertEquals(2, ConfigManager.loadConfig().length);
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(texture.toPath()));

        // a user's config of three entries: a colour that is not a number stops the load
        String entry = "{itemIdName:'x',displayName:'x',itemTextureURL:'',nameLocalizations:{},particleColorOnCollideMob:";
        Files.write(config.toPath(), ("[" + entry + "''}," + entry + "'#00ff00'}," + entry + "'red'}]").getBytes(StandardCharsets.UTF_8));
        try {
            Main.loadMod();
            // Reached only when loadMod returns normally; an AssertionError is not an
            // InvocationTargetException, so the catch below does not swallow it and the test
            // fails.
            throw new AssertionError("loaded a bad colour");
        } catch (InvocationTargetException e) {
            // Main.loadMod calls the mod's handler through Method.invoke, so the mod's
            // NumberFormatException arrives as the cause of the wrapping exception.
            assertTrue(e.getCause() instanceof NumberFormatException);
        }
    }
}
