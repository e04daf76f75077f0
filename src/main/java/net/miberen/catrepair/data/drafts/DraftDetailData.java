/*
 * Reply holding one saved draft. Gson reads the data key through ErrorHandleAdapterFactory into a
 * DataDTO that carries the post text, its forum and topic, any vote, and the fields gname,
 * playtime, playstatus, playstar and ctscore. Every field is read-only, so restoring a draft means
 * copying these values into the composer. getData is null when data is absent.
 */
package net.miberen.catrepair.data.drafts;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * Reply of /drafts-output: one saved draft, read back into the composer.
 */
public class DraftDetailData {
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    /**
     * type "1" is a dynamic, "2" an article. topimg is a comma list of image URLs, extra the
     * article's blocks as a JSON array. The vote fields (vtitle, cid, sid, num, ftime) are empty
     * when the draft has none; item and img are its options and their images, "|"-joined.
     */
    public static class DataDTO {
        /**
         * Compared as a string against "1" or "2". A missing key gives null, which matches
         * neither.
         */
        @SerializedName("type")
        private String type;
        @SerializedName("title")
        private String title;
        @SerializedName("content")
        private String content;
        /**
         * Gson does not parse inside this string, so callers run a second JSON parse to get the
         * blocks.
         */
        @SerializedName("extra")
        private String extra;
        /**
         * Ids and their titles are separate strings, so restoring a forum or topic choice needs
         * both the id and the title.
         */
        @SerializedName("forumid")
        private String forumid;
        @SerializedName("forumtitle")
        private String forumtitle;
        @SerializedName("topicid")
        private String topicid;
        @SerializedName("topictitle")
        private String topictitle;
        @SerializedName("topictype")
        private String topictype;
        /**
         * Splitting "a.jpg,b.jpg" on "," gives two URLs.
         */
        @SerializedName("topimg")
        private String topimg;
        @SerializedName("vtitle")
        private String vtitle;
        /**
         * cid, sid and num are ints, unlike the other vote fields, so a missing key gives 0 rather
         * than null.
         */
        @SerializedName("cid")
        private int cid;
        @SerializedName("sid")
        private int sid;
        @SerializedName("num")
        private int num;
        @SerializedName("ftime")
        private String ftime;
        /**
         * Splitting "Yes|No" on the "|" character gives two options. img is split the same way,
         * and its parts match item's by position.
         */
        @SerializedName("item")
        private String item;
        @SerializedName("img")
        private String img;
        @SerializedName("gname")
        private String gname;
        @SerializedName("playtime")
        private String playtime;
        /**
         * Same key as in ClockInSignData, and also kept as a string.
         */
        @SerializedName("playstatus")
        private String playstatus;
        /**
         * playstar and ctscore stay strings as sent; neither is parsed into a number here.
         */
        @SerializedName("playstar")
        private String playstar;
        @SerializedName("ctscore")
        private String ctscore;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getExtra() {
            return extra;
        }

        public String getForumid() {
            return forumid;
        }

        public String getForumtitle() {
            return forumtitle;
        }

        public String getTopicid() {
            return topicid;
        }

        public String getTopictitle() {
            return topictitle;
        }

        public String getTopictype() {
            return topictype;
        }

        public String getTopimg() {
            return topimg;
        }

        public String getVtitle() {
            return vtitle;
        }

        public int getCid() {
            return cid;
        }

        public int getSid() {
            return sid;
        }

        public int getNum() {
            return num;
        }

        public String getFtime() {
            return ftime;
        }

        public String getItem() {
            return item;
        }

        public String getImg() {
            return img;
        }

        public String getGname() {
            return gname;
        }

        public String getPlaytime() {
            return playtime;
        }

        public String getPlaystatus() {
            return playstatus;
        }

        public String getPlaystar() {
            return playstar;
        }

        public String getCtscore() {
            return ctscore;
        }
    }
}
