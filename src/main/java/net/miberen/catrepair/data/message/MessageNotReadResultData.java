/*
 * Wraps the unread counters under the reply's "data" key; read getData() first, since it is null
 * when that key is absent.
 */
package net.miberen.catrepair.data.message;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

public class MessageNotReadResultData {
    /**
     * This object is read by the adapter that ErrorHandleAdapterFactory creates, not by Gson's
     * default reflective one.
     */
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private MessageNotReadData data;

    public MessageNotReadData getData() {
        return data;
    }
}
