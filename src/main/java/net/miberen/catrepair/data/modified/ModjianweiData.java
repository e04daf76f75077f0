/*
 * Holds one titled group made of an int termtype, a title and a list of ModjianweiDetalData
 * entries, bound by Gson through @SerializedName with no custom adapter on any field.
 */
package net.miberen.catrepair.data.modified;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModjianweiData {

    @SerializedName("termtype")
    private int termtype;
    @SerializedName("title")
    private String title;

    /**
     * Null, not empty, when the data key is absent.
     */
    @SerializedName("data")
    private List<ModjianweiDetalData> data;

    public int getTermtype() {
        return termtype;
    }

    public void setTermtype(int termtype) {
        this.termtype = termtype;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ModjianweiDetalData> getData() {
        return data;
    }

    public void setData(List<ModjianweiDetalData> data) {
        this.data = data;
    }
}
