/*
 * Gson fills id, name and img from the matching JSON keys. A missing key leaves its field null,
 * and nothing in the class sets them afterwards.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.SerializedName;

/**
 * A game recommended on a game page.
 */
public class XSTjyx {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("img")
    private String img;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
