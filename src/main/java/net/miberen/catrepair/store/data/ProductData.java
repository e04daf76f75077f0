/*
 * Gson model of a game's goods reply: status and msg, plus data, which maps each key to a list of
 * GameCommodity.
 */
package net.miberen.catrepair.store.data;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * Reply of a game's goods: data maps each attribute key to its goods.
 */
public class ProductData {
    @SerializedName("status")
    private int status;
    @SerializedName("msg")
    private String msg;
    /**
     * Gson reads the JSON object under data as a map from string keys to lists, through
     * ErrorHandleAdapterFactory.
     */
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private Map<String, List<GameCommodity>> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, List<GameCommodity>> getData() {
        return data;
    }
}
