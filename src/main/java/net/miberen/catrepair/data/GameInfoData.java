/*
 * Read-only Gson model of a search-result game. The platform list and the tags are read through
 * the adapter factory, and one flag is set by the screen rather than the reply.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * One game of the search results.
 */
public class GameInfoData {
    @SerializedName("id")
    private String id;
    @SerializedName("odayid")
    private String odayid;
    @SerializedName("name")
    private String name;
    @SerializedName("icon")
    private String icon;
    @SerializedName("saledate")
    private String saledate;
    /**
     * yxpt is a list of plain strings while tag holds NewXSTag objects. Either can be null when
     * its key is absent.
     */
    @SerializedName("yxpt")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<String> yxpt;
    @SerializedName("tag")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<NewXSTag> tag;
    /**
     * Picked in the game-list search; set by the screen, not part of the reply.
     */
    public transient boolean isSelect;

    public String getId() {
        return id;
    }

    public String getOdayid() {
        return odayid;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getSaledate() {
        return saledate;
    }

    public List<String> getYxpt() {
        return yxpt;
    }

    public List<NewXSTag> getTag() {
        return tag;
    }
}
