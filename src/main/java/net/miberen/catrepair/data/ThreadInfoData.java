/*
 * Maps one feed post as Gson reads it. It has flat string fields for the author, text, counters
 * and linked game, two int fields, and nested topic, image, evaluation and shenpingzan parts, each
 * read through ErrorHandleAdapterFactory. Most members only read. The setters for isfcs and
 * positive, and EvaluateDTO.setPositive, change the parsed object in place. Counters such as
 * replies and ceil are strings and need parsing before arithmetic.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.data.topic.TopicData;
import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * One post of the feeds. positive is set on the client when the user likes or unlikes it.
 */
public class ThreadInfoData {
    /**
     * All ids, including uid, forumid and odayid, are strings, so compare them with equals, not
     * ==.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;
    @SerializedName("uid")
    private String uid;
    @SerializedName("username")
    private String username;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("grade")
    private String grade;
    /**
     * anonymity stays the raw string and is not turned into a boolean here.
     */
    @SerializedName("anonymity")
    private String anonymity;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    /**
     * addtime is kept as the text the reply sends, so any date math must parse it first.
     */
    @SerializedName("addtime")
    private String addtime;
    @SerializedName("ceil")
    private String ceil;
    @SerializedName("replies")
    private String replies;
    @SerializedName("forumid")
    private String forumid;
    @SerializedName("forumname")
    private String forumname;
    @SerializedName("gname")
    private String gname;
    @SerializedName("gimg")
    private String gimg;
    @SerializedName("odayid")
    private String odayid;
    @SerializedName("playstatus")
    private String playstatus;
    @SerializedName("playtime")
    private String playtime;
    @SerializedName("shenping")
    private String shenping;
    @SerializedName("topictype")
    private String topictype;
    @SerializedName("iframeurl")
    private String iframeurl;
    /**
     * hasvote and ctscore are ints, so a missing key reads as 0, and a quoted number such as "3"
     * is still parsed to 3 by Gson.
     */
    @SerializedName("hasvote")
    private int hasvote;
    @SerializedName("ctscore")
    private int ctscore;
    /**
     * topic reuses TopicData from the topic package and is read through ErrorHandleAdapterFactory.
     */
    @SerializedName("topic")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<TopicData> topic;
    /**
     * topimg bundles the picture URLs with their sizes in one nested object.
     */
    @SerializedName("topimg")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private TopimgDTO topimg;
    @SerializedName("evaluate")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private EvaluateDTO evaluate;
    @SerializedName("shenpingzan")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private ShenpingZanData shenpingzan;
    /**
     * isfcs is read from the reply and can be changed through setIsfcs. A missing key leaves it
     * false.
     */
    @SerializedName("isfcs")
    private boolean isfcs;
    private boolean positive;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGrade() {
        return grade;
    }

    public String getAnonymity() {
        return anonymity;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getCeil() {
        return ceil;
    }

    public String getReplies() {
        return replies;
    }

    public String getForumid() {
        return forumid;
    }

    public String getForumname() {
        return forumname;
    }

    public String getGname() {
        return gname;
    }

    public String getGimg() {
        return gimg;
    }

    public String getOdayid() {
        return odayid;
    }

    public String getPlaystatus() {
        return playstatus;
    }

    public String getPlaytime() {
        return playtime;
    }

    public String getShenping() {
        return shenping;
    }

    public String getTopictype() {
        return topictype;
    }

    public String getIframeurl() {
        return iframeurl;
    }

    public int getHasvote() {
        return hasvote;
    }

    public int getCtscore() {
        return ctscore;
    }

    public List<TopicData> getTopic() {
        return topic;
    }

    public TopimgDTO getTopimg() {
        return topimg;
    }

    public EvaluateDTO getEvaluate() {
        return evaluate;
    }

    public ShenpingZanData getShenpingzan() {
        return shenpingzan;
    }

    public void setIsfcs(boolean isfcs) {
        this.isfcs = isfcs;
    }

    public void setPositive(boolean positive) {
        this.positive = positive;
    }

    /**
     * total, pics and size come from separate keys. Nothing here ties total to pics.size() or
     * matches pics entry i with size entry i, so check each list's length before indexing both.
     */
    public static class TopimgDTO {
        @SerializedName("total")
        private int total;
        /**
         * pics uses Gson's default list reading. Only size goes through ErrorHandleAdapterFactory.
         */
        @SerializedName("pics")
        private List<String> pics;
        @SerializedName("size")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<SizeDTO> size;

        public int getTotal() {
            return total;
        }

        public List<String> getPics() {
            return pics;
        }

        public List<SizeDTO> getSize() {
            return size;
        }

        /**
         * A size without keys reads as 0 x 0, so ratio math such as height / width must guard
         * against division by zero.
         */
        public static class SizeDTO {
            @SerializedName("width")
            private int width;
            @SerializedName("height")
            private int height;

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }
        }
    }

    /**
     * EvaluateDTO holds one int that setPositive can overwrite in place. It is a different field
     * from the outer boolean positive.
     */
    public static class EvaluateDTO {
        @SerializedName("positive")
        private int positive;

        public int getPositive() {
            return positive;
        }

        public void setPositive(int positive) {
            this.positive = positive;
        }
    }
}
