/*
 * Wraps one page of public-test hot posts under the "data" key, each element read as a
 * ThreadInfoData.
 */
package net.miberen.catrepair.data.publictest;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.data.ThreadInfoData;
import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * Reply of the public-test hot posts: one page of posts.
 */
public class PublicTestHotThreadData {
    /**
     * Read through the ErrorHandleAdapterFactory adapter; a missing key leaves the list null
     * rather than empty.
     */
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<ThreadInfoData> data;

    public List<ThreadInfoData> getData() {
        return data;
    }
}
