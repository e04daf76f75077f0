/*
 * Holds one recently used game as Gson fills it from the reply, plus a follow flag that can be
 * changed after parsing.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.SerializedName;

/**
 * A game the user recently used a mod for; oid is the game id, gid the id its mod page takes,
 * uptime in seconds.
 */
public class RecentUseData {
    @SerializedName("oid")
    private String oid;
    @SerializedName("gid")
    private String gid;
    @SerializedName("game")
    private String game;
    @SerializedName("ename")
    private String ename;
    @SerializedName("pic")
    private String pic;
    /**
     * uptime is a string of seconds, so Long.parseLong(uptime) * 1000 gives the milliseconds Java
     * time types expect. For example, "60" becomes 60000L.
     */
    @SerializedName("uptime")
    private String uptime;
    @SerializedName("version")
    private String version;
    /**
     * collect is primitive and mutable. If the reply lacks the key it reads false, and setCollect
     * changes only this object.
     */
    @SerializedName("collect")
    private boolean collect;

    public String getOid() {
        return oid;
    }

    public String getGid() {
        return gid;
    }

    public String getGame() {
        return game;
    }

    public String getEname() {
        return ename;
    }

    public String getPic() {
        return pic;
    }

    public String getUptime() {
        return uptime;
    }

    public String getVersion() {
        return version;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }
}
