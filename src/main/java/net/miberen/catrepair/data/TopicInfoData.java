/*
 * Holds a topic's id, title and type. These are either read from JSON or set through setters when
 * the client builds a topic itself.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.SerializedName;

/**
 * One topic: a search hit (topicInfo of /mx-search) or a topic chip of the post composer.
 * type "7" marks a public-test topic.
 */
public class TopicInfoData {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    /**
     * type stays a string, so the public-test check is "7".equals(type), which also handles a null
     * type.
     */
    @SerializedName("type")
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
