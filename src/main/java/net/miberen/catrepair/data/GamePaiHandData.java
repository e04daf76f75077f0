/*
 * Gson model of a ranking row, read-only except for collect, which setCollect can flip after
 * parsing. price and hits arrive as Strings whatever the list is ranked by.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.SerializedName;

/**
 * One game row of a ranking list (price, online count or expectation in hits).
 */
public class GamePaiHandData {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("ename")
    private String ename;
    @SerializedName("img")
    private String img;
    @SerializedName("time")
    private String time;
    @SerializedName("tags")
    private String tags;
    /**
     * price and hits are Strings, so sorting them as text puts "9" after "10"; parse them before
     * comparing.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("hits")
    private String hits;
    /**
     * Primitive boolean, false when the key is absent, and the only field setCollect changes.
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

    public String getImg() {
        return img;
    }

    public String getTime() {
        return time;
    }

    public String getTags() {
        return tags;
    }

    public String getPrice() {
        return price;
    }

    public String getHits() {
        return hits;
    }

    public boolean getCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }
}
