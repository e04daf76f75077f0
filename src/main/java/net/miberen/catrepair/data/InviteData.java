/*
 * Gson envelope whose data block holds num and code, both Strings. This code is a String inside
 * data, unlike the top-level int code of the other envelopes here.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

public class InviteData {
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        @SerializedName("num")
        private String num;
        @SerializedName("code")
        private String code;

        public String getNum() {
            return num;
        }

        public String getCode() {
            return code;
        }
    }
}
