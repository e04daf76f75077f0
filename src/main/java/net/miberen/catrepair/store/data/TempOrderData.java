/*
 * Gson model of the pending-order reply, three levels deep: the outer code and msg, then DataDTO
 * with its own status and msg, then DataInnearDTO holding the created OrderData. Callers reach the
 * order through getData().getData().getOrder(). Any step of that chain is null when the reply
 * lacks that key.
 */
package net.miberen.catrepair.store.data;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * Reply of creating a pending order; data.status 0 with msg "未登录" means the partner account is
 * not bound.
 */
public class TempOrderData {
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
         * The nested data and the order inside it also go through ErrorHandleAdapterFactory, like
         * the outer data.
         */
        @SerializedName("data")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private DataInnearDTO data;

        public int getStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }

        public DataInnearDTO getData() {
            return data;
        }

        public static class DataInnearDTO {
            @SerializedName("order")
            @JsonAdapter(ErrorHandleAdapterFactory.class)
            private OrderData order;

            public OrderData getOrder() {
                return order;
            }
        }
    }
}
