/*
 * Flat reply read by Gson into code, msg and data; unlike the data fields elsewhere, data here is
 * a plain string with no ErrorHandleAdapterFactory annotation.
 */
package net.miberen.catrepair.data.grade;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the daily sign-in: on code 200 data is the text to show; 10059 means signed already.
 */
public class SignResultData {
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
