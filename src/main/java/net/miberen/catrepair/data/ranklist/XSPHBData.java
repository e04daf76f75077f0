/*
 * Holds a title, an int selection index and a list of XSPaiHangData. All three are public fields
 * that also have plain getters and setters.
 */
package net.miberen.catrepair.data.ranklist;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.data.XSPaiHangData;

public class XSPHBData {
    public String title;
    /**
     * Starts at 0 and is never bounded against the size of vLists.
     */
    public int selectph = 0;
    /**
     * Starts as an empty ArrayList, so getvLists is non-null until setvLists stores another
     * reference.
     */
    public List<XSPaiHangData> vLists = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSelectph() {
        return selectph;
    }

    public void setSelectph(int selectph) {
        this.selectph = selectph;
    }

    public List<XSPaiHangData> getvLists() {
        return vLists;
    }

    public void setvLists(List<XSPaiHangData> vLists) {
        this.vLists = vLists;
    }
}
