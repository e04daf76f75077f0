/*
 * One conversation row that Gson fills: chat id, name, icon, unread count and a LatestmesDTO
 * preview read through ErrorHandleAdapterFactory. latestmes is null when absent, so a preview line
 * must check it before reading mes or addtime.
 */
package net.miberen.catrepair.data.message;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * One conversation of the letter list; chatid "strange" stands for the strangers' box.
 */
public class MessageData {
    /**
     * chatid is null when absent, so a null-safe equals against "strange" is needed.
     */
    @SerializedName("chatid")
    private String chatid;
    @SerializedName("chatwho")
    private String chatwho;
    @SerializedName("chaticon")
    private String chaticon;
    /**
     * unread is 0 when absent, the same as a chat with nothing unread.
     */
    @SerializedName("unread")
    private int unread;
    @SerializedName("latestmes")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private LatestmesDTO latestmes;

    public String getChatid() {
        return chatid;
    }

    public String getChatwho() {
        return chatwho;
    }

    public String getChaticon() {
        return chaticon;
    }

    public int getUnread() {
        return unread;
    }

    public LatestmesDTO getLatestmes() {
        return latestmes;
    }

    public static class LatestmesDTO {
        @SerializedName("mes")
        private String mes;
        @SerializedName("addtime")
        private String addtime;

        public String getMes() {
            return mes;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
