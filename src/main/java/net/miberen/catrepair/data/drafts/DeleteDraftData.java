/*
 * Gson reads code, msg and data from the delete reply. code is 0 when its key is missing, which is
 * not 200 and so counts as a failure.
 */
package net.miberen.catrepair.data.drafts;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of /drafts-del: code 200 means deleted, data then holds the text to show, msg the reason
 * otherwise.
 */
public class DeleteDraftData {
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
