/*
 * A two-level reply: the outer "data" is a list of categories, and each DataDTO has its own "data"
 * key holding its topics as TopicRecommendData. A category is written to JSON and read back, so
 * its @SerializedName keys must stay the same both ways.
 */
package net.miberen.catrepair.data.topic;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * Reply of /topic-listv2: the topic categories, each with its topics. A category is also handed
 * to its page as JSON and read back as a DataDTO.
 */
public class TopicRecommendListData {
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * type is a primitive int, so a category without it reads as 0.
         */
        @SerializedName("type")
        private int type;
        @SerializedName("typename")
        private String typename;
        /**
         * This key has the same name as the outer list but sits on the nested object; each
         * annotation governs only its own field.
         */
        @SerializedName("data")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<TopicRecommendData> data;

        public int getType() {
            return type;
        }

        public String getTypename() {
            return typename;
        }

        public List<TopicRecommendData> getData() {
            return data;
        }
    }
}
