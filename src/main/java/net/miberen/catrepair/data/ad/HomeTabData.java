/*
 * Binds a small JSON record through Gson and keeps every value as a String behind plain getters
 * and setters. It has the identity fields addtime, id, modelid and name, which HomeCatADData also
 * has, plus three tap-prefixed values.
 */
package net.miberen.catrepair.data.ad;

import com.google.gson.annotations.SerializedName;

public class HomeTabData {
    @SerializedName("addtime")
    private String addtime;
    @SerializedName("id")
    private String id;
    @SerializedName("modelid")
    private String modelid;
    @SerializedName("name")
    private String name;
    /**
     * Gson matches keys exactly and skips keys it does not know, so a payload that spells taparl
     * differently leaves this field null instead of failing.
     */
    @SerializedName("taparl")
    private String taparl;
    @SerializedName("tapimg")
    private String tapimg;
    @SerializedName("taptitle")
    private String taptitle;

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

    public String getTaparl() {
        return taparl;
    }

    public void setTaparl(String taparl) {
        this.taparl = taparl;
    }

    public String getTapimg() {
        return tapimg;
    }

    public void setTapimg(String tapimg) {
        this.tapimg = tapimg;
    }

    public String getTaptitle() {
        return taptitle;
    }

    public void setTaptitle(String taptitle) {
        this.taptitle = taptitle;
    }
}
