/*
 * Gson fills the three fields; check code against 200 before taking data as the new id, since a
 * missing code reads 0 and a missing data stays null.
 */
package net.miberen.catrepair.data.topic;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of /topic-post: code 200 means created and data holds the new topic's id, msg the reason
 * otherwise.
 */
public class TopicAddData {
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
