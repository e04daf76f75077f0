/*
 * Holds the four unread counters of the message centre as Gson reads them, each kept as the raw
 * text of the reply, so the caller compares or parses the text itself.
 */
package net.miberen.catrepair.data.message;

import com.google.gson.annotations.SerializedName;

/**
 * Unread counts per kind, sent as text; callers treat null, "" and "0" as none.
 */
public class MessageNotReadData {
    /**
     * Gson sets only the keys it finds, so a counter missing from the reply stays null.
     */
    @SerializedName("upvoteunread")
    private String upvoteunread;
    @SerializedName("commentunread")
    private String commentunread;
    @SerializedName("followunread")
    private String followunread;
    @SerializedName("letterunread")
    private String letterunread;

    public String getUpvoteunread() {
        return upvoteunread;
    }

    public String getCommentunread() {
        return commentunread;
    }

    public String getFollowunread() {
        return followunread;
    }

    public String getLetterunread() {
        return letterunread;
    }
}
