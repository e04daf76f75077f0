/*
 * Client-built calendar cell holding the date as a string and a sign flag. sign starts false, so a
 * day counts as unsigned until setSign(true) is called.
 */
package net.miberen.catrepair.data.clockin;

/**
 * One day of the clock-in calendar; sign is true on a day with a clock-in.
 */
public class ClockInSignDateData {
    private String date;
    private boolean sign;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }
}
