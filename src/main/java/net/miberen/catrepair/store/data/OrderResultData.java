/*
 * Gson model of the reply to cancelling or deleting an order: an outer code plus a DataDTO with
 * status and msg. Gson fills the fields by their serialized names, and callers read them through
 * the getters.
 */
package net.miberen.catrepair.store.data;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * Reply of cancelling or deleting an order; data.status 1 means done.
 */
public class OrderResultData {
    @SerializedName("code")
    private int code;
    /**
     * Parsed through ErrorHandleAdapterFactory rather than Gson's default handling.
     */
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
        @SerializedName("status")
        private int status;
        @SerializedName("msg")
        private String msg;

        public int getStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }
    }
}
