/*
 * Wraps the user's lottery record under "data" as a list of DataDTO, read through the
 * ErrorHandleAdapterFactory adapter. Each entry holds when the prize was won, its name, its code
 * and its grade.
 */
package net.miberen.catrepair.data.scorelottery;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * Reply of the points lottery record.
 */
public class ScorelotteryData {
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * One prize won: pcon is its code, grade 1 marks a prize with a code to copy.
     */
    public static class DataDTO {
        /**
         * ptime stays text as received; no parsing or format is applied here.
         */
        @SerializedName("ptime")
        private String ptime;
        @SerializedName("pname")
        private String pname;
        /**
         * pcon stays null when the key is missing.
         */
        @SerializedName("pcon")
        private String pcon;
        /**
         * grade is a primitive int, so a missing key reads as 0, not 1, and the entry counts as a
         * prize without a code to copy.
         */
        @SerializedName("grade")
        private int grade;

        public String getPtime() {
            return ptime;
        }

        public String getPname() {
            return pname;
        }

        public String getPcon() {
            return pcon;
        }

        public int getGrade() {
            return grade;
        }
    }
}
