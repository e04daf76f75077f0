/*
 * Splits the praise-and-collect reply into ThreadInfoData posts and collected TopicData entries
 * under one DataDTO. The wrapper and both lists are read through ErrorHandleAdapterFactory, so
 * each is null when its key is missing.
 */
package net.miberen.catrepair.data.likeandcollect;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.data.ThreadInfoData;
import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

public class LikeAndCollectListData {
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        @SerializedName("threadList")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<ThreadInfoData> threadList;
        /**
         * Unqualified TopicData resolves to the likeandcollect subclass in this package, not the
         * topic-package class.
         */
        @SerializedName("topicList")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<TopicData> topicList;

        public List<ThreadInfoData> getThreadList() {
            return threadList;
        }

        public List<TopicData> getTopicList() {
            return topicList;
        }
    }
}
