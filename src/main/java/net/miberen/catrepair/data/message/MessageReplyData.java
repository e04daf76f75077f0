/*
 * One entry of a reply notification list, filled by Gson field by field. Names, ids, the time and
 * the comment stay strings as received, while the two flags are primitives.
 */
package net.miberen.catrepair.data.message;

import com.google.gson.annotations.SerializedName;

public class MessageReplyData {
    @SerializedName("type")
    private String type;
    @SerializedName("uid")
    private String uid;
    @SerializedName("uname")
    private String uname;
    @SerializedName("uicon")
    private String uicon;
    @SerializedName("time")
    private String time;
    @SerializedName("comment")
    private String comment;
    @SerializedName("shortTitle")
    private String shortTitle;
    @SerializedName("entityId")
    private String entityId;
    /**
     * selfId, rootid and entityId are kept as opaque strings; nothing here checks them or ties
     * them to each other.
     */
    @SerializedName("selfId")
    private String selfId;
    @SerializedName("rootid")
    private String rootid;
    /**
     * isfollowmy and islike are primitive booleans, so a missing key yields false rather than
     * null, and an explicit false cannot be told apart from an absent one.
     */
    @SerializedName("isfollowmy")
    private boolean isfollowmy;
    @SerializedName("islike")
    private boolean islike;

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public String getUicon() {
        return uicon;
    }

    public String getTime() {
        return time;
    }

    public String getComment() {
        return comment;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getSelfId() {
        return selfId;
    }

    public String getRootid() {
        return rootid;
    }

    public boolean isIsfollowmy() {
        return isfollowmy;
    }

    public boolean isIslike() {
        return islike;
    }
}
