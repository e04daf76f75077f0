/*
 * Plain mutable holder for one share target, filled through setters rather than from JSON.
 */
package net.miberen.catrepair.data;

/**
 * One target of the share sheets: pic is the icon resource, 0 for none.
 */
public class ShareIconData {
    private String id;
    private String title;
    /**
     * pic is a primitive int, so an object that is never given an icon keeps 0.
     */
    private int pic;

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

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }
}
