/*
 * Gson fills a list of DataDTO comment rows through ErrorHandleAdapterFactory. Each row then binds
 * plain strings only, so a missing key is null and a number arrives as its text.
 */
package net.miberen.catrepair.data.message;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

public class MessageMyCommentData {
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * One comment of the user. hfuid is "0" or empty for a reply to the post itself, else hfuname
     * and hfcon are the comment replied to; threadtype 1 is a post, 2 an article.
     */
    public static class DataDTO {
        /**
         * id is the comment's own id, separate from threadid, which names the post or article.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("nickname")
        private String nickname;
        /**
         * addDate is the raw date string as sent, and no parsing happens here.
         */
        @SerializedName("addDate")
        private String addDate;
        @SerializedName("content")
        private String content;
        @SerializedName("threadid")
        private String threadid;
        /**
         * threadtype is a string, so a JSON number 1 arrives as "1" and is matched as text.
         */
        @SerializedName("threadtype")
        private String threadtype;
        @SerializedName("threadcon")
        private String threadcon;
        /**
         * Besides "0" or an empty string, this can be null when the key is absent, so all three
         * cases need handling.
         */
        @SerializedName("hfuid")
        private String hfuid;
        @SerializedName("hfuname")
        private String hfuname;
        @SerializedName("hfcon")
        private String hfcon;

        public String getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAddDate() {
            return addDate;
        }

        public String getContent() {
            return content;
        }

        public String getThreadid() {
            return threadid;
        }

        public String getThreadtype() {
            return threadtype;
        }

        public String getThreadcon() {
            return threadcon;
        }

        public String getHfuid() {
            return hfuid;
        }

        public String getHfuname() {
            return hfuname;
        }

        public String getHfcon() {
            return hfcon;
        }
    }
}
