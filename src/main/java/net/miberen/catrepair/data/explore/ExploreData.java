/*
 * Holds one explore entry parsed by Gson: string identifiers, name, image, sale and review values,
 * a tag list read through ErrorHandleAdapterFactory, and a sameNum counter. Getters and setters
 * store and return the values unchanged.
 */
package net.miberen.catrepair.data.explore;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.data.TagData;
import net.miberen.catrepair.data.gson.ErrorHandleAdapterFactory;

public class ExploreData {

    /**
     * These values stay strings as sent, so a date or percentage needs parsing by the caller;
     * positiveReviewsPer, for example, is not a number here.
     */
    @SerializedName("odayid")
    private String odayid;
    @SerializedName("odaypf")
    private String odaypf;
    @SerializedName("odayname")
    private String odayname;
    @SerializedName("odayimg")
    private String odayimg;
    @SerializedName("ename")
    private String ename;
    @SerializedName("salept")
    private String salept;
    /**
     * The JSON key "ign_pf" differs from the field name ignPf, so this annotation must stay for
     * the value to be read.
     */
    @SerializedName("ign_pf")
    private String ignPf;
    @SerializedName("steamid")
    private String steamid;
    /**
     * Kept as the raw string from the response, with no date parsing.
     */
    @SerializedName("saledate")
    private String saledate;
    @SerializedName("positiveReviewsPer")
    private String positiveReviewsPer;
    /**
     * Only the tag list uses the error-handling adapter; the string fields take Gson's default
     * handling.
     */
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    @SerializedName("tag")
    private List<TagData> tag;
    /**
     * Has no SerializedName, so any JSON key for it follows the Gson instance's naming policy; it
     * stays 0 unless a caller fills it through setSameNum.
     */
    private int sameNum;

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

    public List<TagData> getTag() {
        return tag;
    }

    public void setTag(List<TagData> tag) {
        this.tag = tag;
    }

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public String getSalept() {
        return salept;
    }

    public void setSalept(String salept) {
        this.salept = salept;
    }

    public String getIgnPf() {
        return ignPf;
    }

    public void setIgnPf(String ignPf) {
        this.ignPf = ignPf;
    }

    public String getSteamid() {
        return steamid;
    }

    public void setSteamid(String steamid) {
        this.steamid = steamid;
    }

    public String getSaledate() {
        return saledate;
    }

    public void setSaledate(String saledate) {
        this.saledate = saledate;
    }

    public String getPositiveReviewsPer() {
        return positiveReviewsPer;
    }

    public void setPositiveReviewsPer(String positiveReviewsPer) {
        this.positiveReviewsPer = positiveReviewsPer;
    }

    public int getSameNum() {
        return sameNum;
    }

    public void setSameNum(int sameNum) {
        this.sameNum = sameNum;
    }
}
