/*
 * Gson model of a wish-list game; only collect can change after parsing, through setCollect.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.SerializedName;

/**
 * One game on the translation wish list; collect is whether the user wished for it.
 */
public class HanhuaHopeDTO {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("ename")
    private String ename;
    /**
     * hopenum is a String and nothing here ties it to collect, so changing collect leaves the
     * count as parsed, e.g. still "41".
     */
    @SerializedName("hopenum")
    private String hopenum;
    @SerializedName("tag9")
    private String tag9;
    @SerializedName("verticalpic")
    private String verticalpic;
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

    public String getHopenum() {
        return hopenum;
    }

    public String getTag9() {
        return tag9;
    }

    public String getVerticalpic() {
        return verticalpic;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }
}
