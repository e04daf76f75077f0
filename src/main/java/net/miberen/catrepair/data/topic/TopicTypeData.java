/*
 * A mutable holder built in code, with no Gson mapping; type starts at 0, typename at null and
 * select at false.
 */
package net.miberen.catrepair.data.topic;

/**
 * One topic category offered when a topic is created. select marks the chosen one in the list.
 */
public class TopicTypeData {
    private int type;
    private String typename;
    private boolean select;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Nothing here clears select on other entries, so keeping a single chosen category is up to
     * the code that calls this.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
