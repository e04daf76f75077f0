/*
 * Plain mutable holder for one editor row, where each setter only stores its argument and nothing
 * checks that type is 1 or 2 or that pic and upPic agree.
 */
package net.miberen.catrepair.data.vote;

/**
 * One option row of the vote editor. type 1 is a text option, 2 an image option. pic is what the
 * row shows (a local path or a URL), upPic the uploaded image that is submitted.
 */
public class VoteInputData {
    /**
     * Until setType is called, type is the int default 0, which is neither of the two kinds.
     */
    private int type;
    private int pos;
    private String content;
    private String pic;
    private String upPic;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUpPic() {
        return upPic;
    }

    public void setUpPic(String upPic) {
        this.upPic = upPic;
    }
}
