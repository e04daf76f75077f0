/*
 * Serializable, so the whole object can go into an Intent extra; Java serialization then also
 * needs the list objects in item and img to be serializable, as ArrayList is.
 */
package net.miberen.catrepair.data.vote;

import java.io.Serializable;
import java.util.List;

/**
 * A vote as set in the vote editor, passed between the composer and the editor as the
 * "votedata" extra. cid is the vote type (1 text, 2 image), sid the select type (1 single,
 * 2 multi) and num the most options one may pick. item and img are index-aligned.
 */
public class VoteSetData implements Serializable {
    private String title;
    private int cid;
    private int sid;
    /**
     * Setters store values as given, and nothing here relates num to sid or to the size of item.
     */
    private int num;
    private String ftime;
    /**
     * Entry i of item belongs with entry i of img, so adding or removing an option must touch both
     * lists at the same index or later options pair with the wrong picture.
     */
    private List<String> item;
    private List<String> img;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getFtime() {
        return ftime;
    }

    public void setFtime(String ftime) {
        this.ftime = ftime;
    }

    public List<String> getItem() {
        return item;
    }

    public void setItem(List<String> item) {
        this.item = item;
    }

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }
}
