/*
 * Private message as Gson reads it, with who, mes and addtime. showTime has no SerializedName, but
 * Gson still maps it by its field name and leaves it false when absent.
 */
package net.miberen.catrepair.data.chat;

import com.google.gson.annotations.SerializedName;

/**
 * One private message. who is "my" for the user's own messages. showTime is set on the
 * client to mark the rows that show a time line.
 */
public class ChatDetailsData {
    @SerializedName("who")
    private String who;
    @SerializedName("mes")
    private String mes;
    @SerializedName("addtime")
    private String addtime;
    /**
     * The only field with a setter, so it is the one the client changes after parsing.
     */
    private boolean showTime;

    public String getWho() {
        return who;
    }

    public String getMes() {
        return mes;
    }

    public String getAddtime() {
        return addtime;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }
}
