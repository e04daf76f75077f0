/*
 * Plain mutable holder built in code through setters, not mapped from JSON keys. select marks the
 * chosen entry. Nothing here keeps only one entry selected, so clearing the others is up to
 * whoever holds the list.
 */
package net.miberen.catrepair.data;

/**
 * One choice of the reward-points dialog: point is the amount, id the post it goes to.
 */
public class RewardPointsData {
    private String id;
    private String title;
    /**
     * point is text, so it must be parsed before summing or comparing.
     */
    private String point;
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

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
