/*
 * Reply whose data object carries a single authorization string; Gson reads data through
 * ErrorHandleAdapterFactory.
 */
package net.miberen.catrepair.data.ai;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

public class AIMicTokenData {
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
         * Reached as getData().getAuthorization(). getData() must be checked for null first,
         * because Gson leaves it null when the data key is absent.
         */
        @SerializedName("authorization")
        private String authorization;

        public String getAuthorization() {
            return authorization;
        }
    }
}
