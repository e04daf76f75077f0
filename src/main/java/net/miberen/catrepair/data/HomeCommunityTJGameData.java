/*
 * Three-string Gson model of a recommended game: id, name and image, each null when its key is
 * missing, with getters only.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.SerializedName;

/**
 * A recommended game on the community page.
 */
public class HomeCommunityTJGameData {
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
