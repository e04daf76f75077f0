/*
 * Models the signed-in user's account reply, whose only mapped part is a data object read through
 * ErrorHandleAdapterFactory. The fields inside are flat: identity, profile text, a linked Steam id
 * and a few switches, each copied by Gson from the key in its @SerializedName. No code field is
 * mapped, so a missing payload shows only as getData returning null.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

public class MyInfoData {
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    /**
     * The switches (isnew, signin, alertsignin) are the strings "0"/"1" the user info keeps;
     * personal is 1 when private messages are open.
     */
    public static class DataDTO {
        /**
         * userId and personal are primitives, so a reply that omits them reads as 0, which cannot
         * be told apart from a 0 that was sent.
         */
        @SerializedName("userId")
        private int userId;
        @SerializedName("userName")
        private String userName;
        @SerializedName("sex")
        private String sex;
        @SerializedName("birthday")
        private String birthday;
        @SerializedName("intro")
        private String intro;
        @SerializedName("mobile")
        private String mobile;
        /**
         * steamid is held as text and passed on unchanged.
         */
        @SerializedName("steamid")
        private String steamid;
        @SerializedName("reelnum")
        private String reelnum;
        /**
         * signin, alertsignin and isnew stay strings, so test them with "1".equals(value), which
         * also treats null as off, rather than parsing.
         */
        @SerializedName("signin")
        private String signin;
        @SerializedName("alertsignin")
        private String alertsignin;
        @SerializedName("isnew")
        private String isnew;
        /**
         * personal is an int, so a quoted "1" is still parsed to 1 by Gson, and a missing key
         * gives 0.
         */
        @SerializedName("personal")
        private int personal;

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getIntro() {
            return intro;
        }

        public String getMobile() {
            return mobile;
        }

        public String getSteamid() {
            return steamid;
        }

        public String getReelnum() {
            return reelnum;
        }

        public String getSignin() {
            return signin;
        }

        public String getAlertsignin() {
            return alertsignin;
        }

        public String getIsnew() {
            return isnew;
        }

        public int getPersonal() {
            return personal;
        }
    }
}
