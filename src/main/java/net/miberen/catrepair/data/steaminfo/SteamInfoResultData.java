/*
 * Top-level Gson model for a full profile response: an int code and a DataDTO gathering the
 * profile header, owned games, wishlist, achievements, a price string, friends and curve data.
 * Gson fills it top-down. DataDTO holds SteamBaseInfoData, SetamCurveinfoDTO and model lists
 * directly, and three inner classes group the game, wish and friend sections. Every object and
 * list field goes through the ErrorHandleAdapterFactory adapter, while the String and int fields
 * use Gson's defaults. Callers move down with getData() and the section getters, checking each
 * level for null because any absent key leaves that reference null.
 */
package net.miberen.catrepair.data.steaminfo;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

public class SteamInfoResultData {

    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private DataDTO data;
    @SerializedName("code")
    private int code;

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
     * Each section is independent, so a response can carry baseinfo with no gameinfo, or the
     * reverse, and the getter for an absent section returns null.
     */
    public static class DataDTO {
        @SerializedName("baseinfo")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private SteamBaseInfoData baseinfo;
        @SerializedName("gameinfo")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private GameinfoDTO gameinfo;
        @SerializedName("wishinfo")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private WishinfoDTO wishinfo;
        @SerializedName("myachieve")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<SteamMyachieveData> myachieve;
        /**
         * A plain String with no custom adapter, left as received; nothing here parses it.
         */
        @SerializedName("gameprice")
        private String gameprice;
        @SerializedName("myfriend")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<MyfriendDTO> myfriend;
        @SerializedName("curveinfo")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private SetamCurveinfoDTO curveinfo;

        public GameinfoDTO getGameinfo() {
            return gameinfo;
        }

        public void setGameinfo(GameinfoDTO gameinfo) {
            this.gameinfo = gameinfo;
        }

        public String getGameprice() {
            return gameprice;
        }

        public void setGameprice(String gameprice) {
            this.gameprice = gameprice;
        }

        public SetamCurveinfoDTO getCurveinfo() {
            return curveinfo;
        }

        public void setCurveinfo(SetamCurveinfoDTO curveinfo) {
            this.curveinfo = curveinfo;
        }

        public WishinfoDTO getWishinfo() {
            return wishinfo;
        }

        public void setWishinfo(WishinfoDTO wishinfo) {
            this.wishinfo = wishinfo;
        }

        public List<SteamMyachieveData> getMyachieve() {
            return myachieve;
        }

        public void setMyachieve(List<SteamMyachieveData> myachieve) {
            this.myachieve = myachieve;
        }

        public List<MyfriendDTO> getMyfriend() {
            return myfriend;
        }

        public void setMyfriend(List<MyfriendDTO> myfriend) {
            this.myfriend = myfriend;
        }

        public SteamBaseInfoData getBaseinfo() {
            return baseinfo;
        }

        public void setBaseinfo(SteamBaseInfoData baseinfo) {
            this.baseinfo = baseinfo;
        }

        /**
         * gamenum and playtime come from the server as sent and are not recomputed from mygame, so
         * gamenum need not equal mygame.size().
         */
        public static class GameinfoDTO {
            @SerializedName("gamenum")
            private int gamenum;
            @SerializedName("playtime")
            private String playtime;
            @SerializedName("mygame")
            @JsonAdapter(ErrorHandleAdapterFactory.class)
            private List<SteamGameInfoData> mygame;

            public List<SteamGameInfoData> getMygame() {
                return mygame;
            }

            public void setMygame(List<SteamGameInfoData> mygame) {
                this.mygame = mygame;
            }

            public String getPlaytime() {
                return playtime;
            }

            public void setPlaytime(String playtime) {
                this.playtime = playtime;
            }

            public int getGamenum() {
                return gamenum;
            }

            public void setGamenum(int gamenum) {
                this.gamenum = gamenum;
            }
        }

        /**
         * wishnum is read separately from the mywish list and nothing here links them, so the
         * count and the list size can differ.
         */
        public static class WishinfoDTO {
            @SerializedName("wishnum")
            private int wishnum;
            @SerializedName("mywish")
            @JsonAdapter(ErrorHandleAdapterFactory.class)
            private List<SteamMywishData> mywish;

            public int getWishnum() {
                return wishnum;
            }

            public void setWishnum(int wishnum) {
                this.wishnum = wishnum;
            }

            public List<SteamMywishData> getMywish() {
                return mywish;
            }

            public void setMywish(List<SteamMywishData> mywish) {
                this.mywish = mywish;
            }
        }

        /**
         * Pairs two views of one friend entry, and either one can be null on its own when its key
         * is absent.
         */
        public static class MyfriendDTO {
            @SerializedName("steam")
            @JsonAdapter(ErrorHandleAdapterFactory.class)
            private SteamFriendData steam;
            /**
             * The JSON key is mxFriend but the field, getter and setter use mx, so search for both
             * names when tracing this value.
             */
            @SerializedName("mxFriend")
            @JsonAdapter(ErrorHandleAdapterFactory.class)
            private SteamFriendMxData mx;

            public SteamFriendData getSteam() {
                return steam;
            }

            public void setSteam(SteamFriendData steam) {
                this.steam = steam;
            }

            public SteamFriendMxData getMx() {
                return mx;
            }

            public void setMx(SteamFriendMxData mx) {
                this.mx = mx;
            }
        }
    }
}
