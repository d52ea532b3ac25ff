/*
 * Entry point of the mod. preInit reads the config entries, turns each into an ItemLidar and
 * stores the list in ModItems. init then registers those items and, on the client only, subscribes
 * ParticleHandler and a ModItems instance to the event bus, the latter for texture stitching. FML
 * runs preInit before init, so registration sees the configured list.
 */
package com.BELREZO.LIDAR;

import com.BELREZO.LIDAR.configs.ConfigData;
import com.BELREZO.LIDAR.configs.ConfigManager;
import com.BELREZO.LIDAR.util.ConfigDataToItemUtil;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraftforge.common.MinecraftForge;

@Mod(modid = LidarMod.MODID,useMetadata = true)
public class LidarMod
{
    public static final String MODID = "lidar";
    public static final CreativeTabs creativeTab = new CreativeTabs(MODID) {
        @Override
        public Item func_78016_d() {
            // The tab shows the first configured item, or a vanilla item when the config produced
            // none.
            return ModItems.items.isEmpty() ? Items.field_151013_M : ModItems.items.get(0);
        }
    };

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event){
        ConfigData[] configDatas=ConfigManager.loadConfig();
        List<ItemLidar> items = new ArrayList<ItemLidar>();
        for (ConfigData configData:configDatas){
            items.add(ConfigDataToItemUtil.convert(configData));
        }
        ModItems.init(items);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event)
    {
        ModItems.register();
        if (FMLCommonHandler.instance().getSide().isClient()) {
            MinecraftForge.EVENT_BUS.register(new ParticleHandler());
            MinecraftForge.EVENT_BUS.register(new ModItems());
        }
    }
    
}
