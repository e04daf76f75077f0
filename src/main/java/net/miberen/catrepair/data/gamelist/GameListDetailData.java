/*
 * Gson fills this game-list detail envelope with an outer code and msg, then a DataDTO. That
 * DataDTO holds the list's InfoDTO, its author's UserDTO, the GameListGameData games and two
 * flags. Each nested object and the list are read through ErrorHandleAdapterFactory, and each is
 * null when its key is missing. InfoDTO alone has a setter, so onlymyself is the one value that
 * can be changed on the parsed object without fetching again.
 */
package net.miberen.catrepair.data.gamelist;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * Reply of the game-list detail: the list, its author and its games. onlymyself "1" hides the
 * list from others.
 */
public class GameListDetailData {
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Each nested field carries its own JsonAdapter annotation, since the annotation binds
         * only to the field it sits on.
         */
        @SerializedName("info")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private InfoDTO info;
        @SerializedName("user")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private UserDTO user;
        /**
         * Null rather than empty when game is absent, so code that shows the games needs a null
         * check.
         */
        @SerializedName("game")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<GameListGameData> game;
        /**
         * isfav and iszan default to false when their keys are absent.
         */
        @SerializedName("isfav")
        private boolean isfav;
        @SerializedName("iszan")
        private boolean iszan;

        public InfoDTO getInfo() {
            return info;
        }

        public UserDTO getUser() {
            return user;
        }

        public List<GameListGameData> getGame() {
            return game;
        }

        public boolean getIsfav() {
            return isfav;
        }

        public boolean getIszan() {
            return iszan;
        }

        public static class InfoDTO {
            /**
             * This uid and the one in UserDTO are read separately; nothing ties them together
             * during parsing.
             */
            @SerializedName("uid")
            private String uid;
            @SerializedName("glname")
            private String glname;
            @SerializedName("glimg")
            private String glimg;
            @SerializedName("glcon")
            private String glcon;
            @SerializedName("addtime")
            private String addtime;
            /**
             * Kept as text: Gson reads a JSON number 1 here as the string "1", so compare it with
             * equals on the string.
             */
            @SerializedName("onlymyself")
            private String onlymyself;

            public String getUid() {
                return uid;
            }

            public String getGlname() {
                return glname;
            }

            public String getGlimg() {
                return glimg;
            }

            public String getGlcon() {
                return glcon;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getOnlymyself() {
                return onlymyself;
            }

            /**
             * Lets a caller change visibility on the parsed object; by itself it sends nothing to
             * the server.
             */
            public void setOnlymyself(String onlymyself) {
                this.onlymyself = onlymyself;
            }
        }

        public static class UserDTO {
            @SerializedName("uid")
            private String uid;
            @SerializedName("username")
            private String username;
            @SerializedName("avatar")
            private String avatar;
            /**
             * isfcs defaults to false when the key is absent.
             */
            @SerializedName("isfcs")
            private boolean isfcs;

            public String getUid() {
                return uid;
            }

            public String getUsername() {
                return username;
            }

            public String getAvatar() {
                return avatar;
            }

            public boolean getIsfcs() {
                return isfcs;
            }
        }
    }
}
