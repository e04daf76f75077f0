/*
 * Holds one month's title, its timestamp and that month's release entries, each read by Gson.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * One month of the release calendar; timestamp is in seconds.
 */
public class SaleSoonListData {
    @SerializedName("title")
    private String title;
    /**
     * timestamp is a long in seconds, so multiply it by 1000 before building a java.util.Date. For
     * example, 60 becomes 60000L milliseconds.
     */
    @SerializedName("timestamp")
    private long timestamp;
    /**
     * The getter returns this list as parsed, or null if the key is absent.
     */
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<SaleSoonInnerData> data;

    public String getTitle() {
        return title;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public List<SaleSoonInnerData> getData() {
        return data;
    }
}
