/*
 * Holds a draw reply: Gson fills the status, the message and the prize under "data". Check status
 * before reading data, since data is null when the key is absent. data is read through the
 * ErrorHandleAdapterFactory adapter.
 */
package net.miberen.catrepair.data.scorelottery;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * Reply of a points lottery draw: status 1 means drawn.
 */
public class ScoreLotteryResultData {
    /**
     * A missing status reads as 0, which is not the drawn value 1.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private DataDTO data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    /**
     * The prize won; position is its 1-based cell.
     */
    public static class DataDTO {
        @SerializedName("pname")
        private String pname;
        /**
         * position is text, so a 0-based index needs Integer.parseInt(position) - 1; "1" gives
         * index 0.
         */
        @SerializedName("position")
        private String position;

        public String getPname() {
            return pname;
        }

        public String getPosition() {
            return position;
        }
    }
}
