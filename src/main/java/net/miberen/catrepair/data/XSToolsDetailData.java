/*
 * Plain holder, filled one field at a time through its setters. Only url, pic and name have
 * getters. url and login are also public fields, so callers can read them directly.
 */
package net.miberen.catrepair.data;

/**
 * One tool of a game page, built from a numbered slot of XSToolsData; login "1" means the page
 * needs a signed-in user.
 */
public class XSToolsDetailData {
    /**
     * id, modelid, xbid, transparent, shortcut and shortcutlogo have setters but no getters, so
     * nothing reads them back through this class.
     */
    private String id;
    private String modelid;
    private String xbid;
    private String transparent;
    public String url;
    private String pic;
    private String name;
    private String shortcut;
    private String shortcutlogo;
    /**
     * Kept as a string and compared by value.
     */
    public String login;

    public void setId(String id) {
        this.id = id;
    }

    public void setModelid(String modelid) {
        this.modelid = modelid;
    }

    public void setXbid(String xbid) {
        this.xbid = xbid;
    }

    public void setTransparent(String transparent) {
        this.transparent = transparent;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShortcut(String shortcut) {
        this.shortcut = shortcut;
    }

    public void setShortcutlogo(String shortcutlogo) {
        this.shortcutlogo = shortcutlogo;
    }

    public void setLogin(String login) {
        this.login = login;
    }
}
