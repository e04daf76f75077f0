/*
 * Maps an entry such as those in CatRepairData's "lastupdate" list through Gson, keeping most
 * values, including times and counts, as strings. Gson sets the fields by reflection, so setters
 * are not called during parsing, and absent keys leave null or false.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.SerializedName;

public class LastUpdateData {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("ename")
    private String ename;
    @SerializedName("publishtime")
    private String publishtime;
    @SerializedName("version")
    private String version;
    @SerializedName("tag9")
    private String tag9;
    @SerializedName("verticalpic")
    private String verticalpic;
    /**
     * Kept as a string, so a JSON number such as 12 arrives as "12" and needs an explicit parse
     * before arithmetic or sorting.
     */
    @SerializedName("num")
    private String num;
    @SerializedName("type")
    private String type;
    /**
     * Gson's boolean adapter takes true and false, also when quoted: "true" becomes true, while
     * "1" parses to false. A bare number such as 1 makes the parse throw JsonSyntaxException.
     */
    @SerializedName("collect")
    private boolean collect;
    @SerializedName("crosspic")
    private String crosspic;
    /**
     * Like publishtime, this is stored as raw text, and nothing in this class handles it as a
     * date.
     */
    @SerializedName("pxtime")
    private String pxtime;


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

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public String getPublishtime() {
        return publishtime;
    }

    public void setPublishtime(String publishtime) {
        this.publishtime = publishtime;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getTag9() {
        return tag9;
    }

    public void setTag9(String tag9) {
        this.tag9 = tag9;
    }

    public String getVerticalpic() {
        return verticalpic;
    }

    public void setVerticalpic(String verticalpic) {
        this.verticalpic = verticalpic;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * Reads false when the key was absent, since a primitive keeps its default.
     */
    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public String getCrosspic() {
        return crosspic;
    }

    public void setCrosspic(String crosspic) {
        this.crosspic = crosspic;
    }

    public String getPxtime() {
        return pxtime;
    }

    public void setPxtime(String pxtime) {
        this.pxtime = pxtime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
