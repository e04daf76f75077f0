/*
 * Holds only the reply's code. Gson skips every other key.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.SerializedName;

public class UnSubAccountData {
    @SerializedName("code")
    private int code;

    public int getCode() {
        return code;
    }
}
