/*
 * Reply of the topic detail as two levels: the header fields live in DataDTO and the topic's game
 * in OdayInfoDTO. Each level is read through the ErrorHandleAdapterFactory adapter. Read getData()
 * and then getOdayInfo(), checking each for null, since either key may be absent.
 */
package net.miberen.catrepair.data.topic;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * Reply of /topic-detail: the header of a topic page.
 */
public class TopicBaseData {
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    /**
     * A non-empty bgimg marks an activity topic. urltype 0 hides the activity button; 1 to 3 say
     * how url opens. odayInfo is the game the topic belongs to, if any.
     */
    public static class DataDTO {
        @SerializedName("title")
        private String title;
        @SerializedName("brief")
        private String brief;
        /**
         * null and "" both count as empty, so only other text makes the topic an activity topic.
         */
        @SerializedName("bgimg")
        private String bgimg;
        /**
         * urltype is a primitive int, so a missing key reads as 0 and hides the activity button,
         * the same as an explicit 0.
         */
        @SerializedName("urltype")
        private int urltype;
        @SerializedName("url")
        private String url;
        /**
         * isfollow reads false when absent, so an unknown follow state looks the same as not
         * followed.
         */
        @SerializedName("isfollow")
        private boolean isfollow;
        @SerializedName("odayInfo")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private OdayInfoDTO odayInfo;

        public String getTitle() {
            return title;
        }

        public String getBrief() {
            return brief;
        }

        public String getBgimg() {
            return bgimg;
        }

        public int getUrltype() {
            return urltype;
        }

        public String getUrl() {
            return url;
        }

        public boolean isIsfollow() {
            return isfollow;
        }

        public OdayInfoDTO getOdayInfo() {
            return odayInfo;
        }
    }

    /**
     * OdayInfoDTO is a sibling of DataDTO rather than nested in it, and it carries only the name.
     */
    public static class OdayInfoDTO {
        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }
    }
}
