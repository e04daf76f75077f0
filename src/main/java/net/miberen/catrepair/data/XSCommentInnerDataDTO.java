/*
 * Wraps the review-detail reply: a code and a data object holding one XSCommentInnerData and one
 * game, each read through ErrorHandleAdapterFactory. The game uses its own nested class with a
 * slimmer Tag rather than OdayData and TagData, even though the keys match. Callers walk
 * getData(), then getCommentinnerData() or getOdayInnerData(), checking for null at each step.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * Reply of the review detail: the review and the game it is about.
 */
public class XSCommentInnerDataDTO {
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private XSDataDTO data;

    public int getCode() {
        return code;
    }

    public XSDataDTO getData() {
        return data;
    }

    public static class XSDataDTO {
        @SerializedName("comment")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private XSCommentInnerData commentinnerData;
        @SerializedName("oday")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private OdayInnerData odayInnerData;

        public XSCommentInnerData getCommentinnerData() {
            return commentinnerData;
        }

        public OdayInnerData getOdayInnerData() {
            return odayInnerData;
        }

        public static class OdayInnerData {
            @SerializedName("id")
            private String id;
            @SerializedName("name")
            private String name;
            @SerializedName("img")
            private String img;
            /**
             * zhpf is the same score text as in OdayData and needs parsing before any comparison.
             */
            @SerializedName("zhpf")
            private String zhpf;
            /**
             * tag fills tagLists. Each Tag keeps only tname, so any other key in a tag object is
             * dropped.
             */
            @SerializedName("tag")
            @JsonAdapter(ErrorHandleAdapterFactory.class)
            private List<Tag> tagLists;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getZhpf() {
                return zhpf;
            }

            public List<Tag> getTagLists() {
                return tagLists;
            }

            public static class Tag {
                @SerializedName("tname")
                private String tname;

                public String getTname() {
                    return tname;
                }
            }
        }
    }
}
