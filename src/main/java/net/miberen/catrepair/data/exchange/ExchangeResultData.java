/*
 * Flat exchange reply filled by Gson; a missing code reads as 0 and a missing msg as null.
 */
package net.miberen.catrepair.data.exchange;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of an exchange: code 200 means done, msg is shown either way.
 */
public class ExchangeResultData {
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
