/*
 * Reply of the draft list. Gson reads data through ErrorHandleAdapterFactory, and getData is null
 * when the key is missing.
 */
package net.miberen.catrepair.data.drafts;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * Reply of /drafts-list: the user's drafts in data.
 */
public class DraftsListData {
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<DraftData> data;

    public List<DraftData> getData() {
        return data;
    }
}
