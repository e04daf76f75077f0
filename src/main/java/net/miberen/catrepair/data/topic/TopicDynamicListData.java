/*
 * Wraps one page of posts under a topic in the "data" key, each element read as a DyNamicList.
 */
package net.miberen.catrepair.data.topic;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.data.DyNamicList;
import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * Reply of /topic-thread: one page of the posts under a topic.
 */
public class TopicDynamicListData {
    /**
     * Read through the ErrorHandleAdapterFactory adapter; a missing key leaves the list null
     * rather than empty.
     */
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<DyNamicList> data;

    public List<DyNamicList> getData() {
        return data;
    }
}
