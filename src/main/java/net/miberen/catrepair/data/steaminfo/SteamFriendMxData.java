/*
 * Has the same two keys as SteamFriendData, but for the in-app account; unlike it, this class has
 * setters, so either value can be replaced after parsing.
 */
package net.miberen.catrepair.data.steaminfo;

import com.google.gson.annotations.SerializedName;

/**
 * A Steam friend's account in this app.
 */
public class SteamFriendMxData {
    @SerializedName("avatarfull")
    private String avatarfull;
    @SerializedName("personaname")
    private String personaname;

    public String getAvatarfull() {
        return avatarfull;
    }

    public void setAvatarfull(String avatarfull) {
        this.avatarfull = avatarfull;
    }

    public String getPersonaname() {
        return personaname;
    }

    public void setPersonaname(String personaname) {
        this.personaname = personaname;
    }
}
