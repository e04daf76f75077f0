/*
 * Carries one emoticon record as six strings that Gson maps from same-named JSON keys; the
 * accessors read and write the fields with no checks.
 */
package net.miberen.catrepair.data.emo;

import com.google.gson.annotations.SerializedName;

public class CatfaceDTO {
    /**
     * Every field is a String, including id, so a numeric JSON value is read as text, and
     * comparing it to a number means parsing it first.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("emoimg")
    private String emoimg;
    @SerializedName("emoname")
    private String emoname;
    /**
     * emotag and emotype are kept as raw strings; no splitting or validation happens here.
     */
    @SerializedName("emotag")
    private String emotag;
    @SerializedName("emotype")
    private String emotype;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmoimg() {
        return this.emoimg;
    }

    public void setEmoimg(String emoimg) {
        this.emoimg = emoimg;
    }

    public String getEmoname() {
        return this.emoname;
    }

    public void setEmoname(String emoname) {
        this.emoname = emoname;
    }

    public String getEmotag() {
        return this.emotag;
    }

    public void setEmotag(String emotag) {
        this.emotag = emotag;
    }

    public String getEmotype() {
        return this.emotype;
    }

    public void setEmotype(String emotype) {
        this.emotype = emotype;
    }
}
