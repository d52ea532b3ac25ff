// Stand-in of the game's client start (Minecraft 1.7.10 with Forge): it does the game's part for the
// mod and no more. Args: [gameDir=run] [language=en_US].
package net.minecraft.client.main;

import com.BELREZO.LIDAR.ItemLidar;
import com.BELREZO.LIDAR.ParticleCustom;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.FMLInjectionData;

import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;

public class Main {
    public static final Minecraft mc = Minecraft.func_71410_x();
    public static World world;
    public static EntityClientPlayerMP player;
    public static EntityLivingBase mob;

    /**
     * Unlike the game's Main, which parses launch options and opens the client window, this runs
     * without one. It loads the mod, scans with each item, draws one frame and clears each item's
     * particles in turn, printing the counts.
     */
    public static void main(String[] args) throws Exception {
        start(new File(args.length > 0 ? args[0] : "run"), args.length > 1 ? args[1] : "en_US");
        loadMod();
        stitchItems();
        for (Map.Entry<String, Item> item : GameRegistry.items.entrySet()) {
            System.out.println(item.getKey() + ": " + scan(item.getValue()) + " particles");
        }
        renderFrame();
        for (Item item : GameRegistry.items.values()) {
            clear(item);
            for (Map.Entry<String, Item> other : GameRegistry.items.entrySet()) {
                System.out.println("  " + other.getKey() + ": " + particles(other.getValue()).size() + " left");
            }
        }
    }

    /**
     * Sets the game directory and language, and builds the client world: a stone floor (y 0), a
     * stone wall at z 10, a water cell at (0, 0, 3), tall grass at (0, 1, 2), a mob at (3.5, 1, 6.5)
     * and the player at (0.5, 1, 0.5), eyes level, facing +z.
     */
    public static void start(File gameDir, String language) {
        FMLInjectionData.data()[6] = gameDir;
        mc.field_71474_y.field_74363_ab = language;
        world = new World();
        world.field_72995_K = true;
        for (int x = -9; x <= 9; x++) {
            for (int z = -9; z <= 20; z++) {
                world.func_147449_b(x, 0, z, Blocks.field_150348_b);
            }
            for (int y = 1; y <= 8; y++) {
                world.func_147449_b(x, y, 10, Blocks.field_150348_b);
            }
        }
        world.func_147449_b(0, 0, 3, Blocks.field_150355_j);
        world.func_147449_b(0, -1, 3, Blocks.field_150348_b);
        world.func_147449_b(0, 1, 2, Blocks.field_150329_H);
        mob = new EntityLivingBase(world) {
        };
        mob.func_70107_b(3.5, 1, 6.5);
        world.func_72838_d(mob);
        player = new EntityClientPlayerMP(world);
        player.func_70107_b(0.5, 1, 0.5);
        world.func_72838_d(player);
        mc.field_71439_g = player;
        mc.field_71451_h = player;
    }

    /** Loads the mod as FML does: its mcmod.info entry, then its event handlers, pre-init then init. */
    public static void loadMod() throws Exception {
        Class<?> modClass = Class.forName("com.BELREZO.LIDAR.LidarMod");
        Mod mod = modClass.getAnnotation(Mod.class);
        if (mod.useMetadata()) {
            for (JsonElement entry : new JsonParser().parse(
                    new InputStreamReader(modClass.getResourceAsStream("/mcmod.info"), "UTF-8")).getAsJsonArray()) {
                JsonObject info = entry.getAsJsonObject();
                if (info.get("modid").getAsString().equals(mod.modid())) {
                    System.out.println(info.get("name").getAsString() + " " + info.get("version").getAsString());
                }
            }
        }
        Object instance = modClass.newInstance();
        for (Object event : new Object[] {new FMLPreInitializationEvent(), new FMLInitializationEvent()}) {
            for (Method method : modClass.getMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(instance, event);
                }
            }
        }
    }

    /** Stitches the item atlas and prints each item's id, name and icon size, then the creative tab; returns the atlas. */
    public static TextureMap stitchItems() {
        TextureMap atlas = new TextureMap(1, "textures/items");
        atlas.func_110571_a(mc.func_110442_L());
        CreativeTabs tab = null;
        for (Map.Entry<String, Item> entry : GameRegistry.items.entrySet()) {
            Item item = entry.getValue();
            IIcon icon = item.func_77617_a(0);
            String size = icon == null ? "none" : icon.func_94211_a() + "x" + icon.func_94216_b();
            System.out.println(entry.getKey() + ": " + item.func_77653_i(new ItemStack(item)) + ", icon " + size);
            tab = item.field_77701_a;
        }
        if (tab != null) {
            System.out.println("tab " + tab.func_78013_b() + ", icon " + tab.func_78016_d().func_77653_i(new ItemStack(tab.func_78016_d())));
        }
        return atlas;
    }

    /** Right-clicks the item, ticks the player and the effect renderer until every row is drawn, lets go. */
    public static int scan(Item item) {
        ItemStack stack = new ItemStack(item);
        item.func_77659_a(stack, world, player);
        for (int tick = 0; tick <= ((ItemLidar) item).allDrawingTimeInTicks; tick++) {
            player.func_70071_h_();
            mc.field_71452_i.func_78868_a();
        }
        player.func_71034_by();
        return particles(item).size();
    }

    /** Renders one frame and returns the quads drawn per colour (0xRRGGBB). */
    public static Map<Integer, Integer> renderFrame() {
        List<double[]> drawn = Tessellator.field_78398_a.drawn;
        drawn.clear();
        mc.field_71452_i.func_78874_a(player, 1.0F);
        // Only the RenderWorldLastEvent handlers draw here, while the game's frame renders the
        // world and its entities first.
        MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent());
        Map<Integer, Integer> quads = new TreeMap<Integer, Integer>();
        for (int i = 0; i < drawn.size(); i += 4) {
            Integer color = (int) drawn.get(i)[3];
            quads.put(color, quads.containsKey(color) ? quads.get(color) + 1 : 1);
        }
        System.out.println(drawn.size() / 4 + " quads drawn");
        for (Map.Entry<Integer, Integer> entry : quads.entrySet()) {
            System.out.println(String.format("  #%06x: %d", entry.getKey(), entry.getValue()));
        }
        return quads;
    }

    /** Sneak-uses the item, then ticks the effect renderer once. */
    public static void clear(Item item) {
        player.func_70095_a(true);
        item.func_77659_a(new ItemStack(item), world, player);
        player.func_70095_a(false);
        mc.field_71452_i.func_78868_a();
    }

    /** The item's live particles. */
    public static List<ParticleCustom> particles(Item item) {
        List<ParticleCustom> found = new ArrayList<ParticleCustom>();
        try {
            for (Object effect : ((List[]) ItemLidar.getFxLayers().get(mc.field_71452_i))[0]) {
                if (effect instanceof ParticleCustom && ((ParticleCustom) effect).creator == item && !((ParticleCustom) effect).field_70128_L) {
                    found.add((ParticleCustom) effect);
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return found;
    }
}
