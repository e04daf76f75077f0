/*
 * Client-built year bucket that holds ClockInSignMonthData entries under a year string.
 */
package net.miberen.catrepair.data.clockin;

import java.util.ArrayList;
import java.util.List;

/**
 * One year of the clock-in calendar.
 */
public class ClockInSignYearData {
    private String year;
    /**
     * Starts as an empty list, so callers can add months right away. setList swaps in the list the
     * caller passes, not a copy.
     */
    private List<ClockInSignMonthData> list = new ArrayList<>();

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<ClockInSignMonthData> getList() {
        return list;
    }

    public void setList(List<ClockInSignMonthData> list) {
        this.list = list;
    }
}
