/*
 * Starts the app's services and, only when the stored protocol consent is set, its third-party
 * SDKs. It runs as the delegate App that the host Application classes name. onCreate fixes the API
 * environment and sets up local storage and helpers first, then branches on DataHelper's consent
 * flag. With consent it runs initBase (WebView directory, crash capture) and then initThird (SDKs,
 * WeChat registration, analytics, stored device and version fields). Without consent it only turns
 * collection auth off. Captured crashes are parsed, compressed and posted through NetThread, and
 * each tombstone is deleted once the server answers.
 */
package net.miberen.catrepair;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.thinkingdata.analytics.TDAnalytics;
import cn.thinkingdata.analytics.TDConfig;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.fenvivel.patchtinker.tinker.ApplicationLike;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.zlw.main.recorderlib.RecordManager;
import com.renlaria.fragmentation.Fragmentation;
import com.renlaria.fragmentation.helper.ExceptionHandler;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.download.VoiceDownload;
import net.miberen.catrepair.emoji.EmoConfigManager;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.Config;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.LifecycleCallbacks;
import net.miberen.catrepair.tool.ThirdPartyConfig;
import net.miberen.catrepair.util.ApiEnvironment;
import net.miberen.catrepair.util.CompressStrUtil;
import net.miberen.catrepair.util.UtilURL;

import org.json.JSONException;
import org.json.JSONObject;

import xcrash.ICrashCallback;
import xcrash.TombstoneManager;
import xcrash.TombstoneParser;
import xcrash.XCrash;

public class App extends ApplicationLike {

    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api;
    /**
     * Written only by exit(), which copies LifecycleCallbacks' list here; otherwise it stays null.
     */
    private List<Activity> activitys = null;
    ///微信
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";   // 填移动应用(App)的 AppId，非公众号的 AppId，开发者可以查看自己创建的 AppId

    /**
     * Passed to each NetThread built in sendReport; it stays null until setMyMainHandler is
     * called.
     */
    private Handler myMainHandler;

    public Handler getMyMainHandler() {
        return myMainHandler;
    }

    public void setMyMainHandler(Handler myMainHandler) {
        this.myMainHandler = myMainHandler;
    }

    /**
     * The wrapped Application goes to the superclass, and every getApplication() call below
     * returns it.
     */
    public App(Application application) {
        super(application);
    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // Runs after super so the secondary dex files are loaded before onCreate touches any class
        // in them.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //切换环境
        ApiEnvironment.setCurrentEnvironment(ApiEnvironment.PRODUCTION);
        // The environment is set first, so every init call after it runs with PRODUCTION already
        // selected.
        Config.initDir(getApplication());
        // InitData runs before getProtocol is read at the consent check below.
        DataHelper.getInstance(getApplication()).InitData();
        EmoConfigManager.getInstance().init(getApplication());
        GlobalStatistics.init(getApplication());
        GlobalToast.init(getApplication());
        VoiceDownload.getInstance().init(getApplication());

        // 用户同意协议后才初始化第三方组件
        if (DataHelper.getInstance(getApplication()).getProtocol()) {
            JCollectionAuth.setAuth(getApplication(), true);
            initBase();
            initThird();
        } else {
            JCollectionAuth.setAuth(getApplication(), false);
        }

        // Installed on both branches of the consent check; exceptions handed to this handler are
        // dropped.
        Fragmentation.builder()
                // 不显示栈视图悬浮球
                .stackViewMode(0)
                .debug(true)
                .handleException(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {
                    }
                })
                .install();
    }

    /**
     * The WebView step comes first because Android only accepts a data directory suffix before any
     * WebView is created in the process.
     */
    public void initBase() {

        initWebView();
        ///异常捕捉
        initCrashTools();
    }

    /// 出现异常的时候捕获并且上传到服务器的工具
    private void initCrashTools() {
        final XCrash.InitParameters initParameters = new XCrash.InitParameters();
        //----xCrash通用初始化参数----
        //此处，添加了app版本信息

        String versionname ="";
        // If the package lookup fails, versionname stays "" and crash reports carry an empty
        // version.
        PackageManager manager = getApplication().getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(getApplication().getPackageName(), 0);
            int versionCode = info.versionCode;
            versionname = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        initParameters.setAppVersion(versionname);
        //此处，设置java-crash捕获后，是否让系统再捕获处理一次，用以适配其他第三方异常捕获工具
        initParameters.setJavaRethrow(true);
        //此处，设置不需要捕获java-fd
        initParameters.setJavaDumpFds(false);
        //此处，设置native-crash捕获后，是否让系统再捕获处理一次，用以适配其他第三方异常捕获工具
        initParameters.setNativeRethrow(true);
        //----xCrash回调----
        //在回调中，发送异常的tombstone文件至服务器
        //此处的finalVersionname为app本身的版本信息，作为上报参数上传。

        String finalVersionname = versionname;
        // A single callback serves Java crashes, ANRs and native crashes. versionname is
        // reassigned inside the try, so the anonymous class captures the effectively final copy
        // finalVersionname instead.
        final ICrashCallback callback = new ICrashCallback() {
            @Override
            public void onCrash(String logPath, String emergency) {
                sendReport(finalVersionname, logPath, emergency);
            }
        };
        //java-crash 回调
        initParameters.setJavaCallback(callback);
        //anr 回调
        initParameters.setAnrCallback(callback);
        //native-crash 回调
        initParameters.setNativeCallback(callback);

        // Any callback set above only takes effect through this call.
        XCrash.init(getApplication(), initParameters);
    }

    ///上报错误数据
    private void sendReport(String app_version, String logPath, String emergency){
        try {
            Map<String, String> map = TombstoneParser.parse(logPath, emergency);
            JSONObject jsonObject = new JSONObject(map);
            ///这里压缩一下数据，把流量消耗降低一点
            String errordata = jsonObject.toString();
            String compressdata = CompressStrUtil.getInstance().compress(errordata);
            // The app's main handler goes to NetThread; it is null if setMyMainHandler was never
            // called.
            NetThread nt = new NetThread(getMyMainHandler());
            nt.sendErrorReport(1515,app_version,compressdata);
            // The tombstone is deleted only once the server has answered; a failed upload ("")
            // keeps it.
            nt.StartThread(new NetThread.OnMsgListener() {
                @Override
                public void onMsg(int msgtype, int type, String keyword, String respose, String operid) {
                    if (!respose.isEmpty()) {
                        TombstoneManager.deleteTombstone(logPath);
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    ///解决web存在多进程的时候，两个进程使用了相同的web dir 导致的问题
    private void initWebView(){
        // Android P 以后改进，版本高于P 就加上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The process name is found by pid, because one package may run in several processes.
            String processName = getProcessName(getApplication().getApplicationContext());
            // 非主进程加后缀
            if (!getApplication().getApplicationContext().getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }



    /**
     * Walks the running processes and returns the name of the one whose pid is this process's.
     * Returns null when context is null or no entry matches.
     */
    private String getProcessName(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;

    }

    /**
     * ThirdPartyConfig needs preInit before init. The X5 setup runs on its own thread so onCreate
     * does not wait for it, while the remaining steps run on the calling thread.
     */
    public void initThird() {
        ThirdPartyConfig.getInstance().preInit(getApplication());
        ThirdPartyConfig.getInstance().init();

        new Thread() {
            public void run() {
                initThreadThird();
            }
        }.start();

        regToWx();

        RecordManager.getInstance().init(getApplication(), true);

        initTDAnalytics();

        /// 记录一下应用id
        // 获取 android id
        String androidID = Settings.Secure.getString(getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
        // Stores the device's ANDROID_ID so it can be read back later through DataHelper.
        DataHelper.getInstance(getApplication()).setAppinnermcode(androidID);

        /// 记录版本信息
        PackageManager pm = getApplication().getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(getApplication().getPackageName(), 0);
            DataHelper.getInstance(getApplication()).setAppextraversion(info.versionName);
            // The int code is stored as text; for example, 68 becomes "68".
            DataHelper.getInstance(getApplication()).setAppinnercode(info.versionCode + "");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


    }


    public void initTDAnalytics() {
        // Analytics starts in NORMAL mode before any property is set on it.
        TDConfig config = TDConfig.getInstance(getApplication(), "YOUR_TD_APP_ID", "https://analytics.example");
        config.setMode(TDConfig.TDMode.NORMAL);
        TDAnalytics.init(config);
        JSONObject obj = new JSONObject();
        // The channel is read from the manifest meta-data key UMENG_CHANNEL and set as a super
        // property, so it is attached to every event sent afterwards.
        String name = UtilURL.getAppMetaData(getApplication(), "UMENG_CHANNEL");
        try {
            obj.put("appchannel", name);
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked here, which would end onCreate.
            throw new RuntimeException(e);
        }
        TDAnalytics.setSuperProperties(obj);
        TDAnalytics.enableAutoTrack(51);
    }

    /**
     * Runs on the background thread started in initThird.
     */
    public void initThreadThird() {
        initX5();
    }

    private void initX5() {
        // These TBS settings are applied before initX5Environment, so they are in place when the
        // environment starts.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        //调用初始化接口
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean b) {
                // Only logs whether the X5 view init succeeded; onCreate does not wait for it.
                Log.d("app", " onViewInitFinished is " + b);
            }

            @Override
            public void onCoreInitFinished() {

            }
        };
        QbSdk.initX5Environment(getApplication().getApplicationContext(), cb);
    }

    //开始退出
    public void exit() {
        // Every tracked activity is finished, then the process ends with System.exit(0), even when
        // the list is null or empty.
        activitys = LifecycleCallbacks.getActivitys();
        if (activitys != null && activitys.size() > 0) {
            for (Activity activity : activitys) {
                activity.finish();
            }
        }
        //杀死该应用进程
        System.exit(0);
    }

    /**
     * 注册到微信
     */
    private void regToWx() {

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(getApplication(), APP_ID, true);

        // 将应用的appId注册到微信
        api.registerApp(APP_ID);

        //动态监听微信启动广播进行注册到微信
        BroadcastReceiver wxReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // The broadcast is reported to the push tracking helper before the AppId is
                // registered again.
                TAPushTrackHelper.trackBroadcastReceiverNotification(this, context, intent);
                // 将该app注册到微信
                api.registerApp(APP_ID);
            }
        };
        IntentFilter wxFilter = new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        // WeChat sends this broadcast from its own app. With targetSdkVersion 34, Android 14 and
        // later throw a SecurityException for a receiver registered without an export flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and higher the receiver is registered with RECEIVER_EXPORTED so broadcasts
            // from another app can reach it.
            getApplication().registerReceiver(wxReceiver, wxFilter, Context.RECEIVER_EXPORTED);
        } else {
            getApplication().registerReceiver(wxReceiver, wxFilter);
        }
    }
}
