/*
 * Reply of the Steam friend list: each DataDTO pairs a friend's Steam profile with their in-app
 * account. Both parts are read through the ErrorHandleAdapterFactory adapter.
 */
package net.miberen.catrepair.data.steaminfo;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * Reply of the Steam friend list.
 */
public class SteamFirendListData {
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * A Steam friend and, when known, the same person's account in this app.
     */
    public static class DataDTO {
        /**
         * steam and mx are read separately, so either may be null while the other is set.
         */
        @SerializedName("steam")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private SteamFriendData steam;
        /**
         * The JSON key is "mxFriend" while the field and getter are named mx; renaming the field
         * keeps parsing intact, but changing the annotation breaks it.
         */
        @SerializedName("mxFriend")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private SteamFriendMxData mx;

        public SteamFriendData getSteam() {
            return steam;
        }

        public SteamFriendMxData getMx() {
            return mx;
        }
    }
}
