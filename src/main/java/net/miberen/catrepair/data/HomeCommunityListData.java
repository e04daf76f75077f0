/*
 * Maps a community feed response: a "data" object holding a thread list, nested topic lists and a
 * game list, plus a "code". The "data" field itself has no adapter annotation. Only the three
 * lists inside DataDTO go through ErrorHandleAdapterFactory, which is imported here from
 * net.miberen.catrepair.gson.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.data.newrecomment.HotTopicData;
import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

public class HomeCommunityListData {

    @SerializedName("data")
    private DataDTO data;
    /**
     * This is a boxed Integer, so a missing or null key leaves null. Comparing it with an int, as
     * in getCode() == 200, then throws NullPointerException.
     */
    @SerializedName("code")
    private Integer code;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public static class DataDTO {
        @SerializedName("threadList")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<ThreadInfoData> threadList;
        @SerializedName("tjTopic")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<List<HotTopicData>> tjTopic;
        /**
         * The key is spelled "tjGmae" and must match the response exactly. Changing the spelling
         * here would stop this list from being read.
         */
        @SerializedName("tjGmae")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<HomeCommunityTJGameData> tjGmae;

        public List<ThreadInfoData> getThreadList() {
            return threadList;
        }

        public void setThreadList(List<ThreadInfoData> threadList) {
            this.threadList = threadList;
        }

        public List<List<HotTopicData>> getTjTopic() {
            return tjTopic;
        }

        public void setTjTopic(List<List<HotTopicData>> tjTopic) {
            this.tjTopic = tjTopic;
        }

        public List<HomeCommunityTJGameData> getTjGmae() {
            return tjGmae;
        }

        public void setTjGmae(List<HomeCommunityTJGameData> tjGmae) {
            this.tjGmae = tjGmae;
        }
    }
}
