/*
 * Two-field Gson reply for a feedback call: an int code, 0 when absent, and a message string, null
 * when absent.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.SerializedName;

public class FeedBackReultData {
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
