/*
 * Envelope of a ranking page reply: an int code, 0 when absent, and the page's rows as a list read
 * through the adapter factory, which can be null.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * Reply of the game ranking search: one page of games.
 */
public class GamePaiHangRetData {
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<GamePaiHandData> data;

    public int getCode() {
        return code;
    }

    public List<GamePaiHandData> getData() {
        return data;
    }
}
