/*
 * Plain bean without SerializedName annotations, so when Gson writes or reads it the JSON keys are
 * the field names themselves; renaming a field would break history already stored.
 */
package net.miberen.catrepair.data.localhistory;

/**
 * One item the user opened, kept as JSON in the local history; time is when it was last opened
 * (milliseconds).
 */
public class LocalHistory {
    private String id;
    private String title;
    /**
     * type and typeName are both free text, and nothing here checks that they agree.
     */
    private String type;
    private String typeName;
    private String typeContent;
    /**
     * A long, because millisecond timestamps exceed the int range; it is 0 until set.
     */
    private long time;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeContent() {
        return typeContent;
    }

    public void setTypeContent(String typeContent) {
        this.typeContent = typeContent;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
