/*
 * Holds the reply of the user's own public tests: a code, a message and a list of applications.
 * Each DataDTO names the test, its picture, the review state and the topic linked to it.
 */
package net.miberen.catrepair.data.publictest;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * Reply of "my public tests".
 */
public class PublicTestListMyData {
    /**
     * code reads 0 and msg null when their keys are missing, since Gson sets only the keys it
     * finds.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * One test the user applied for; status 1 under review, 2 accepted, 3 refused.
     */
    public static class DataDTO {
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        @SerializedName("img")
        private String img;
        /**
         * status is a primitive int, so a missing key reads as 0, which is none of the three
         * states 1, 2 and 3; a switch over it needs a default branch to cover that case.
         */
        @SerializedName("status")
        private int status;
        /**
         * topicid and topictit name the linked topic and stay null when the reply has none.
         */
        @SerializedName("topicid")
        private String topicid;
        @SerializedName("topictit")
        private String topictit;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public int getStatus() {
            return status;
        }

        public String getTopicid() {
            return topicid;
        }

        public String getTopictit() {
            return topictit;
        }
    }
}
