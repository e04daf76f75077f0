/*
 * Gson can fill this from JSON, and its setters let code build a topic entry by hand. brief, bgimg
 * and activity have setters but no getters, so values set on them are only read back reflectively,
 * as when Gson writes the object to JSON.
 */
package net.miberen.catrepair.data.topic;

import com.google.gson.annotations.SerializedName;

/**
 * One topic of the topic picker and the topic lists. tips "0" to "4" picks the tag shown next to
 * the title; type "7" marks a public-test topic.
 */
public class TopicRecommendData {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("brief")
    private String brief;
    @SerializedName("bgimg")
    private String bgimg;
    @SerializedName("activity")
    private String activity;
    /**
     * tips and type are strings, so compare them as text: "7".equals(type) matches a type-7 topic
     * and also copes with a null type.
     */
    @SerializedName("tips")
    private String tips;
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

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setBgimg(String bgimg) {
        this.bgimg = bgimg;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
