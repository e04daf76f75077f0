/*
 * Carries one product row from Gson-parsed JSON. Every field is bound to its key by
 * @SerializedName and exposed through a getter and a setter, and price values are kept as strings
 * rather than numbers.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.SerializedName;

public class ShopData {
    @SerializedName("goodid")
    private String goodid;
    @SerializedName("name")
    private String name;
    /**
     * lowest, price, old_price and zk are strings, so any arithmetic or comparison needs parsing
     * first, and that parsing fails on a non-numeric value.
     */
    @SerializedName("lowest")
    private String lowest;
    @SerializedName("price")
    private String price;
    /**
     * The Java name differs from the key "old_price". Only this annotation ties them, so removing
     * it would make Gson look for "oldPrice" instead.
     */
    @SerializedName("old_price")
    private String oldPrice;
    @SerializedName("zk")
    private String zk;
    /**
     * A boxed Integer, so an absent key leaves null, and unboxing that into an int throws
     * NullPointerException; check for null first. newlowest below behaves the same way.
     */
    @SerializedName("iscoupon")
    private Integer iscoupon;
    @SerializedName("newlowest")
    private Integer newlowest;
    @SerializedName("img_src")
    private String img_src;//链接

    public String getGoodid() {
        return goodid;
    }

    public void setGoodid(String goodid) {
        this.goodid = goodid;
    }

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

    public String getZk() {
        return zk;
    }

    public void setZk(String zk) {
        this.zk = zk;
    }

    public String getImg_src() {
        return img_src;
    }

    public void setImg_src(String img_src) {
        this.img_src = img_src;
    }
}
