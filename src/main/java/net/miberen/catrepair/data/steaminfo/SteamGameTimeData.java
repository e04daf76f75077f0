/*
 * Gson reads a numeric code and the hours as a string; Double.parseDouble turns data into a
 * number, so "12.50" gives 12.5.
 */
package net.miberen.catrepair.data.steaminfo;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the user's play time of a game, in hours ("0.00" when none).
 */
public class SteamGameTimeData {
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
