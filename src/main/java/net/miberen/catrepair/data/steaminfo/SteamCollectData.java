/*
 * Gson model of three int counters, sumnum, completenum and completeprecent, plus a String
 * perfect. Nothing here computes one value from another, so the percentage is taken exactly as
 * sent.
 */
package net.miberen.catrepair.data.steaminfo;

import com.google.gson.annotations.SerializedName;

public class SteamCollectData {

    @SerializedName("sumnum")
    private int sumnum;
    @SerializedName("completenum")
    private int completenum;
    @SerializedName("completeprecent")
    private int completeprecent;
    @SerializedName("perfect")
    private String perfect;

    public int getSumnum() {
        return sumnum;
    }

    public void setSumnum(int sumnum) {
        this.sumnum = sumnum;
    }

    public int getCompletenum() {
        return completenum;
    }

    public void setCompletenum(int completenum) {
        this.completenum = completenum;
    }

    public int getCompleteprecent() {
        return completeprecent;
    }

    public void setCompleteprecent(int completeprecent) {
        this.completeprecent = completeprecent;
    }

    public String getPerfect() {
        return perfect;
    }

    public void setPerfect(String perfect) {
        this.perfect = perfect;
    }
}
