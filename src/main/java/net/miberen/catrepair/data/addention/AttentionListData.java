/*
 * Wraps a response made of a numeric code and a list of AttentionData entries, which Gson fills by
 * reflection.
 */
package net.miberen.catrepair.data.addention;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.data.gson.ErrorHandleAdapterFactory;

public class AttentionListData {

    /**
     * code is a primitive int, so a payload without it reads as 0, not null.
     */
    @SerializedName("code")
    private int code;
    /**
     * Gson hands this list to ErrorHandleAdapterFactory whenever it reads or writes the field.
     */
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<AttentionData> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<AttentionData> getData() {
        return data;
    }

    public void setData(List<AttentionData> data) {
        this.data = data;
    }

}
