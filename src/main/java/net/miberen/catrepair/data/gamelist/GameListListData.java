/*
 * Models the response of a list request: a numeric code, a message, and a list of DataDTO entries,
 * each describing one game list with its name, image, content, counts and owner. Gson fills the
 * fields by their @SerializedName keys, and only the data list goes through
 * ErrorHandleAdapterFactory. No values are derived; every getter returns what was parsed or set.
 */
package net.miberen.catrepair.data.gamelist;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

//游戏清单列表

/**
 * code : 0
 * msg : 查看列表成功
 */
public class GameListListData {
    /**
     * Declared as Integer rather than int, so it is null when the response has no code key;
     * unboxing it, as in getCode() == 0, then throws NullPointerException.
     */
    @SerializedName("code")
    private Integer code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<DataDTO> data;

    /**
     * Null when the response lacks a data key; callers iterating it must check first.
     */
    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The sample values above are numbers, but the fields are Strings, so Gson stores them as
     * text: zan 0 becomes "0" and addtime 1599719833 becomes "1599719833".
     */
    public static class DataDTO {
        /**
         * id : 1165
         * glname : game test
         * glimg :
         * glcon :
         * zan : 0
         * fav : 0
         * addtime : 1599719833
         */
        @SerializedName("id")
        private String id;
        @SerializedName("uid")
        private String uid;
        @SerializedName("glname")
        private String glname;
        @SerializedName("glimg")
        private String glimg;
        @SerializedName("glcon")
        private String glcon;
        @SerializedName("zan")
        private String zan;
        @SerializedName("fav")
        private String fav;
        @SerializedName("addtime")
        private String addtime;
        /**
         * The only boolean field in the entry; a missing key leaves it false.
         */
        @SerializedName("iszan")
        private boolean iszan;
        /**
         * Stored as text, not as a boolean like iszan.
         */
        @SerializedName("onlymyself")
        private String onlymyself;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getGlname() {
            return glname;
        }

        public void setGlname(String glname) {
            this.glname = glname;
        }

        public String getGlimg() {
            return glimg;
        }

        public void setGlimg(String glimg) {
            this.glimg = glimg;
        }

        public String getGlcon() {
            return glcon;
        }

        public void setGlcon(String glcon) {
            this.glcon = glcon;
        }

        public String getZan() {
            return zan;
        }

        public void setZan(String zan) {
            this.zan = zan;
        }

        public String getFav() {
            return fav;
        }

        public void setFav(String fav) {
            this.fav = fav;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public boolean isIszan() {
            return iszan;
        }

        public void setIszan(boolean iszan) {
            this.iszan = iszan;
        }

        public String getOnlymyself() {
            return onlymyself;
        }

        public void setOnlymyself(String onlymyself) {
            this.onlymyself = onlymyself;
        }
    }
}
