/*
 * Reply of the key fetch in two levels: an outer code and msg, and a DataDTO whose own status, msg
 * and data string carry the result. getData() may be null, so check it before reaching the inner
 * fields.
 */
package net.miberen.catrepair.data.fhyx;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * Reply of the product key fetch; data.status 1 with a non-empty data.data means a key was issued.
 */
public class FhyxKeyData {
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        @SerializedName("status")
        private int status;
        @SerializedName("msg")
        private String msg;
        /**
         * The issued key text; Gson leaves it null when the key is absent, so an emptiness check
         * must also cover null.
         */
        @SerializedName("data")
        private String data;

        public int getStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }

        public String getData() {
            return data;
        }
    }
}
