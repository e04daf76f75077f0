/*
 * Wraps one page of SteamDiscountsData read through ErrorHandleAdapterFactory; getData() returns
 * null rather than an empty list when the reply lacks data.
 */
package net.miberen.catrepair.data.games;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * Reply of the Steam discount list: one page.
 */
public class SteamDiscountsListData {
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<SteamDiscountsData> data;

    public List<SteamDiscountsData> getData() {
        return data;
    }
}
