/*
 * Gson reads coins as a long and leaves it 0 when the key is missing; avatar stays a string.
 */
package net.miberen.catrepair.data.exchange;

import com.google.gson.annotations.SerializedName;

/**
 * The user's points balance and avatar on the points-mall page.
 */
public class ExchangeBaseinfoData {
    @SerializedName("coins")
    private long coins;
    @SerializedName("avatar")
    private String avatar;

    public long getCoins() {
        return coins;
    }

    public String getAvatar() {
        return avatar;
    }
}
