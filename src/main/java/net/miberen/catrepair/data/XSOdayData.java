/*
 * Data holder shaped for Gson mapping, with no logic beyond getters and setters. Almost every
 * field is a String read from the JSON key of the same name and four are ints. Three fields use
 * @SerializedName with a field-level @JsonAdapter, so their keys and parsing differ from the
 * defaults. Nested types model the structured parts: XSSaledate entries in the sale date list, and
 * Odayptprice grouping four ptprice records under fixed keys. Each accessor reads or writes its
 * field directly with no copying, validation or conversion, so a missing key leaves a String or
 * object field null and an int field 0. No call order is required, and nothing is synchronized.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

public class XSOdayData {
    /**
     * Matched case-sensitively, so a key spelled id would leave this field null.
     */
    private String ID;
    private String keyword;
    private String ename;
    private String name;
    private String byname;
    private String classid;
    private String lang;
    /**
     * The JSON key saledate fills this list through the adapter factory named here instead of
     * Gson's default list adapter, so what happens with an unexpected value shape depends on that
     * factory. Each element is an XSSaledate, which has its own field also named saledate, so that
     * key appears at two levels.
     */
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    @SerializedName("saledate")
    private List<XSSaledate> saledateList;
    private String funurl;
    private String yxpf;
    private String pf;
    private String ign_pf;
    private String ign_link;
    private String gamespot_pf;
    private String fami_pf;
    /**
     * Unlike the String fields, this int field and the next three cannot be null: a missing key
     * leaves 0, so 0 and absent look alike to callers. Gson's default int handling also accepts a
     * numeric string such as "12", but non-numeric text makes the whole parse throw.
     */
    private int pfman;
    private int week_pfman;
    private int p_week_pfman;
    private int isbuy;
    private String maker;
    private String Capcom;
    private String company;
    private String url;
    private String cracker;
    private String iso;
    private String packs;
    private String tj_1;
    private String hits;
    private String week_hits;
    private String month_hits;
    private String sum_week_hits;
    private String p_sum_week_hits;
    private String content;
    private String img;
    private String initial;
    private String PY;
    private String addtime;
    private String author;
    private String isguji;
    private String DownID;
    private String isshow;
    private String flash;
    private String oday_bg;
    private String TJSys;
    private String TJCpu;
    private String TJMem;
    private String TJVid;
    private String TJHar;
    private String ZDSys;
    private String ZDCpu;
    private String ZDMem;
    private String ZDVid;
    private String ZDHar;
    private String RunTime;
    private String sentence;
    private String CaozIntro;
    private String Tag1;
    private String Tag3;
    private String Tag6;
    private String regrunname;
    private String apprunname;
    private String cfurunname;
    private String IsJingDian;
    private String app;
    private String apptj;
    private String sosopic;
    private String appudttime;
    private String issource;
    private String mid;
    private String picids;
    private String gqpic;
    private String isbeta;
    private String appruncode;
    private String isindex;
    private String steamid;
    private String steamimg;
    private String vrtype;
    private String vr_pf;
    private String forbiddens;//禁区
    private String buysrc;
    private String classname;
    private String zhpf;
    private String isss;
    private String tag;
    private String newsTag;
    private String color;
    /**
     * Mapped from the JSON key ptprice through the adapter factory. It stays null when the key is
     * absent, so check it before reading any platform price.
     */
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    @SerializedName("ptprice")
    private Odayptprice odayptprice;

    @SerializedName("pticon")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<String> ptIconList;

    /**
     * Holds one ptprice record per JSON key. The four fields are independent, so a response
     * carrying only some keys leaves the others null rather than empty.
     */
    public static class Odayptprice {

        @SerializedName("steam")
        private ptprice steamPrice;
        @SerializedName("epic")
        private ptprice epicPrice;
        @SerializedName("switch")
        private ptprice switchPrice;
        @SerializedName("xbox")
        private ptprice xboxPrice;


        public static class ptprice {
            private String lowPrice;
            private String localPrice;

            public String getLowPrice() {
                return lowPrice;
            }

            public void setLowPrice(String lowPrice) {
                this.lowPrice = lowPrice;
            }

            public String getLocalPrice() {
                return localPrice;
            }

            public void setLocalPrice(String localPrice) {
                this.localPrice = localPrice;
            }
        }

        /**
         * Returns null when the steam key was missing; the same holds for the epic, switch and
         * xbox getters below.
         */
        public ptprice getSteamPrice() {
            return steamPrice;
        }

        public void setSteamPrice(ptprice steamPrice) {
            this.steamPrice = steamPrice;
        }

        public ptprice getEpicPrice() {
            return epicPrice;
        }

        public void setEpicPrice(ptprice epicPrice) {
            this.epicPrice = epicPrice;
        }

        public ptprice getSwitchPrice() {
            return switchPrice;
        }

        public void setSwitchPrice(ptprice switchPrice) {
            this.switchPrice = switchPrice;
        }

        public ptprice getXboxPrice() {
            return xboxPrice;
        }

        public void setXboxPrice(ptprice xboxPrice) {
            this.xboxPrice = xboxPrice;
        }
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getByname() {
        return byname;
    }

    public void setByname(String byname) {
        this.byname = byname;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    /**
     * Returns the stored list itself, not a copy, so adding, removing or reordering entries
     * through this reference changes this object too. Returns null when the key was absent.
     */
    public List<XSSaledate> getSaledateList() {
        return saledateList;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * up here.
     */
    public void setSaledateList(List<XSSaledate> saledateList) {
        this.saledateList = saledateList;
    }

    /**
     * Serializable lets an entry be written with Java serialization, for example to an
     * ObjectOutputStream; this works because every field is a String or a boolean. As a static
     * nested class it holds no outer reference. XSOdayData itself does not implement Serializable,
     * so single entries can travel that way but the whole record cannot.
     */
    public static class XSSaledate implements Serializable{
        private String pt;
        private String saledate;
        /**
         * Has no JSON-specific handling: it is false on every new or parsed entry unless the input
         * has a select key or a caller sets it.
         */
        private boolean select;

        public String getPt() {
            return pt;
        }

        public void setPt(String pt) {
            this.pt = pt;
        }

        public String getSaledate() {
            return saledate;
        }

        public void setSaledate(String saledate) {
            this.saledate = saledate;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    public String getFunurl() {
        return funurl;
    }

    public void setFunurl(String funurl) {
        this.funurl = funurl;
    }

    public String getYxpf() {
        return yxpf;
    }

    public void setYxpf(String yxpf) {
        this.yxpf = yxpf;
    }

    public String getPf() {
        return pf;
    }

    public void setPf(String pf) {
        this.pf = pf;
    }

    public String getIgn_pf() {
        return ign_pf;
    }

    public void setIgn_pf(String ign_pf) {
        this.ign_pf = ign_pf;
    }

    public String getIgn_link() {
        return ign_link;
    }

    public void setIgn_link(String ign_link) {
        this.ign_link = ign_link;
    }

    public String getGamespot_pf() {
        return gamespot_pf;
    }

    public void setGamespot_pf(String gamespot_pf) {
        this.gamespot_pf = gamespot_pf;
    }

    public String getFami_pf() {
        return fami_pf;
    }

    public void setFami_pf(String fami_pf) {
        this.fami_pf = fami_pf;
    }

    public int getPfman() {
        return pfman;
    }

    public void setPfman(int pfman) {
        this.pfman = pfman;
    }

    public int getWeek_pfman() {
        return week_pfman;
    }

    public void setWeek_pfman(int week_pfman) {
        this.week_pfman = week_pfman;
    }

    public int getP_week_pfman() {
        return p_week_pfman;
    }

    public void setP_week_pfman(int p_week_pfman) {
        this.p_week_pfman = p_week_pfman;
    }

    /**
     * Returns 0 both when the key held 0 and when it was missing.
     */
    public int getIsbuy() {
        return isbuy;
    }

    public void setIsbuy(int isbuy) {
        this.isbuy = isbuy;
    }

    public String getMaker() {
        return maker;
    }

    public void setMaker(String maker) {
        this.maker = maker;
    }

    public String getCapcom() {
        return Capcom;
    }

    /**
     * Assigns without this. because the parameter capcom differs in case from the field Capcom, so
     * the plain name already refers to the field.
     */
    public void setCapcom(String capcom) {
        Capcom = capcom;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCracker() {
        return cracker;
    }

    public void setCracker(String cracker) {
        this.cracker = cracker;
    }

    public String getIso() {
        return iso;
    }

    public void setIso(String iso) {
        this.iso = iso;
    }

    public String getPacks() {
        return packs;
    }

    public void setPacks(String packs) {
        this.packs = packs;
    }

    public String getTj_1() {
        return tj_1;
    }

    public void setTj_1(String tj_1) {
        this.tj_1 = tj_1;
    }

    public String getHits() {
        return hits;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public String getWeek_hits() {
        return week_hits;
    }

    public void setWeek_hits(String week_hits) {
        this.week_hits = week_hits;
    }

    public String getMonth_hits() {
        return month_hits;
    }

    public void setMonth_hits(String month_hits) {
        this.month_hits = month_hits;
    }

    public String getSum_week_hits() {
        return sum_week_hits;
    }

    public void setSum_week_hits(String sum_week_hits) {
        this.sum_week_hits = sum_week_hits;
    }

    public String getP_sum_week_hits() {
        return p_sum_week_hits;
    }

    public void setP_sum_week_hits(String p_sum_week_hits) {
        this.p_sum_week_hits = p_sum_week_hits;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public String getPY() {
        return PY;
    }

    public void setPY(String PY) {
        this.PY = PY;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getIsguji() {
        return isguji;
    }

    public void setIsguji(String isguji) {
        this.isguji = isguji;
    }

    public String getDownID() {
        return DownID;
    }

    public void setDownID(String downID) {
        DownID = downID;
    }

    public String getIsshow() {
        return isshow;
    }

    public void setIsshow(String isshow) {
        this.isshow = isshow;
    }

    public String getFlash() {
        return flash;
    }

    public void setFlash(String flash) {
        this.flash = flash;
    }

    public String getOday_bg() {
        return oday_bg;
    }

    public void setOday_bg(String oday_bg) {
        this.oday_bg = oday_bg;
    }

    /**
     * The five TJ fields and the five ZD fields below share their names with the public fields of
     * XSSettings, but no method here converts between the two classes.
     */
    public String getTJSys() {
        return TJSys;
    }

    public void setTJSys(String TJSys) {
        this.TJSys = TJSys;
    }

    public String getTJCpu() {
        return TJCpu;
    }

    public void setTJCpu(String TJCpu) {
        this.TJCpu = TJCpu;
    }

    public String getTJMem() {
        return TJMem;
    }

    public void setTJMem(String TJMem) {
        this.TJMem = TJMem;
    }

    public String getTJVid() {
        return TJVid;
    }

    public void setTJVid(String TJVid) {
        this.TJVid = TJVid;
    }

    public String getTJHar() {
        return TJHar;
    }

    public void setTJHar(String TJHar) {
        this.TJHar = TJHar;
    }

    public String getZDSys() {
        return ZDSys;
    }

    public void setZDSys(String ZDSys) {
        this.ZDSys = ZDSys;
    }

    public String getZDCpu() {
        return ZDCpu;
    }

    public void setZDCpu(String ZDCpu) {
        this.ZDCpu = ZDCpu;
    }

    public String getZDMem() {
        return ZDMem;
    }

    public void setZDMem(String ZDMem) {
        this.ZDMem = ZDMem;
    }

    public String getZDVid() {
        return ZDVid;
    }

    public void setZDVid(String ZDVid) {
        this.ZDVid = ZDVid;
    }

    public String getZDHar() {
        return ZDHar;
    }

    public void setZDHar(String ZDHar) {
        this.ZDHar = ZDHar;
    }

    public String getRunTime() {
        return RunTime;
    }

    /**
     * Uses the same pattern as setCapcom, because RunTime and runTime differ only in case. The
     * DownID, CaozIntro, Tag1, Tag3, Tag6 and IsJingDian setters follow it too.
     */
    public void setRunTime(String runTime) {
        RunTime = runTime;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public String getCaozIntro() {
        return CaozIntro;
    }

    public void setCaozIntro(String caozIntro) {
        CaozIntro = caozIntro;
    }

    /**
     * Only Tag1, Tag3 and Tag6 exist, so a key such as Tag2 is skipped by Gson's default mapping
     * rather than causing an error.
     */
    public String getTag1() {
        return Tag1;
    }

    public void setTag1(String tag1) {
        Tag1 = tag1;
    }

    public String getTag3() {
        return Tag3;
    }

    public void setTag3(String tag3) {
        Tag3 = tag3;
    }

    public String getTag6() {
        return Tag6;
    }

    public void setTag6(String tag6) {
        Tag6 = tag6;
    }

    public String getRegrunname() {
        return regrunname;
    }

    public void setRegrunname(String regrunname) {
        this.regrunname = regrunname;
    }

    public String getApprunname() {
        return apprunname;
    }

    public void setApprunname(String apprunname) {
        this.apprunname = apprunname;
    }

    public String getCfurunname() {
        return cfurunname;
    }

    public void setCfurunname(String cfurunname) {
        this.cfurunname = cfurunname;
    }

    public String getIsJingDian() {
        return IsJingDian;
    }

    public void setIsJingDian(String isJingDian) {
        IsJingDian = isJingDian;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getApptj() {
        return apptj;
    }

    public void setApptj(String apptj) {
        this.apptj = apptj;
    }

    public String getSosopic() {
        return sosopic;
    }

    public void setSosopic(String sosopic) {
        this.sosopic = sosopic;
    }

    public String getAppudttime() {
        return appudttime;
    }

    public void setAppudttime(String appudttime) {
        this.appudttime = appudttime;
    }

    public String getIssource() {
        return issource;
    }

    public void setIssource(String issource) {
        this.issource = issource;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getPicids() {
        return picids;
    }

    public void setPicids(String picids) {
        this.picids = picids;
    }

    public String getGqpic() {
        return gqpic;
    }

    public void setGqpic(String gqpic) {
        this.gqpic = gqpic;
    }

    public String getIsbeta() {
        return isbeta;
    }

    public void setIsbeta(String isbeta) {
        this.isbeta = isbeta;
    }

    public String getAppruncode() {
        return appruncode;
    }

    public void setAppruncode(String appruncode) {
        this.appruncode = appruncode;
    }

    public String getIsindex() {
        return isindex;
    }

    public void setIsindex(String isindex) {
        this.isindex = isindex;
    }

    public String getSteamid() {
        return steamid;
    }

    public void setSteamid(String steamid) {
        this.steamid = steamid;
    }

    public String getSteamimg() {
        return steamimg;
    }

    public void setSteamimg(String steamimg) {
        this.steamimg = steamimg;
    }

    public String getVrtype() {
        return vrtype;
    }

    public void setVrtype(String vrtype) {
        this.vrtype = vrtype;
    }

    public String getVr_pf() {
        return vr_pf;
    }

    public void setVr_pf(String vr_pf) {
        this.vr_pf = vr_pf;
    }

    public String getForbiddens() {
        return forbiddens;
    }

    public void setForbiddens(String forbiddens) {
        this.forbiddens = forbiddens;
    }

    public String getBuysrc() {
        return buysrc;
    }

    public void setBuysrc(String buysrc) {
        this.buysrc = buysrc;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getZhpf() {
        return zhpf;
    }

    public void setZhpf(String zhpf) {
        this.zhpf = zhpf;
    }

    public String getIsss() {
        return isss;
    }

    public void setIsss(String isss) {
        this.isss = isss;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getNewsTag() {
        return newsTag;
    }

    public void setNewsTag(String newsTag) {
        this.newsTag = newsTag;
    }

    /**
     * Returns the stored list directly, or null when pticon was absent. Nothing links it to the
     * ptprice data, so matching icons to platforms is left to the caller.
     */
    public List<String> getPtIconList() {
        return ptIconList;
    }

    public void setPtIconList(List<String> ptIconList) {
        this.ptIconList = ptIconList;
    }

    /**
     * Reaching a price takes two null-checked steps, for example
     * getOdayptprice().getSteamPrice().getLowPrice(), because either of the first two calls may
     * return null.
     */
    public Odayptprice getOdayptprice() {
        return odayptprice;
    }

    public void setOdayptprice(Odayptprice odayptprice) {
        this.odayptprice = odayptprice;
    }

    /**
     * Returned unchanged: no format is checked, so any string the JSON held comes back as is.
     */
    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
