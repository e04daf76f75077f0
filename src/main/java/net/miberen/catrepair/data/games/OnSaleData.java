/*
 * Holds one sale record parsed by Gson: name, lowest and current price, old price, a zk value,
 * goods and game ids, coupon and new-lowest markers, and an image path. Only imgSrc has an initial
 * value; every other field stays null until parsed or set.
 */
package net.miberen.catrepair.data.games;

import com.google.gson.annotations.SerializedName;

public class OnSaleData {
    @SerializedName("name")
    private String name;
    @SerializedName("lowest")
    private String lowest;
    @SerializedName("price")
    private String price;
    /**
     * Integer, not int, so a missing key yields null, and unboxing it into an int comparison then
     * throws NullPointerException; newlowest behaves the same way.
     */
    @SerializedName("iscoupon")
    private Integer iscoupon;
    @SerializedName("newlowest")
    private Integer newlowest;
    @SerializedName("old_price")
    private String oldPrice;
    @SerializedName("goodid")
    private String goodid;
    @SerializedName("zk")
    private String zk;
    @SerializedName("odayid")
    private String odayid;
    /**
     * Starts as an empty string, so a missing img_src key leaves "" rather than null; an explicit
     * JSON null still overwrites it with null.
     */
    @SerializedName("img_src")
    private String imgSrc ="";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLowest() {
        return lowest;
    }

    public void setLowest(String lowest) {
        this.lowest = lowest;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public Integer getIscoupon() {
        return iscoupon;
    }

    public void setIscoupon(Integer iscoupon) {
        this.iscoupon = iscoupon;
    }

    public Integer getNewlowest() {
        return newlowest;
    }

    public void setNewlowest(Integer newlowest) {
        this.newlowest = newlowest;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getGoodid() {
        return goodid;
    }

    public void setGoodid(String goodid) {
        this.goodid = goodid;
    }

    public String getZk() {
        return zk;
    }

    public void setZk(String zk) {
        this.zk = zk;
    }

    public String getOdayid() {
        return odayid;
    }

    public void setOdayid(String odayid) {
        this.odayid = odayid;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }
}
