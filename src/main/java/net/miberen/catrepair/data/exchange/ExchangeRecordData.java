/*
 * Holds one row of the user's exchange history as Gson fills it from JSON; only getters exist, so
 * the fields cannot be changed once parsed.
 */
package net.miberen.catrepair.data.exchange;

import com.google.gson.annotations.SerializedName;

/**
 * One exchange the user made; pcode is the code received and prize the points paid.
 */
public class ExchangeRecordData {
    @SerializedName("title")
    private String title;
    @SerializedName("time")
    private String time;
    /**
     * cimg and gourl arrive as plain strings, and nothing here checks or resolves them.
     */
    @SerializedName("cimg")
    private String cimg;
    @SerializedName("gourl")
    private String gourl;
    @SerializedName("cid")
    private String cid;
    @SerializedName("pcode")
    private String pcode;
    /**
     * A missing prize or status key leaves the int at 0, so a sent 0 cannot be told apart from an
     * absent value.
     */
    @SerializedName("prize")
    private int prize;
    @SerializedName("status")
    private int status;

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getCimg() {
        return cimg;
    }

    public String getGourl() {
        return gourl;
    }

    public String getCid() {
        return cid;
    }

    public String getPcode() {
        return pcode;
    }

    public int getPrize() {
        return prize;
    }

    public int getStatus() {
        return status;
    }
}
