/*
 * Wraps a list of YixiuListDTO rows under data, read through ErrorHandleAdapterFactory. getData is
 * null when the key is absent, so callers check it before iterating.
 */
package net.miberen.catrepair.data.catrepair;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.data.YixiuListDTO;
import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * Reply of the cat-repair "more" list, type 2 (mods).
 */
public class YixiuListData {
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<YixiuListDTO> data;

    public List<YixiuListDTO> getData() {
        return data;
    }
}
