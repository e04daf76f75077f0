/*
 * Models a grade response: an int code plus a DataDTO holding a GradeBaseInfoData block and a
 * MissionDTO with three mission lists (common, special, beginner), two totals and two schedule
 * flags. Every object and list field is read through ErrorHandleAdapterFactory via @JsonAdapter,
 * while the int and boolean fields use Gson's primitive handling. Callers walk from data to
 * mission to a list, and any of these links can be null when its key is missing.
 */
package net.miberen.catrepair.data.grade;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

//等级
public class GradeResultData {
    /**
     * Primitive int, so a missing code reads as 0 and cannot be told apart from an explicit 0.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Groups the base info and mission sections; GradeBaseInfoData and MissionData are referenced
     * without imports, so they live in this same package.
     */
    public static class DataDTO {
        @SerializedName("baseinfo")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private GradeBaseInfoData baseinfo;
        @SerializedName("mission")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private MissionDTO mission;

        public GradeBaseInfoData getBaseinfo() {
            return baseinfo;
        }

        public void setBaseinfo(GradeBaseInfoData baseinfo) {
            this.baseinfo = baseinfo;
        }

        /**
         * Null when the mission key is absent, so check it before reading its lists.
         */
        public MissionDTO getMission() {
            return mission;
        }

        public void setMission(MissionDTO mission) {
            this.mission = mission;
        }

        /**
         * The three lists share the MissionData element type; totals and schedule flags exist only
         * for the special and beginner groups, and none exist for common.
         */
        public static class MissionDTO {
            @SerializedName("common")
            @JsonAdapter(ErrorHandleAdapterFactory.class)
            private List<MissionData> common;
            @SerializedName("special")
            @JsonAdapter(ErrorHandleAdapterFactory.class)
            private List<MissionData> special;
            @SerializedName("beginner")
            @JsonAdapter(ErrorHandleAdapterFactory.class)
            private List<MissionData> beginner;
            /**
             * Missing totals read as 0 and missing schedule flags as false, the primitive
             * defaults.
             */
            @SerializedName("specialTotal")
            private int specialTotal;
            @SerializedName("beginnerTotal")
            private int beginnerTotal;
            @SerializedName("specialSchedule")
            private boolean specialSchedule;
            @SerializedName("beginnerSchedule")
            private boolean beginnerSchedule;

            /**
             * Returns the parsed list itself; null when the common key is absent.
             */
            public List<MissionData> getCommon() {
                return common;
            }

            public void setCommon(List<MissionData> common) {
                this.common = common;
            }

            public List<MissionData> getSpecial() {
                return special;
            }

            public void setSpecial(List<MissionData> special) {
                this.special = special;
            }

            public List<MissionData> getBeginner() {
                return beginner;
            }

            public void setBeginner(List<MissionData> beginner) {
                this.beginner = beginner;
            }

            public int getSpecialTotal() {
                return specialTotal;
            }

            public void setSpecialTotal(int specialTotal) {
                this.specialTotal = specialTotal;
            }

            public int getBeginnerTotal() {
                return beginnerTotal;
            }

            public void setBeginnerTotal(int beginnerTotal) {
                this.beginnerTotal = beginnerTotal;
            }

            public boolean isSpecialSchedule() {
                return specialSchedule;
            }

            public void setSpecialSchedule(boolean specialSchedule) {
                this.specialSchedule = specialSchedule;
            }

            public boolean isBeginnerSchedule() {
                return beginnerSchedule;
            }

            public void setBeginnerSchedule(boolean beginnerSchedule) {
                this.beginnerSchedule = beginnerSchedule;
            }
        }
    }
}
