/*
 * Wraps a game-list response: an int code and a data list of SteamGameInfoData read through the
 * ErrorHandleAdapterFactory adapter. A missing data key leaves the list null, so check it, and
 * code, before iterating.
 */
package net.miberen.catrepair.data.steaminfo;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

public class SteamGameListData {

    @SerializedName("code")
    private int code;
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    @SerializedName("data")
    private List<SteamGameInfoData> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<SteamGameInfoData> getData() {
        return data;
    }

    public void setData(List<SteamGameInfoData> data) {
        this.data = data;
    }
}
