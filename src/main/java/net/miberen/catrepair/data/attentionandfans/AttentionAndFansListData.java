/*
 * Reply wrapping a list of FansData rows. The list is read through ErrorHandleAdapterFactory and
 * is null when the data key is missing.
 */
package net.miberen.catrepair.data.attentionandfans;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

public class AttentionAndFansListData {
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<FansData> data;

    public List<FansData> getData() {
        return data;
    }
}
