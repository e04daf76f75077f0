/*
 * Maps the post reply through two levels: the outer code and msg, then a data object holding its
 * own msg and a PostDTO. Only getData has a getter, so the outer code and msg travel only inside
 * the JSON form of this object.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of /thread-post. On code 200 data.msg is the text to show and data.data names the post
 * just published. Screens hand it back to their caller as JSON.
 */
public class SendMsgResult {
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    /**
     * DataDTO nests a second msg and data, so the text to show is getData().getMsg(), not the
     * outer msg.
     */
    public static class DataDTO {
        @SerializedName("msg")
        private String msg;
        @SerializedName("data")
        private PostDTO data;

        public String getMsg() {
            return msg;
        }

        public PostDTO getData() {
            return data;
        }
    }

    /**
     * type "1" is a dynamic, "2" an article.
     */
    public static class PostDTO {
        /**
         * id, type and topicname are all strings, so type is compared with "1" or "2" through
         * equals.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("type")
        private String type;
        @SerializedName("topicname")
        private String topicname;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getTopicname() {
            return topicname;
        }
    }
}
