/*
 * Holds the fields of one update descriptor, filled by SelfUpdateHelper's XML parser and read by
 * its listener and dialogs. Defaults are the strings "0" and "null", not null references, so an
 * absent tag still leaves a string. Setters return this so calls can be chained.
 */
package net.miberen.catrepair.tool.download;

public class UpdateInfo {
    /**
     * A missing version tag leaves "0", which never exceeds the build's version code, so the
     * listener is told no update is needed.
     */
    private String version = "0";
    private String name = "null";
    private String vname = "null";
    private String message = "null";
    private String url = "null";
    /**
     * Set from the forced_update tag; stays 0 when that tag is absent.
     */
    private int utype;
    public String getVersion() {
        return version;
    }

    public UpdateInfo setVersion(String version) {
        this.version = version;
        return this;
    }

    public String getName() {
        return name;
    }

    public UpdateInfo setName(String name) {
        this.name = name;
        return this;
    }

    public String getVname() {
        return vname;
    }

    public UpdateInfo setVname(String vname) {
        this.vname = vname;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public UpdateInfo setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public UpdateInfo setUrl(String url) {
        this.url = url;
        return this;
    }

    public int getUtype() {
        return utype;
    }

    public UpdateInfo setUtype(int utype) {
        this.utype = utype;
        return this;
    }
}
