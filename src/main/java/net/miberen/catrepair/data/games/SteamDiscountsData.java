/*
 * Plain mutable bean for one discount entry: Gson fills it field by field through the
 * SerializedName keys, and the setters let the app fill or change it by hand as well.
 */
package net.miberen.catrepair.data.games;

import com.google.gson.annotations.SerializedName;

/**
 * One discounted Steam game; odayId is the game id in this app, gameId the Steam one.
 */
public class SteamDiscountsData {
    @SerializedName("game_id")
    private String gameId;
    /**
     * The JSON key odayId is camel-case while the other keys use underscores, so each name must
     * match its SerializedName exactly.
     */
    @SerializedName("odayId")
    private String odayId;
    @SerializedName("game_name")
    private String gameName;
    @SerializedName("img_src")
    private String imgSrc;
    /**
     * price, localPrice and discount stay strings: a JSON number here is read as its text, and no
     * arithmetic is done on them.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("localPrice")
    private String localPrice;
    /**
     * Null when absent, so a display that formats it must handle that.
     */
    @SerializedName("discount")
    private String discount;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getOdayId() {
        return odayId;
    }

    public void setOdayId(String odayId) {
        this.odayId = odayId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLocalPrice() {
        return localPrice;
    }

    public void setLocalPrice(String localPrice) {
        this.localPrice = localPrice;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }
}
