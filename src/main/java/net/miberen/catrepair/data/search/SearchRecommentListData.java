/*
 * Reply of search suggestions. Under "data" sit two lists, "oday" and "thread", each of id and
 * title pairs. Every level is read through the ErrorHandleAdapterFactory imported here from the
 * data.gson package.
 */
package net.miberen.catrepair.data.search;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.data.gson.ErrorHandleAdapterFactory;

public class SearchRecommentListData {
    /**
     * Read getData() before either list, since it is null when the key is absent.
     */
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Each list has its own adapter, so one key can be missing or null while the other is
         * read.
         */
        @SerializedName("oday")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<OdayDTO> oday;
        @SerializedName("thread")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<ThreadDTO> thread;

        public List<OdayDTO> getOday() {
            return oday;
        }

        public List<ThreadDTO> getThread() {
            return thread;
        }

        /**
         * OdayDTO and ThreadDTO have the same two fields but are separate types, so each list
         * keeps its own element type and the two cannot be mixed.
         */
        public static class OdayDTO {
            @SerializedName("id")
            private String id;
            @SerializedName("title")
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class ThreadDTO {
            @SerializedName("id")
            private String id;
            @SerializedName("title")
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
