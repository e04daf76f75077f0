/*
 * Mutable task row that Gson fills from the SerializedName keys; every field except total has a
 * setter, so a caller can update progress and rewards but not the goal.
 */
package net.miberen.catrepair.data.grade;

import com.google.gson.annotations.SerializedName;

/**
 * One task: num of total done, with its experience and points reward; gourl names the screen
 * that does it.
 */
public class MissionData {
    @SerializedName("title")
    private String title;
    @SerializedName("gourl")
    private String gourl;
    /**
     * num counts up toward total: 2 of 3 shows two done and one left, and a missing key leaves
     * either value at 0.
     */
    @SerializedName("num")
    private int num;
    @SerializedName("total")
    private int total;
    /**
     * experience and prize are separate rewards, and each is 0 when absent.
     */
    @SerializedName("experience")
    private int experience;
    @SerializedName("prize")
    private int prize;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGourl() {
        return gourl;
    }

    public void setGourl(String gourl) {
        this.gourl = gourl;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getTotal() {
        return total;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public int getPrize() {
        return prize;
    }

    public void setPrize(int prize) {
        this.prize = prize;
    }
}
