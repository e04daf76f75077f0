/*
 * Flat token-check reply with status and three strings. Gson leaves the strings null when absent,
 * so a missing token under a good status still yields null.
 */
package net.miberen.catrepair.data.login;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the start-up token check: status 1 means the token is still good and token, fhyxtoken
 * and mobile replace the stored ones; anything else logs the user out.
 */
public class CheckTokenData {
    /**
     * 0 when the key is absent, which is not the good value.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("token")
    private String token;
    @SerializedName("fhyxtoken")
    private String fhyxtoken;
    @SerializedName("mobile")
    private String mobile;

    public int getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getFhyxtoken() {
        return fhyxtoken;
    }

    public String getMobile() {
        return mobile;
    }
}
