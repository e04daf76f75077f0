/*
 * Models a list of award records returned with an int code; each DataDTO entry carries four text
 * fields, mtime, uptime, mprize and mname, stored as Gson read them. The list is read through
 * ErrorHandleAdapterFactory, and the entries use Gson's default String handling.
 */
package net.miberen.catrepair.data.grade;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

public class SignAwardRecordsData {
    /**
     * A missing code reads as 0, the int default.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<DataDTO> data;

    /**
     * Null when the data key is absent.
     */
    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public static class DataDTO {
        /**
         * Kept as raw text; no time parsing happens in this class, so callers must format it
         * themselves.
         */
        @SerializedName("mtime")
        private String mtime;
        @SerializedName("uptime")
        private String uptime;
        @SerializedName("mprize")
        private String mprize;
        @SerializedName("mname")
        private String mname;

        public String getMtime() {
            return mtime;
        }

        public void setMtime(String mtime) {
            this.mtime = mtime;
        }

        public String getUptime() {
            return uptime;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }

        public String getMprize() {
            return mprize;
        }

        public void setMprize(String mprize) {
            this.mprize = mprize;
        }

        public String getMname() {
            return mname;
        }

        public void setMname(String mname) {
            this.mname = mname;
        }
    }
}
