/*
 * Holds one record decoded by Gson, with every value kept as a String and each field bound to its
 * JSON key through @SerializedName. A few fields are single values, and the rest come in numbered
 * runs from 1 to 6: gjlogo/gjname/gjurl, transparent/shortcut/shortcutlogo and login. Each field
 * has a getter and a setter that store and return the value unchanged, with no checks, defaults or
 * shared state. Callers must therefore handle null for any key the JSON leaves out.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.SerializedName;

/**
 * Gson can build this through the implicit no-argument constructor, so any field absent from the
 * JSON stays null rather than becoming an empty string.
 */
public class XSToolsData {

    @SerializedName("id")
    private String id;
    /**
     * A JSON null for this or any other key leaves the field null, which is the same result as a
     * missing key.
     */
    @SerializedName("name")
    private String name;
    @SerializedName("modelid")
    private String modelid;
    /**
     * Kept as raw text; nothing in this class parses or validates it as a time, so any format
     * check belongs to the code that reads it.
     */
    @SerializedName("addtime")
    private String addtime;
    @SerializedName("ename")
    private String ename;
    @SerializedName("gname")
    private String gname;
    /**
     * First of six numbered triples, in which gjlogoN, gjnameN and gjurlN share the suffix N from
     * 1 to 6. Nothing in code ties the three together, so a partial triple, for example a logo
     * with no url, is kept exactly as received.
     */
    @SerializedName("gjlogo1")
    private String gjlogo1;
    @SerializedName("gjname1")
    private String gjname1;
    @SerializedName("gjurl1")
    private String gjurl1;
    @SerializedName("gjlogo2")
    private String gjlogo2;
    @SerializedName("gjname2")
    private String gjname2;
    @SerializedName("gjurl2")
    private String gjurl2;
    @SerializedName("gjlogo3")
    private String gjlogo3;
    @SerializedName("gjname3")
    private String gjname3;
    @SerializedName("gjurl3")
    private String gjurl3;
    @SerializedName("gjlogo4")
    private String gjlogo4;
    @SerializedName("gjname4")
    private String gjname4;
    @SerializedName("gjurl4")
    private String gjurl4;
    @SerializedName("gjlogo5")
    private String gjlogo5;
    @SerializedName("gjname5")
    private String gjname5;
    @SerializedName("gjurl5")
    private String gjurl5;
    @SerializedName("gjlogo6")
    private String gjlogo6;
    @SerializedName("gjname6")
    private String gjname6;
    @SerializedName("gjurl6")
    private String gjurl6;
    @SerializedName("gpic")
    private String gpic;
    /**
     * Stored as a single string; this class does no splitting into separate words.
     */
    @SerializedName("keywords")
    private String keywords;
    @SerializedName("pccoverimg")
    private String pccoverimg;
    /**
     * Second numbered run, in which transparentN, shortcutN and shortcutlogoN share a suffix from
     * 1 to 6 and are declared in that order for each slot; as with the gj run, each one is null on
     * its own when its key is missing.
     */
    @SerializedName("transparent1")
    private String transparent1;
    @SerializedName("shortcut1")
    private String shortcut1;
    @SerializedName("shortcutlogo1")
    private String shortcutlogo1;
    @SerializedName("transparent2")
    private String transparent2;
    @SerializedName("shortcut2")
    private String shortcut2;
    @SerializedName("shortcutlogo2")
    private String shortcutlogo2;
    @SerializedName("transparent3")
    private String transparent3;
    @SerializedName("shortcut3")
    private String shortcut3;
    @SerializedName("shortcutlogo3")
    private String shortcutlogo3;
    @SerializedName("transparent4")
    private String transparent4;
    @SerializedName("shortcut4")
    private String shortcut4;
    @SerializedName("shortcutlogo4")
    private String shortcutlogo4;
    @SerializedName("transparent5")
    private String transparent5;
    @SerializedName("shortcut5")
    private String shortcut5;
    @SerializedName("shortcutlogo5")
    private String shortcutlogo5;
    @SerializedName("transparent6")
    private String transparent6;
    @SerializedName("shortcut6")
    private String shortcut6;
    @SerializedName("shortcutlogo6")
    private String shortcutlogo6;
    /**
     * A numeric JSON value here is accepted, because Gson's String adapter reads numbers as text:
     * 7 in the JSON reads back as "7".
     */
    @SerializedName("xbid")
    private String xbid;
    /**
     * Six numbered values with no paired fields. Nothing in this class is indexed or held in
     * arrays, so adding a seventh slot to any run means a new field, annotation, getter and
     * setter.
     */
    @SerializedName("login1")
    private String login1;
    @SerializedName("login2")
    private String login2;
    @SerializedName("login3")
    private String login3;
    @SerializedName("login4")
    private String login4;
    @SerializedName("login5")
    private String login5;
    @SerializedName("login6")
    private String login6;
    /**
     * This is a String even if the JSON sends true or false, because Gson's String adapter turns a
     * boolean into "true" or "false"; compare it as text, not as a Boolean.
     */
    @SerializedName("mobilegame")
    private String mobilegame;

    /**
     * Every getter returns the stored reference as is, including null, and no getter in this class
     * substitutes a default.
     */
    public String getId() {
        return id;
    }

    /**
     * Setters let code fill in or patch an instance after parsing. Gson's reflective decoding
     * writes fields directly, so these setters are not called while JSON is read, and any logic
     * added to them would not run then.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModelid() {
        return modelid;
    }

    public void setModelid(String modelid) {
        this.modelid = modelid;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    /**
     * From here on, the accessors for the numbered runs are grouped by prefix (all gjlogo, then
     * all gjname, then all gjurl) rather than by slot, unlike the order in which the fields are
     * declared.
     */
    public String getGjlogo1() {
        return gjlogo1;
    }

    public void setGjlogo1(String gjlogo1) {
        this.gjlogo1 = gjlogo1;
    }

    public String getGjlogo2() {
        return gjlogo2;
    }

    public void setGjlogo2(String gjlogo2) {
        this.gjlogo2 = gjlogo2;
    }

    public String getGjlogo3() {
        return gjlogo3;
    }

    public void setGjlogo3(String gjlogo3) {
        this.gjlogo3 = gjlogo3;
    }

    public String getGjlogo4() {
        return gjlogo4;
    }

    public void setGjlogo4(String gjlogo4) {
        this.gjlogo4 = gjlogo4;
    }

    public String getGjlogo5() {
        return gjlogo5;
    }

    public void setGjlogo5(String gjlogo5) {
        this.gjlogo5 = gjlogo5;
    }

    public String getGjlogo6() {
        return gjlogo6;
    }

    public void setGjlogo6(String gjlogo6) {
        this.gjlogo6 = gjlogo6;
    }

    public String getGjname1() {
        return gjname1;
    }

    public void setGjname1(String gjname1) {
        this.gjname1 = gjname1;
    }

    public String getGjname2() {
        return gjname2;
    }

    public void setGjname2(String gjname2) {
        this.gjname2 = gjname2;
    }

    public String getGjname3() {
        return gjname3;
    }

    public void setGjname3(String gjname3) {
        this.gjname3 = gjname3;
    }

    public String getGjname4() {
        return gjname4;
    }

    public void setGjname4(String gjname4) {
        this.gjname4 = gjname4;
    }

    public String getGjname5() {
        return gjname5;
    }

    public void setGjname5(String gjname5) {
        this.gjname5 = gjname5;
    }

    public String getGjname6() {
        return gjname6;
    }

    public void setGjname6(String gjname6) {
        this.gjname6 = gjname6;
    }

    public String getGjurl1() {
        return gjurl1;
    }

    public void setGjurl1(String gjurl1) {
        this.gjurl1 = gjurl1;
    }

    public String getGjurl2() {
        return gjurl2;
    }

    public void setGjurl2(String gjurl2) {
        this.gjurl2 = gjurl2;
    }

    public String getGjurl3() {
        return gjurl3;
    }

    public void setGjurl3(String gjurl3) {
        this.gjurl3 = gjurl3;
    }

    public String getGjurl4() {
        return gjurl4;
    }

    public void setGjurl4(String gjurl4) {
        this.gjurl4 = gjurl4;
    }

    public String getGjurl5() {
        return gjurl5;
    }

    public void setGjurl5(String gjurl5) {
        this.gjurl5 = gjurl5;
    }

    public String getGjurl6() {
        return gjurl6;
    }

    public void setGjurl6(String gjurl6) {
        this.gjurl6 = gjurl6;
    }

    /**
     * The gname and gpic accessors sit after the gj run even though their fields are declared
     * elsewhere; the order of accessors has no effect on parsing.
     */
    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getGpic() {
        return gpic;
    }

    public void setGpic(String gpic) {
        this.gpic = gpic;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    /**
     * The login accessors come alphabetically among the rest, while their fields are declared
     * after xbid near the end.
     */
    public String getLogin1() {
        return login1;
    }

    public void setLogin1(String login1) {
        this.login1 = login1;
    }

    public String getLogin2() {
        return login2;
    }

    public void setLogin2(String login2) {
        this.login2 = login2;
    }

    public String getLogin3() {
        return login3;
    }

    public void setLogin3(String login3) {
        this.login3 = login3;
    }

    public String getLogin4() {
        return login4;
    }

    public void setLogin4(String login4) {
        this.login4 = login4;
    }

    public String getLogin5() {
        return login5;
    }

    public void setLogin5(String login5) {
        this.login5 = login5;
    }

    public String getLogin6() {
        return login6;
    }

    public void setLogin6(String login6) {
        this.login6 = login6;
    }

    public String getMobilegame() {
        return mobilegame;
    }

    public void setMobilegame(String mobilegame) {
        this.mobilegame = mobilegame;
    }

    public String getPccoverimg() {
        return pccoverimg;
    }

    public void setPccoverimg(String pccoverimg) {
        this.pccoverimg = pccoverimg;
    }

    /**
     * The shortcut, shortcutlogo and transparent accessors follow the same prefix grouping, each
     * covering slots 1 to 6 in turn.
     */
    public String getShortcut1() {
        return shortcut1;
    }

    public void setShortcut1(String shortcut1) {
        this.shortcut1 = shortcut1;
    }

    public String getShortcut2() {
        return shortcut2;
    }

    public void setShortcut2(String shortcut2) {
        this.shortcut2 = shortcut2;
    }

    public String getShortcut3() {
        return shortcut3;
    }

    public void setShortcut3(String shortcut3) {
        this.shortcut3 = shortcut3;
    }

    public String getShortcut4() {
        return shortcut4;
    }

    public void setShortcut4(String shortcut4) {
        this.shortcut4 = shortcut4;
    }

    public String getShortcut5() {
        return shortcut5;
    }

    public void setShortcut5(String shortcut5) {
        this.shortcut5 = shortcut5;
    }

    public String getShortcut6() {
        return shortcut6;
    }

    public void setShortcut6(String shortcut6) {
        this.shortcut6 = shortcut6;
    }

    public String getShortcutlogo1() {
        return shortcutlogo1;
    }

    public void setShortcutlogo1(String shortcutlogo1) {
        this.shortcutlogo1 = shortcutlogo1;
    }

    public String getShortcutlogo2() {
        return shortcutlogo2;
    }

    public void setShortcutlogo2(String shortcutlogo2) {
        this.shortcutlogo2 = shortcutlogo2;
    }

    public String getShortcutlogo3() {
        return shortcutlogo3;
    }

    public void setShortcutlogo3(String shortcutlogo3) {
        this.shortcutlogo3 = shortcutlogo3;
    }

    public String getShortcutlogo4() {
        return shortcutlogo4;
    }

    public void setShortcutlogo4(String shortcutlogo4) {
        this.shortcutlogo4 = shortcutlogo4;
    }

    public String getShortcutlogo5() {
        return shortcutlogo5;
    }

    public void setShortcutlogo5(String shortcutlogo5) {
        this.shortcutlogo5 = shortcutlogo5;
    }

    public String getShortcutlogo6() {
        return shortcutlogo6;
    }

    public void setShortcutlogo6(String shortcutlogo6) {
        this.shortcutlogo6 = shortcutlogo6;
    }

    public String getTransparent1() {
        return transparent1;
    }

    public void setTransparent1(String transparent1) {
        this.transparent1 = transparent1;
    }

    public String getTransparent2() {
        return transparent2;
    }

    public void setTransparent2(String transparent2) {
        this.transparent2 = transparent2;
    }

    public String getTransparent3() {
        return transparent3;
    }

    public void setTransparent3(String transparent3) {
        this.transparent3 = transparent3;
    }

    public String getTransparent4() {
        return transparent4;
    }

    public void setTransparent4(String transparent4) {
        this.transparent4 = transparent4;
    }

    public String getTransparent5() {
        return transparent5;
    }

    public void setTransparent5(String transparent5) {
        this.transparent5 = transparent5;
    }

    public String getTransparent6() {
        return transparent6;
    }

    public void setTransparent6(String transparent6) {
        this.transparent6 = transparent6;
    }

    /**
     * Like every other accessor pair, this one only stores and returns the value; it does no
     * conversion to a number.
     */
    public String getXbid() {
        return xbid;
    }

    public void setXbid(String xbid) {
        this.xbid = xbid;
    }
}
