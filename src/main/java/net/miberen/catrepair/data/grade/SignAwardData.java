/*
 * Flat reply with code, msg and a plain string data, all filled by Gson; each string is null and
 * code is 0 when its key is absent.
 */
package net.miberen.catrepair.data.grade;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of claiming a sign-in gift: on code 200 data holds the gift text, msg the reason
 * otherwise.
 */
public class SignAwardData {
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
