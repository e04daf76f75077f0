/*
 * Wraps the release-calendar reply, whose data key is a list of month entries read through
 * ErrorHandleAdapterFactory.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * Reply of the release calendar: one entry per month.
 */
public class SaleSoonJsonData {
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<SaleSoonListData> data;

    /**
     * Returns the parsed list itself, or null when the reply has no data key.
     */
    public List<SaleSoonListData> getData() {
        return data;
    }
}
