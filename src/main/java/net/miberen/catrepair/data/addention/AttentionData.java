/*
 * One followed user as Gson reads it. Id, name and avatar are fixed once parsed, while isfollow
 * has a setter so the follow state can be changed on the row itself.
 */
package net.miberen.catrepair.data.addention;

import com.google.gson.annotations.SerializedName;

public class AttentionData {
    @SerializedName("uid")
    private String uid;
    @SerializedName("uname")
    private String uname;
    @SerializedName("uicon")
    private String uicon;
    /**
     * false when the key is missing.
     */
    @SerializedName("isfollow")
    private boolean isfollow;

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public String getUicon() {
        return uicon;
    }

    public boolean isIsfollow() {
        return isfollow;
    }

    public void setIsfollow(boolean isfollow) {
        this.isfollow = isfollow;
    }
}
