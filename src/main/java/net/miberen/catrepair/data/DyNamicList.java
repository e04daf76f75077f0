/*
 * Gson model of one post in a user's post list, lighter than ContentData. Counts such as replies
 * stay Strings, and there is no vote, shop or mall object, only the int hasvote. Topics, the
 * top-image block and the evaluation are nested and read through the adapter factory named on
 * each. The evaluation is the only part that can change after parsing, through
 * EvaluateDTO.setPositive.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.data.topic.TopicData;
import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * One post of a user's page.
 */
public class DyNamicList {
    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;
    @SerializedName("uid")
    private String uid;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("grade")
    private String grade;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("ceil")
    private String ceil;
    /**
     * replies is a String here, unlike ContentData's int, so a value like "5" must be parsed
     * before it can be counted.
     */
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
    @SerializedName("playstatus")
    private String playstatus;
    @SerializedName("playtime")
    private String playtime;
    /**
     * hasvote and ctscore are ints, so an absent key reads 0. The vote details themselves are not
     * mapped in this model.
     */
    @SerializedName("hasvote")
    private int hasvote;
    @SerializedName("ctscore")
    private int ctscore;
    @SerializedName("topic")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<TopicData> topic;
    /**
     * Mapped from "topimg", while ContentData reads "topImgs". The two nested classes have the
     * same fields but are separate types.
     */
    @SerializedName("topimg")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private TopimgDTO topimg;
    @SerializedName("evaluate")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private EvaluateDTO evaluate;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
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

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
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

    public String getPlaystatus() {
        return playstatus;
    }

    public String getPlaytime() {
        return playtime;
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

    /**
     * Same shape as ContentData.TopImgsDTO but a distinct class, so one can't be passed where the
     * other is expected.
     */
    public static class TopimgDTO {
        @SerializedName("total")
        private int total;
        @SerializedName("pics")
        private List<String> pics;

        public int getTotal() {
            return total;
        }

        public List<String> getPics() {
            return pics;
        }
    }

    /**
     * Unlike ContentData.EvaluateDTO, this class has a setter, so positive can be changed in place
     * after parsing.
     */
    public static class EvaluateDTO {
        @SerializedName("positive")
        private int positive;

        public int getPositive() {
            return positive;
        }

        /**
         * Overwrites the parsed value; before any call, a missing key had left it at 0.
         */
        public void setPositive(int positive) {
            this.positive = positive;
        }
    }
}
