/*
 * One option of a mod option group, read by Gson as two strings with no further processing.
 */
package net.miberen.catrepair.data.modified;

import com.google.gson.annotations.SerializedName;

/**
 * One option of a mod group; optionQuickBtn holds the quick-button keys.
 */
public class ModjianweiDetalData {
    @SerializedName("optionName")
    private String optionName;
    /**
     * The quick-button keys arrive as one unsplit string; any splitting into single keys is left
     * to the caller.
     */
    @SerializedName("optionQuickBtn")
    private String optionQuickBtn;

    public String getOptionName() {
        return optionName;
    }

    public String getOptionQuickBtn() {
        return optionQuickBtn;
    }
}
