/*
 * Gson binding for one JSON object whose values all land in String fields. Eighteen fields carry
 * explicit keys via @SerializedName, and num alone is left to the Gson instance's naming policy.
 * The getters and setters only read and write these fields. With the default policy, keys absent
 * from the JSON leave their fields null.
 */
package net.miberen.catrepair.data.ranklist;

import com.google.gson.annotations.SerializedName;

public class SteamSellData {

    private String num;
    @SerializedName("img")
    private String img;
    @SerializedName("pmz")
    private String pmz;
    @SerializedName("pmc")
    private String pmc;
    @SerializedName("odayid")
    private String odayid;
    @SerializedName("cname")
    private String cname;
    @SerializedName("bname")
    private String bname;
    @SerializedName("ename")
    private String ename;
    @SerializedName("company")
    private String company;
    /**
     * Every URL-like value is stored as an unparsed String, so no format check happens during
     * deserialization.
     */
    @SerializedName("bbsurl")
    private String bbsurl;
    @SerializedName("buysrc")
    private String buysrc;
    @SerializedName("zturl")
    private String zturl;
    @SerializedName("sentence")
    private String sentence;
    @SerializedName("tag")
    private String tag;
    @SerializedName("pf")
    private String pf;
    @SerializedName("language")
    private String language;
    /**
     * gt1, gt2 and gt3 are three independent String fields rather than a list, so each is read and
     * set on its own and may be null separately.
     */
    @SerializedName("gt1")
    private String gt1;
    @SerializedName("gt2")
    private String gt2;
    @SerializedName("gt3")
    private String gt3;


    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPmz() {
        return pmz;
    }

    public void setPmz(String pmz) {
        this.pmz = pmz;
    }

    public String getPmc() {
        return pmc;
    }

    public void setPmc(String pmc) {
        this.pmc = pmc;
    }

    public String getOdayid() {
        return odayid;
    }

    public void setOdayid(String odayid) {
        this.odayid = odayid;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getBname() {
        return bname;
    }

    public void setBname(String bname) {
        this.bname = bname;
    }

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getBbsurl() {
        return bbsurl;
    }

    public void setBbsurl(String bbsurl) {
        this.bbsurl = bbsurl;
    }

    public String getBuysrc() {
        return buysrc;
    }

    public void setBuysrc(String buysrc) {
        this.buysrc = buysrc;
    }

    public String getZturl() {
        return zturl;
    }

    public void setZturl(String zturl) {
        this.zturl = zturl;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getPf() {
        return pf;
    }

    public void setPf(String pf) {
        this.pf = pf;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getGt1() {
        return gt1;
    }

    public void setGt1(String gt1) {
        this.gt1 = gt1;
    }

    public String getGt2() {
        return gt2;
    }

    public void setGt2(String gt2) {
        this.gt2 = gt2;
    }

    public String getGt3() {
        return gt3;
    }

    public void setGt3(String gt3) {
        this.gt3 = gt3;
    }
}
