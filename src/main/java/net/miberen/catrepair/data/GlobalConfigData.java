/*
 * Holds the "emoji" array as a list of lists of CatfaceDTO. It is read by Gson's default
 * collection handling with no adapter annotation, so a malformed entry fails the whole parse.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.data.emo.CatfaceDTO;

public class GlobalConfigData {

    @SerializedName("emoji")
    private List<List<CatfaceDTO>> emoji;

    public List<List<CatfaceDTO>> getEmoji() {
        return emoji;
    }

    public void setEmoji(List<List<CatfaceDTO>> emoji) {
        this.emoji = emoji;
    }
}
