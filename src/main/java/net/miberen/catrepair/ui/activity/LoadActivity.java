/*
 * Acts as the launch screen. It fires three background requests whose replies come back through
 * myHandler and are stored in DataHelper, shows the privacy dialog until it has been accepted, and
 * then checks for a hot-update patch. A newly loaded patch restarts the app, at most once a
 * minute. Otherwise initload records the version and channel and forwards to MainActivity: at once
 * with the query values of an incoming link, or after one second with any incoming extras. Both
 * goToMainActivity overloads can also open a web page above MainActivity from the shortcut or
 * tools fields, and then close this screen.
 */
package net.miberen.catrepair.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.thinkingdata.analytics.TDAnalytics;
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.MainActivity;
import net.miberen.catrepair.R;
import net.miberen.catrepair.data.ADData;
import net.miberen.catrepair.data.ad.HomeTabData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityLoadBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.processPhoenix.ProcessPhoenix;
import net.miberen.catrepair.sophix.SophixUpdateUtil;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.tool.ai.helper.util.SPUtil;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.UtilURL;
import net.miberen.catrepair.view.Private_popWindow;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadActivity extends AppCompatActivity{

    /**
     * View binding inflated in onCreate; only logoIcon is used here.
     */
    private ActivityLoadBinding binding;
    private App myApp;

    /**
     * Extras of a launch without link data, saved by initload so the delayed goToMainActivity()
     * can copy them onto the MainActivity intent.
     */
    private Bundle msgbundle = null;
    /**
     * Must be assigned before the settings reply arrives, because GetSettingsInfo writes through
     * this field rather than through DataHelper.getInstance().
     */
    private DataHelper datahelper = null;

    @Override
    protected void onCreate(Bundle arg0) {
        // The push-tracking helper is given the launch intent before super.onCreate, matching the
        // order used in onNewIntent.
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(arg0);
        NetUtil.setWindowStatusBarColor(this,R.color.transparent);
        binding = ActivityLoadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        myApp = ApplicationUtil.getUILApplication(this);

        // DataHelper is set up before the requests start, because their handler cases store
        // results in it.
        datahelper = DataHelper.getInstance(getApplicationContext());
        datahelper.InitData();
        // The three requests run in the background while initView shows the dialog or starts the
        // update check. Navigation is not tied to their replies.
        GetUrlSettingsInfo();
        initView();
        loadTab();
        loadAd();
    }

    /**
     * Decides between the privacy dialog and a direct update check. Every path reaches
     * checkHotUpdate, so on first run the move to MainActivity waits for a choice in the dialog.
     */
    private void initView(){
        // Until saveProtocol(true) has run, the collection switch stays off and the dialog is
        // shown on every launch.
        if (!DataHelper.getInstance().getProtocol()) { //显示协议弹框
            JCollectionAuth.setAuth(this,false);
            Private_popWindow.OnItemClickListener onClickListener = index -> {
                // Index 0 runs only the base init. It leaves collection off and does not save the
                // protocol flag, so the dialog appears again next launch.
                if (index == 0) {
                    //初始化androidapp
                    myApp.initBase();
                    checkHotUpdate();
                } else {
                    JCollectionAuth.setAuth(this,true);
                    DataHelper.getInstance().saveProtocol(true);
                    // This local shadows the myApp field and is fetched again from the
                    // application, which is why it is null-checked here.
                    App myApp = ApplicationUtil.getUILApplication(this);
                    if (myApp != null) {
                        myApp.initBase();
                        myApp.initThird();
                    }
                    checkHotUpdate();
                }
            };
            Private_popWindow private_popWindow = new Private_popWindow(onClickListener,this);
            View popview = findViewById(android.R.id.content);
            // The popup is posted 30 ms later on the content view, so it is shown against a view
            // that has already been attached.
            popview.postDelayed(() -> private_popWindow.showAsDropDown(popview),30);
        } else {//显示初始化
            JCollectionAuth.setAuth(this,true);
            checkHotUpdate();
        }

        // The listener only reports the click to analytics; it does nothing else.
        binding.logoIcon.setOnClickListener(v -> ThinkingDataAutoTrackHelper.trackViewOnClick(v));
    }

    /**
     * Asks the patch utility for a new patch. The listener then either schedules a restart or
     * continues with initload, never both.
     */
    private void checkHotUpdate() {
        SophixUpdateUtil sophixUpdateUtil = SophixUpdateUtil.getInstance();
        sophixUpdateUtil.queryAndLoadNewPatch(new SophixUpdateUtil.PatchLoadListener() {
            @Override
            public void onLoad(boolean isSuccess) {
                // Time of the last patch-triggered restart. It defaults to 0, so the first
                // successful patch always qualifies.
                long lastTime = SPUtil.getInstance("SophixUpdateUtil").get(getApplication(),"RelaunchAppTime",0L);
                // Example: a restart was recorded at t=0 and another patch loads at t=45 s. 45,000
                // ms is not over 60,000 ms, so initload runs instead of a second restart.
                if (isSuccess && System.currentTimeMillis() - lastTime > 60*1000) { //60秒内最多主动重启一次
                    // The time is saved before restarting so the relaunched process sees it and
                    // cannot loop through restarts.
                    SPUtil.getInstance("SophixUpdateUtil").put(getApplication(),"RelaunchAppTime",System.currentTimeMillis());
                    Log.d("msg","checkHotUpdate  热更成功需要重启App ");
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // Relaunches with getIntent(), which onNewIntent keeps current, so
                            // link data survives the restart.
                            ProcessPhoenix.triggerRebirth(LoadActivity.this,getIntent());
                        }
                    }, 500);// 0.5秒
                } else {
                    initload();
                }
            }
        });
    }

    /**
     * Runs only after the update check declines a restart. It records the version and channel,
     * then routes by whether the launch intent carries data.
     */
    private void initload() {
        DataHelper.getInstance().InitData();
        GlobalStatistics.getInstance().setPackversion("1.6.8");
        DataHelper.getInstance().setPackversion("1.6.8");

        // The channel is set before navigation so analytics events sent later, such as app_push
        // below, carry it.
        getchannelToolinfo();

        Intent intent = getIntent();
        Uri uri = intent.getData();
        // With link data, the query values are moved onto a fresh MainActivity intent, and
        // navigation happens at once with no delay.
        if(uri != null){ //有外链
            // These changes are made to the incoming intent, not to tran.
            intent.setComponent(null);
            intent.setSelector(null);

            String channelstr = uri.getQueryParameter("channel");
            String idstr = uri.getQueryParameter("id");
            String cidstr = uri.getQueryParameter("cid");

            Intent tran = new Intent(LoadActivity.this,MainActivity.class);
            // channel is always put, even when null. id and cid are added only when present. For
            // example, ?channel=a&id=7 gives extras channel=a and id=7, with no cid.
            tran.putExtra("channel",channelstr);
            if(idstr != null){
                tran.putExtra("id",idstr);
            }
            if(cidstr != null){
                tran.putExtra("cid",cidstr);
            }

            goToMainActivity(tran);
            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("app_push","启动app");
        } else { //无外链
            // Without a link, all incoming extras are forwarded later by goToMainActivity();
            // msgbundle is null when there are none.
            msgbundle = intent.getExtras();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    goToMainActivity();
                }
            }, 1000);// 1秒
        }
    }

    /**
     * Starts MainActivity with the saved extras. A shortcut, tried first, or a tools entry also
     * opens a second activity on top. Each needs a non-empty url and a non-empty type. This screen
     * finishes in every case.
     */
    private void goToMainActivity() {
        Intent tran = new Intent(LoadActivity.this, MainActivity.class);
        if(msgbundle != null) {
            tran.putExtras(msgbundle);
        }

        // shortcut wins over tools when both are complete, because of the if/else-if order below.
        boolean shortcutflag = false;
        if(shortcuturl != null && !shortcuturl.isEmpty() &&
                shortcuttype != null && !shortcuttype.isEmpty()) {
            shortcutflag = true;
        }

        boolean toolsflag = false;
        if(toolsurl != null && !toolsurl.isEmpty() &&
                toolstype != null && !toolstype.isEmpty()) {
            toolsflag = true;
        }

        if(shortcutflag) {//启动加桌面的快速访问信息
            // turngroup is an int extra for MainActivity: 3 for shortcuts, and for tools 0 when
            // the type is "3", otherwise 3.
            tran.putExtra("turngroup",3);
            tran.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(tran);

            Intent it = new Intent();
            it.setAction(Intent.ACTION_VIEW);
            it.putExtra("json", shortcuturl);
            it.putExtra("gj", 1);
            // Type "1" opens the page without showclose; any other value adds showclose=1. Both
            // use NewHtmlWebActivity.
            if(shortcuttype.equals("1")) {
                it.setClass(LoadActivity.this, NewHtmlWebActivity.class);
            } else {
                it.putExtra("showclose", 1);
                it.setClass(LoadActivity.this, NewHtmlWebActivity.class);
            }
            startActivity(it);
        } else if(toolsflag) {//启动首页的快速访问信息
            if(toolstype.equals("3")) {
                tran.putExtra("turngroup", 0);
            } else {
                tran.putExtra("turngroup", 3);
            }
            tran.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(tran);

            Intent it = new Intent();
            it.setAction(Intent.ACTION_VIEW);
            it.putExtra("json", toolsurl);
            it.putExtra("gj", 1);
            it.putExtra("shortcuticon",toolslogo);
            it.putExtra("shortcutname",toolsname);
            it.putExtra("shortcutid",toolsid);
            // Only "1" and "2" set NewHtmlWebActivity as the target. "3" adds id and pos instead,
            // and any other type leaves the intent with only its action and extras.
            if(toolstype.equals("1")) {
                it.setClass(LoadActivity.this,NewHtmlWebActivity.class);
            } else if(toolstype.equals("2")) {
                it.putExtra("showclose", 1);
                it.setClass(LoadActivity.this, NewHtmlWebActivity.class);
            } else if(toolstype.equals("3")) {
                it.putExtra("id", toolsid);
                it.putExtra("pos",1);
            }
            startActivity(it);
        } else {
            tran.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(tran);
        }

        // Called after the starts so the launch screen leaves the back stack.
        finish();
    }

    /**
     * Link variant: takes the prepared MainActivity intent and ignores msgbundle. In the tools
     * branch it always uses turngroup 3, and any type other than "1" opens NewHtmlWebActivity with
     * showclose=1.
     */
    private void goToMainActivity(Intent tran) {
        boolean shortcutflag = false;
        if(shortcuturl != null && !shortcuturl.isEmpty() &&
                shortcuttype != null && !shortcuttype.isEmpty()) {
            shortcutflag = true;
        }

        boolean toolsflag = false;
        if(toolsurl != null && !toolsurl.isEmpty() &&
                toolstype != null && !toolstype.isEmpty()) {
            toolsflag = true;
        }

        if(shortcutflag) {//启动加桌面的快速访问信息
            tran.putExtra("turngroup",3);
            tran.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(tran);

            Intent it = new Intent();
            it.setAction(Intent.ACTION_VIEW);
            it.putExtra("json", shortcuturl);
            it.putExtra("gj", 1);
            if(shortcuttype.equals("1")) {
                it.setClass(LoadActivity.this, NewHtmlWebActivity.class);
            } else {
                it.putExtra("showclose", 1);
                it.setClass(LoadActivity.this, NewHtmlWebActivity.class);
            }
            startActivity(it);
        } else if(toolsflag) {
            tran.putExtra("turngroup",3);
            tran.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(tran);

            Intent it = new Intent();
            it.setAction(Intent.ACTION_VIEW);
            it.putExtra("json", toolsurl);
            it.putExtra("gj", 1);
            it.putExtra("shortcuticon",toolslogo);
            it.putExtra("shortcutname",toolsname);
            it.putExtra("shortcutid",toolsid);
            if(toolstype.equals("1")) {
                it.setClass(LoadActivity.this, NewHtmlWebActivity.class);
            } else {
                it.putExtra("showclose", 1);
                it.setClass(LoadActivity.this, NewHtmlWebActivity.class);
            }
            startActivity(it);
        } else {
            tran.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(tran);
        }

        finish();
    }

    /**
     * Reads the build's channel meta-data value and stores it in DataHelper and GlobalStatistics.
     * It also registers the value as an analytics super property so later events include it.
     */
    private void getchannelToolinfo() {
        String channelstr = UtilURL.getAppMetaData(getApplicationContext(),"UMENG_CHANNEL");
        DataHelper.getInstance().setChannelname(channelstr);
        GlobalStatistics.getInstance().setChannelname(channelstr);

        JSONObject properties = new JSONObject();
        try {
            properties.put("channel",channelstr);
            TDAnalytics.setSuperProperties(properties);
        } catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Reads only the first element of the settings array. An empty array changes nothing, not even
     * sign7days.
     */
    private void GetSettingsInfo(String strRet) {
        try {
            String huaweisetaid = "";
            // strRet转Json,获得
            JSONArray jsonArray = new JSONArray(strRet);
            JSONObject arg = null;
            if(jsonArray.length() > 0) {
                arg = jsonArray.getJSONObject(0);
                if(arg.has("money4firstcome")) {
                    arg.getString("money4firstcome");
                }
                // Default used only when coins7daysign is absent.
                String sign7daysstr = "188";
                if(arg.has("coins7daysign")) {
                    sign7daysstr = arg.getString("coins7daysign");
                }
                datahelper.setSign7days(sign7daysstr);
                if(arg.has("aid")) {
                    huaweisetaid = arg.getString("aid");
                    // An aid that is non-empty and not "0" turns on both vendor-suffixed examine
                    // flags. It copies androidclosenumber into both versionexnum fields.
                    if(!huaweisetaid.isEmpty() && !huaweisetaid.equals("0")) {
                        datahelper.settingexamine_huawei = true;
                        datahelper.settingexamine_oppo = true;
                        // getInt throws if androidclosenumber is missing. The flags set just above
                        // stay true, and the catch skips every later key (androidclose, spring,
                        // the bind strings).
                        datahelper.versionexnum_huawei = arg.getInt("androidclosenumber");
                        datahelper.versionexnum_oppo = arg.getInt("androidclosenumber");
                    }
                }
                if(arg.has("androidclose")) {
                    String androidclose = arg.getString("androidclose");
                    if(!androidclose.isEmpty() && !androidclose.equals("0")) {
                        // Same pattern as aid, for the general settingexamine flag and
                        // versionexnum.
                        datahelper.settingexamine = true;
                        datahelper.versionexnum = arg.getInt("androidclosenumber");
                    }
                }
                if(arg.has("spring")) {
                    datahelper.newspring = arg.getInt("spring");
                }
                if(arg.has("newuserbind")) {
                    datahelper.g_newuserbind = arg.getString("newuserbind");
                }
                if(arg.has("olduserbind")) {
                    datahelper.g_olduserbind = arg.getString("olduserbind");
                }
            }
        } catch (JSONException e) {
            // Parse failures are reported with the exception message, and whatever fields were
            // already set before the failure are kept.
            GlobalStatistics.sendErrorInfo("loadactivity", "GetSettingsInfo","",e.getMessage());
        }
    }

    private void GetUrlSettingsInfo() {
        NetThread thread = new NetThread(myHandler);
        // Message code 18 routes this reply to GetSettingsInfo in myHandler.
        thread.SetParamNewSettings(18, 3);
        thread.start();
    }

    private void loadAd() {
        NetThread thread = new NetThread(myHandler);
        // Code 1001 routes the ad reply to RetAdComment. Each NetThread serves a single request.
        thread.getAdMsg(1001, "153");
        thread.start();
    }

    /**
     * Stores the first ad entry's display settings. Nothing is stored unless the text is a JSON
     * array and the first item has a non-empty qinadaoclose.
     */
    private void RetAdComment(String strRetComment) {
        if(strRetComment != null && !"".equals(strRetComment)){
            if(GsonCodeUtil.getInstance().isJSONValidArr(strRetComment)){
                try {
                    Gson gson = new Gson();
                    List<ADData> datas = gson.fromJson(strRetComment,new TypeToken<List<ADData>>(){}.getType());
                    if(datas != null && datas.size() > 0){
                        ADData item = datas.get(0);
                        // qinadaoclose acts as the gate. Once it passes, every other field is
                        // copied as is, including null values.
                        if(item != null && item.getQinadaoclose() != null && !"".equals(item.getQinadaoclose())){
                            DataHelper.getInstance().setQinadaoclose(item.getQinadaoclose());

                            DataHelper.getInstance().setQdtcimg(item.getQdtcimg());
                            DataHelper.getInstance().setQdpurl(item.getQdpurl());
                            DataHelper.getInstance().setQdptype(item.getQdptype());
                            DataHelper.getInstance().setJfscimg(item.getJfscimg());
                            DataHelper.getInstance().setHdfxt(item.getHdfxt());
                            DataHelper.getInstance().setYxxqyai(item.getYxxqyai());
                            DataHelper.getInstance().setGongluehuanyinci(item.getGongluehuanyinci());
                            DataHelper.getInstance().setGongluewenti(item.getGongluewenti());
                            DataHelper.getInstance().setGongluehuanyinci1(item.getGongluehuanyinci1());
                            DataHelper.getInstance().setGongluehuanyinci2(item.getGongluehuanyinci2());
                            DataHelper.getInstance().setGongluehuanyinci3(item.getGongluehuanyinci3());
                            DataHelper.getInstance().setSearchaiword(item.getSearchaiword());
                            DataHelper.getInstance().setSearchaipic(item.getSearchaipic());
                            DataHelper.getInstance().setGamesearchbuttonpic(item.getGamesearchbuttonpic());
                            DataHelper.getInstance().setZcguideclose(item.getZcguideclose());
                            DataHelper.getInstance().setAiguideclose(item.getAiguideclose());
                            DataHelper.getInstance().setSignDialogPic(item.getSignDialogPic());
                        }
                    }
                }catch (Exception e){

                }
            }
        }
    }

    /**
     * Code 111 routes the tab reply to RetTabComment.
     */
    private void loadTab() {
        NetThread thread = new NetThread(myHandler);
        thread.SetParamGetDiyeavsdata(111,"161");
        thread.start();
    }

    /**
     * Always ends by calling setTabData exactly once. An empty reply, an empty list, a null first
     * item or a parse error each store a new empty HomeTabData, so the tab data is never left
     * unset.
     */
    private void RetTabComment(String strRetComment){
        if(!TextUtils.isEmpty(strRetComment)){
            try {
                Gson gson = new Gson();
                List<HomeTabData> datas = gson.fromJson(strRetComment,new TypeToken<List<HomeTabData>>(){}.getType());
                if(datas != null && datas.size() > 0){
                    HomeTabData item = datas.get(0);
                    if(item != null){
                        DataHelper.getInstance().setTabData(item);
                    } else {
                        DataHelper.getInstance().setTabData(new HomeTabData());
                    }
                } else {
                    DataHelper.getInstance().setTabData(new HomeTabData());
                }
            } catch (Exception e){
                DataHelper.getInstance().setTabData(new HomeTabData());
            }
        } else {
            DataHelper.getInstance().setTabData(new HomeTabData());
        }
    }

    /**
     * Created with the no-argument Handler while the activity is being built, so replies are
     * handled on that thread's looper and may touch DataHelper and views. Codes without a case
     * fall through to super.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case 18://get setting
                    Bundle b = msg.getData();
                    String strget = b.getString("json");
                    GetSettingsInfo(strget);
                    break;

                case 111:
                    Bundle c = msg.getData();
                    String strRetComment3 = c.getString("json");
                    RetTabComment(strRetComment3);
                    break;

                case 1001:
                    Bundle d = msg.getData();
                    String strRetComment = d.getString("json");
                    RetAdComment(strRetComment);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Both goToMainActivity overloads branch on these. A branch is taken only when its url and
     * type are both non-empty.
     */
    private String shortcuturl;
    private String shortcuttype;
    private String toolsurl;
    private String toolstype;
    private String toolsname;
    private String toolslogo;
    private String toolsid;

    @Override
    protected void onNewIntent(Intent intent) {
        TAPushTrackHelper.onNewIntent(this,intent);
        super.onNewIntent(intent);
        // Replacing the stored intent lets later getIntent() calls in initload and in the restart
        // see the newest link data.
        setIntent(intent);
    }
}
