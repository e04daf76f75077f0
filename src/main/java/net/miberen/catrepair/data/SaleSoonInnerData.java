/*
 * Holds one item of a Gson-parsed list response as plain fields with getters and setters. Each
 * field's JSON key is fixed by @SerializedName, so Java field names can change freely while the
 * key strings must match the server. The three list fields go through ErrorHandleAdapterFactory
 * via @JsonAdapter; the scalar fields use Gson's default handling. A key missing from the JSON
 * leaves its field null, or false for collect.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

public class SaleSoonInnerData {

    @SerializedName("odayid")
    private String odayid;
    @SerializedName("odaypf")
    private String odaypf;
    @SerializedName("odayname")
    private String odayname;
    @SerializedName("hits")
    private String hits;
    @SerializedName("classname")
    private String classname;
    @SerializedName("odayimg")
    private String odayimg;
    @SerializedName("odaysaledate")
    private String odaysaledate;
    @SerializedName("sentence")
    private String sentence;
    @SerializedName("salept")
    private String salept;
    @SerializedName("saledate")
    private String saledate;
    /**
     * A primitive boolean, so an absent "collect" key reads as false rather than null, and callers
     * can't tell a missing value from a real false.
     */
    @SerializedName("collect")
    private boolean collect;
    @SerializedName("saledatetit")
    private String saledatetit;
    /**
     * The element type is a wildcard, so callers get no compile-time element type and must check
     * each element's runtime type before using it.
     */
    @SerializedName("tag")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<?> tag;
    @SerializedName("yxpt")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<String> yxpt;

    @SerializedName("pics")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<String> pics;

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

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getOdayimg() {
        return odayimg;
    }

    public void setOdayimg(String odayimg) {
        this.odayimg = odayimg;
    }

    public String getOdaysaledate() {
        return odaysaledate;
    }

    public void setOdaysaledate(String odaysaledate) {
        this.odaysaledate = odaysaledate;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public String getSalept() {
        return salept;
    }

    public void setSalept(String salept) {
        this.salept = salept;
    }

    public List<String> getYxpt() {
        return yxpt;
    }

    public void setYxpt(List<String> yxpt) {
        this.yxpt = yxpt;
    }

    /**
     * Returns the stored list itself, not a copy, so edits by the caller change this object.
     * getYxpt and getPics behave the same way.
     */
    public List<?> getTag() {
        return tag;
    }

    public void setTag(List<?> tag) {
        this.tag = tag;
    }

    public String getHits() {
        return hits;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public String getSaledate() {
        return saledate;
    }

    public void setSaledate(String saledate) {
        this.saledate = saledate;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public String getSaledatetit() {
        return saledatetit;
    }

    public void setSaledatetit(String saledatetit) {
        this.saledatetit = saledatetit;
    }

}
