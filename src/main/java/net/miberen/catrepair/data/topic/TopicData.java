/*
 * Three strings of a topic tag, mapped by Gson from the keys id, title and type; type stays text
 * and is not checked against any set of values.
 */
package net.miberen.catrepair.data.topic;

import com.google.gson.annotations.SerializedName;

/**
 * One topic attached to a post (the "topic" array of the feeds and the post detail).
 */
public class TopicData {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private String type;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
