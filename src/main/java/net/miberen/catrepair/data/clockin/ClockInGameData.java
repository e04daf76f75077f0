/*
 * Holds one game entry from a clock-in response: three strings read by Gson from "odayid",
 * "odayname" and "odayimg". They form the leaf values of the nested game map in ClockInListData.
 */
package net.miberen.catrepair.data.clockin;

import com.google.gson.annotations.SerializedName;

public class ClockInGameData {
    @SerializedName("odayid")
    private String odayid;
    @SerializedName("odayname")
    private String odayname;
    @SerializedName("odayimg")
    private String odayimg;

    public String getOdayid() {
        return odayid;
    }

    public void setOdayid(String odayid) {
        this.odayid = odayid;
    }

    public String getOdayname() {
        return odayname;
    }

    public void setOdayname(String odayname) {
        this.odayname = odayname;
    }

    public String getOdayimg() {
        return odayimg;
    }

    public void setOdayimg(String odayimg) {
        this.odayimg = odayimg;
    }
}
