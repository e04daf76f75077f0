/*
 * Wraps the explore reply's data array, which Gson parses through the data-package
 * ErrorHandleAdapterFactory subclass; getData returns null if the key is absent.
 */
package net.miberen.catrepair.data.explore;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.data.gson.ErrorHandleAdapterFactory;

/**
 * Reply of the explore page: a batch of games.
 */
public class ExploreListData {
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<ExploreData> data;

    public List<ExploreData> getData() {
        return data;
    }
}
