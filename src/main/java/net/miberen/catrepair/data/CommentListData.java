/*
 * Read-only Gson model of one of a user's game comments. Every value, the score included, arrives
 * and stays a String, so callers must parse before any arithmetic.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.SerializedName;

/**
 * The comment half of a CommentList entry: a game comment of the user. star is the score
 * given, iswan the play state ("0", "1", "2").
 */
public class CommentListData {
    @SerializedName("id")
    private String id;
    @SerializedName("content")
    private String content;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("uname")
    private String uname;
    @SerializedName("grade")
    private String grade;
    @SerializedName("addtime")
    private String addtime;
    /**
     * Gson's String adapter accepts a JSON number as well as a string here, so a star sent as 4
     * and one sent as "4" both arrive as the text "4".
     */
    @SerializedName("star")
    private String star;
    /**
     * Kept as text, so compare it with "0", "1" or "2" as strings; an equals against an Integer
     * never matches.
     */
    @SerializedName("iswan")
    private String iswan;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUname() {
        return uname;
    }

    public String getGrade() {
        return grade;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getStar() {
        return star;
    }

    public String getIswan() {
        return iswan;
    }
}
