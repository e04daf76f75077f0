/*
 * Holds one game's id, name, picture and score as Gson-mapped strings, plus its tag list.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * The game a comment belongs to; zhpf is its overall score such as "8.5".
 */
public class OdayData {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("img")
    private String img;
    /**
     * zhpf stays text, so "8.5" needs Float.parseFloat before any comparison. A missing key gives
     * null.
     */
    @SerializedName("zhpf")
    private String zhpf;
    /**
     * tag is read through ErrorHandleAdapterFactory. The getter hands back the parsed list itself.
     */
    @SerializedName("tag")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<TagData> tag;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getZhpf() {
        return zhpf;
    }

    public List<TagData> getTag() {
        return tag;
    }
}
