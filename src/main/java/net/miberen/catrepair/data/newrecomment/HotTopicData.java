/*
 * One recommended topic as Gson maps it: id, name, picture and a tips code, all kept as strings.
 */
package net.miberen.catrepair.data.newrecomment;

import com.google.gson.annotations.SerializedName;

/**
 * One recommended topic of the home feeds (tjTopic). tips "0" to "4" picks the tag shown next to
 * the name.
 */
public class HotTopicData {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("pic")
    private String pic;
    /**
     * tips stays null when the key is absent, which matches none of the codes "0" to "4".
     */
    @SerializedName("tips")
    private String tips;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getTips() {
        return tips;
    }
}
