package com.BELREZO.LIDAR.util;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * An utility class
 * Color utility
 */
public class ColorUtil {
	/**
	 * Keyed by icon name only: the first color stored for an icon, multiplier included, is
	 * returned for every later block and position using that icon.
	 */
	static HashMap<String, Color> savedColors = new HashMap<>();
	/**
	 * Icons that already failed once, so each one's stack trace is printed only the first time.
	 */
	static List<IIcon> brokenIcons = new ArrayList<>();
	
	/**
	 * @param posX
	 * @param posY
	 * @param posZ
	 * @return Colorful rainbow depending on the distance from the player to the position
	 */
	public static Color getColorDependsOnPlayerPosition(double posX, double posY, double posZ) {
		Vec3 position = Minecraft.func_71410_x().field_71439_g.func_70666_h(1.0F);
		double distance = position.func_72438_d(Vec3.func_72443_a(posX, posY, posZ));
		float saturation = 100;
		float value = 100;
		float hue = MathUtil.map(0, 10, 0, 240, (float) distance - 2);
		// Hue stays between 0 and 240 degrees; dividing by 360 gives 0 to 0.667, running from red
		// through green to blue.
		hue = MathHelper.func_76131_a(hue, 0, 240);
		return Color.getHSBColor(hue / 360, saturation / 100, value/100);
	}


	/**
	 * Returns the color of the face of the block
	 * @param world where the block is placed
	 * @param posX Block position X
	 * @param posY Block position Y
	 * @param posZ Block position Z
	 * @param side Side of the block
	 * @return The color of the block from the side
	 */
	public static Color getBlockColor(World world, int posX, int posY, int posZ, int side){
		// Declared outside the try so the catch can tell whether the failure came before or after
		// the icon was found.
		IIcon icon = null;
		try {
			Block block = world.func_147439_a(posX, posY, posZ);
			int meta = block.func_149643_k(world, posX, posY, posZ);
			icon = block.func_149691_a(side, meta);
			String iconName = icon.func_94215_i();
			if (savedColors.containsKey(iconName))
				return savedColors.get(iconName);
			ResourceLocation resourceLocation = new ResourceLocation(icon.func_94215_i());
			/** base texture, no mipmap */
			resourceLocation = completeResourceLocationBlocks(resourceLocation, 0);

			IResourceManager resourceManager = Minecraft.func_71410_x().func_110442_L();
			
			BufferedImage img;
			try (InputStream stream = resourceManager.func_110536_a(resourceLocation).func_110527_b()) {
				img = ImageIO.read(stream);
			}
			// Opaque white, kept when every pixel of the texture is fully transparent.
			Color rgbCol = Color.WHITE;
			int x = 0;
			/** pixel search cycle */
			searchPixel:
			while (x < img.getWidth()) {
				int y = 0;
				while (y < img.getHeight()) {
					int rgb = img.getRGB(x, y);
					Color buf = new Color(rgb, true);
					/** if the pixel is not transparent it is saved */
					if (buf.getAlpha() != 0) {
						rgbCol = buf;
						break searchPixel;
					}
					++y;
				}
				++x;
			}

			int mul = block.func_149720_d(world, posX, posY, posZ);
			// Each channel is multiplied in the 0..1 range, so a multiplier channel of 128 roughly
			// halves the texture channel.
			Color ret = colorMul(rgbCol, new Color(mul));
			savedColors.put(iconName, ret);
            return ret;
		} catch (Exception e) {
			if (icon != null) {
				if (!brokenIcons.contains(icon)) {
					brokenIcons.add(icon);
					e.printStackTrace();
				}
			} else {
				e.printStackTrace();
			}
			// Failures are not cached, so the same block is retried and yields opaque white each
			// time.
			return Color.WHITE;
		}
	}
	
	/**
	 * Example: red 200 times red 128 gives 0.784 * 0.502 = 0.394, which is about 100.
	 */
	private static Color colorMul(Color first, Color second) {
		float red = normalizeToFloat(first.getRed()) * normalizeToFloat(second.getRed());
		float green = normalizeToFloat(first.getGreen()) * normalizeToFloat(second.getGreen());
		float blue = normalizeToFloat(first.getBlue()) * normalizeToFloat(second.getBlue());
		float a = normalizeToFloat(first.getAlpha()) * normalizeToFloat(second.getAlpha());
		return new Color(red, green, blue, a);
	}
	
	public static float normalizeToFloat(int colorValue) {
		return colorValue / 255.0F;
	}
	
	private static ResourceLocation completeResourceLocationBlocks(ResourceLocation location, int mipmapLevel)
    {
        // "minecraft:stone" gives "textures/blocks/stone.png"; level 2 gives
        // "textures/blocks/mipmaps/stone.2.png", both in the same domain.
        return mipmapLevel == 0 ? new ResourceLocation(location.func_110624_b(), String.format("%s/%s%s", "textures/blocks", location.func_110623_a(), ".png")) : new ResourceLocation(location.func_110624_b(), String.format("%s/mipmaps/%s.%d%s", "textures/blocks", location.func_110623_a(), mipmapLevel, ".png"));
    }

	public static int normalizeToInt(float colorValue) {
		// Truncates rather than rounds, so 0.999 gives 254.
		return (int) (colorValue * 255.0F);
	}

	/** Parses the color string into an opaque RGB integer, or null if the string is empty */
	public static Integer parseStringToColor(String colorString) {
		if (colorString.isEmpty()) return null;
		// Color(int) ignores the top byte, so any alpha in the string is dropped and the result is
		// always opaque.
		return (new Color(parseColorString(colorString))).getRGB();
	}

	/** Parsing the color from the string */
	public static int parseColorString(String colorString) {
		// Underscores are removed first, so "#FF_00_00" reads as "#FF0000"; "0x" matches in any
		// case, "#" only as is, and bad text throws NumberFormatException.
		colorString = colorString.replace("_", "");
		if (colorString.startsWith("#")) {
			return Integer.parseInt(colorString.substring(1), 16);
		} else if (colorString.toLowerCase().startsWith("0x")) {
			return Integer.parseInt(colorString.substring(2), 16);
		} else {
			return Integer.parseInt(colorString);
		}
	}

}
