/*
 * Holds one tag's id and its display name tname, as Gson reads them from the keys of those names.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.SerializedName;

public class TagData {
    @SerializedName("id")
    private String id;
    @SerializedName("tname")
    private String tname;

    public String getId() {
        return id;
    }

    public String getTname() {
        return tname;
    }
}
