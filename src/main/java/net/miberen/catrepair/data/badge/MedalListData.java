/*
 * Medal as Gson reads it, with two flags. ishave decides whether img or cover applies, and iswear
 * marks the medal as worn. With no setters, the flags change only when a new reply is parsed.
 */
package net.miberen.catrepair.data.badge;

import com.google.gson.annotations.SerializedName;

/**
 * One medal; img is its lit picture, cover the grey one shown until the user has it.
 */
public class MedalListData {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("img")
    private String img;
    @SerializedName("cover")
    private String cover;
    /**
     * false when the key is missing, so the medal then counts as not held.
     */
    @SerializedName("ishave")
    private boolean ishave;
    /**
     * Independent of ishave; nothing in this class ties the two flags together.
     */
    @SerializedName("iswear")
    private boolean iswear;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImg() {
        return img;
    }

    public String getCover() {
        return cover;
    }

    public boolean isIshave() {
        return ishave;
    }

    public boolean isIswear() {
        return iswear;
    }
}
