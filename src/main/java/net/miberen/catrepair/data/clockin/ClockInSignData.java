/*
 * One clock-in as Gson reads it: odayname and odayimg, the time it was added, the play state and
 * time, and the note text. Every field is a string with no setter, so callers parse playstatus and
 * playtime themselves; for example "3" maps to state 3 of ClockInGameStatusData.
 */
package net.miberen.catrepair.data.clockin;

import com.google.gson.annotations.SerializedName;

/**
 * One game clock-in of a month; playstatus "1" to "4" as in ClockInGameStatusData, playtime in
 * hours.
 */
public class ClockInSignData {
    @SerializedName("id")
    private String id;
    @SerializedName("odayname")
    private String odayname;
    @SerializedName("odayimg")
    private String odayimg;
    @SerializedName("addtime")
    private String addtime;
    @SerializedName("playstatus")
    private String playstatus;
    /**
     * A string such as "12" for twelve hours; it is not checked for being numeric here.
     */
    @SerializedName("playtime")
    private String playtime;
    @SerializedName("content")
    private String content;

    public String getId() {
        return id;
    }

    public String getOdayname() {
        return odayname;
    }

    public String getOdayimg() {
        return odayimg;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getPlaystatus() {
        return playstatus;
    }

    public String getPlaytime() {
        return playtime;
    }

    public String getContent() {
        return content;
    }
}
