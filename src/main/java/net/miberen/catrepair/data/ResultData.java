/*
 * Holds a code, a message and a data string that Gson reads from the keys of the same names.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the simple actions: code 200 means done, data then holds the text to show, msg
 * the reason otherwise.
 */
public class ResultData {
    /**
     * A reply without code leaves it 0, which is not 200, so it counts as not done.
     */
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
