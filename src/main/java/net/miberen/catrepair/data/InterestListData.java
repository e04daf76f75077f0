/*
 * Same shape as CommunityListData but a separate type. Threads sit under data and then threadList,
 * both read through the adapter factory, so either level can come back null.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

public class InterestListData {
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        @SerializedName("threadList")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<ThreadInfoData> threadList;

        public List<ThreadInfoData> getThreadList() {
            return threadList;
        }
    }
}
