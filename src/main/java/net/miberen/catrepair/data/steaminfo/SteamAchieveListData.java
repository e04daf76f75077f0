/*
 * Reply of the Steam achievement list as two levels. "data" holds a DataDTO, which carries the
 * totals as a SteamCollectData and one page of games as SteamGameInfoData. Each level is read
 * through the ErrorHandleAdapterFactory adapter.
 */
package net.miberen.catrepair.data.steaminfo;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * Reply of the Steam achievement list: the totals and one page of games.
 */
public class SteamAchieveListData {
    /**
     * Read getData() first; it is null when the key is absent.
     */
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    /**
     * collect and list are read apart, so one can be null while the other is set.
     */
    public static class DataDTO {
        @SerializedName("collect")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private SteamCollectData collect;
        @SerializedName("list")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<SteamGameInfoData> list;

        public SteamCollectData getCollect() {
            return collect;
        }

        public List<SteamGameInfoData> getList() {
            return list;
        }
    }
}
