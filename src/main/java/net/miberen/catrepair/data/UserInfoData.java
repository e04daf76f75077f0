/*
 * Holds a user's id, name, icon, signature and follow flag as Gson reads them.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.SerializedName;

public class UserInfoData {
    @SerializedName("id")
    private String id;
    @SerializedName("username")
    private String username;
    @SerializedName("uicon")
    private String uicon;
    @SerializedName("signature")
    private String signature;
    /**
     * isfollow is the one mutable field. setIsfollow changes only this object, and a missing key
     * leaves it false.
     */
    @SerializedName("isfollow")
    private boolean isfollow;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getUicon() {
        return uicon;
    }

    public String getSignature() {
        return signature;
    }

    public boolean isIsfollow() {
        return isfollow;
    }

    public void setIsfollow(boolean isfollow) {
        this.isfollow = isfollow;
    }
}
