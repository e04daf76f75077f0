/*
 * A read-only model of one pending order's goods, filled only by reflection through the JSON keys
 * of the same names. It has no setters and does no computation.
 */
package net.miberen.catrepair.store.data;

import com.google.gson.annotations.SerializedName;

/**
 * The goods of a pending order; couponPrice is the total after coupons, isHK "1" for the
 * Hong Kong store.
 */
public class OrderData {
    @SerializedName("commodityId")
    private String commodityId;
    @SerializedName("name")
    private String name;
    @SerializedName("img")
    private String img;
    @SerializedName("price")
    private String price;
    /**
     * Prices and counts are all kept as strings, so callers parse them; nothing here multiplies
     * price by num or checks them against couponPrice.
     */
    @SerializedName("num")
    private String num;
    @SerializedName("couponPrice")
    private String couponPrice;
    @SerializedName("isHK")
    private String isHK;

    public String getCommodityId() {
        return commodityId;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }

    public String getNum() {
        return num;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public String getIsHK() {
        return isHK;
    }
}
