/*
 * Holds the upload reply's success flag, its message and the data string.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.SerializedName;

/**
 * Upload reply: status true means stored, and data then holds the URL of the picture.
 */
public class UploadHeaderData {
    /**
     * status is a primitive boolean, so a missing key reads as false, and data is then not a
     * stored picture's URL.
     */
    @SerializedName("status")
    private boolean status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private String data;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
