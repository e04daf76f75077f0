/*
 * Holds the public-test list reply: a numeric status code and a list of tests, with the list read
 * through the ErrorHandleAdapterFactory adapter. Each element is a DataDTO with id, title, picture
 * and a start and end time.
 */
package net.miberen.catrepair.data.publictest;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * Reply of the public-test list.
 */
public class PublicTestListData {
    /**
     * code is a primitive int, so a reply without it reads as 0.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * One public test; stime and ftime are its start and end in seconds.
     */
    public static class DataDTO {
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        @SerializedName("img")
        private String img;
        /**
         * Being long, these values times 1000 give milliseconds without overflow; an int would
         * overflow past about 2147483 seconds. stime 100 and ftime 3700 span 3600 s, one hour.
         */
        @SerializedName("stime")
        private long stime;
        @SerializedName("ftime")
        private long ftime;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public long getStime() {
            return stime;
        }

        public long getFtime() {
            return ftime;
        }
    }
}
