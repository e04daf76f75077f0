/*
 * Client-built option that pairs a status number with its display name. status defaults to 0,
 * which is none of the four states.
 */
package net.miberen.catrepair.data.clockin;

/**
 * One play state to pick for a clock-in: 1 playing, 2 finished, 3 all achievements, 4 given up.
 */
public class ClockInGameStatusData {
    private int status;
    private String name;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
