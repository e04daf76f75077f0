/*
 * One chart card of the Steam charts. Gson fills it from JSON, and type and top3 can also be set
 * afterwards, so a card can be built or changed in code.
 */
package net.miberen.catrepair.data.ranklist;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * One card of the Steam charts: type 1 the sales chart (sdate and edate bound its period), type 2
 * the online chart; top3 holds its first three games.
 */
public class SteamSellListData {
    @SerializedName("id")
    private String id;
    /**
     * type is a primitive int, so a missing key gives 0, which is neither chart type.
     */
    @SerializedName("type")
    private int type;
    @SerializedName("title")
    private String title;
    @SerializedName("bgcolor")
    private String bgcolor;
    @SerializedName("pic")
    private String pic;
    /**
     * sdate and edate are kept as text exactly as received; nothing here checks that sdate comes
     * before edate.
     */
    @SerializedName("sdate")
    private String sdate;
    @SerializedName("edate")
    private String edate;
    /**
     * top3 goes through the ErrorHandleAdapterFactory adapter, and its size is never checked, so
     * it may hold fewer or more than three games.
     */
    @SerializedName("top3")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<SteamSellData> top3;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public String getPic() {
        return pic;
    }

    public String getSdate() {
        return sdate;
    }

    public String getEdate() {
        return edate;
    }

    public List<SteamSellData> getTop3() {
        return top3;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through this card.
     */
    public void setTop3(List<SteamSellData> top3) {
        this.top3 = top3;
    }
}
