/*
 * Holds one group's fields and an ordered list of child entries that callers build up through the
 * addchilddata overloads. Each overload creates a new child, copies its arguments onto it and
 * appends it to vgjchilds, so the children keep the order of the calls. Child fields that an
 * overload does not take keep their defaults. Children expose getters and setters over public
 * fields, so they can still be changed after being added.
 */
package net.miberen.catrepair.data.tools;

import java.util.ArrayList;

public class GjData {

    /**
     * Most String fields start as "", but gpic and xbid have no initializer and stay null until
     * assigned.
     */
    public String gname = "";
    public String name = "";
    public String modelid = "";
    public String id = "";
    public String gpic;
    public String mobilegame = "0";
    /**
     * Entries are only ever appended here, never removed or reordered, and duplicate entries are
     * kept.
     */
    public ArrayList<gjchilddata> vgjchilds = new ArrayList<>();
    public int adListType;
    public String xbid;

    /**
     * Shortest form: shortcut and shortcutlogo stay "", login stays "0" and adtype stays 0.
     */
    public void addchilddata(String name, String url, String pic, String transparent) {
        gjchilddata jChildData = new gjchilddata();
        jChildData.name = name;
        jChildData.pic = pic;
        jChildData.transparent = transparent;
        jChildData.url = url;
        vgjchilds.add(jChildData);
    }

    /**
     * Adds the shortcut fields and login to the four-argument form, while adtype keeps its default
     * of 0.
     */
    public void addchilddata(String name, String url, String pic, String transparent, String shortcut, String shortcutlogo, String login) {
        gjchilddata jChildData = new gjchilddata();
        jChildData.name = name;
        jChildData.pic = pic;
        jChildData.transparent = transparent;
        jChildData.url = url;
        jChildData.shortcut = shortcut;
        jChildData.shortcutlogo = shortcutlogo;
        jChildData.login = login;
        vgjchilds.add(jChildData);
    }

    /**
     * Sets every child field; for example, passing adtype 2 gives a child whose getAdtype()
     * returns 2.
     */
    public void addchilddata(String name, String url, String pic, String transparent,String shortcut,String shortcutlogo,String login,int adtype) {
        gjchilddata jChildData = new gjchilddata();
        jChildData.name = name;
        jChildData.pic = pic;
        jChildData.transparent = transparent;
        jChildData.url = url;
        jChildData.shortcut = shortcut;
        jChildData.shortcutlogo = shortcutlogo;
        jChildData.login = login;
        jChildData.adtype = adtype;
        vgjchilds.add(jChildData);
    }
    public static class gjchilddata {
        /**
         * The flag-like fields transparent and login hold strings defaulting to "0", not booleans.
         */
        public String transparent ="0" ;
        public String url = "" ;
        public String pic = "" ;
        public String name = "" ;
        public String shortcut ="" ;
        public String shortcutlogo ="" ;
        public String login ="0";
        public int adtype = 0;
        public void gjchilddata() {

        }

        public String getTransparent() {
            return transparent;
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

        public String getShortcut() {
            return shortcut;
        }

        public void setShortcut(String shortcut) {
            this.shortcut = shortcut;
        }

        public String getShortcutlogo() {
            return shortcutlogo;
        }

        public void setShortcutlogo(String shortcutlogo) {
            this.shortcutlogo = shortcutlogo;
        }

        public String getLogin() {
            return login;
        }

        public void setLogin(String login) {
            this.login = login;
        }

        public int getAdtype() {
            return adtype;
        }

        public void setAdtype(int adtype) {
            this.adtype = adtype;
        }
    }
}
