/*
 * Holds the Gson-bound result of a combined search. It has a top-level int code and one payload
 * object that groups four lists: games, threads, topics and users, each read from its own JSON
 * key. Gson fills the fields by reflection using the @SerializedName keys. The payload and each
 * list inside it are read through the adapter that ErrorHandleAdapterFactory supplies instead of
 * Gson's default. Callers call getData() and then the getter for the list they need.
 */
package net.miberen.catrepair.data.search;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.data.GameInfoData;
import net.miberen.catrepair.data.ThreadInfoData;
import net.miberen.catrepair.data.TopicInfoData;
import net.miberen.catrepair.data.UserInfoData;
import net.miberen.catrepair.data.gson.ErrorHandleAdapterFactory;

public class SearchAllListData {

    /**
     * Stays null until deserialized or set, so check it before calling any DataDTO getter; an
     * absent code key likewise leaves code at 0.
     */
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private DataDTO data;
    @SerializedName("code")
    private int code;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * No code ties the four lists together, so any one can be null or empty while the others hold
     * entries.
     */
    public static class DataDTO {
        @SerializedName("gameInfo")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<GameInfoData> gameInfo;
        @SerializedName("threadInfo")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<ThreadInfoData> threadInfo;
        @SerializedName("topicInfo")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<TopicInfoData> topicInfo;
        @SerializedName("userInfo")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<UserInfoData> userInfo;


        public List<ThreadInfoData> getThreadInfo() {
            return threadInfo;
        }

        public void setThreadInfo(List<ThreadInfoData> threadInfo) {
            this.threadInfo = threadInfo;
        }

        public List<GameInfoData> getGameInfo() {
            return gameInfo;
        }

        public void setGameInfo(List<GameInfoData> gameInfo) {
            this.gameInfo = gameInfo;
        }

        public List<UserInfoData> getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(List<UserInfoData> userInfo) {
            this.userInfo = userInfo;
        }

        public List<TopicInfoData> getTopicInfo() {
            return topicInfo;
        }

        public void setTopicInfo(List<TopicInfoData> topicInfo) {
            this.topicInfo = topicInfo;
        }
    }
}
