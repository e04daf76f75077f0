/*
 * Read-only Gson model of a points-mall offer: Gson fills the private fields from the keys named
 * in @SerializedName, and there are no setters, so an offer only changes by parsing a new reply.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.SerializedName;

/**
 * Points-mall offer shown on a game page or post: coins is its price in points, tnum the stock
 * and unum the number already exchanged.
 */
public class CoinbuyData {
    /**
     * A key missing from the reply leaves an int field at 0 and a String field null. Callers
     * therefore can't tell a sent 0 stock or price from one that was never sent.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("cid")
    private String cid;
    @SerializedName("cname")
    private String cname;
    @SerializedName("coins")
    private int coins;
    @SerializedName("tnum")
    private int tnum;
    @SerializedName("unum")
    private int unum;
    @SerializedName("url")
    private String url;
    @SerializedName("cpic")
    private String cpic;
    @SerializedName("cimg")
    private String cimg;
    @SerializedName("content")
    private String content;

    public int getId() {
        return id;
    }

    public String getCid() {
        return cid;
    }

    public String getCname() {
        return cname;
    }

    public int getCoins() {
        return coins;
    }

    public int getTnum() {
        return tnum;
    }

    public int getUnum() {
        return unum;
    }

    public String getUrl() {
        return url;
    }

    public String getCpic() {
        return cpic;
    }

    public String getCimg() {
        return cimg;
    }

    public String getContent() {
        return content;
    }
}
