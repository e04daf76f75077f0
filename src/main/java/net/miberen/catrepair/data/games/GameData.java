/*
 * Holds the details of one game as parsed by Gson: name, image, platform list, tag, hit count,
 * price, sale info and a collected flag. Unlike the game-list entry classes, no field here uses a
 * custom adapter, so Gson's default String, List and boolean handling applies throughout.
 */
package net.miberen.catrepair.data.games;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//游戏信息
public class GameData {

    @SerializedName("odayid")
    private String odayid;
    @SerializedName("odaypf")
    private String odaypf;
    @SerializedName("odayname")
    private String odayname;
    @SerializedName("odayimg")
    private String odayimg;
    /**
     * Read by Gson's default list adapter, so the JSON value must be an array of strings or null;
     * any other shape makes Gson throw JsonSyntaxException.
     */
    @SerializedName("yxpt")
    private List<String> yxpt;
    /**
     * A single String here, so an array or object under the tag key would make Gson throw rather
     * than parse.
     */
    @SerializedName("tag")
    private String tag;
    @SerializedName("hits")
    private String hits;
    /**
     * Kept as text; callers convert it before doing arithmetic.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("salept")
    private String salept;
    @SerializedName("saledate")
    private String saledate;
    @SerializedName("ename")
    private String ename;
    /**
     * Stays false when the key is absent or null, the primitive default.
     */
    @SerializedName("collect")
    private boolean collect;

    public String getOdayid() {
        return odayid;
    }

    public void setOdayid(String odayid) {
        this.odayid = odayid;
    }

    public String getOdaypf() {
        return odaypf;
    }

    public void setOdaypf(String odaypf) {
        this.odaypf = odaypf;
    }

    public String getOdayname() {
        return odayname;
    }

    public void setOdayname(String odayname) {
        this.odayname = odayname;
    }

    public String getOdayimg() {
        return odayimg;
    }

    public void setOdayimg(String odayimg) {
        this.odayimg = odayimg;
    }

    public List<String> getYxpt() {
        return yxpt;
    }

    public void setYxpt(List<String> yxpt) {
        this.yxpt = yxpt;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getHits() {
        return hits;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSalept() {
        return salept;
    }

    public void setSalept(String salept) {
        this.salept = salept;
    }

    public String getSaledate() {
        return saledate;
    }

    public void setSaledate(String saledate) {
        this.saledate = saledate;
    }

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }
}
