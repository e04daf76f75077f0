/*
 * Holds a reply with a numeric code, a message and a plain-text data string, each read by Gson
 * from the JSON key of the same name.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.SerializedName;

public class InviteResultData {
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
