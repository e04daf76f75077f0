/*
 * Minimal code-and-msg reply that Gson fills; an absent code reads as 0 and an absent msg as null.
 */
package net.miberen.catrepair.data.login;

import com.google.gson.annotations.SerializedName;

public class CodeData {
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
