/*
 * Builds an ItemLidar from a ConfigData by copying each setting across, converting the angle
 * limits from degrees to radians, turning the texture path into a URL and parsing the
 * mob-collision color string. toURL first tries the string as a full URL and otherwise resolves it
 * as a file under the Minecraft directory.
 */
package com.BELREZO.LIDAR.util;

import com.BELREZO.LIDAR.ItemLidar;
import com.BELREZO.LIDAR.configs.ConfigData;
import com.BELREZO.LIDAR.configs.ConfigManager;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class ConfigDataToItemUtil {

	/** Converting config class to lidar */
	public static ItemLidar convert(ConfigData data) {
		ItemLidar ret = new ItemLidar(data.displayName, data.itemIdName);
		
		// Config angles are given in degrees while the item keeps radians, so 90 becomes about
		// 1.5708.
		ret.maxAngleHeight = (float) Math.toRadians(data.maxAngleHeight);
		ret.maxAngleWidth = (float) Math.toRadians(data.maxAngleWidth);
		
		ret.length = data.length;
		ret.rowsCount = data.rowsCount ;
		ret.columnsCount = data.columnsCount ;
		ret.particleWidth = data.particleWidth;
		ret.particleHeight  = data.particleHeight;
		ret.allDrawingTimeInTicks  = data.allDrawingTimeInTicks;
		ret.rotateEachParticle  = data.rotateEachParticle;
		ret.useNormalRotation = data.useNormalRotation;
		ret.itemTextureURL  = NotIgn.it(() -> toURL(data.itemTextureURL));
		ret.removeOnCollideMob  = data.removeOnCollideMob;
		ret.removeOnCollideBlock = data.removeOnCollideBlock;
		ret.particleColorDependsOnPlayerPos = data.particleColorDependsOnPlayerPos;
		ret.particleMaxAge = data.particleMaxAge;
		// An empty string gives null; otherwise the text is read as #hex, 0x hex or decimal, with
		// underscores dropped.
		ret.particleColorOnCollideMob = ColorUtil.parseStringToColor(data.particleColorOnCollideMob);
		ret.collideLiquids = data.collideLiquids ;
		ret.collidePlants = data.collidePlants ;
		ret.depthTestBetweenParticles = data.depthTestBetweenParticles;
		ret.nameLocalizations = data.nameLocalizations;
		
		return ret;
	}
	
	/** To URL, falling back to a path relative to the Minecraft directory */
	public static URL toURL(String pathOrUrl) throws Exception {
		try {
			// A plain path such as textures/x.png has no protocol, so this throws and the catch
			// resolves it against the Minecraft directory.
			return new URL(pathOrUrl);
		} catch (MalformedURLException e) {
			/** by local paths */
			File file = new File(ConfigManager.minecraftDir, pathOrUrl);
			return file.toURI().toURL();
		}
	}

}
