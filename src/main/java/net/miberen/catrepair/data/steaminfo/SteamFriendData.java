/*
 * A Steam friend's full-size avatar address and display name, mapped by Gson from Steam-style
 * keys.
 */
package net.miberen.catrepair.data.steaminfo;

import com.google.gson.annotations.SerializedName;

/**
 * A Steam friend as Steam shows it.
 */
public class SteamFriendData {
    @SerializedName("avatarfull")
    private String avatarfull;
    @SerializedName("personaname")
    private String personaname;

    public String getAvatarfull() {
        return avatarfull;
    }

    public String getPersonaname() {
        return personaname;
    }
}
