/*
 * Gson reads the code, and reads the data object through ErrorHandleAdapterFactory. The saved id
 * is reached as getData().getAid().
 */
package net.miberen.catrepair.data.exchange;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * Reply of saving a delivery address; data.aid is the saved address id.
 */
public class AddressEditResultData {
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Null when data has no aid key. getData itself is null when data is absent, so check it
         * first.
         */
        @SerializedName("aid")
        private String aid;

        public String getAid() {
            return aid;
        }
    }
}
