/*
 * Gson fills this task-center snapshot with flat profile strings, int counters for experience,
 * coins and bzqnum, a MedalListData list and a NextgradeDTO. The list and the nested object are
 * read through ErrorHandleAdapterFactory and are null when absent. The int counters fall back to 0
 * instead.
 */
package net.miberen.catrepair.data.grade;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.data.badge.MedalListData;
import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * The user's level, experience, points and public-test tickets (bzq) on the task center.
 */
public class GradeBaseInfoData {
    @SerializedName("userName")
    private String userName;
    @SerializedName("avatar")
    private String avatar;
    /**
     * grade arrives as a string, so a numeric JSON value is kept as its text.
     */
    @SerializedName("grade")
    private String grade;
    @SerializedName("gradeinfo")
    private String gradeinfo;
    @SerializedName("gradealert")
    private String gradealert;
    @SerializedName("experience")
    private int experience;
    @SerializedName("coins")
    private int coins;
    @SerializedName("bzqnum")
    private int bzqnum;
    @SerializedName("bzqid")
    private String bzqid;
    @SerializedName("medal")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<MedalListData> medal;
    @SerializedName("nextgrade")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private NextgradeDTO nextgrade;

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGrade() {
        return grade;
    }

    public String getGradeinfo() {
        return gradeinfo;
    }

    public String getGradealert() {
        return gradealert;
    }

    public int getExperience() {
        return experience;
    }

    public int getCoins() {
        return coins;
    }

    public int getBzqnum() {
        return bzqnum;
    }

    public String getBzqid() {
        return bzqid;
    }

    public List<MedalListData> getMedal() {
        return medal;
    }

    /**
     * Null when the reply has no nextgrade object, so check it before reading the threshold.
     */
    public NextgradeDTO getNextgrade() {
        return nextgrade;
    }

    /**
     * The next level: the experience it takes and how much is still needed.
     */
    public static class NextgradeDTO {
        /**
         * experience is the level's threshold and need is what remains. With the user at 320 of
         * 500, need would be 180, but both come from the server and are not recomputed here.
         */
        @SerializedName("experience")
        private int experience;
        @SerializedName("need")
        private int need;

        public int getExperience() {
            return experience;
        }

        public int getNeed() {
            return need;
        }
    }
}
