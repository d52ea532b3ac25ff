/*
 * Holds one entry of the JSON array that ConfigManager parses. Each field's JSON key is fixed by
 * @SerializedName and matches the Java name, so renaming a field keeps the file format but
 * changing a key breaks existing files. Gson does not call the constructor when reading, so keys
 * missing from the file leave fields at 0, false or null.
 */
package com.BELREZO.LIDAR.configs;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class ConfigData {
    @SerializedName("maxAngleHeight")
    public float maxAngleHeight;
    @SerializedName("maxAngleWidth")
    public float maxAngleWidth;
    @SerializedName("length")
    public float length;
    @SerializedName("rowsCount")
    public int rowsCount;
    @SerializedName("columnsCount")
    public int columnsCount;
    @SerializedName("particleWidth")
    public float particleWidth;
    @SerializedName("particleHeight")
    public float particleHeight;
    @SerializedName("allDrawingTimeInTicks")
    public int allDrawingTimeInTicks;
    @SerializedName("rotateEachParticle")
    public boolean rotateEachParticle;
    @SerializedName("useNormalRotation")
    public boolean useNormalRotation;
    @SerializedName("displayName")
    public String displayName;
    @SerializedName("itemIdName")
    public String itemIdName;
    /**
     * The defaults store a path under the game directory, built from "/config/LIDAR/" plus an
     * extracted file name such as texture1.png.
     */
    @SerializedName("itemTextureURL")
    public String itemTextureURL;
    @SerializedName("removeOnCollideMob")
    public boolean removeOnCollideMob;
    @SerializedName("removeOnCollideBlock")
    public boolean removeOnCollideBlock;
    @SerializedName("particleColorDependsOnPlayerPos")
    public boolean particleColorDependsOnPlayerPos;
    /**
     * The defaults use -1 in the first entry and 60 * 20 = 1200 in the second.
     */
    @SerializedName("particleMaxAge")
    public int particleMaxAge;
    /**
     * Stored as the text written in the file, such as "0xff_00_00" or an empty string in the
     * defaults; nothing here parses it.
     */
    @SerializedName("particleColorOnCollideMob")
    public String particleColorOnCollideMob;
    @SerializedName("collideLiquids")
    public boolean collideLiquids;
    @SerializedName("collidePlants")
    public boolean collidePlants;
    @SerializedName("depthTestBetweenParticles")
    public boolean depthTestBetweenParticles;
    /**
     * Maps locale codes such as ru_RU to a display name; null when the key is absent from the
     * file.
     */
    @SerializedName("nameLocalizations")
    public Map<String, String> nameLocalizations;

    /**
     * Used only for the built-in defaults. Arguments are assigned positionally in declaration
     * order, so callers must keep that order exactly; several adjacent booleans are easy to swap.
     */
    public ConfigData(
            float maxAngleHeight,
            float maxAngleWidth,
            float length,
            int rowsCount,
            int columnsCount,
            float particleWidth,
            float particleHeight,
            int allDrawingTimeInTicks,
            boolean rotateEachParticle,
            boolean useNormalRotation,
            String displayName,
            String itemIdName,
            String itemTextureURL,
            boolean removeOnCollideMob,
            boolean removeOnCollideBlock,
            boolean particleColorDependsOnPlayerPos,
            int particleMaxAge,
            String particleColorOnCollideMob,
            boolean collideLiquids,
            boolean collidePlants,
            boolean depthTestBetweenParticles,
            Map<String, String> nameLocalizations) {
        this.maxAngleHeight = maxAngleHeight;
        this.maxAngleWidth = maxAngleWidth;
        this.length = length;
        this.rowsCount = rowsCount;
        this.columnsCount = columnsCount;
        this.particleWidth = particleWidth;
        this.particleHeight = particleHeight;
        this.allDrawingTimeInTicks = allDrawingTimeInTicks;
        this.rotateEachParticle = rotateEachParticle;
        this.useNormalRotation = useNormalRotation;
        this.displayName = displayName;
        this.itemIdName = itemIdName;
        this.itemTextureURL = itemTextureURL;
        this.removeOnCollideMob = removeOnCollideMob;
        this.removeOnCollideBlock = removeOnCollideBlock;
        this.particleColorDependsOnPlayerPos = particleColorDependsOnPlayerPos;
        this.particleMaxAge = particleMaxAge;
        this.particleColorOnCollideMob = particleColorOnCollideMob;
        this.collideLiquids = collideLiquids;
        this.collidePlants = collidePlants;
        this.depthTestBetweenParticles = depthTestBetweenParticles;
        this.nameLocalizations = nameLocalizations;
    }
}
