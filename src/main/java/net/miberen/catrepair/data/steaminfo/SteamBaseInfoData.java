/*
 * Plain Gson model for a profile header: display name, full avatar, level, country code and logo,
 * creation time and an int gameage. It is the baseinfo field of SteamInfoResultData.DataDTO and
 * has only accessors.
 */
package net.miberen.catrepair.data.steaminfo;

import com.google.gson.annotations.SerializedName;

public class SteamBaseInfoData {

    @SerializedName("avatarfull")
    private String avatarfull;
    @SerializedName("personaname")
    private String personaname;
    /**
     * Kept as a String, so Gson accepts either a JSON string or a JSON number here, and callers
     * must parse it before doing arithmetic.
     */
    @SerializedName("level")
    private String level;
    @SerializedName("loccountrycode")
    private String loccountrycode;
    /**
     * Also a String, in whatever format the server sends; nothing here parses it.
     */
    @SerializedName("timecreated")
    private String timecreated;
    /**
     * Unlike level, this is an int, so a missing key leaves 0, which cannot be told apart from a
     * real zero.
     */
    @SerializedName("gameage")
    private int gameage;
    @SerializedName("countrylogo")
    private String countrylogo;

    public String getPersonaname() {
        return personaname;
    }

    public void setPersonaname(String personaname) {
        this.personaname = personaname;
    }

    public String getAvatarfull() {
        return avatarfull;
    }

    public void setAvatarfull(String avatarfull) {
        this.avatarfull = avatarfull;
    }

    public String getLoccountrycode() {
        return loccountrycode;
    }

    public void setLoccountrycode(String loccountrycode) {
        this.loccountrycode = loccountrycode;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getTimecreated() {
        return timecreated;
    }

    public void setTimecreated(String timecreated) {
        this.timecreated = timecreated;
    }

    public String getCountrylogo() {
        return countrylogo;
    }

    public void setCountrylogo(String countrylogo) {
        this.countrylogo = countrylogo;
    }

    public int getGameage() {
        return gameage;
    }

    public void setGameage(int gameage) {
        this.gameage = gameage;
    }
}
