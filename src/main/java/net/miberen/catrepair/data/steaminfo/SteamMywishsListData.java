/*
 * Wraps a wishlist response: an int code and a data list of SteamMywishData read through the
 * ErrorHandleAdapterFactory adapter. It has the same shape as SteamGameListData with a different
 * element type.
 */
package net.miberen.catrepair.data.steaminfo;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

public class SteamMywishsListData {

    @SerializedName("code")
    private int code;
    /**
     * Null when the data key is absent, so check it before iterating.
     */
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<SteamMywishData> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<SteamMywishData> getData() {
        return data;
    }

    public void setData(List<SteamMywishData> data) {
        this.data = data;
    }
}
