/*
 * Wraps one BadgeData object under the data key, read through ErrorHandleAdapterFactory. getData
 * returns null when that key is absent.
 */
package net.miberen.catrepair.data.badge;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import net.miberen.catrepair.data.gson.ErrorHandleAdapterFactory;

/**
 * Reply of the medal lists (own or another user's): all medals and the ones the user holds.
 */
public class BadgeListData {
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private BadgeData data;

    public BadgeData getData() {
        return data;
    }
}
