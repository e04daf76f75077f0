/*
 * Row of the cat-repair mod list, filled by Gson and read through getters. Every field except
 * collect is a string as sent, including version and num, so callers must parse them if they need
 * numbers.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.SerializedName;

/**
 * One modded game of the cat-repair list; num is the count of supported changes.
 */
public class YixiuListDTO {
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
    @SerializedName("verticalpic")
    private String verticalpic;
    @SerializedName("tag9")
    private String tag9;
    /**
     * A string such as "12", not an int, so callers parse it before using it as a count.
     */
    @SerializedName("num")
    private String num;
    /**
     * false when the key is missing. The setter lets the client change it on the row in place,
     * without reading the list again.
     */
    @SerializedName("collect")
    private boolean collect;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEname() {
        return ename;
    }

    public String getPublishtime() {
        return publishtime;
    }

    public String getVersion() {
        return version;
    }

    public String getVerticalpic() {
        return verticalpic;
    }

    public String getTag9() {
        return tag9;
    }

    public String getNum() {
        return num;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }
}
