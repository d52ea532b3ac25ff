/*
 * Loads the mod with the stub side set to SERVER and the language set to ru_RU. Both default items
 * are still registered, and the first shows its untranslated display name. Its icon has width 0
 * after stitching, and a scan followed by a frame draws nothing, because no client handlers were
 * registered.
 */
package com.BELREZO.LIDAR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.ArrayList;

import net.minecraft.client.main.Main;
import net.minecraft.item.ItemStack;

import org.junit.Test;

public class ServerSideTest {
    @Test
    public void serverRegistersTheItemsButNoClientHandlers() throws Exception {
        Main.start(Files.createTempDirectory("lidar").toFile(), "ru_RU");
        FMLCommonHandler.instance().side = Side.SERVER;
        Main.loadMod();
        assertEquals(Arrays.asList("lidar0", "lidar1"), new ArrayList<String>(GameRegistry.items.keySet()));
        ItemLidar trident = ModItems.items.get(0);
        assertEquals("Silverhorn Trident", trident.func_77653_i(new ItemStack(trident)));

        Main.stitchItems();
        assertEquals(0, trident.func_77617_a(0).func_94211_a());
        Main.scan(trident);
        assertTrue(Main.renderFrame().isEmpty());
    }
}
