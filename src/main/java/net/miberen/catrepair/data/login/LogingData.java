/*
 * Login reply parsed by Gson in three levels: code and msg outside, a DataDTO with the
 * authorization string, and a UserInfoDTO with the account. data and userInfo go through
 * ErrorHandleAdapterFactory and are null when absent. The account is reached by
 * getData().getUserInfo(), with a null check at each step.
 */
package net.miberen.catrepair.data.login;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

public class LogingData {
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
         * authorization is a plain string with no adapter, and it is null when the reply omits it.
         */
        @SerializedName("authorization")
        private String authorization;
        @SerializedName("userInfo")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private UserInfoDTO userInfo;

        public String getAuthorization() {
            return authorization;
        }

        public UserInfoDTO getUserInfo() {
            return userInfo;
        }

        /**
         * isnew is 1 for a user registered by this login, 0 for a known one.
         */
        public static class UserInfoDTO {
            /**
             * userId is an int, while uid elsewhere in these replies is a string, so comparisons
             * across them need a conversion.
             */
            @SerializedName("userId")
            private int userId;
            @SerializedName("userName")
            private String userName;
            @SerializedName("mobile")
            private String mobile;
            @SerializedName("avatar")
            private String avatar;
            /**
             * 0 when absent, the same as a known user.
             */
            @SerializedName("isnew")
            private int isnew;

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getMobile() {
                return mobile;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getIsnew() {
                return isnew;
            }
        }
    }
}
