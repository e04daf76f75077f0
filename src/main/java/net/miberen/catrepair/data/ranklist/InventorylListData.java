/*
 * Gson binding for one JSON object with nine keys, all mapped to String fields through
 * @SerializedName. The getters and setters only read and write those fields.
 */
package net.miberen.catrepair.data.ranklist;

import com.google.gson.annotations.SerializedName;

public class InventorylListData {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("modelid")
    private String modelid;
    /**
     * addtime is a String here. A numeric JSON value is still accepted, because Gson's String
     * adapter keeps the number's text.
     */
    @SerializedName("addtime")
    private String addtime;
    @SerializedName("mxztdescribe")
    private String mxztdescribe;
    /**
     * The three numbered image keys are separate fields, so a fourth key in the JSON would be
     * ignored rather than collected.
     */
    @SerializedName("mxztimg1")
    private String mxztimg1;
    @SerializedName("mxztimg2")
    private String mxztimg2;
    @SerializedName("mxztimg3")
    private String mxztimg3;
    @SerializedName("mxztlist")
    private String mxztlist;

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

    public String getMxztdescribe() {
        return mxztdescribe;
    }

    public void setMxztdescribe(String mxztdescribe) {
        this.mxztdescribe = mxztdescribe;
    }

    public String getMxztimg1() {
        return mxztimg1;
    }

    public void setMxztimg1(String mxztimg1) {
        this.mxztimg1 = mxztimg1;
    }

    public String getMxztimg2() {
        return mxztimg2;
    }

    public void setMxztimg2(String mxztimg2) {
        this.mxztimg2 = mxztimg2;
    }

    public String getMxztimg3() {
        return mxztimg3;
    }

    public void setMxztimg3(String mxztimg3) {
        this.mxztimg3 = mxztimg3;
    }

    public String getMxztlist() {
        return mxztlist;
    }

    public void setMxztlist(String mxztlist) {
        this.mxztlist = mxztlist;
    }
}
