/*
 * Draft-box row read by Gson; every field is a plain string with no setter. topimg and addtime are
 * kept as sent, so callers that show a cover or a date parse them themselves.
 */
package net.miberen.catrepair.data.drafts;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the draft box. uniqueKey identifies the draft for /drafts-output and /drafts-del.
 */
public class DraftData {
    /**
     * Pass this value back unchanged to refer to this draft. It is null if the key is missing.
     */
    @SerializedName("uniqueKey")
    private String uniqueKey;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("topimg")
    private String topimg;
    @SerializedName("addtime")
    private String addtime;

    public String getUniqueKey() {
        return uniqueKey;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTopimg() {
        return topimg;
    }

    public String getAddtime() {
        return addtime;
    }
}
