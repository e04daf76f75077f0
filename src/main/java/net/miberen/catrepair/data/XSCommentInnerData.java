/*
 * Holds one review as Gson reads it. Ids, author, text, time and counters are all strings, and
 * only dashang can be written after parsing.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.SerializedName;

/**
 * One review of a game; star is the score and iswan the play state ("0" to "2").
 */
public class XSCommentInnerData {
    @SerializedName("id")
    private String id;
    /**
     * rootid is kept next to id as its own string, and nothing here links the two.
     */
    @SerializedName("rootid")
    private String rootid;
    @SerializedName("uid")
    private String uid;
    @SerializedName("uname")
    private String uname;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("grade")
    private String grade;
    @SerializedName("content")
    private String content;
    @SerializedName("addtime")
    private String addtime;
    @SerializedName("replies")
    private String replies;
    /**
     * num, ding, cai and dashang are text, so "12" needs Integer.parseInt before adding one. Each
     * is null if its key is absent.
     */
    @SerializedName("num")
    private String num;
    @SerializedName("ding")
    private String ding;
    @SerializedName("cai")
    private String cai;
    /**
     * dashang has a setter, so a new value can replace the parsed one in place.
     */
    @SerializedName("dashang")
    private String dashang;
    /**
     * star stays a string, so parse it before using it as a number. For example,
     * Float.parseFloat("4") gives 4.0f.
     */
    @SerializedName("star")
    private String star;
    /**
     * iswan stays a string, so compare it with "0", "1" or "2" through equals.
     */
    @SerializedName("iswan")
    private String iswan;
    @SerializedName("playpt")
    private String playpt;
    @SerializedName("playtime")
    private String playtime;

    public String getId() {
        return id;
    }

    public String getRootid() {
        return rootid;
    }

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGrade() {
        return grade;
    }

    public String getContent() {
        return content;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getReplies() {
        return replies;
    }

    public String getNum() {
        return num;
    }

    public String getDing() {
        return ding;
    }

    public String getCai() {
        return cai;
    }

    public String getDashang() {
        return dashang;
    }

    public void setDashang(String dashang) {
        this.dashang = dashang;
    }

    public String getStar() {
        return star;
    }

    public String getIswan() {
        return iswan;
    }

    public String getPlaypt() {
        return playpt;
    }

    public String getPlaytime() {
        return playtime;
    }
}
