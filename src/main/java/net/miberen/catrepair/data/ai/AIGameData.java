/*
 * Game id, name and cover image as Gson reads them. All three fields are Strings, so Java
 * serialization handles the whole object with no extra work.
 */
package net.miberen.catrepair.data.ai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable because AIDialogueMessage, which holds one, is Serializable.
 */
public class AIGameData implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("coverImage")
    private String coverImage;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCoverImage() {
        return coverImage;
    }
}
