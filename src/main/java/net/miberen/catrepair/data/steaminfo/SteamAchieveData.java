/*
 * The latest achievement of a Steam game as Gson reads it: name, description, icon address and
 * unlock time, all kept as strings.
 */
package net.miberen.catrepair.data.steaminfo;

import com.google.gson.annotations.SerializedName;

/**
 * The latest achievement of a Steam game; unlocktime is in seconds, "0" when locked.
 */
public class SteamAchieveData {
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("imgLogoUrl")
    private String imgLogoUrl;
    /**
     * Check for "0" before using this as seconds; multiplying by 1000 gives millisecond time, so
     * "60" becomes 60000 ms.
     */
    @SerializedName("unlocktime")
    private String unlocktime;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImgLogoUrl() {
        return imgLogoUrl;
    }

    public String getUnlocktime() {
        return unlocktime;
    }
}
