/*
 * Wraps a list of MessageLikeData read through ErrorHandleAdapterFactory; getData() returns null,
 * not an empty list, when data is absent.
 */
package net.miberen.catrepair.data.message;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

public class MessageLikeListData {
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<MessageLikeData> data;

    public List<MessageLikeData> getData() {
        return data;
    }
}
