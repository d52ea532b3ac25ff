/*
 * Holds the shared list of configured lidar items. init stores the given list object itself, and
 * register adds each item to the game registry under its itemIdName. The stitch handler gives
 * every item a new URL sprite whenever the item atlas is rebuilt.
 */
package com.BELREZO.LIDAR;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.IIcon;
import net.minecraftforge.client.event.TextureStitchEvent;

public class ModItems {

    public static List<ItemLidar> items = new ArrayList<ItemLidar>(); 

    public static void init(List<ItemLidar> items){
        ModItems.items=items;
    }

    public static void register(){
        for (ItemLidar itemLidar:items){
            GameRegistry.registerItem(itemLidar, itemLidar.itemIdName);
        }
    } 

    @SubscribeEvent
    public void onTextureStitch(TextureStitchEvent.Pre event) {
        // 1 is the item texture map
        if (event.map.func_130086_a()==1){
            for (ItemLidar itemData : items) {
                // Every item gets an entry, even one without a URL; that sprite then falls back to
                // the default loader.
                IIcon icon = itemData.getNewCustomIcon();
                event.map.setTextureEntry(icon.func_94215_i(), (TextureAtlasSprite) icon);
            }
        }

    }
}
