/*
 * Gson fills the outer data object and its inner games list, each through
 * ErrorHandleAdapterFactory, so either level may be null when its key is missing.
 */
package net.miberen.catrepair.data.games;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * Reply of "my games": one page of games and the total count.
 */
public class GameListData {
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * The overall count, not this page's size: a total of 45 with 20 games here leaves 25
         * unloaded.
         */
        @SerializedName("total")
        private int total;
        @SerializedName("data")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<GameData> data;

        public int getTotal() {
            return total;
        }

        public List<GameData> getData() {
            return data;
        }
    }
}
