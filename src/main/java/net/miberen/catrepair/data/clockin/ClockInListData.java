/*
 * Models a clock-in list response: a boxed code and one DataDTO read through
 * ErrorHandleAdapterFactory. DataDTO gathers totals, a string list, a map from string keys to
 * lists of ClockInSignData, and a three-level map that ends in ClockInGameData, all filled by Gson
 * by key name. Callers read it top-down, from data to the maps, and any level may be null where
 * its key is absent.
 */
package net.miberen.catrepair.data.clockin;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

public class ClockInListData {

    /**
     * Boxed Integer, so a missing "code" gives null, and unboxing that into an int throws
     * NullPointerException.
     */
    @SerializedName("code")
    private Integer code;

    @JsonAdapter(ErrorHandleAdapterFactory.class)
    @SerializedName("data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public static class DataDTO {
        @SerializedName("totalgame")
        private Integer totalgame;
        @SerializedName("monthtime")
        private String monthtime;
        @SerializedName("list")
        private List<String> list;
        /**
         * No adapter is attached to these maps, so their JSON shapes must match the declared types
         * for parsing to succeed; JSON object keys always arrive as strings.
         */
        @SerializedName("month")
        private Map<String, List<ClockInSignData>> month;
        /**
         * Three string-keyed levels lead to one ClockInGameData; a lookup such as
         * game.get(a).get(b).get(c) needs a null check at each level, since any inner map may be
         * absent.
         */
        @SerializedName("game")
        private Map<String, Map<String, Map<String, ClockInGameData>>> game;
        @SerializedName("totaltype")
        private Map<String, Integer> totaltype;
        /**
         * totaltime and monthtime stay strings as sent, while totalgame is a boxed Integer, so
         * each may be null.
         */
        @SerializedName("totaltime")
        private String totaltime;

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }

        public String getMonthtime() {
            return monthtime;
        }

        public void setMonthtime(String monthtime) {
            this.monthtime = monthtime;
        }

        public Map<String, List<ClockInSignData>> getMonth() {
            return month;
        }

        public void setMonth(Map<String, List<ClockInSignData>> month) {
            this.month = month;
        }

        public Map<String, Map<String, Map<String, ClockInGameData>>> getGame() {
            return game;
        }

        public void setGame(Map<String, Map<String, Map<String, ClockInGameData>>> game) {
            this.game = game;
        }

        public String getTotaltime() {
            return totaltime;
        }

        public void setTotaltime(String totaltime) {
            this.totaltime = totaltime;
        }

        public Integer getTotalgame() {
            return totalgame;
        }

        public void setTotalgame(Integer totalgame) {
            this.totalgame = totalgame;
        }

        public Map<String, Integer> getTotaltype() {
            return totaltype;
        }

        public void setTotaltype(Map<String, Integer> totaltype) {
            this.totaltype = totaltype;
        }
    }
}
