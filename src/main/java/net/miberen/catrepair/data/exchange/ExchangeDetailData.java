/*
 * Gson maps the item-detail reply onto this envelope. The data field is read through the
 * ErrorHandleAdapterFactory adapter, while code and msg bind directly.
 */
package net.miberen.catrepair.data.exchange;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * Reply of the points-mall item detail.
 */
public class ExchangeDetailData {
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    /**
     * Left null when the reply has no data key, so check it before use.
     */
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private ExchangeCommodityData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ExchangeCommodityData getData() {
        return data;
    }
}
