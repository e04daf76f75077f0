/*
 * Maps the order-creation reply in three levels: outer code and msg, a status layer with its own
 * msg, and the inner order id and pay url. Each nested object field goes through
 * ErrorHandleAdapterFactory, so a malformed level becomes null instead of failing the parse.
 * Callers therefore check getData for null at both levels.
 */
package net.miberen.catrepair.store.data;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * Reply of confirming an order: on data.status 1 the order id and the page to pay on.
 */
public class OrderCreateData {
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
            @SerializedName("orderid")
            private String orderid;
            @SerializedName("payurl")
            private String payurl;

            public String getOrderid() {
                return orderid;
            }

            public String getPayurl() {
                return payurl;
            }
        }
    }
}
