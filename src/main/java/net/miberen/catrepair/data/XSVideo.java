/*
 * Read-only holder that Gson fills from one video entry. Each field takes the JSON key of the same
 * name and stays null when that key is absent, because no setters exist.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.SerializedName;

/**
 * One video of a game page; vid is its address.
 */
public class XSVideo {
    @SerializedName("vid")
    private String vid;
    @SerializedName("pic")
    private String pic;
    @SerializedName("title")
    private String title;
    /**
     * Kept as the raw string from the server; no date parsing happens here.
     */
    @SerializedName("addtime")
    private String addtime;

    public String getVid() {
        return vid;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getAddtime() {
        return addtime;
    }
}
