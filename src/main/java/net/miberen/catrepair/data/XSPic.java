/*
 * Holds one picture's img string as Gson reads it from the reply.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.SerializedName;

/**
 * One screenshot of a game page.
 */
public class XSPic {
    @SerializedName("img")
    private String img;

    public String getImg() {
        return img;
    }
}
