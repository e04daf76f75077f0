/*
 * Wraps a list of LmaoListDTO rows under data, read through ErrorHandleAdapterFactory. getData is
 * null when the key is absent, so callers check it before iterating.
 */
package net.miberen.catrepair.data.catrepair;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.data.LmaoListDTO;
import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * Reply of the cat-repair "more" list, type 1 (translations).
 */
public class LmaoListData {
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<LmaoListDTO> data;

    public List<LmaoListDTO> getData() {
        return data;
    }
}
