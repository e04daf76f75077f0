/*
 * Models a feed reply: a code plus a data object carrying the post list and a topic list, both
 * read through ErrorHandleAdapterFactory. Posts are ThreadInfoData items and topics are small
 * id/title pairs.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

public class RecommentListData {
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * threadList is the one list here with a setter, so it can be replaced after parsing.
         * getThreadList returns whatever reference was last stored.
         */
        @SerializedName("threadList")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<ThreadInfoData> threadList;
        @SerializedName("topic")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<TopicDTO> topic;

        public List<ThreadInfoData> getThreadList() {
            return threadList;
        }

        public void setThreadList(List<ThreadInfoData> threadList) {
            this.threadList = threadList;
        }

        public List<TopicDTO> getTopic() {
            return topic;
        }

        public static class TopicDTO {
            /**
             * id is an int, unlike the string ids elsewhere. A quoted numeric id is still parsed
             * by Gson, and a missing one reads as 0.
             */
            @SerializedName("id")
            private int id;
            @SerializedName("title")
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
