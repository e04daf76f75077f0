/*
 * Holds one price record parsed by Gson, with each JSON key shown below bound to a field through
 * @SerializedName; there is no logic here, only getters and setters.
 */
package net.miberen.catrepair.data.fhyx;

import com.google.gson.annotations.SerializedName;

//价格信息

/**
 * "price": "22",
 * "old_price": "24",
 * "commodityid": "21538622",
 * "zk": "0.82",
 * "gameid": "34023"
 */
public class FhyxPriceInfoData {
    @SerializedName("price")
    private String price;

    /**
     * The JSON key old_price is mapped to the camel-case field oldPrice, so the annotation string,
     * not the field name, must match the response.
     */
    @SerializedName("old_price")
    private String oldPrice;

    @SerializedName("commodityid")
    private String commodityid;

    /**
     * Kept as text like "0.82"; callers parse it themselves.
     */
    @SerializedName("zk")
    private String zk;

    @SerializedName("gameid")
    private String gameid;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getCommodityid() {
        return commodityid;
    }

    public void setCommodityid(String commodityid) {
        this.commodityid = commodityid;
    }

    public String getZk() {
        return zk;
    }

    public void setZk(String zk) {
        this.zk = zk;
    }

    public String getGameid() {
        return gameid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }
}
