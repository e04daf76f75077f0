/*
 * Reply listing blocked users. Gson reads data through ErrorHandleAdapterFactory into DataDTO rows
 * of id, name and avatar. The list, and each field in a row, is null when its key is missing.
 */
package net.miberen.catrepair.data.blacklist;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

public class BlackListData {
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * Static nested, so Gson can build each row without an enclosing BlackListData instance.
     */
    public static class DataDTO {
        @SerializedName("uid")
        private String uid;
        @SerializedName("uname")
        private String uname;
        @SerializedName("uicon")
        private String uicon;

        public String getUid() {
            return uid;
        }

        public String getUname() {
            return uname;
        }

        public String getUicon() {
            return uicon;
        }
    }
}
