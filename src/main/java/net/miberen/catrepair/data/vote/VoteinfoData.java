/*
 * Read-only model parsed by Gson: every field has only a getter, so values come from the JSON.
 * item, uservote and tids go through ErrorHandleAdapterFactory, while the plain fields use Gson's
 * default handling.
 */
package net.miberen.catrepair.data.vote;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * The vote of a post (voteinfo of /thread-detail). cid is the vote type (1 text, 2 image), sid the
 * select type (1 single, 2 multi), num the most options one may pick, ftime the end date.
 */
public class VoteinfoData {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("cid")
    private int cid;
    /**
     * The only boxed number here, so a missing sid reads as null where cid and num read as 0;
     * unboxing getSid() without a null check throws NullPointerException.
     */
    @SerializedName("sid")
    private Integer sid;
    @SerializedName("num")
    private int num;
    @SerializedName("ftime")
    private String ftime;
    /**
     * A missing item key leaves the list null, not empty, so callers must check before iterating.
     */
    @SerializedName("item")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<VoteShowData> item;
    @SerializedName("uservote")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private UservoteDTO uservote;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getCid() {
        return cid;
    }

    public Integer getSid() {
        return sid;
    }

    public int getNum() {
        return num;
    }

    public String getFtime() {
        return ftime;
    }

    public List<VoteShowData> getItem() {
        return item;
    }

    public UservoteDTO getUservote() {
        return uservote;
    }

    /**
     * The current user's vote: isvote 1 once voted, tids the option ids chosen.
     */
    public static class UservoteDTO {
        /**
         * A missing isvote key leaves 0, which does not read as voted.
         */
        @SerializedName("isvote")
        private int isvote;
        /**
         * The ids are Strings, the same type as VoteShowData.getId(), so a chosen option can be
         * matched with equals.
         */
        @SerializedName("tids")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<String> tids;

        public int getIsvote() {
            return isvote;
        }

        public List<String> getTids() {
            return tids;
        }
    }
}
