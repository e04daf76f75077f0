/*
 * Maps a chat list response: an integer code plus a list of conversations, each with string
 * identity fields and a nested list of ChatDetailsData. Both lists are read through
 * ErrorHandleAdapterFactory, and the class only stores what Gson or a caller sets.
 */
package net.miberen.catrepair.data.chat;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.data.gson.ErrorHandleAdapterFactory;

public class ChatListData {
    /**
     * Primitive int, so a response without "code" reads as 0.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * One conversation entry; chatid and the other identifiers are kept as the strings the JSON
     * gives, with no parsing here.
     */
    public static class DataDTO {
        @SerializedName("chatwho")
        private String chatwho;
        @SerializedName("chatid")
        private String chatid;
        @SerializedName("chaticon")
        private String chaticon;

        /**
         * Stays null when the key is missing, so code walking conversations meets a possible null
         * here as well as on the outer data list.
         */
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        @SerializedName("details")
        private List<ChatDetailsData> details;

        public String getChatwho() {
            return chatwho;
        }

        public void setChatwho(String chatwho) {
            this.chatwho = chatwho;
        }

        public String getChatid() {
            return chatid;
        }

        public void setChatid(String chatid) {
            this.chatid = chatid;
        }

        public String getChaticon() {
            return chaticon;
        }

        public void setChaticon(String chaticon) {
            this.chaticon = chaticon;
        }

        public List<ChatDetailsData> getDetails() {
            return details;
        }

        public void setDetails(List<ChatDetailsData> details) {
            this.details = details;
        }
    }
}
