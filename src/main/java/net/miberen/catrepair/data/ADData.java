/*
 * Holds one flat configuration record that Gson parses from JSON, with every value kept as a
 * string for callers to interpret. Gson fills the private fields by reflection through the
 * implicit no-argument constructor and does not call the setters, so logic added to a setter will
 * not run during parsing. No field has an initializer, so each key absent from the JSON leaves its
 * field null. The getters and setters only read and write the matching field and hold no other
 * state.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.SerializedName;

/**
 * When a Gson instance with default settings serializes this object, fields that are still null
 * are left out of the output rather than written as null.
 */
public class ADData {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("modelid")
    private String modelid;
    /**
     * Kept as raw text. Nothing in this class parses it as a time, so a malformed value is stored
     * as it arrives.
     */
    @SerializedName("addtime")
    private String addtime;
    /**
     * Gson's string adapter accepts JSON numbers and booleans as well as strings, so a value sent
     * as 1 arrives as "1" and one sent as true arrives as "true". A JSON object or array here
     * makes the parse throw JsonSyntaxException.
     */
    @SerializedName("aiglclose")
    private String aiglclose;
    @SerializedName("aiglimg")
    private String aiglimg;
    @SerializedName("aiglurl")
    private String aiglurl;
    @SerializedName("aigltoken")
    private String aigltoken;
    @SerializedName("qinadaoclose")
    private String qinadaoclose;
    @SerializedName("qdtcimg")
    private String qdtcimg;
    @SerializedName("qdptype")
    private String qdptype;
    @SerializedName("qdpurl")
    private String qdpurl;
    @SerializedName("jfscimg")
    private String jfscimg;
    @SerializedName("hdfxt")
    private String hdfxt;
    @SerializedName("yxxqyai")
    private String yxxqyai;
    private String gongluehuanyinci;
    private String gongluewenti;
    /**
     * The three numbered variants are separate keys, not an array. A response that sends only some
     * of them leaves the rest null.
     */
    @SerializedName("gongluehuanyinci1")
    private String gongluehuanyinci1;
    @SerializedName("gongluehuanyinci2")
    private String gongluehuanyinci2;
    @SerializedName("gongluehuanyinci3")
    private String gongluehuanyinci3;
    @SerializedName("gamesearchbuttonpic")
    private String gamesearchbuttonpic;
    @SerializedName("searchaiword")
    private String searchaiword;
    @SerializedName("searchaipic")
    private String searchaipic;
    @SerializedName("zcguideclose")
    private String zcguideclose;
    @SerializedName("aiguideclose")
    private String aiguideclose;
    @SerializedName("toolsaiclose")
    private String toolsaiclose;
    @SerializedName("toolsaibuttonword")
    private String toolsaibuttonword;
    @SerializedName("toolsaiimg")
    private String toolsaiimg;
    @SerializedName("toolsaiword")
    private String toolsaiword;
    @SerializedName("toolsaiid")
    private String toolsaiid;
    @SerializedName("toolsaitid")
    private String toolsaitid;
    /**
     * The Java name differs from its key "qiandaoshouyetanchuan", so a search for the key finds
     * only this annotation, not the getter or setter.
     */
    @SerializedName("qiandaoshouyetanchuan")
    private String signDialogPic;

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

    /**
     * Getters return null for any key the response did not include, so a call such as
     * getAiglclose().equals(...) throws NullPointerException when that key was absent.
     */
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

    public String getAiglurl() {
        return aiglurl;
    }

    public void setAiglurl(String aiglurl) {
        this.aiglurl = aiglurl;
    }

    public String getAigltoken() {
        return aigltoken;
    }

    public void setAigltoken(String aigltoken) {
        this.aigltoken = aigltoken;
    }

    public String getQinadaoclose() {
        return qinadaoclose;
    }

    public void setQinadaoclose(String qinadaoclose) {
        this.qinadaoclose = qinadaoclose;
    }

    public String getQdtcimg() {
        return qdtcimg;
    }

    public void setQdtcimg(String qdtcimg) {
        this.qdtcimg = qdtcimg;
    }

    public String getQdptype() {
        return qdptype;
    }

    public void setQdptype(String qdptype) {
        this.qdptype = qdptype;
    }

    public String getQdpurl() {
        return qdpurl;
    }

    public void setQdpurl(String qdpurl) {
        this.qdpurl = qdpurl;
    }

    public String getJfscimg() {
        return jfscimg;
    }

    public void setJfscimg(String jfscimg) {
        this.jfscimg = jfscimg;
    }

    public String getHdfxt() {
        return hdfxt;
    }

    public void setHdfxt(String hdfxt) {
        this.hdfxt = hdfxt;
    }

    public String getYxxqyai() {
        return yxxqyai;
    }

    public void setYxxqyai(String yxxqyai) {
        this.yxxqyai = yxxqyai;
    }

    public String getGongluehuanyinci() {
        return gongluehuanyinci;
    }

    public void setGongluehuanyinci(String gongluehuanyinci) {
        this.gongluehuanyinci = gongluehuanyinci;
    }

    public String getGongluewenti() {
        return gongluewenti;
    }

    public void setGongluewenti(String gongluewenti) {
        this.gongluewenti = gongluewenti;
    }

    public String getGongluehuanyinci1() {
        return gongluehuanyinci1;
    }

    public void setGongluehuanyinci1(String gongluehuanyinci1) {
        this.gongluehuanyinci1 = gongluehuanyinci1;
    }

    public String getGongluehuanyinci2() {
        return gongluehuanyinci2;
    }

    public void setGongluehuanyinci2(String gongluehuanyinci2) {
        this.gongluehuanyinci2 = gongluehuanyinci2;
    }

    public String getGongluehuanyinci3() {
        return gongluehuanyinci3;
    }

    public void setGongluehuanyinci3(String gongluehuanyinci3) {
        this.gongluehuanyinci3 = gongluehuanyinci3;
    }

    public String getGamesearchbuttonpic() {
        return gamesearchbuttonpic;
    }

    public void setGamesearchbuttonpic(String gamesearchbuttonpic) {
        this.gamesearchbuttonpic = gamesearchbuttonpic;
    }

    public String getSearchaiword() {
        return searchaiword;
    }

    public void setSearchaiword(String searchaiword) {
        this.searchaiword = searchaiword;
    }

    public String getSearchaipic() {
        return searchaipic;
    }

    public void setSearchaipic(String searchaipic) {
        this.searchaipic = searchaipic;
    }

    public String getZcguideclose() {
        return zcguideclose;
    }

    public void setZcguideclose(String zcguideclose) {
        this.zcguideclose = zcguideclose;
    }

    public String getAiguideclose() {
        return aiguideclose;
    }

    public void setAiguideclose(String aiguideclose) {
        this.aiguideclose = aiguideclose;
    }

    public String getToolsaiclose() {
        return toolsaiclose;
    }

    public void setToolsaiclose(String toolsaiclose) {
        this.toolsaiclose = toolsaiclose;
    }

    public String getToolsaibuttonword() {
        return toolsaibuttonword;
    }

    public void setToolsaibuttonword(String toolsaibuttonword) {
        this.toolsaibuttonword = toolsaibuttonword;
    }

    public String getToolsaiimg() {
        return toolsaiimg;
    }

    public void setToolsaiimg(String toolsaiimg) {
        this.toolsaiimg = toolsaiimg;
    }

    public String getToolsaiword() {
        return toolsaiword;
    }

    public void setToolsaiword(String toolsaiword) {
        this.toolsaiword = toolsaiword;
    }

    public String getToolsaiid() {
        return toolsaiid;
    }

    public void setToolsaiid(String toolsaiid) {
        this.toolsaiid = toolsaiid;
    }

    public String getToolsaitid() {
        return toolsaitid;
    }

    public void setToolsaitid(String toolsaitid) {
        this.toolsaitid = toolsaitid;
    }

    /**
     * Returns whatever was parsed from the "qiandaoshouyetanchuan" key, or null when the response
     * omitted it.
     */
    public String getSignDialogPic() {
        return signDialogPic;
    }

    /**
     * Setters store the reference as given, including null, without checks. This one writes the
     * same field that parsing fills from "qiandaoshouyetanchuan".
     */
    public void setSignDialogPic(String signDialogPic) {
        this.signDialogPic = signDialogPic;
    }
}
