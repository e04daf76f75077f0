/*
 * Models a JSON response envelope made of an int status, a msg string and a data object, which in
 * turn nests game details (GameinfoDTO) and a list of ModlistData entries. Gson fills each field
 * from the key named in its @SerializedName. The data, gameinfo and modlist fields are bound
 * through ErrorHandleAdapterFactory, while status, msg and the GameinfoDTO strings use the Gson
 * instance's regular adapters. Callers walk getData(), then getGameinfo() or getModlist(), and
 * must check each level for null because a key missing from the JSON leaves its field null.
 */
package net.miberen.catrepair.data.modified;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

public class ModifiedData {

    /**
     * A primitive int, so a missing status key leaves 0, and 0 cannot be told apart from an absent
     * value.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("msg")
    private String msg;
    /**
     * Gson asks ErrorHandleAdapterFactory for a DataDTO adapter, and that adapter decides how this
     * object is read.
     */
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private DataDTO data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        @SerializedName("gameinfo")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private GameinfoDTO gameinfo;
        /**
         * Gson passes the full List<ModlistData> type to ErrorHandleAdapterFactory, so the adapter
         * it returns handles the whole list rather than Gson's default collection handling.
         */
        @SerializedName("modlist")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<ModlistData> modlist;


        public GameinfoDTO getGameinfo() {
            return gameinfo;
        }

        public void setGameinfo(GameinfoDTO gameinfo) {
            this.gameinfo = gameinfo;
        }

        public List<ModlistData> getModlist() {
            return modlist;
        }

        public void setModlist(List<ModlistData> modlist) {
            this.modlist = modlist;
        }

        /**
         * Every field is a String, including id and uptime, so numeric or time values arrive as
         * text and the caller must parse them. A JSON number in one of these keys is read by
         * Gson's String adapter as its text form.
         */
        public static class GameinfoDTO {

            @SerializedName("id")
            private String id;
            @SerializedName("uptime")
            private String uptime;
            @SerializedName("curmd5Path")
            private String curmd5Path;
            @SerializedName("keyword")
            private String keyword;
            @SerializedName("game")
            private String game;
            @SerializedName("pic1")
            private String pic1;
            @SerializedName("exe")
            private String exe;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUptime() {
                return uptime;
            }

            public void setUptime(String uptime) {
                this.uptime = uptime;
            }

            public String getCurmd5Path() {
                return curmd5Path;
            }

            public void setCurmd5Path(String curmd5Path) {
                this.curmd5Path = curmd5Path;
            }

            public String getKeyword() {
                return keyword;
            }

            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }

            public String getGame() {
                return game;
            }

            public void setGame(String game) {
                this.game = game;
            }

            public String getPic1() {
                return pic1;
            }

            public void setPic1(String pic1) {
                this.pic1 = pic1;
            }

            public String getExe() {
                return exe;
            }

            public void setExe(String exe) {
                this.exe = exe;
            }
        }
    }
}
