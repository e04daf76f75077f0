/*
 * Envelope of a comment-page reply, with an int code and a data block. The data block splits the
 * page into the ordinary comment list and a separate shenping list, both of CommentData, next to
 * the page count and total.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

public class CommentDataDTO {
    /**
     * Primitive int, so a reply without a code key reads as 0, the same as a sent 0.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    /**
     * shenping is public: the comment screens read the field itself.
     */
    public static class DataDTO {
        @SerializedName("totalpage")
        private int totalpage;
        /**
         * total is a String while totalpage is an int, so total must be parsed before the two can
         * be compared.
         */
        @SerializedName("total")
        private String total;
        @SerializedName("commentDataLists")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<CommentData> commentDataLists;
        /**
         * Read through the same adapter factory as commentDataLists. The public field and
         * getShenping() return the same list.
         */
        @SerializedName("shenping")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        public List<CommentData> shenping;

        public int getTotalpage() {
            return totalpage;
        }

        public String getTotal() {
            return total;
        }

        public List<CommentData> getCommentDataLists() {
            return commentDataLists;
        }

        public List<CommentData> getShenping() {
            return shenping;
        }
    }
}
