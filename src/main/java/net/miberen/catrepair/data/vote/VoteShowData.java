/*
 * Gson fills the private fields by their SerializedName keys through reflection. votenum and
 * votepct have no setters, so they come only from parsed JSON or stay null.
 */
package net.miberen.catrepair.data.vote;

import com.google.gson.annotations.SerializedName;

/**
 * One option of a vote as shown: from the post detail (voteinfo.item) or built from a VoteSetData
 * in the composer. votenum and votepct ("45%") are the result; select marks the user's pick.
 */
public class VoteShowData {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("img")
    private String img;
    @SerializedName("votenum")
    private String votenum;
    /**
     * Kept as text with its percent sign, so a caller wanting a number must strip the sign first,
     * for example "45%" to 45.
     */
    @SerializedName("votepct")
    private String votepct;
    /**
     * A primitive, so a missing key leaves it false rather than null.
     */
    @SerializedName("select")
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getVotenum() {
        return votenum;
    }

    public String getVotepct() {
        return votepct;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
