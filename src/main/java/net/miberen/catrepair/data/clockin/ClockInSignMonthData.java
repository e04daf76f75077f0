/*
 * Holds a month string, a list of ClockInSignDateData and a day count. It carries no Gson
 * annotations, so any JSON keys would have to match the field names.
 */
package net.miberen.catrepair.data.clockin;

import java.util.ArrayList;
import java.util.List;

public class ClockInSignMonthData {

    private String month;
    /**
     * Starts as an empty ArrayList so getList can be added to at once; setList may replace it,
     * even with null.
     */
    private List<ClockInSignDateData> list = new ArrayList<>();
    private int monthDayNum;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public List<ClockInSignDateData> getList() {
        return list;
    }

    public void setList(List<ClockInSignDateData> list) {
        this.list = list;
    }

    public int getMonthDayNum() {
        return monthDayNum;
    }

    public void setMonthDayNum(int monthDayNum) {
        this.monthDayNum = monthDayNum;
    }
}
