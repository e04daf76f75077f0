/*
 * User row of a follow or fan list, read by Gson. Only isfollow can change after parsing, through
 * its setter.
 */
package net.miberen.catrepair.data.attentionandfans;

import com.google.gson.annotations.SerializedName;

public class FansData {
    @SerializedName("uid")
    private String uid;
    @SerializedName("uname")
    private String uname;
    @SerializedName("uicon")
    private String uicon;
    /**
     * Kept as the raw string; nothing here turns it into a number.
     */
    @SerializedName("grade")
    private String grade;
    /**
     * false when the key is missing, until the setter changes it.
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

    public String getGrade() {
        return grade;
    }

    public boolean isIsfollow() {
        return isfollow;
    }

    public void setIsfollow(boolean isfollow) {
        this.isfollow = isfollow;
    }
}
