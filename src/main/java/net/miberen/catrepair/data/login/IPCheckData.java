/*
 * Two-int reply that Gson fills; a missing isoverseas reads as 0, the same as a sent 0.
 */
package net.miberen.catrepair.data.login;

import com.google.gson.annotations.SerializedName;

public class IPCheckData {
    @SerializedName("code")
    private int code;
    @SerializedName("isoverseas")
    private int isoverseas;

    public int getCode() {
        return code;
    }

    public int getIsoverseas() {
        return isoverseas;
    }
}
