/*
 * Pairs a "comment" object with an "oday" object from one JSON response. Each is read through the
 * ErrorHandleAdapterFactory in net.miberen.catrepair.data.gson.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import net.miberen.catrepair.data.gson.ErrorHandleAdapterFactory;

/**
 * Has no "code" field, unlike the envelopes beside it. Gson skips keys with no matching field, so
 * any status in the response is dropped when parsing into this type.
 */
public class CommentList {
    @SerializedName("comment")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private CommentListData comment;
    @SerializedName("oday")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private OdayData oday;

    public CommentListData getComment() {
        return comment;
    }

    public void setComment(CommentListData comment) {
        this.comment = comment;
    }

    public OdayData getOday() {
        return oday;
    }

    public void setOday(OdayData oday) {
        this.oday = oday;
    }
}
