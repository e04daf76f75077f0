/*
 * Keeps app-wide settings and flags in one shared instance, created by the first call to
 * getInstance(Context) with the Context it is given. Some fields only live in memory. Others are
 * loaded from the main preferences file by InitData and written back by the Update and Set methods
 * that persist. A further group of getter and setter pairs skip the fields and read or write their
 * preference key on every call. setChannelname derives review flags and showSquare from the
 * versionexnum fields, so those must be assigned before it runs. isUnderExamination later combines
 * those flags with the settingexamine fields.
 */
package net.miberen.catrepair.database;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.ad.HomeTabData;
import net.miberen.catrepair.data.autorecvdesiregamedata;
import net.miberen.catrepair.data.autorecvgamedata;
import net.miberen.catrepair.data.topic.TopicData;
import net.miberen.catrepair.tool.ai.helper.util.MD5Utils;
import net.miberen.catrepair.util.AssetUtils;
import net.miberen.catrepair.util.UtilURL;

public class DataHelper {
    /**
     * Values for networktype, which SetNewWorkType and GetNetWorkType pass through unchanged;
     * NET_DONE is the value before any call.
     */
    public static final int NET_DONE = 0;
    public static final int NET_WIFI = 1;
    public static final int NET_MOBILE = 2;
    public static final int NET_OTHER = 3;
    /**
     * Loaded by InitData from the key "isneedxsjc67", not from a key matching the field name;
     * false when that key is absent.
     */
    private boolean isNeedXsjc = false;
    public int g_isshowcommentnum = 0;

    private int networktype = NET_DONE;
    /**
     * Keeps 1 until InitData runs, and InitData also falls back to 1 when the key is missing.
     */
    private int versioncode = 1;
    /**
     * Mirrors the persisted "isupdate" key; SetIsUpdate changes the field and the stored value
     * together.
     */
    private boolean isupdate = false;
    private String isupdatefile = "";
    /**
     * The default 14 here matches InitData's fallback, so the size reads the same before and after
     * InitData on a fresh install.
     */
    private int fontsize = 14;
    private boolean sendmsg = true;
    private boolean bgmode = false;
    private boolean netpic = false;
    private boolean adclose = false;
    private String picpath = "";
    private String username = "";
    private String password = "";
    private String useralis = "";
    private String userid = "";
    private String userimg = "";
    private String script = "";
    private String sharecode = "";
    private String worldcupurl = "";
    private String deviceid = "";
    private String packversion = "";
    private String channelname = "";
    private String addata = "";
    private String gldata = "";
    private boolean isExitst = false;//画中画记录位置
    private int videoMode = 3;//画中画窗口模式设置
    private String myInvitation = "";//我的邀请码
    private String masteruid = "";//师父UID
    private String realIP = "127.0.0.1";//真实IP
    private String dingString = "";
    private String dzanString = "";
    private String signDialogPic;
    /**
     * Public mutable lists shared by every user of the singleton; callers add and remove entries
     * directly.
     */
    public ArrayList<autorecvgamedata> vEpicgames = new ArrayList<autorecvgamedata>();
    public ArrayList<autorecvgamedata> vSteamgames = new ArrayList<autorecvgamedata>();
    public ArrayList<autorecvdesiregamedata> vDesire = new ArrayList<autorecvdesiregamedata>();
    public boolean g_isproxy = false;
    public String g_proxyip = "";
    public int g_proxyport = 0;
    public int g_proxytype = 0;
    public String device_token = "";
    public String jgdevice_token = "";
    /**
     * Set only by setChannelname, which never clears it back to false once a call has set it.
     */
    private boolean versionexamine = false;
    public boolean versionexamine_huawei = false;
    public boolean versionexamine_oppo = false;
    public boolean settingexamine = false;
    public boolean settingexamine_huawei = false;
    public boolean settingexamine_oppo = false;
    /**
     * setChannelname compares these against 68, so they must be assigned before it is called;
     * changing them afterwards does not update the review flags.
     */
    public int versionexnum = 0;
    public int versionexnum_huawei = 0;
    public int versionexnum_oppo = 0;
    /**
     * Starts at 1; setChannelname sets it to 0 for some channel and version combinations and never
     * restores 1.
     */
    public int showSquare = 1;
    public String qinadaoclose = "0";
    public String qdtcimg = "";
    private String qdptype = "";//签到弹窗类型
    private String qdpurl = "";//签到弹窗对应链接
    private String jfscimg = "";//积分商城(N)
    private String hdfxt = "";//活动放心投
    private String yxxqyai = "";//游戏详情页AI(N)
    private String gongluehuanyinci;//三合一攻略文案
    private String gongluewenti;//常见问题
    private String gongluehuanyinci1;//更新xxx+
    private String gongluehuanyinci2;//查看攻略
    private String gongluehuanyinci3;//没有合适的攻略，生成一个
    private String gamesearchbuttonpic;
    private String searchaiword;//AI话术
    private String searchaipic;//AI话术弹窗图片
    private String zcguideclose;//注册过程引导关闭字段
    private String aiguideclose;//AI搜索引导关闭字段
    public int newspring = 0;//是否显示新年春节推荐,默认0不显示
    public String g_newuserbind = "0";
    public String g_olduserbind = "0";
    private HomeTabData tabData;

    public String getSignDialogPic() {
        return signDialogPic;
    }

    public void setSignDialogPic(String signDialogPic) {
        this.signDialogPic = signDialogPic;
    }

    /**
     * ptnames, ptimgs and ptimgsW are parallel arrays of 29 entries each, so the icon for
     * ptnames[i] is ptimgs[i] or ptimgsW[i]. For example, index 0 "PC" maps to xs_pc and
     * newxs_pc_b. Several names share one icon, so adding a name means adding an entry at the same
     * index in both icon arrays.
     */
    private String[] ptnames = {"PC", "PS3", "PS2", "XBOX360", "Wii", "NGC", "PSP", "NDS", "3DS", "PSV", "Wii U", "PS4", "XBOXONE", "HTCVive", "OculusRift", "PlayStationVR", "3Glasses", "GearVR", "ANTVR", "RazerOSVR", "DeePoon", "CardBoard", "Switch", "VR", "PS5", "Xbox Series X", "XSX", "XBOXSERIESX", "Switch2"};
    private int[] ptimgs = {R.mipmap.xs_pc, R.mipmap.xs_ps, R.mipmap.xs_ps, R.mipmap.xs_xbox, R.mipmap.xs_wiiu, R.mipmap.xs_other, R.mipmap.xs_psv, R.mipmap.xs_psv, R.mipmap.xs_3ds, R.mipmap.xs_psv, R.mipmap.xs_wiiu, R.mipmap.xs_ps, R.mipmap.xs_xbox, R.mipmap.xs_vr, R.mipmap.xs_vr, R.mipmap.xs_ps, R.mipmap.xs_vr, R.mipmap.xs_vr, R.mipmap.xs_vr, R.mipmap.xs_vr, R.mipmap.xs_vr, R.mipmap.xs_vr, R.mipmap.xs_switch, R.mipmap.xs_vr, R.mipmap.xs_ps, R.mipmap.xs_xbox, R.mipmap.xs_xbox, R.mipmap.xs_xbox, R.mipmap.xs_switch2};
    private int[] ptimgsW = {R.mipmap.newxs_pc_b, R.mipmap.newxs_ps_b, R.mipmap.newxs_ps_b, R.mipmap.newxs_xbox_b, R.mipmap.xs_wiiu, R.mipmap.xs_other, R.mipmap.newxs_ps_b, R.mipmap.newxs_ps_b, R.mipmap.xs_3ds, R.mipmap.newxs_ps_b, R.mipmap.xs_wiiu, R.mipmap.newxs_ps_b, R.mipmap.newxs_xbox_b, R.mipmap.xs_vr, R.mipmap.xs_vr, R.mipmap.newxs_ps_b, R.mipmap.xs_vr, R.mipmap.xs_vr, R.mipmap.xs_vr, R.mipmap.xs_vr, R.mipmap.xs_vr, R.mipmap.xs_vr, R.mipmap.newxs_switch_b, R.mipmap.xs_vr, R.mipmap.newxs_ps_b, R.mipmap.newxs_xbox_b, R.mipmap.newxs_xbox_b, R.mipmap.newxs_xbox_b, R.mipmap.xs_switch2};

    /**
     * Returns the array itself, not a copy, so a caller that writes into it changes what every
     * other caller sees.
     */
    public String[] getPtnames() {
        return ptnames;
    }

    public int[] getPtimgs() {
        return ptimgs;
    }

    public int[] getPtimgsW() {
        return ptimgsW;
    }

    public String getQdptype() {
        return qdptype;
    }

    public void setQdptype(String qdptype) {
        this.qdptype = qdptype;
    }

    public String getQdpurl() {
        return qdpurl;
    }

    public void setQdpurl(String qdpurl) {
        this.qdpurl = qdpurl;
    }

    public String getJfscimg() {
        return jfscimg;
    }

    public void setJfscimg(String jfscimg) {
        this.jfscimg = jfscimg;
    }

    public String getHdfxt() {
        return hdfxt;
    }

    public void setHdfxt(String hdfxt) {
        this.hdfxt = hdfxt;
    }

    public String getYxxqyai() {
        return yxxqyai;
    }

    public void setYxxqyai(String yxxqyai) {
        this.yxxqyai = yxxqyai;
    }

    public String getGongluehuanyinci() {
        return gongluehuanyinci;
    }

    public void setGongluehuanyinci(String gongluehuanyinci) {
        this.gongluehuanyinci = gongluehuanyinci;
    }

    public String getGongluewenti() {
        return gongluewenti;
    }

    public void setGongluewenti(String gongluewenti) {
        this.gongluewenti = gongluewenti;
    }

    public String getGongluehuanyinci1() {
        return gongluehuanyinci1;
    }

    public void setGongluehuanyinci1(String gongluehuanyinci1) {
        this.gongluehuanyinci1 = gongluehuanyinci1;
    }

    public String getGongluehuanyinci2() {
        return gongluehuanyinci2;
    }

    public void setGongluehuanyinci2(String gongluehuanyinci2) {
        this.gongluehuanyinci2 = gongluehuanyinci2;
    }

    public String getGongluehuanyinci3() {
        return gongluehuanyinci3;
    }

    public void setGongluehuanyinci3(String gongluehuanyinci3) {
        this.gongluehuanyinci3 = gongluehuanyinci3;
    }

    public String getGamesearchbuttonpic() {
        return gamesearchbuttonpic;
    }

    public void setGamesearchbuttonpic(String gamesearchbuttonpic) {
        this.gamesearchbuttonpic = gamesearchbuttonpic;
    }

    public String getSearchaiword() {
        return searchaiword;
    }

    public void setSearchaiword(String searchaiword) {
        this.searchaiword = searchaiword;
    }

    public String getSearchaipic() {
        return searchaipic;
    }

    public void setSearchaipic(String searchaipic) {
        this.searchaipic = searchaipic;
    }

    public String getZcguideclose() {
        return zcguideclose;
    }

    public void setZcguideclose(String zcguideclose) {
        this.zcguideclose = zcguideclose;
    }

    public String getAiguideclose() {
        return aiguideclose;
    }

    public void setAiguideclose(String aiguideclose) {
        this.aiguideclose = aiguideclose;
    }

    public String getQinadaoclose() {
        return qinadaoclose;
    }

    public void setQinadaoclose(String qinadaoclose) {
        this.qinadaoclose = qinadaoclose;
    }

    public String getQdtcimg() {
        return qdtcimg;
    }

    public void setQdtcimg(String qdtcimg) {
        this.qdtcimg = qdtcimg;
    }

    public HomeTabData getTabData() {
        return tabData;
    }

    public void setTabData(HomeTabData tabData) {
        this.tabData = tabData;
    }

    private static DataHelper _dataHelper;
    private Context mcontext;
    private UserInfo userinfo;

    /**
     * The first call builds the instance from the Context it is given and keeps that Context in a
     * static field for the process lifetime. Later calls ignore their argument and return the same
     * object.
     */
    public static DataHelper getInstance(Context context) {
        if (_dataHelper == null) {
            synchronized (DataHelper.class) {
                if (_dataHelper == null) {
                    _dataHelper = new DataHelper(context);
                }
            }
        }
        return _dataHelper;
    }

    /**
     * Returns null until getInstance(Context) has run at least once.
     */
    public static DataHelper getInstance() {

        return _dataHelper;
    }

    /**
     * Being public, the constructor also lets callers build separate instances outside the
     * singleton; each one creates its own UserInfo from the Context.
     */
    public DataHelper(Context context) {
        mcontext = context;
        userinfo = new UserInfo(context);
    }

    /**
     * Copies stored values from the main preferences file into the fields, each with the same
     * default the field already has. Fields not listed here keep their in-memory value. Call this
     * before relying on GetFontSize, isAdclose or GetIsUpdate for stored values. Some keys differ
     * from the field names, for example myInvitation comes from "invitation".
     */
    public void InitData() {
        SharedPreferences data = mcontext.getSharedPreferences(
                "ali213data", Context.MODE_PRIVATE);
        picpath = data.getString("picpath", "");
        fontsize = data.getInt("fontsize", 14);
        sendmsg = data.getBoolean("sendmsg", true);
        bgmode = data.getBoolean("bgmode", false);
        netpic = data.getBoolean("netpic", false);
        adclose = data.getBoolean("adclose", false);
        addata = data.getString("addata", "");
        versioncode = data.getInt("versioncode", 1);
        isupdate = data.getBoolean("isupdate", false);
        isNeedXsjc = data.getBoolean("isneedxsjc67", false);
        myInvitation = data.getString("invitation", "");
        masteruid = data.getString("masteruid", "");
        realIP = data.getString("realip", "127.0.0.1");
    }

    /**
     * 隐私协议同意或拒绝，记录下来
     *
     * @param val true同意，false拒绝
     */
    public void saveProtocol(boolean val) {
        SharedPreferences user = mcontext.getSharedPreferences(
                "ali213data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = user.edit();
        edit.putBoolean("user_private_protocol", val);
        // commit writes to disk synchronously on the calling thread; its boolean result is ignored
        // here and in the other save methods.
        edit.commit();
    }

    /**
     * Defaults to false, so the protocol counts as not agreed until saveProtocol(true) has been
     * stored.
     */
    public boolean getProtocol() {
        SharedPreferences user = mcontext.getSharedPreferences(
                "ali213data", Context.MODE_PRIVATE);
        return user.getBoolean("user_private_protocol", false);
    }


    /**
     * Both keys go into one editor and one commit, so the ready flag and its time string are
     * stored together.
     */
    public void saveNewSignTime(boolean m_is_newSign, String m_is_newSign_time) {
        SharedPreferences user = mcontext.getSharedPreferences(
                "ali213data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = user.edit();
        edit.putBoolean("user_newSign", m_is_newSign);
        edit.putString("user_newSign_time", m_is_newSign_time);
        edit.commit();
    }

    public boolean getNewSignReady() {
        SharedPreferences user = mcontext.getSharedPreferences(
                "ali213data", Context.MODE_PRIVATE);
        return user.getBoolean("user_newSign", false);
    }

    /**
     * Returns "" when saveNewSignTime has never been called.
     */
    public String getNewSignTime() {
        SharedPreferences user = mcontext.getSharedPreferences(
                "ali213data", Context.MODE_PRIVATE);
        return user.getString("user_newSign_time", "");
    }

    /**
     * Writes the "user_oldSign" keys, which getOldSignReady reads, despite the method name.
     */
    public void saveNewSignMonth(boolean oldSign, String month) {
        SharedPreferences user = mcontext.getSharedPreferences(
                "ali213data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = user.edit();
        edit.putBoolean("user_oldSign", oldSign);
        edit.putString("user_oldSign_month", month);
        edit.commit();
    }

    /**
     * Uses apply, unlike the commit calls elsewhere. The in-memory preference map updates at once,
     * so a following getOldSignTimestamp sees the value even before the asynchronous disk write
     * finishes.
     */
    public void saveOldSignTimestamp(long timestamp) {
        try {
            Context context = this.mcontext;
            // Without a Context there is no preferences file to reach, so the call only logs and
            // returns.
            if (context == null) {
                android.util.Log.e("DataHelper", "mcontext is null, cannot save timestamp");
                return;
            }
            SharedPreferences user = context.getSharedPreferences(
                    "ali213data", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = user.edit();
            edit.putLong("user_oldSign_timestamp", timestamp);
            edit.apply(); // 使用 apply() 而不是 commit()
        } catch (Exception e) {
            android.util.Log.e("DataHelper", "saveOldSignTimestamp error: " + e.getMessage());
        }
    }

    /**
     * Returns 0 in three cases: when nothing was stored, when the context is null, and when an
     * exception occurs. Callers cannot tell these cases apart from a stored 0.
     */
    public long getOldSignTimestamp() {
        try {
            Context context = this.mcontext;
            if (context == null) {
                android.util.Log.e("DataHelper", "mcontext is null, cannot get timestamp");
                return 0;
            }
            SharedPreferences user = context.getSharedPreferences(
                    "ali213data", Context.MODE_PRIVATE);
            return user.getLong("user_oldSign_timestamp", 0);
        } catch (Exception e) {
            android.util.Log.e("DataHelper", "getOldSignTimestamp error: " + e.getMessage());
            return 0;
        }
    }

    public boolean getOldSignReady() {
        SharedPreferences user = mcontext.getSharedPreferences(
                "ali213data", Context.MODE_PRIVATE);
        return user.getBoolean("user_oldSign", false);
    }

    public boolean getSignFirst() {
        SharedPreferences user = mcontext.getSharedPreferences(
                "ali213data", Context.MODE_PRIVATE);
        return user.getBoolean("user_signFirst", false);
    }

    public void saveSignFirst(boolean signFirst) {
        SharedPreferences user = mcontext.getSharedPreferences(
                "ali213data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = user.edit();
        edit.putBoolean("user_signFirst", signFirst);
        edit.commit();
    }

    /**
     * Reads the key "user_signReady", which saveShowSign writes; the key name differs from the
     * method name.
     */
    public boolean getShowSign() {
        SharedPreferences user = mcontext.getSharedPreferences(
                "ali213data", Context.MODE_PRIVATE);
        return user.getBoolean("user_signReady", false);
    }

    public void saveShowSign(boolean showSign) {
        SharedPreferences user = mcontext.getSharedPreferences(
                "ali213data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = user.edit();
        edit.putBoolean("user_signReady", showSign);
        edit.commit();
    }

    /**
     * Returns a boxed Long built from the primitive; it is 0 when nothing is stored.
     */
    public Long getShowSignTime() {
        SharedPreferences user = mcontext.getSharedPreferences(
                "ali213data", Context.MODE_PRIVATE);
        return user.getLong("user_signTime", 0);
    }

    /**
     * signTime is unboxed for putLong, so passing null throws a NullPointerException instead of
     * storing anything.
     */
    public void saveShowSignTime(Long signTime) {
        SharedPreferences user = mcontext.getSharedPreferences(
                "ali213data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = user.edit();
        edit.putLong("user_signTime", signTime);
        edit.commit();
    }

    /**
     * Defaults to true, so a fresh install reports a first open until saveFirstOpen(false) is
     * stored.
     */
    public boolean getFirstOpen() {
        SharedPreferences user = mcontext.getSharedPreferences(
                "ali213data", Context.MODE_PRIVATE);
        return user.getBoolean("user_first_open", true);
    }

    public void saveFirstOpen(boolean val) {
        SharedPreferences user = mcontext.getSharedPreferences(
                "ali213data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = user.edit();
        edit.putBoolean("user_first_open", val);
        edit.commit();
    }

    /**
     * Defaults to true, so the guide counts as to be shown until saveAIGLGuideShow(false) is
     * stored.
     */
    public boolean getAIGLGuideShow() {
        SharedPreferences user = mcontext.getSharedPreferences(
                "ali213data", Context.MODE_PRIVATE);
        return user.getBoolean("user_aigl_show", true);
    }

    public void saveAIGLGuideShow(boolean val) {
        SharedPreferences user = mcontext.getSharedPreferences(
                "ali213data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = user.edit();
        edit.putBoolean("user_aigl_show", val);
        edit.commit();
    }

    public boolean getPublicTestGuideShow() {
        SharedPreferences user = mcontext.getSharedPreferences(
                "ali213data", Context.MODE_PRIVATE);
        return user.getBoolean("user_publictest_show", true);
    }

    public void savePublicTestGuideShow(boolean val) {
        SharedPreferences user = mcontext.getSharedPreferences(
                "ali213data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = user.edit();
        edit.putBoolean("user_publictest_show", val);
        edit.commit();
    }

    /**
     * The key is spelled "user_publictest_cirlce" in both this reader and
     * savePublicTestCircleShow; renaming it in one place only would lose the stored value.
     */
    public boolean getPublicTestCircle() {
        SharedPreferences user = mcontext.getSharedPreferences(
                "ali213data", Context.MODE_PRIVATE);
        return user.getBoolean("user_publictest_cirlce", true);
    }

    public void savePublicTestCircleShow(boolean val) {
        SharedPreferences user = mcontext.getSharedPreferences(
                "ali213data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = user.edit();
        edit.putBoolean("user_publictest_cirlce", val);
        edit.commit();
    }

    /**
     * 读取加密的 News_sub.html 资源，失败时返回空串
     */
    public String GetSubNewsHtmlString(Context context) {
        // Uses the Context argument's assets, not mcontext. Any exception leaves res as "", so a
        // missing asset and an empty one look the same to the caller.
        String res = "";
        try {
            res = AssetUtils.openEncryptedString(context.getAssets(), "News_sub.html");
        } catch (Exception e) {

        }

        return res;
    }

    /**
     * Works like GetSubNewsHtmlString but for News.html; failures also yield "".
     */
    public String GetNewsHtmlString(Context context) {
        String res = "";
        try {
            res = AssetUtils.openEncryptedString(context.getAssets(), "News.html");
        } catch (Exception e) {

        }

        return res;
    }


    /**
     * Kept only in memory, so each process starts from "188" until setSign7days replaces it.
     */
    private String sign7days = "188";//7天签到的本地引用

    public String getSign7days() {
        return sign7days;
    }

    public void setSign7days(String sign7days) {
        this.sign7days = sign7days;
    }

    /**
     * Not persisted, so it is false again in every new process until setISCloudData(true) runs.
     */
    private boolean isCloadGetData = false;//记录云端获取数据是否完毕

    public boolean getISCloudData() {
        return isCloadGetData;
    }

    public void setISCloudData(boolean is) {
        isCloadGetData = is;
    }

    /**
     * Uses a separate preferences file whose only key has the same name as the file; each call
     * overwrites the previous string.
     */
    public void writeCloudJS(String usernamestr) {
        SharedPreferences userInfo = mcontext.getSharedPreferences(
                "ali213dataJSCloud", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = userInfo.edit();
        edit.putString("ali213dataJSCloud", usernamestr);
        edit.commit();
    }

    /**
     * Returns "" when writeCloudJS has never stored anything.
     */
    public String readCloudJS() {
        SharedPreferences userInfo = mcontext.getSharedPreferences(
                "ali213dataJSCloud", Context.MODE_PRIVATE);
        return userInfo.getString("ali213dataJSCloud", "");
    }

    /**
     * 获取deviceid
     */
    public String getDeviceid() {
        // Held only in memory; it is "" until setDeviceid is called in the current process.
        return deviceid;
    }

    public void setDeviceid(String did) {
        deviceid = did;

    }

    public String getPackversion() {
        return packversion;
    }

    public void setPackversion(String packv) {
        packversion = packv;
    }

    public void setChannelname(String channel) {
        // Each of the three checks needs both the channel string and its version number equal to
        // 68 at call time, and the checks are not exclusive. For example, a channel named in the
        // first and third checks, with versionexnum and versionexnum_oppo both 68, sets
        // versionexamine, versionexamine_oppo and showSquare = 0.
        if ((channel.equals("wandoujia") || channel.equals("baidu") || channel.equals("oppo") || channel.equals("vivo") || channel.equals("xiaomi") || channel.equals("qq")) && versionexnum == 68) {
            versionexamine = true;
            if (channel.equals("qq") || "oppo".equals(channel) || "baidu".equals(channel)) {
                showSquare = 0;
            }
        }
        if (channel.equals("huawei") && versionexnum_huawei == 68) {
            versionexamine_huawei = true;
            if (channel.equals("huawei")) {
                showSquare = 0;
            }
        }
        if (channel.equals("oppo") && versionexnum_oppo == 68) {
            versionexamine_oppo = true;
            if (channel.equals("oppo")) {
                showSquare = 0;
            }
        }
        // channelname is assigned after the flags are worked out, whether or not any check
        // matched.
        channelname = channel;
    }


    public boolean isVersionexamine() {
        return versionexamine;
    }

    public boolean isVersionexamine_huawei() {
        return versionexamine_huawei;
    }

    public boolean isVersionexamine_oppo() {
        return versionexamine_oppo;
    }

    /**
     * Chooses the flag pair by the channel read from the app's meta-data on each call, not from
     * the channelname field, so the two can differ. The result is true only when both the review
     * flag and the matching settingexamine field are true.
     */
    public boolean isUnderExamination(Context context) {
        boolean isVersionexamine = false;
        boolean isSkipLogin = false;
        String umeng_channel = UtilURL.getAppMetaData(context, "UMENG_CHANNEL");
        if ("huawei".equals(umeng_channel)) {
            isVersionexamine = isVersionexamine_huawei();
            isSkipLogin = settingexamine_huawei;
        } else if ("oppo".equals(umeng_channel)) {
            isVersionexamine = isVersionexamine_oppo();
            isSkipLogin = settingexamine_oppo;
        } else {
            isVersionexamine = isVersionexamine();
            isSkipLogin = settingexamine;
        }
        return isVersionexamine && isSkipLogin;
    }

    /**
     * 华为、小米、OPPO、百度、QQ渠道的限制判断
     */
    public boolean isRestrictedChannel(Context context) {
        // Reads the meta-data on each call and ignores channelname and the review flags.
        String umeng_channel = UtilURL.getAppMetaData(context, "UMENG_CHANNEL");
        return "huawei".equals(umeng_channel) || "xiaomi".equals(umeng_channel) || "oppo".equals(umeng_channel) || "baidu".equals(umeng_channel) || "qq".equals(umeng_channel);
    }

    /**
     * 是否为屏蔽话题（单个topic_id）
     */
    public boolean isFilteredTopic(String topicId) {
        // Uses plain string equality against fixed ids; a null topicId gives false, because equals
        // on a literal returns false for null.
        return "486".equals(topicId) || "487".equals(topicId) || "972".equals(topicId);
    }

    /**
     * 是否包含屏蔽话题（topic列表）
     */
    public boolean isFilteredTopic(List<TopicData> topics) {
        // Returns false for a null or empty list, skips null elements and null ids, and stops at
        // the first match. It checks the same three ids as the single-id overload, so a change to
        // one list must be repeated in the other.
        if (topics == null || topics.isEmpty()) {
            return false;
        }
        for (TopicData topic : topics) {
            if (topic == null) {
                continue;
            }
            String id = topic.getId();
            if ("486".equals(id) || "487".equals(id) || "972".equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否为屏蔽用户（单个用户ID）
     */
    public boolean isFilteredUser(String userId) {
        // A null userId gives false, since each equals is called on the literal.
        return "181984".equals(userId)
                || "168104".equals(userId)
                || "59767".equals(userId)
                || "198235".equals(userId)
                || "3335".equals(userId)
                || "28".equals(userId);
    }

    public int GetFontSize() {
        return fontsize;
    }

    /**
     * Stores any int without a range check, in the field and in the "fontsize" key that InitData
     * reads back.
     */
    public void UpdateFontSize(int size) {
        fontsize = size;
        SharedPreferences data = mcontext.getSharedPreferences(
                "ali213data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = data.edit();
        edit.putInt("fontsize", fontsize);
        edit.commit();
    }


    public boolean isAdclose() {
        return adclose;
    }

    /**
     * Updates the field and the "adclose" key together, so the value survives the next InitData.
     */
    public void UpdateAdClose(boolean close) {
        adclose = close;
        SharedPreferences data = mcontext.getSharedPreferences(
                "ali213data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = data.edit();
        edit.putBoolean("adclose", adclose);
        edit.commit();
    }

    public int GetNetWorkType() {
        return networktype;
    }

    /**
     * Accepts any int, including values outside the NET_ constants, and does not persist it.
     */
    public void SetNewWorkType(int type) {
        networktype = type;
    }

    public String getIsupdatefile() {
        return isupdatefile;
    }

    /**
     * Kept only in memory, unlike SetIsUpdate, which also writes its flag to preferences.
     */
    public void setIsupdatefile(String file) {
        isupdatefile = file;
    }

    public void SetIsUpdate(boolean update) {
        isupdate = update;
        SharedPreferences data = mcontext.getSharedPreferences(
                "ali213data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = data.edit();
        edit.putBoolean("isupdate", isupdate);
        edit.commit();
    }

    public boolean GetIsUpdate() {
        return isupdate;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    /**
     * The arguments are reordered for UserInfo: alis moves from third place to sixth and uid, pic
     * and sharecode move up. The sharecode and deviceid parameters shadow the fields of the same
     * name, so those fields are not changed here.
     */
    public void SetUserInfo(String loginname, String pass, String alis, String uid, String pic, String sharecode, String deviceid, int uglevelcode, String intelprotocol) {
        userinfo.SetUserInfo(loginname, pass, uid, pic, sharecode, alis, deviceid, uglevelcode, intelprotocol);
    }

    /**
     * 通知权限是否开启检测
     */
    public boolean isNotificationEnabled(Context context) {
        // The result is exactly areNotificationsEnabled for the given Context; the if only turns
        // that value into a return.
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (!manager.areNotificationsEnabled()) {
            return false;
        }
        return true;
    }

    private String appinnercode = "";
    private String appextraversion = "";
    /**
     * Starts as "android", unlike its neighbours, which start as "".
     */
    private String appinneros = "android";
    private String appinnermcode = "";

    public String getAppinnercode() {
        return appinnercode;
    }

    public void setAppinnercode(String opencode) {
        appinnercode = opencode;
    }

    public String getAppextraversion() {
        return appextraversion;
    }

    public void setAppextraversion(String opencodeextra) {
        appextraversion = opencodeextra;
    }

    public String getAppinneros() {
        return appinneros;
    }

    public void setAppinneros(String opencodeos) {
        appinneros = opencodeos;
    }

    public String getAppinnermcode() {
        return appinnermcode;
    }

    public void setAppinnermcode(String opencodemcode) {
        // Stores what MD5Utils.md5Encode returns, so getAppinnermcode gives the encoded form, not
        // the argument as passed.
        appinnermcode = MD5Utils.md5Encode(opencodemcode);
    }

}
