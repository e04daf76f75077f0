/*
 * Plain grouping bean with no JSON annotations: the app sets the date and that day's LocalHistory
 * list itself, and both stay null until set.
 */
package net.miberen.catrepair.data.localhistory;

import java.util.List;

/**
 * The history items of one day, as the history screen groups them.
 */
public class LocaHistoryListData {
    private String date;
    private List<LocalHistory> historyList;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<LocalHistory> getHistoryList() {
        return historyList;
    }

    public void setHistoryList(List<LocalHistory> historyList) {
        this.historyList = historyList;
    }
}
