/*
 * Held medal as Gson reads it. Every field is a plain string, and there are no setters.
 */
package net.miberen.catrepair.data.badge;

import com.google.gson.annotations.SerializedName;

/**
 * A medal the user holds; propid is its id.
 */
public class UserMedalData {
    @SerializedName("propid")
    private String propid;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("cover")
    private String cover;
    /**
     * Kept as a raw string; this class does not interpret its values.
     */
    @SerializedName("status")
    private String status;

    public String getPropid() {
        return propid;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getCover() {
        return cover;
    }

    public String getStatus() {
        return status;
    }
}
