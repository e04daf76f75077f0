/*
 * Reply holding a result code and a list of games. The list is read through
 * ErrorHandleAdapterFactory; code is 0 and the list is null when their keys are absent.
 */
package net.miberen.catrepair.data.ai;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

public class AIGLGamesListData {
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<AIGameData> data;

    public int getCode() {
        return code;
    }

    public List<AIGameData> getData() {
        return data;
    }
}
