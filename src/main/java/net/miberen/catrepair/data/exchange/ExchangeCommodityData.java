/*
 * Points-mall item that Gson reads and that also has setters, so the same object can be built or
 * adjusted on the client. Its fields are only Strings, ints and a boolean, so Java serialization
 * can pass it around whole. Counts are ints, while ids, images and links stay strings.
 */
package net.miberen.catrepair.data.exchange;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One item of the points mall: prize is its price in points, total the stock (0 for unlimited)
 * and sales the number exchanged; status turns true once the user exchanged it. cid "5" marks
 * goods that need a delivery address.
 */
public class ExchangeCommodityData implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("cid")
    private String cid;
    @SerializedName("title")
    private String title;
    @SerializedName("cimg")
    private String cimg;
    /**
     * Like status, dimg has a setter but no getter, so nothing reads it back through this class.
     */
    @SerializedName("dimg")
    private String dimg;
    @SerializedName("content")
    private String content;
    /**
     * A link kept as text; its form is not checked here.
     */
    @SerializedName("gourl")
    private String gourl;
    /**
     * An int count of points. Compared with the long coins of ExchangeBaseinfoData, it is widened
     * to long; for example, a prize of 300 against coins of 250 is not enough.
     */
    @SerializedName("prize")
    private int prize;
    /**
     * 0 means unlimited, so any stock check must treat 0 separately instead of reading it as sold
     * out.
     */
    @SerializedName("total")
    private int total;
    @SerializedName("sales")
    private int sales;
    /**
     * false when the key is missing. Only a setter exists, so the value is written but never read
     * through this class.
     */
    @SerializedName("status")
    private boolean status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCimg() {
        return cimg;
    }

    public void setCimg(String cimg) {
        this.cimg = cimg;
    }

    public void setDimg(String dimg) {
        this.dimg = dimg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGourl() {
        return gourl;
    }

    public void setGourl(String gourl) {
        this.gourl = gourl;
    }

    public int getPrize() {
        return prize;
    }

    public void setPrize(int prize) {
        this.prize = prize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
