/*
 * Gson wrapper whose only mapped value is the "data" string, which is null when the key is
 * missing.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.SerializedName;

public class DeviceTokenData {
    @SerializedName("data")
    private String data;

    public String getData() {
        return data;
    }
}
