/*
 * A plain holder for the post being written. Each setter stores its argument as given, so a field
 * set to null reads back as null despite its "" start.
 */
package net.miberen.catrepair.view.postview.data;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.data.ImageBase64Data;

/**
 * The post being written: its text, forum (game), extra blocks and the images added as base64.
 * uniqueKey is the key of the draft it came from, "" when none. The strings start empty.
 */
public class PostPostData {
    private String uniqueKey = "";
    private String title = "";
    private String content = "";
    private String forumid = "";
    private String forumname = "";
    private String forumimg = "";
    private String extra = "";
    private String odayid = "";
    /**
     * article starts at 0 and holds whatever int is set.
     */
    private int article = 0;
    /**
     * Images only accumulate here: AddImageBase64Data appends, keeping duplicates and nulls, and
     * no member of this class removes them.
     */
    private List<ImageBase64Data> imageBase64Datas = new ArrayList<>();

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getForumid() {
        return forumid;
    }

    public void setForumid(String forumid) {
        this.forumid = forumid;
    }

    public String getForumname() {
        return forumname;
    }

    public void setForumname(String forumname) {
        this.forumname = forumname;
    }

    public String getForumimg() {
        return forumimg;
    }

    public void setForumimg(String forumimg) {
        this.forumimg = forumimg;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getOdayid() {
        return odayid;
    }

    public void setOdayid(String odayid) {
        this.odayid = odayid;
    }

    public int getArticle() {
        return article;
    }

    public void setArticle(int article) {
        this.article = article;
    }

    public void AddImageBase64Data(ImageBase64Data imageBase64Data) {
        imageBase64Datas.add(imageBase64Data);
    }
}
