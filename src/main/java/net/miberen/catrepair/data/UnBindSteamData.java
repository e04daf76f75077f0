/*
 * Holds the status number and the message that Gson reads from the unbind reply.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the Steam unbind: status 1 means unbound, msg is shown either way.
 */
public class UnBindSteamData {
    /**
     * A reply without status leaves it 0, which is not 1, so it reads as not unbound.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("msg")
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
