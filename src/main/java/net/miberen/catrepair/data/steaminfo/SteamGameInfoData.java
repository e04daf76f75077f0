/*
 * Gson model for one game entry, shared by the mygame list in SteamInfoResultData and the data
 * list of SteamGameListData. It mixes String fields (ids, name, playtimes, price) with int
 * counters and flags, plus one nested achieve object read through the ErrorHandleAdapterFactory
 * adapter. Each field maps to a JSON key through @SerializedName, so the Java names can change but
 * the key strings must not. A missing key leaves a String or achieve null and an int 0.
 */
package net.miberen.catrepair.data.steaminfo;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

public class SteamGameInfoData {

    @SerializedName("appid")
    private String appid;
    @SerializedName("img_logo_url")
    private String imgLogoUrl;
    @SerializedName("name")
    private String name;
    /**
     * Both playtimes are Strings, so sums or comparisons need parsing first; a JSON number sent
     * here still arrives as its text.
     */
    @SerializedName("playtime_forever")
    private String playtimeForever;
    @SerializedName("playtime_2weeks")
    private String playtime2weeks;
    @SerializedName("odayid")
    private String odayid;
    @SerializedName("achievednum")
    private int achievednum;
    @SerializedName("achievedcomplete")
    private int achievedcomplete;
    @SerializedName("price")
    private String price;
    /**
     * The same three counters appear under the same keys in SteamCollectData; here they sit beside
     * achievednum and achievedcomplete, and this class derives none from another.
     */
    @SerializedName("completenum")
    private int completenum;
    @SerializedName("sumnum")
    private int sumnum;
    @SerializedName("completeprecent")
    private int completeprecent;
    /**
     * status and ismod are plain ints with no constants defined for them here; 0 is also what a
     * missing key yields.
     */
    @SerializedName("status")
    private int status;
    /**
     * The only nested object in this class, read through the factory's adapter rather than Gson's
     * default.
     */
    @SerializedName("achieve")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private SteamAchieveData achieve;
    @SerializedName("ismod")
    private int ismod;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getImgLogoUrl() {
        return imgLogoUrl;
    }

    public void setImgLogoUrl(String imgLogoUrl) {
        this.imgLogoUrl = imgLogoUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlaytimeForever() {
        return playtimeForever;
    }

    public void setPlaytimeForever(String playtimeForever) {
        this.playtimeForever = playtimeForever;
    }

    public String getPlaytime2weeks() {
        return playtime2weeks;
    }

    public void setPlaytime2weeks(String playtime2weeks) {
        this.playtime2weeks = playtime2weeks;
    }

    public String getOdayid() {
        return odayid;
    }

    public void setOdayid(String odayid) {
        this.odayid = odayid;
    }

    public int getAchievednum() {
        return achievednum;
    }

    public void setAchievednum(int achievednum) {
        this.achievednum = achievednum;
    }

    public int getAchievedcomplete() {
        return achievedcomplete;
    }

    public void setAchievedcomplete(int achievedcomplete) {
        this.achievedcomplete = achievedcomplete;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getCompletenum() {
        return completenum;
    }

    public void setCompletenum(int completenum) {
        this.completenum = completenum;
    }

    public int getSumnum() {
        return sumnum;
    }

    public void setSumnum(int sumnum) {
        this.sumnum = sumnum;
    }

    public int getCompleteprecent() {
        return completeprecent;
    }

    public void setCompleteprecent(int completeprecent) {
        this.completeprecent = completeprecent;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Null when the achieve key is absent, so check it before reading its members.
     */
    public SteamAchieveData getAchieve() {
        return achieve;
    }

    public void setAchieve(SteamAchieveData achieve) {
        this.achieve = achieve;
    }

    public int getIsmod() {
        return ismod;
    }

    public void setIsmod(int ismod) {
        this.ismod = ismod;
    }
}
