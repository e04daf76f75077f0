/*
 * One notice row of the like message list, filled by Gson with read-only strings and one flag.
 * Every string is null and isfollowmy is false when its key is missing.
 */
package net.miberen.catrepair.data.message;

import com.google.gson.annotations.SerializedName;

public class MessageLikeData {
    @SerializedName("type")
    private String type;
    @SerializedName("uid")
    private String uid;
    @SerializedName("uname")
    private String uname;
    @SerializedName("uicon")
    private String uicon;
    /**
     * time is kept as the raw string, and nothing here parses it.
     */
    @SerializedName("time")
    private String time;
    @SerializedName("shortTitle")
    private String shortTitle;
    @SerializedName("entityId")
    private String entityId;
    @SerializedName("isfollowmy")
    private boolean isfollowmy;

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

    public String getShortTitle() {
        return shortTitle;
    }

    public String getEntityId() {
        return entityId;
    }

    /**
     * Named isIsfollowmy, the is-prefix form for a boolean getter, unlike getIsfav elsewhere.
     */
    public boolean isIsfollowmy() {
        return isfollowmy;
    }
}
