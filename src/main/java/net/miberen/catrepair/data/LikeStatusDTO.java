/*
 * Maps a response whose "data" object holds lists of strings under five keys, along with an
 * integer "code". Gson builds LikeStatusData through its implicit no-argument constructor, so the
 * empty-list initializers run first and a key missing from the JSON leaves an empty list rather
 * than null. The "data" object and each list are read through ErrorHandleAdapterFactory from
 * net.miberen.catrepair.gson.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

public class LikeStatusDTO {

    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private LikeStatusData likeStatusData;
    /**
     * This plain int stays 0 when the key is absent or null.
     */
    @SerializedName("code")
    private int code;

    /**
     * Returns null when the response had no "data" key, since this field, unlike the lists inside
     * it, has no initializer.
     */
    public LikeStatusData getLikeStatusData() {
        return likeStatusData;
    }

    public void setLikeStatusData(LikeStatusData likeStatusData) {
        this.likeStatusData = likeStatusData;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public static class LikeStatusData {
        /**
         * The Java names differ from their keys: "newsComment" fills newsCommentLists,
         * "odayComment" fills odayCommentLists and "thread" fills newsLists. Search by key when
         * tracing a response value.
         */
        @SerializedName("newsComment")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<String> newsCommentLists = new ArrayList<>();
        @SerializedName("odayComment")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<String> odayCommentLists = new ArrayList<>();
        @SerializedName("thread")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<String> newsLists = new ArrayList<>();
        @SerializedName("odayCai")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<String> odayCai = new ArrayList<>();
        @SerializedName("gamelistZan")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<String> gamelistZan = new ArrayList<>();

        public List<String> getNewsCommentLists() {
            return newsCommentLists;
        }

        /**
         * Setters replace the list reference as given, so passing null makes the matching getter
         * return null instead of an empty list.
         */
        public void setNewsCommentLists(List<String> newsCommentLists) {
            this.newsCommentLists = newsCommentLists;
        }

        public List<String> getOdayCommentLists() {
            return odayCommentLists;
        }

        public void setOdayCommentLists(List<String> odayCommentLists) {
            this.odayCommentLists = odayCommentLists;
        }

        public List<String> getNewsLists() {
            return newsLists;
        }

        public void setNewsLists(List<String> newsLists) {
            this.newsLists = newsLists;
        }

        public List<String> getOdayCai() {
            return odayCai;
        }

        public void setOdayCai(List<String> odayCai) {
            this.odayCai = odayCai;
        }

        public List<String> getGamelistZan() {
            return gamelistZan;
        }

        public void setGamelistZan(List<String> gamelistZan) {
            this.gamelistZan = gamelistZan;
        }
    }
}
