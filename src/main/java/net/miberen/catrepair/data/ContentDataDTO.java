/*
 * Envelope for the post detail reply. The JSON key "data" is mapped onto the field contentData, so
 * the Java name differs from the key, and the post is read through the adapter factory.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * Reply of the post detail; the post is under "data".
 */
public class ContentDataDTO {
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private ContentData contentData;

    public int getCode() {
        return code;
    }

    public ContentData getContentData() {
        return contentData;
    }
}
