/*
 * Holds one record of a JSON payload that Gson binds by reflection, with every value kept as a
 * String and exposed through plain getters and setters. The fields fall into three groups that
 * share the prefixes aigl, sy and xgq. Each group carries close, img, token and url values, sy
 * adds sytype, and xgqzjsyclose stands apart from all three. No method touches more than its own
 * field, so no call order is needed, and any key missing from the JSON leaves its field null.
 */
package net.miberen.catrepair.data.ad;

import com.google.gson.annotations.SerializedName;

public class HomeCatADData {
    @SerializedName("addtime")
    private String addtime;
    /**
     * The four aigl fields come from keys of the same names, but Gson does not check that they
     * arrive together, so any one can be null while the others are set.
     */
    @SerializedName("aiglclose")
    private String aiglclose;
    @SerializedName("aiglimg")
    private String aiglimg;
    @SerializedName("aigltoken")
    private String aigltoken;
    @SerializedName("aiglurl")
    private String aiglurl;
    @SerializedName("id")
    private String id;
    @SerializedName("modelid")
    private String modelid;
    @SerializedName("name")
    private String name;
    @SerializedName("syclose")
    private String syclose;
    @SerializedName("syimg")
    private String syimg;
    @SerializedName("sytoken")
    private String sytoken;
    /**
     * sytype belongs to the sy group alone, and its value is passed through as text with no
     * parsing.
     */
    @SerializedName("sytype")
    private String sytype;
    @SerializedName("syurl")
    private String syurl;
    @SerializedName("xgqclose")
    private String xgqclose;
    @SerializedName("xgqimg")
    private String xgqimg;
    @SerializedName("xgqtoken")
    private String xgqtoken;
    @SerializedName("xgqurl")
    private String xgqurl;
    /**
     * xgqzjsyclose has no img, token or url partners and is read from its own key only.
     */
    @SerializedName("xgqzjsyclose")
    private String xgqzjsyclose;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModelid() {
        return modelid;
    }

    public void setModelid(String modelid) {
        this.modelid = modelid;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getXgqclose() {
        return xgqclose;
    }

    public void setXgqclose(String xgqclose) {
        this.xgqclose = xgqclose;
    }

    public String getXgqimg() {
        return xgqimg;
    }

    public void setXgqimg(String xgqimg) {
        this.xgqimg = xgqimg;
    }

    public String getXgqtoken() {
        return xgqtoken;
    }

    public void setXgqtoken(String xgqtoken) {
        this.xgqtoken = xgqtoken;
    }

    public String getXgqurl() {
        return xgqurl;
    }

    public void setXgqurl(String xgqurl) {
        this.xgqurl = xgqurl;
    }

    public String getXgqzjsyclose() {
        return xgqzjsyclose;
    }

    public void setXgqzjsyclose(String xgqzjsyclose) {
        this.xgqzjsyclose = xgqzjsyclose;
    }

    public String getSyclose() {
        return syclose;
    }

    public void setSyclose(String syclose) {
        this.syclose = syclose;
    }

    public String getSyurl() {
        return syurl;
    }

    public void setSyurl(String syurl) {
        this.syurl = syurl;
    }

    public String getAiglclose() {
        return aiglclose;
    }

    public void setAiglclose(String aiglclose) {
        this.aiglclose = aiglclose;
    }

    public String getAiglimg() {
        return aiglimg;
    }

    public void setAiglimg(String aiglimg) {
        this.aiglimg = aiglimg;
    }

    public String getAigltoken() {
        return aigltoken;
    }

    public void setAigltoken(String aigltoken) {
        this.aigltoken = aigltoken;
    }

    public String getAiglurl() {
        return aiglurl;
    }

    public void setAiglurl(String aiglurl) {
        this.aiglurl = aiglurl;
    }

    public String getSyimg() {
        return syimg;
    }

    public void setSyimg(String syimg) {
        this.syimg = syimg;
    }

    public String getSytoken() {
        return sytoken;
    }

    public void setSytoken(String sytoken) {
        this.sytoken = sytoken;
    }

    public String getSytype() {
        return sytype;
    }

    public void setSytype(String sytype) {
        this.sytype = sytype;
    }
}
