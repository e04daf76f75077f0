/*
 * Gson model of one achievement row in the myachieve list of SteamInfoResultData. It holds String
 * ids, description and achieved, an image field, an int completeprecent and an int ismod, with
 * accessors only.
 */
package net.miberen.catrepair.data.steaminfo;

import com.google.gson.annotations.SerializedName;

public class SteamMyachieveData {

    @SerializedName("appid")
    private String appid;
    @SerializedName("description")
    private String description;
    @SerializedName("apiname")
    private String apiname;
    /**
     * achieved is a String, not a boolean, so callers compare its text; nothing here converts it.
     */
    @SerializedName("achieved")
    private String achieved;
    @SerializedName("img_logo_url")
    private String imgLogoUrl;
    /**
     * An int, unlike the String fields beside it, so a missing key yields 0.
     */
    @SerializedName("completeprecent")
    private int completeprecent;

    @SerializedName("ismod")
    private int ismod;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getApiname() {
        return apiname;
    }

    public void setApiname(String apiname) {
        this.apiname = apiname;
    }

    public String getAchieved() {
        return achieved;
    }

    public void setAchieved(String achieved) {
        this.achieved = achieved;
    }

    public int getCompleteprecent() {
        return completeprecent;
    }

    public void setCompleteprecent(int completeprecent) {
        this.completeprecent = completeprecent;
    }

    public String getImgLogoUrl() {
        return imgLogoUrl;
    }

    public void setImgLogoUrl(String imgLogoUrl) {
        this.imgLogoUrl = imgLogoUrl;
    }

    public int getIsmod() {
        return ismod;
    }

    public void setIsmod(int ismod) {
        this.ismod = ismod;
    }
}
