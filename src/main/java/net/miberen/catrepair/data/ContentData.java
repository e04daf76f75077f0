/*
 * Gson model of a full post for its detail page. Flat author, forum, game and play fields sit
 * beside nested objects: topics, top images, an evaluation, a vote, a shop game and a points-mall
 * offer. Every nested value is read through the adapter factory named in its @JsonAdapter, while
 * the flat fields use Gson's default adapters. content is the only value with a setter, so a
 * screen can replace the body text after parsing; everything else is fixed once read.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.data.topic.TopicData;
import net.miberen.catrepair.data.vote.VoteinfoData;
import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * One post as the detail page shows it. voteinfo, shopdata and coinbuy are the vote, the shop
 * game and the points-mall item the post carries, null when it has none.
 */
public class ContentData {
    @SerializedName("id")
    private String id;
    /**
     * type is an int here while DyNamicList keeps its type as a String, so the two can't be
     * compared directly.
     */
    @SerializedName("type")
    private int type;
    @SerializedName("uid")
    private String uid;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("grade")
    private String grade;
    @SerializedName("anonymity")
    private String anonymity;
    @SerializedName("ceil")
    private String ceil;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("forumid")
    private String forumid;
    @SerializedName("forumname")
    private String forumname;
    @SerializedName("gname")
    private String gname;
    @SerializedName("gimg")
    private String gimg;
    @SerializedName("topicid")
    private String topicid;
    @SerializedName("topicname")
    private String topicname;
    @SerializedName("dashangnum")
    private String dashangnum;
    @SerializedName("iframeurl")
    private String iframeurl;
    @SerializedName("playstatus")
    private String playstatus;
    @SerializedName("playtime")
    private String playtime;
    @SerializedName("playstar")
    private String playstar;
    /**
     * replies and ctscore are ints, so a missing key reads 0. Gson's int adapter also accepts a
     * numeric string such as "12", but non-numeric text makes Gson throw while reading the field.
     */
    @SerializedName("replies")
    private int replies;
    @SerializedName("ctscore")
    private int ctscore;
    /**
     * collect, islike and isfollow are primitive booleans, so absent keys read as false. A post
     * only shows as collected, liked or followed when the reply says so.
     */
    @SerializedName("collect")
    private boolean collect;
    @SerializedName("islike")
    private boolean islike;
    @SerializedName("isfollow")
    private boolean isfollow;
    /**
     * Read through the adapter factory. The list is null when the key is absent, so check it
     * before iterating.
     */
    @SerializedName("topic")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<TopicData> topic;
    /**
     * Nothing here ties the nested total to pics.size(); the two are parsed separately.
     */
    @SerializedName("topImgs")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private TopImgsDTO topImgs;
    @SerializedName("evaluate")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private EvaluateDTO evaluate;
    @SerializedName("voteinfo")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private VoteinfoData voteinfo;
    @SerializedName("shopdata")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private ShopData shopdata;
    @SerializedName("coinbuy")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private CoinbuyData coinbuy;

    public String getId() {
        return id;
    }

    public int getType() {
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

    public String getAnonymity() {
        return anonymity;
    }

    public String getCeil() {
        return ceil;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * Changes this object in place, so any screen holding the same ContentData sees the new text.
     */
    public void setContent(String content) {
        this.content = content;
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

    public String getTopicid() {
        return topicid;
    }

    public String getTopicname() {
        return topicname;
    }

    public String getDashangnum() {
        return dashangnum;
    }

    public String getIframeurl() {
        return iframeurl;
    }

    public String getPlaystatus() {
        return playstatus;
    }

    public String getPlaytime() {
        return playtime;
    }

    public String getPlaystar() {
        return playstar;
    }

    public int getReplies() {
        return replies;
    }

    public int getCtscore() {
        return ctscore;
    }

    public boolean isCollect() {
        return collect;
    }

    public boolean isIslike() {
        return islike;
    }

    public boolean isIsfollow() {
        return isfollow;
    }

    public List<TopicData> getTopic() {
        return topic;
    }

    public TopImgsDTO getTopImgs() {
        return topImgs;
    }

    public EvaluateDTO getEvaluate() {
        return evaluate;
    }

    public VoteinfoData getVoteinfo() {
        return voteinfo;
    }

    public ShopData getShopdata() {
        return shopdata;
    }

    public CoinbuyData getCoinbuy() {
        return coinbuy;
    }

    public static class TopImgsDTO {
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
     * Holds only positive, which reads 0 when absent. Unlike DyNamicList.EvaluateDTO, this class
     * has no setter.
     */
    public static class EvaluateDTO {
        @SerializedName("positive")
        private int positive;

        public int getPositive() {
            return positive;
        }
    }
}
