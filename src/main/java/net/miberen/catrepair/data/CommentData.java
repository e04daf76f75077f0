/*
 * Gson model of a post comment whose reply list holds more CommentData, so a reply thread is read
 * recursively through this same class. Apart from shenping, which has a setter so it can be marked
 * after parsing, the object is read-only once built.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * One comment of a post with its replies (dataRepliesLists). shenping is set on the client for
 * the comments that came in the reply's "shenping" list.
 */
public class CommentData {
    @SerializedName("id")
    private String id;
    @SerializedName("rootid")
    private String rootid;
    @SerializedName("uid")
    private String uid;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("grade")
    private String grade;
    @SerializedName("content")
    private String content;
    @SerializedName("ding")
    private String ding;
    @SerializedName("hfuname")
    private String hfuname;
    /**
     * addDate and addtime are both kept as raw Strings; nothing in this class parses or compares
     * them.
     */
    @SerializedName("addDate")
    private String addDate;
    @SerializedName("addtime")
    private String addtime;
    @SerializedName("ip_address")
    private String ip_address;
    /**
     * Primitive boolean, so a comment object without an "author" key reads as false.
     */
    @SerializedName("author")
    private boolean author;
    @SerializedName("picList")
    private List<String> picList;
    /**
     * Read through the adapter factory named here instead of Gson's default list adapter. Each
     * element is again a CommentData, so its own dataRepliesLists is read the same way at every
     * depth.
     */
    @SerializedName("dataRepliesLists")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<CommentData> dataRepliesLists;
    private boolean shenping;

    public String getId() {
        return id;
    }

    public String getRootid() {
        return rootid;
    }

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGrade() {
        return grade;
    }

    public String getContent() {
        return content;
    }

    public String getDing() {
        return ding;
    }

    public String getHfuname() {
        return hfuname;
    }

    public String getAddDate() {
        return addDate;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getIp_address() {
        return ip_address;
    }

    public boolean isAuthor() {
        return author;
    }

    public List<String> getPicList() {
        return picList;
    }

    public List<CommentData> getDataRepliesLists() {
        return dataRepliesLists;
    }

    public boolean isShenping() {
        return shenping;
    }

    public void setShenping(boolean shenping) {
        this.shenping = shenping;
    }
}
