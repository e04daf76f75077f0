/*
 * One mod version as Gson reads it: the scalar fields stay strings, and the option groups arrive
 * as a list of ModjianweiData.
 */
package net.miberen.catrepair.data.modified;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * One version of a game's mod: its game version, update time in seconds, option count and
 * option groups.
 */
public class ModlistData {
    @SerializedName("version")
    private String version;
    /**
     * uptime is text, so a date needs a parse to a number and a multiply by 1000 for
     * millisecond-based Java time; "1000" becomes 1000000 ms.
     */
    @SerializedName("uptime")
    private String uptime;
    @SerializedName("num")
    private String num;
    /**
     * The groups are read through the ErrorHandleAdapterFactory adapter and are null when the key
     * is missing.
     */
    @SerializedName("modjianwei")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<ModjianweiData> modjianwei;

    public String getVersion() {
        return version;
    }

    public String getUptime() {
        return uptime;
    }

    public String getNum() {
        return num;
    }

    public List<ModjianweiData> getModjianwei() {
        return modjianwei;
    }
}
