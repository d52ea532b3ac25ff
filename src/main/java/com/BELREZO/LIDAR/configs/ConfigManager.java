/*
 * Finds the LIDAR folder under the game directory and extracts any bundled texture files missing
 * there. If the config file is absent or empty, it writes a pretty-printed default, then parses
 * the file as a ConfigData array. loadConfig is the only public entry point and runs these steps
 * in that order; the defaults refer to the extracted texture names by list index. I/O errors are
 * printed and loadConfig then returns null, so callers must handle a null array.
 */
package com.BELREZO.LIDAR.configs;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import cpw.mods.fml.relauncher.FMLInjectionData;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public class ConfigManager {
    public static final String PATH_TO_LIDAR_CONFIG_DIR_RELATIVE = "/config/LIDAR/";
    /**
     * The order matters: getDefaultConfigArray uses indexes 0 and 1, so adding or reordering names
     * changes which texture each default entry gets.
     */
    private static final List<String> filenamesToExtract = new ArrayList<String>() {{
        add("texture1.png");
        add("texture2.png");
    }};
    /**
     * Element 6 of FMLInjectionData.data() is cast to File and used as the base directory; it is
     * read during class initialisation, and every path below depends on it.
     */
    public static File minecraftDir = (File) FMLInjectionData.data()[6];
    public static final String PATH_TO_LIDAR_CONFIG_DIR = minecraftDir.getAbsolutePath() + PATH_TO_LIDAR_CONFIG_DIR_RELATIVE;

    private static final String CONFIG_FILE_PATH = PATH_TO_LIDAR_CONFIG_DIR + "LIDAR.cfg";
    private static final Gson gson = new Gson();
    private static final Gson gsonPretty = new GsonBuilder().setPrettyPrinting().create();


    public static ConfigData[] loadConfig() {
        try {
            File configFile = new File(CONFIG_FILE_PATH);
            // Creates the folder first, because Files.copy does not create missing parent
            // directories.
            configFile.getParentFile().mkdirs();

            // Only files absent on disk are extracted, so edited textures survive restarts.
            List<String> packedFilenames = getPackedFilenames();
            unpackDefaultFiles(packedFilenames);

            // An empty file counts as missing and is overwritten with defaults. Invalid JSON does
            // not; the parse below then throws rather than returning null.
            if (!configFile.exists() || configFile.length() == 0) initializeConfigFile(configFile);

            // Decoded with the platform default charset, the same one FileWriter uses for the
            // defaults, so the non-ASCII names round-trip on the same machine.
            String json = new String(Files.readAllBytes(Paths.get(configFile.getAbsolutePath())));
            return gson.fromJson(json, ConfigData[].class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * A write failure is only printed, leaving a missing or partly written file for the read that
     * follows.
     */
    private static void initializeConfigFile(File configFile) {
        try {
            ConfigData[] defaultConfigArray = getDefaultConfigArray();
            String json = gsonPretty.toJson(defaultConfigArray);
            try (FileWriter writer = new FileWriter(configFile)) {
                writer.write(json);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * The values follow ConfigData's constructor order. The first entry has useNormalRotation and
     * depthTestBetweenParticles true and particleMaxAge -1; the second has player-position
     * colouring and collidePlants true and particleMaxAge 1200.
     */
    private static ConfigData[] getDefaultConfigArray() {
        return new ConfigData[] {
                new ConfigData(
                        90.0f,
                        90.0f,
                        60.0f,
                        50,
                        50,
                        0.0625f,
                        0.0625f,
                        20,
                        false,
                        true,
                        "Silverhorn Trident",
                        "lidar0",
                        PATH_TO_LIDAR_CONFIG_DIR_RELATIVE + filenamesToExtract.get(0),
                        false,
                        false,
                        false,
                        -1,
                        "0xff_00_00",
                        false,
                        false,
                        true,
                        ImmutableMap.<String, String>builder()
                                .put("ru_RU", "Трезубец Серебряного Рога")
                                .put("uk_UA", "Тризуб Срібного Рогу")
                                .build()
                ),
                new ConfigData(
                        90.0f,
                        90.0f,
                        60.0f,
                        50,
                        50,
                        0.0625f,
                        0.0625f,
                        20,
                        false,
                        false,
                        "Skippy",
                        "lidar1",
                        PATH_TO_LIDAR_CONFIG_DIR_RELATIVE + filenamesToExtract.get(1),
                        false,
                        false,
                        true,
                        60 * 20,
                        "",
                        false,
                        true,
                        false,
                        ImmutableMap.<String, String>builder()
                                .put("ru_RU", "Скиппи")
                                .put("uk_UA", "Скіппі")
                                .build()
                )
        };
    }


    private static void unpackDefaultFiles(List<String> filenamesToExtract) {
        for (String fileName : filenamesToExtract) {
            String filenameToExtract = PATH_TO_LIDAR_CONFIG_DIR + fileName;
            // Resources are looked up by bare name at the classpath root. A missing one becomes a
            // NullPointerException, so the shared catch prints it and the loop moves on to the
            // next file.
            try (InputStream resourceAsStream = ConfigManager.class.getResourceAsStream("/" + fileName)) {
                if (resourceAsStream == null) throw new NullPointerException("Can't find file " + fileName);
                File targetFile = new File(filenameToExtract);
                Files.copy(resourceAsStream, targetFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException | NullPointerException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Returns the names from filenamesToExtract whose target file does not exist yet; an empty
     * list means there is nothing to extract.
     */
    private static List<String> getPackedFilenames() {
        List<String> ret = new ArrayList<>();

        for (String fileName : filenamesToExtract) {
            String filenameToExtract = PATH_TO_LIDAR_CONFIG_DIR + fileName;
            if (!new File(filenameToExtract).exists()) ret.add(fileName);
        }

        return ret;
    }
}
