/*
 * Maps one game entry of a JSON list onto fields that Gson fills by the keys named in
 * @SerializedName. Every value but collect is a string, so numbers and times arrive as text.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.SerializedName;

/**
 * One translated game of the cat-repair list.
 */
public class LmaoListDTO {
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
     * collect is the only writable field, so setCollect changes this parsed object in place. A
     * reply without the key leaves it false.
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

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }
}
