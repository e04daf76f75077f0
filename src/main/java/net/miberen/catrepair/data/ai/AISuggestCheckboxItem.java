/*
 * Client-built checkbox row. title is shown, checked tracks the tick and starts false, and id is
 * set but never read through this class.
 */
package net.miberen.catrepair.data.ai;

public class AISuggestCheckboxItem {
    private String id;
    private String title;
    private boolean checked;

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
