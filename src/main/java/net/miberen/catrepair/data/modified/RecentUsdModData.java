/*
 * Wraps a map from string keys to ModData records, each describing a game entry with an image, an
 * executable, an isHave flag, an index and a lasttime value. Gson binds the map through
 * ErrorHandleAdapterFactory and fills the ModData fields by their @SerializedName keys.
 */
package net.miberen.catrepair.data.modified;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

public class RecentUsdModData {

    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private Map<String, ModData> dataMap;

    public Map<String, ModData> getDataMap() {
        return dataMap;
    }

    public void setDataMap(Map<String, ModData> dataMap) {
        this.dataMap = dataMap;
    }

    public static class ModData {

        private String id;
        @SerializedName("game")
        private String game;
        @SerializedName("md5Path")
        private String md5Path;
        @SerializedName("pic1")
        private String pic1;
        @SerializedName("exe")
        private String exe;
        /**
         * isHave is an int, not a boolean, and a missing key reads as 0.
         */
        @SerializedName("isHave")
        private int isHave;
        @SerializedName("index")
        private int index;
        /**
         * A double, so both integer and decimal JSON numbers bind here, and a missing key leaves
         * 0.0.
         */
        @SerializedName("lasttime")
        private double lasttime;

        public String getMd5Path() {
            return md5Path;
        }

        public void setMd5Path(String md5Path) {
            this.md5Path = md5Path;
        }

        public String getExe() {
            return exe;
        }

        public void setExe(String exe) {
            this.exe = exe;
        }

        public int getIsHave() {
            return isHave;
        }

        public void setIsHave(int isHave) {
            this.isHave = isHave;
        }

        public String getPic1() {
            return pic1;
        }

        public void setPic1(String pic1) {
            this.pic1 = pic1;
        }

        public String getGame() {
            return game;
        }

        public void setGame(String game) {
            this.game = game;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }


        public double getLasttime() {
            return lasttime;
        }

        public void setLasttime(double lasttime) {
            this.lasttime = lasttime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
