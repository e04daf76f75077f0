/*
 * One system notice as Gson reads it: sender name and avatar, time, a title, the announcement text
 * and an optional top image, all kept as raw strings.
 */
package net.miberen.catrepair.data.message;

import com.google.gson.annotations.SerializedName;

public class MessageSystemData {
    @SerializedName("username")
    private String username;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("time")
    private String time;
    @SerializedName("name")
    private String name;
    /**
     * The announcement text is stored exactly as received, with no trimming or checks.
     */
    @SerializedName("announcement")
    private String announcement;
    /**
     * topimg stays null when the key is absent, so check it before loading an image.
     */
    @SerializedName("topimg")
    private String topimg;

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTime() {
        return time;
    }

    public String getName() {
        return name;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public String getTopimg() {
        return topimg;
    }
}
