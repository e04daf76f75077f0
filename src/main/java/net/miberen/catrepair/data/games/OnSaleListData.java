/*
 * Flat page reply: an int code beside a list of OnSaleData read through ErrorHandleAdapterFactory;
 * getData() is null, not empty, when the list key is missing.
 */
package net.miberen.catrepair.data.games;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * Reply of the store sale list: one page of goods.
 */
public class OnSaleListData {
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<OnSaleData> data;

    public int getCode() {
        return code;
    }

    public List<OnSaleData> getData() {
        return data;
    }
}
