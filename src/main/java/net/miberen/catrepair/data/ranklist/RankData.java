/*
 * One ranked game as Gson reads it. collect is the only field changed after parsing, through
 * setCollect; the rest stays as received.
 */
package net.miberen.catrepair.data.ranklist;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * One game of a ranking list; num is the value the list ranks by.
 */
public class RankData {
    @SerializedName("odayid")
    private String odayid;
    /**
     * num stays a string, so ranking or comparing by it needs a parse first: as text "9" sorts
     * after "10".
     */
    @SerializedName("num")
    private String num;
    @SerializedName("img")
    private String img;
    @SerializedName("name")
    private String name;
    @SerializedName("ename")
    private String ename;
    /**
     * tag is read through the ErrorHandleAdapterFactory adapter and is null when the key is
     * absent.
     */
    @SerializedName("tag")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<String> tag;
    /**
     * A primitive boolean: a game without the key reads as not collected.
     */
    @SerializedName("collect")
    private boolean collect;

    public String getOdayid() {
        return odayid;
    }

    public String getNum() {
        return num;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getEname() {
        return ename;
    }

    public List<String> getTag() {
        return tag;
    }

    public boolean isCollect() {
        return collect;
    }

    /**
     * Lets the held object show a new collected state without parsing the reply again.
     */
    public void setCollect(boolean collect) {
        this.collect = collect;
    }
}
