/*
 * Gson model of the order-list reply: an outer code wraps a DataDTO that holds status, the total
 * count sum and one page of OrderListData. Gson fills the fields by their serialized names, and
 * callers read them only through the getters.
 */
package net.miberen.catrepair.store.data;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * Reply of the order list: one page and the total count (sum).
 */
public class OrderListResult {
    @SerializedName("code")
    private int code;
    /**
     * Parsed through ErrorHandleAdapterFactory rather than Gson's default handling for this type.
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
        @SerializedName("sum")
        private int sum;
        /**
         * The page list gets the same adapter factory as the outer data field.
         */
        @SerializedName("data")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<OrderListData> data;

        public int getStatus() {
            return status;
        }

        public int getSum() {
            return sum;
        }

        public List<OrderListData> getData() {
            return data;
        }
    }
}
