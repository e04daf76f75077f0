/*
 * Reply holding a code and one data string, both read by Gson.
 */
package net.miberen.catrepair.data.ai;

import com.google.gson.annotations.SerializedName;

public class AIMicActData {
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
