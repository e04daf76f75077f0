/*
 * Gson model of one wishlist item, used both by WishinfoDTO in SteamInfoResultData and by
 * SteamMywishsListData. The price, discount and review fields are Strings taken as sent, and only
 * ismod is an int.
 */
package net.miberen.catrepair.data.steaminfo;

import com.google.gson.annotations.SerializedName;

public class SteamMywishData {

    /**
     * initial, final and discount_percent are all Strings, so working out a discount from them
     * means parsing each one first; no code here relates them.
     */
    @SerializedName("initial")
    private String initial;
    /**
     * Underscore keys map to camel-case fields here; keep the key strings unchanged when renaming
     * a field.
     */
    @SerializedName("review_desc")
    private String reviewDesc;
    @SerializedName("appid")
    private String appid;
    @SerializedName("discount_percent")
    private String discountPercent;
    @SerializedName("reviews_percent")
    private String reviewsPercent;
    @SerializedName("final")
    private String finalX;
    @SerializedName("name")
    private String name;
    @SerializedName("capsule")
    private String capsule;
    @SerializedName("odayid")
    private String odayid;
    @SerializedName("ismod")
    private int ismod;

    public String getCapsule() {
        return capsule;
    }

    public void setCapsule(String capsule) {
        this.capsule = capsule;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getReviewsPercent() {
        return reviewsPercent;
    }

    public void setReviewsPercent(String reviewsPercent) {
        this.reviewsPercent = reviewsPercent;
    }

    public String getReviewDesc() {
        return reviewDesc;
    }

    public void setReviewDesc(String reviewDesc) {
        this.reviewDesc = reviewDesc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOdayid() {
        return odayid;
    }

    public void setOdayid(String odayid) {
        this.odayid = odayid;
    }

    public String getFinalX() {
        return finalX;
    }

    public void setFinalX(String finalX) {
        this.finalX = finalX;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public String getDiscountPercent() {
        return discountPercent;
    }

    public void setDiscountPercent(String discountPercent) {
        this.discountPercent = discountPercent;
    }

    public int getIsmod() {
        return ismod;
    }

    public void setIsmod(int ismod) {
        this.ismod = ismod;
    }
}
