/*
 * Hosts a WebView that shows an H5 page and links it to native screens. onCreate builds the
 * address from the launch intent, sets up the WebView and its two clients, and starts a background
 * version check; the check's result reaches the page through myWebHandler and
 * notifyWebVersionStatus. The page calls back in two ways: custom URL schemes caught in
 * MyWebViewClient.shouldOverrideUrlLoading, which open scanning, sharing, login and other screens,
 * and the jsi object. Results come back through onActivityResult, onRequestPermissionsResult and
 * EventBus, and are pushed into the page with evaluateJavascript calls to page functions such as
 * appcodereturn, appgamereturn and appisrefshreturn.
 */
package net.miberen.catrepair.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.MainActivity;
import net.miberen.catrepair.R;
import net.miberen.catrepair.camera.CaptureActivity;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityNewhtmlwebviewBinding;
import net.miberen.catrepair.event.ShareResultEvent;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.InstallApk;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.tool.download.SelfUpdateHelper;
import net.miberen.catrepair.tool.download.UpdateInfo;
import net.miberen.catrepair.ui.activity.aichat.AIGLRoleListActivity;
import net.miberen.catrepair.ui.activity.integralmall.AppMallDetailActivity;
import net.miberen.catrepair.ui.activity.prizeexchange.PrizeExchangeActivity;
import net.miberen.catrepair.ui.activity.taskcenter.TaskCenterActivity;
import net.miberen.catrepair.ui.dialog.CustomPermissionDialog;
import net.miberen.catrepair.util.AssetUtils;
import net.miberen.catrepair.util.DonwloadSaveImgUtil;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.UtilURL;
import net.miberen.catrepair.util.loadDialogUtils;
import net.miberen.catrepair.view.Private_popWindow;
import net.miberen.catrepair.view.ShareDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NewHtmlWebActivity extends Activity {

    /**
     * What code that myWebHandler treats as "reload urlAddress"; the freshhttp: scheme sends it.
     */
    public static final int MSG_START=1;
    private ActivityNewhtmlwebviewBinding binding;

    /**
     * Page background as "#rrggbb"; onCreate replaces this default with the theme colour before it
     * is applied.
     */
    private String bodycolor="#f5f5f5";
    private Context mContext;
    private WebView webView;
    /**
     * Passed unchanged into MyWebViewClient together with modeHtml; nothing in this class changes
     * either one after construction.
     */
    private boolean bzlName=false;
    /**
     * Address that every reload, share and token substitution uses; onCreate sets it from the
     * intent, and onActivityResult may rewrite it after a login.
     */
    private String urlAddress="";
    private String modeHtml="";
    private boolean needRefresh=false;
    private TextView titleView;
    private String webtitle="";
    private RelativeLayout rl_operation;

    /**
     * Counts how many times actReult has been sent, so onPageFinished sends it only on the first
     * finished page.
     */
    private int loadNum=0;
    /**
     * Share kind handed to ShareDialog: the sharehttp: scheme sets 3, shareactivityhttp: sets 5.
     */
    private int shareType=3;
    private String shareTitle="";
    private String shareContent="";
    private String shareUrl="";


    /**
     * Pending file-chooser callback from the page; it must receive exactly one onReceiveValue,
     * after which it is cleared to null.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Kept in a field so onActivityResult can pass request codes 10103 and 10104 to the Tencent
     * SDK with the listener set by ShareDialogByUrl.
     */
    private IUiListener iUiListener;

    private static final int REQUEST_CAMREA = 2;
    private static final int REQUEST_EXTERNAL_STORAGE = 3;
    private static final int FILE_CHOOSER_RESULT_CODE = 10002;

    //活动返回结果
    private String actReult;
    private String gameId;
    /**
     * openaddr is the first address loaded and curaddr the last finished one; the back button
     * compares them to choose between going back in history and closing.
     */
    private String openaddr="";
    private String curaddr="";

    private static final int MSG_VERSION_CHECK = 4;
    private SelfUpdateHelper g_helper;
    /**
     * Version state for the page: -1 until checkVersionStatus answers, then 1 (app is current) or
     * 2 (server has a newer code).
     */
    private int mVersionStatus = -1;

    private WebChromeClient.CustomViewCallback xCustomViewCallback;
    private Dialog loadDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Passes the launch intent to the analytics push helper before super.onCreate.
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);

        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        setContentView(R.layout.activity_newhtmlwebview);
        mContext=this;

        // Guarded so the subscription is not added twice; onDestroy removes it.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        Intent mIntent=getIntent();
        String cmpturl=mIntent.getStringExtra("redirecturl");
        String []titles=new String[]{mIntent.getStringExtra("title")};
        int isredirect=mIntent.getIntExtra("isredirect",0);
        this.gameId=mIntent.getStringExtra("gameId");
        actReult=mIntent.getStringExtra("actReult");

        titleView=(TextView)findViewById(R.id.tv_title);
        rl_operation=(RelativeLayout)findViewById(R.id.rl_operation);
        titleView.setText(titles[0]);

        // Chooses how the address is built from the isredirect extra: 0 adds the stored token
        // through GetH5URL, 2 goes through GetQQH5URL with the token, 3 uses redirecturl as given,
        // and any other value (for example 1) goes through GetH5NURL without a token.
        if(isredirect==0){
            urlAddress= UtilURL.GetH5URL(DataHelper.getInstance().getUserinfo().getToken(),cmpturl);
        }else if(isredirect==2){
            urlAddress= UtilURL.GetQQH5URL(DataHelper.getInstance().getUserinfo().getToken(),cmpturl);
        }else if(isredirect==3){
            urlAddress=cmpturl;
        }else{
            urlAddress=UtilURL.GetH5NURL(cmpturl);
        }

        // Keeps the starting address so the back button can tell when the current page is still
        // the entry page.
        openaddr=urlAddress;
        loadDialog= loadDialogUtils.createLoadingDialog(this, "加载中...");

        ImageView leftBtn=(ImageView)findViewById(R.id.left);
        leftBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(webView.canGoBack()&&!openaddr.contains(curaddr)){
                    webView.getSettings().setCacheMode(2);//WebSettings.LOAD_NO_CACHE
                    webView.goBack();

                }else{
                    // Blanking the page before finish stops any running script or media; result
                    // code 1 tells the caller the screen was left normally.
                    webView.loadUrl("about:blank");
                    Intent intent = new Intent();
                    NewHtmlWebActivity.this.setResult(1,intent);
                    finish();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
            }
        });

        webView = (WebView)findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//启用js
        webSettings.setSupportZoom(false);  //不支持缩放
        webSettings.setNeedInitialFocus(false);//当webview调用requestFocus时为webview设置节点。
        webSettings.setPluginState(WebSettings.PluginState.ON);

        webSettings.setAllowFileAccess(false); // 对本地资源的访问
        webSettings.setAllowUniversalAccessFromFileURLs(false); // 允许网页执行的一些特定的操作
        webSettings.setAllowFileAccessFromFileURLs(false); // 允许运用file的方式访问file类型的资源文件
        webSettings.setBuiltInZoomControls(true);  // 支持缩放
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadsImagesAutomatically(true);  //支持自动加载图片
        webSettings.setBlockNetworkImage(false);
        webView.requestFocusFromTouch();//支持获取手势焦点
        webSettings.setTextZoom(100);//设置文本的缩放倍数，默认为 100

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Appends " androidrepair" to the default user-agent, so pages can tell this WebView apart
        // from a plain browser.
        String userAgent = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(userAgent + " androidrepair");//设置自定义UserAgent

        // On API 16 and later the setter is called directly, which overrides the false set above;
        // older releases reach it through reflection, and a missing method is only logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        } else {
            try {
                Method setAllowUniversalAccessFromFileURLs = webView.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (setAllowUniversalAccessFromFileURLs != null) {
                    setAllowUniversalAccessFromFileURLs.invoke(webView.getSettings(), true);
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        // Removes the objects that some older system WebViews add under these names, so jsi is the
        // only Java object the page can reach.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.addJavascriptInterface(new JSInterface(this), "jsi");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // getColor returns ARGB, and substring(2, 8) drops the alpha byte. For example, opaque
        // white 0xFFFFFFFF gives "ffffffff", then "ffffff", then "#ffffff".
        bodycolor = "#" + Integer.toHexString(mContext.getResources().getColor(R.color.dn_color_white)).substring(2, 8);
        webView.setBackgroundColor(Color.parseColor(bodycolor));


        // All three night-mode branches do the same thing: when the WebView allows forced dark, it
        // is switched off, so the page keeps its own colours in every mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 起关闭网页的强制深色渲染
            int uiModeManager = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if(uiModeManager== Configuration.UI_MODE_NIGHT_YES){
                // 夜间模式
                boolean isDark = webView.isForceDarkAllowed();
                if (isDark) {
                    webView.getSettings().setForceDark(WebSettings.FORCE_DARK_OFF);
                }
            }else if(uiModeManager==Configuration.UI_MODE_NIGHT_NO){
                // 日间模式
                boolean isDark = webView.isForceDarkAllowed();
                if (isDark) {
                    webView.getSettings().setForceDark(WebSettings.FORCE_DARK_OFF);
                }
            }else{
                // 跟随系统
                boolean isDark = webView.isForceDarkAllowed();
                if (isDark) {
                    webView.getSettings().setForceDark(WebSettings.FORCE_DARK_OFF);
                }
            }

        }

        // The first load starts here; the custom clients below are set right after, on the same
        // main-thread pass.
        webView.loadUrl(urlAddress);
        webView.setWebViewClient(new MyWebViewClient(this, modeHtml, bzlName));
        webView.setWebChromeClient(new WebChromeClient() {

            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }


            //5.0 js call this for choosing file
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // A chooser that is still pending gets null first, so the page is not left waiting
                // on an older request when a new one starts.
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                    uploadMessageAboveL = null;
                }

                uploadMessageAboveL = filePathCallback;

                // The intent comes from the page's own input attributes; if no activity can handle
                // it, the callback is dropped and false tells the WebView that no chooser was
                // shown.
                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, FILE_CHOOSER_RESULT_CODE);
                } catch (ActivityNotFoundException e) {
                    uploadMessageAboveL = null;
                    return false;
                }
                return true;
            }

            public void onProgressChanged(WebView view, int i) {
                super.onProgressChanged(view, i);

                // Titles that start with "http" are treated as raw addresses and the title bar is
                // cleared. Otherwise only the part before the first underscore is kept; for
                // example, "Repair Guide_Site" shows "Repair Guide". webtitle keeps that text for
                // ShareMsg.
                String title=webView.getTitle();
                if(title!=null&&!title.startsWith("http")){
                    title=webView.getTitle();
                    String[] titlesSplit = title.split("\\_");
                    webtitle=titlesSplit[0];
                    titleView.setText(titlesSplit[0]);
                }else{
                    titleView.setText("");
                }


            }
        });

        // Long-press shows a save option only on images or image links; returning false for
        // everything else lets the WebView handle the press itself.
        webView.setOnLongClickListener(view -> {
            final WebView.HitTestResult hitTestResult = webView.getHitTestResult();
            if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                    hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                new AlertDialog.Builder(this)
                        .setItems(new String[]{"保存图片到本地"}, (di, which) -> {
                            String picSrc = hitTestResult.getExtra();
                            if (which == 0) {
                                // Downloads on a new thread because url2bitmap opens a network
                                // connection, which Android does not allow on the main thread.
                                new Thread(() -> url2bitmap(picSrc)).start();
                            }
                            ThinkingDataAutoTrackHelper.trackDialog(di, which);
                        })
                        .show();
                return true;
            }
            return false;
        });


        // Sharing needs the privacy protocol to be accepted: if it was not, a popup asks first,
        // and the share dialog opens only after acceptance, which also starts initThird.
        rl_operation.setOnClickListener(view -> {
            boolean protocol=DataHelper.getInstance().getProtocol();
            if(!protocol){

                // Position 0 is decline and does nothing; any other position counts as accept.
                Private_popWindow.OnItemClickListener listener=position -> {

                    switch (position) {
                        case 0:     //不同意
                            break;
                        default://同意
                            DataHelper.getInstance().saveProtocol(true);

                            //初始化消息推送  需要app同意隐私协议后才能初始化；

                            App app=ApplicationUtil.getUILApplication(NewHtmlWebActivity.this);
                            if(app!=null){
                                app.initThird();
                            }
                            ShareMsg(view);
                            break;
                    }

                };
                Private_popWindow window = new Private_popWindow(listener,NewHtmlWebActivity.this);


                final View vvv = findViewById(android.R.id.content);
                // Showing is delayed with postDelayed so the anchor content view is attached and
                // laid out before the popup uses it.
                vvv.postDelayed(() -> window.showAsDropDown(vvv), 30);
            }else{
                ShareMsg(view);
            }

            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Runs last in onCreate; its answer comes back to myWebHandler as MSG_VERSION_CHECK.
        checkVersionStatus();
    }

    /*
    保存图片（原理：先将Url图片转换成bitmap，再保存到相册）
    通过一个Url地址获取一个bitmap对象
     */
    public void url2bitmap(String imageUrl){
        try {

            // Runs on the background thread started by the long-press menu; toasts are sent back
            // with runOnUiThread.
            URL url=new URL(imageUrl);
            final URLConnection conn=url.openConnection();
            // The content length sets the buffer size. A length of -1 (unknown) or 0 makes the
            // BufferedInputStream constructor throw, so that case ends in the catch and shows the
            // failure toast.
            int lengthOfFile=((HttpURLConnection)conn).getContentLength();
            conn.connect();
            InputStream is=conn.getInputStream();
            BufferedInputStream bs=new BufferedInputStream(is,lengthOfFile);
            Bitmap bitmap= BitmapFactory.decodeStream(bs);
            bs.close();
            is.close();
            // Saves only when decoding gave a bitmap and the device is API 24 or later; otherwise
            // the method ends with no toast. The file name is the "SXS_" prefix plus a
            // yyyyMMddHHmmss timestamp, for example SXS_20240101120000.jpg.
            if(bitmap!=null&&Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                save2Album(bitmap,new SimpleDateFormat("SXS_yyyyMMddHHmmss",Locale.CHINESE).format(new Date())+".jpg");
            }
        } catch (Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    GlobalToast.showToastShort("保存失败");
                }
            });
            e.printStackTrace();
        }
    }


    /*
    原理：新建一个照片文件，然后将已下载Bitmap对象以压缩模式写出到文件中，然后发送广播（android.intent.action.MEDIA_SCANNER_SCAN_FILE）刷新系统相册；
     */
    private void save2Album(Bitmap bitmap ,String fileName){
        // Writes straight into the public DCIM directory at quality 100, then asks the media
        // scanner on the main thread to index the new file.
        File file=new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),fileName);
        FileOutputStream outputStream=null;
        try {
            outputStream=new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG,100,outputStream);
            outputStream.flush();
            outputStream.close();
            runOnUiThread(() ->{
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.fromFile(file)));
                GlobalToast.showToastShort("保存成功");
            });

        } catch (Exception e) {
            runOnUiThread(() ->{
                GlobalToast.showToastShort("保存失败");
            });
            e.printStackTrace();

        }finally {
            // When the stream never opened, outputStream is still null; the NullPointerException
            // from close is swallowed here, as is the second close after a successful write.
            try {
                outputStream.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 当用户同意或拒绝权限后的回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request codes: 1 comes from the update helper's download, REQUEST_CAMREA from
        // openCamera, and 10001 leads to the page's file input.
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // g_helper is set only when checkUpdateForH5's listener showed the update
                    // dialog; if it is null, a granted permission does nothing.
                    if(g_helper != null)
                    g_helper.startDownload(this);
                } else {
                    GlobalToast.showToast("需要存储权限才能更新APP");
                }
                break;
            }

            case REQUEST_CAMREA: {
                // Scanning starts only when every requested permission was granted; the first
                // denial shows a toast and returns.
                if (grantResults.length > 0) {
                    for (int i = 0; i < grantResults.length; i++) {
                        if ((grantResults[i] != PackageManager.PERMISSION_GRANTED)) {
                            GlobalToast.showToastShort("某一个权限被拒绝了");
                            return;
                        }
                    }
                    Scan();

                }

            }
            break;
            case 10001: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openFileChooser();
                } else {

                    GlobalToast.showToast("需要存储权限才能上传文件");
                }
                break;
            }
        }
    }

    /**
     * Main-thread handler for background work: checkVersionStatus, NetThread and the update helper
     * all post here. Messages that arrive after the activity started finishing are dropped, so no
     * WebView call happens after onDestroy set it to null.
     */
    Handler myWebHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (isFinishing() || isDestroyed()) {
                return;
            }

            switch(msg.what){
                // Code 0 carries text in the "json" bundle entry and only shows it as a toast.
                case 0:
                    GlobalToast.showToastShort(msg.getData().getString("json"));
                    break;
                case MSG_START:
                    webView.loadUrl(urlAddress);
                    break;
                // The share callback only logs the "json" text, then reloads urlAddress so the
                // page shows its updated state.
                case 3://分享回调
                    Log.e("msg","分享的结果 回调 "+msg.getData().getString("json"));
                    webView.loadUrl(urlAddress);
                    break;

                //版本检测结果
                case MSG_VERSION_CHECK:
                    // Stored as well as sent, so onPageFinished can send it again to every page
                    // loaded later.
                    int status = msg.arg1;
                    mVersionStatus = status;
                    notifyWebVersionStatus(status);
                    break;
                // Clears the update flag, records the downloaded file path, then starts
                // installation; an empty or missing path only clears the flag.
                case 1213://app更新准备安装
                    DataHelper.getInstance().SetIsUpdate(false);
                    String path = msg.getData().getString("json");
                    if (path != null && !path.isEmpty()) {
                        DataHelper.getInstance().setIsupdatefile(path);
                        new InstallApk(NewHtmlWebActivity.this).installApk(new File(path));
                    }
                    break;

            }
            super.handleMessage(msg);
        }
    };

    /**
     * 检测更新
     */
    private void checkUpdateForH5(){
        // Started by the updatehttp: scheme. The listener runs when SelfUpdateHelper reports, and
        // both checks stop work once the activity is finishing.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        SelfUpdateHelper.OnUpdateListener listener=new SelfUpdateHelper.OnUpdateListener(){
            @Override
            public void onUpdate(SelfUpdateHelper helper, final UpdateInfo info, boolean canceledUpdate) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // The dialog is shown only when canceledUpdate is true; a utype of 1 is passed as
                // the dialog's boolean. Keeping helper in g_helper lets permission request code 1
                // start the download later.
                if (canceledUpdate) {
                    g_helper = helper;
                    helper.showUpdateDialog(info.getUtype() == 1,NewHtmlWebActivity.this);
                }
            }
        };
        // Prefers the application's main handler and falls back to myWebHandler, whose code 1213
        // installs a finished download.
        Handler helper = ApplicationUtil.getUILApplication(this).getMyMainHandler();
        if(helper == null) {
            helper = myWebHandler;
        }
        SelfUpdateHelper.register(listener, this, helper);
    }

    private void openFileChooser() {

        // Clicks the first file input on the page, which makes the WebView call onShowFileChooser;
        // a page with no file input gets nothing.
        String javaScript = "document.querySelector('input[type=\"file\"]').click();";
        webView.evaluateJavascript(javaScript, null);
    }


    public class JSInterface {

        private Context context;

        public JSInterface(Context context) {
            this.context = context;
        }

        // 查看帖子的图片
        @JavascriptInterface
        public void openImage(String imageUrls, String imageTitles, int position){
            // Forwards the page's image list, the titles and the starting index unchanged to
            // ShowWebImageActivity, together with image_type set to true.
            Intent intent=new Intent();
            intent.putExtra("image_urls",imageUrls);
            intent.putExtra("position",position);
            intent.putExtra("image_titles",imageTitles);
            intent.putExtra("image_type",true);
            intent.setClass(context,ShowWebImageActivity.class);
            context.startActivity(intent);

        }

        @JavascriptInterface
        public void read(String sendID, String hfString, String N){

        }

        @JavascriptInterface
        public void wake(String snPkginfo){

        }


        @JavascriptInterface
        public void changeclose(String json){
            // Lets the page close the screen with the same result code 1 and slide-out animation
            // as the back button.
            Intent intent=new Intent();
            NewHtmlWebActivity.this.setResult(1,intent);
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }


        //需要刷新当前的界面
        @JavascriptInterface
        public void activeReload(){
            // Only sets a flag; onRestart reads it and asks the page to refresh. The flag is never
            // cleared, so every later restart asks again.
            needRefresh=true;
        }


        @JavascriptInterface
        public void shareMore(String json){


        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode){
            case FILE_CHOOSER_RESULT_CODE: {
                // Chooser results with no pending callback are ignored.
                if (null == uploadMessageAboveL) {
                    return;
                }
                Uri[] result = null;
                // A cancel or an empty result sends null to the page. Multi-select fills the array
                // from ClipData; a single data URI, when present, replaces that array. For
                // example, three picks with no data string give three Uris, and a single pick
                // gives one.
                if (resultCode == RESULT_OK && data != null) {
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();
                    if (clipData != null) {
                        result = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            result[i] = item.getUri();
                        }
                    }
                    if (dataString != null) {
                        result = new Uri[]{Uri.parse(dataString)};
                    }
                }
                uploadMessageAboveL.onReceiveValue(result);
                uploadMessageAboveL = null;
            }
            case 99:
            {
                // The file-chooser case has no break, so control arrives here too; this check
                // limits scan handling to request 99. A scan counts only with resultCode 1 and a
                // string in "extra_string".
                if( requestCode == 99 )
                {
                    if(resultCode == 1 && data != null)
                    {
                        Bundle bundle = data.getExtras();
                        String re = bundle.getString("extra_string");
                        scanResult(re);
                    }
                }
            }
                break;
            case 10103:
            case 10104:
                // QQ login and share results are passed to the Tencent SDK, which reports to the
                // listener set by ShareDialogByUrl.
                Tencent.onActivityResultData(requestCode,resultCode,data,iUiListener);
                    break;

            default:
                break;
        }


        // Code 111 is used by the login, task-centre, post and AI-role screens. On return, an
        // empty "token=&" in the address is filled with the now-stored token. For example,
        // "…?token=&id=5" with token "a b" becomes "…?token=a+b&id=5". If the encoding fails, the
        // marker is removed instead.
        if(requestCode==111){
            String token=DataHelper.getInstance(getApplicationContext()).getUserinfo().getToken();
            String token2="";
            try {
                token2= URLEncoder.encode(token, "utf-8");
                token2="token="+token2+"&";
            } catch (UnsupportedEncodingException e) {
                token2="";
            }
            urlAddress=urlAddress.replace("token=&",token2);

            webView.loadUrl(urlAddress);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the News.html asset through AssetUtils.openEncryptedString; any failure returns an
     * empty string.
     */
    public String GetNewsHtmlString(){
        String html="";

        try {
            html = AssetUtils.openEncryptedString(getAssets(),"News.html");
        } catch (Exception e) {

        }

        return html;

    }

    /**
     * Same as GetNewsHtmlString but for GL.html; any failure returns an empty string.
     */
    public String GetGLHtmlString(){
        String html="";

        try {
            html = AssetUtils.openEncryptedString(getAssets(),"GL.html");
        } catch (Exception e) {

        }

        return html;

    }




    /**
     * Empty names count as not installed; otherwise the package is installed exactly when
     * getPackageInfo finds it.
     */
    private boolean isAppInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) return false;
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        super.onResume();
        webView.onResume();

        // Pairs with pauseTimers in onPause. Those timers are shared by every WebView in the
        // process, so each pause must be matched by this resume.
        webView.resumeTimers();
        // Forces portrait unless landscape was requested.
        if(getRequestedOrientation()!= ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
            setRequestedOrientation (ActivityInfo. SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
        webView.pauseTimers(); //小心这个！！！暂停整个 WebView 所有布局、解析、JS。
    }


    @Override
    protected void onRestart() {
        super.onRestart();

        // Set only by jsi.activeReload; it calls the page's refresh function instead of reloading
        // the address.
        if(needRefresh){
            reloadWebview();
        }

    }

    @Override
    protected void onDestroy() {
        // Order matters: blank the page and stop loading, detach both clients so no callback
        // reaches this activity, remove the view from its parent, then destroy it. Setting the
        // field to null makes the later webView null checks skip their script calls.
        if (webView != null) {
            webView.loadUrl("about:blank");
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);

            ViewGroup parent = (ViewGroup)webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
        webView.removeAllViews();
        webView.destroy();
        webView=null;
    }
        // Balances the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监听到返回按钮点击事件
        if (keyCode ==  KeyEvent.KEYCODE_BACK) {
                // The back key always closes the screen with result 1; unlike the title bar's back
                // button, it never steps back through WebView history.
                webView.loadUrl("about:blank");
                Intent intent = new Intent();
                this.setResult(1,intent);
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Sets result 1 before the system back handling finishes the activity, so the caller gets
        // the same code as from the other close paths.
        final Intent intent = new Intent();
        this.setResult(1,intent);
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE){
            int orientation=getResources().getConfiguration().orientation;
        }



    }


    /**
     * Handles navigation and page-load events. It holds the activity and the html and bzlName
     * values it was built with, and writes curaddr and clears the loading dialog in the enclosing
     * activity.
     */
    private class MyWebViewClient extends WebViewClient {
        private Activity activity;
        private String urlNew="";
        private String html="";
        private boolean bzlName=false;
        public MyWebViewClient(Activity activity, String html,boolean bzlName) {
            this.html=html;
            this.activity = activity;
            this.bzlName=bzlName;
        }

        /**
         * True for plain http: addresses, except those starting with the showbigpic.html page
         * prefix; https: and every other scheme give false.
         */
        public boolean checkURL(String murlAddress)
        {
            if (murlAddress.startsWith("http:") && !murlAddress.startsWith("http://www.site.example/showbigpic.html?"))
            {
                return true;
            }
            return false;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return null;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // http and https loads stay in the WebView (false at the end). Every other scheme is
            // consumed: the two camera and update schemes are handled first, then the rest are
            // matched by prefix.
            if (!(url.startsWith("http:") || url.startsWith("https:"))) {
                if(url.startsWith("opencamerascan:")) {
                    openCamera();
                    return true;
                }
                else if(url.startsWith("updatehttp:")) {
                    checkUpdateForH5();
                    return true;
                }
                else{
                    // Every remaining scheme is first handed to the system with ACTION_VIEW.
                    // Failures, such as no app for the scheme, are ignored, and the prefix checks
                    // below still run.
                    try {
                        //唤起相应app
                        Uri uri = Uri.parse(url);
                        Intent i = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(i);

                    } catch (Exception e) {
                    }
                    if(url.startsWith("snssdk1128://")) {
                        if(isAppInstalled("com.ss.android.ugc.aweme")){
                            Uri uri2 = Uri.parse(url);
                            Intent i2 = new Intent(Intent.ACTION_VIEW, uri2);
                            startActivity(i2);
                            return true;
                        }else{
                            GlobalToast.showToast("请先安装抖音");
                            return true;
                        }
                    }
                    else if(url.startsWith("bilibili://"))
                    {
                        if(isAppInstalled("tv.danmaku.bili"))
                        {
                            Uri uri2 = Uri.parse(url);
                            Intent i2 = new Intent(Intent.ACTION_VIEW, uri2);
                            startActivity(i2);
                            return true;
                        }
                        else{
                            GlobalToast.showToast("请先安装哔哩哔哩");
                            return true;
                       }
                    }
                    else if(url.startsWith("menuhttp:")){

                        final String prefix = "menuhttp:";
                        // replace removes every "menuhttp:" in the address, not just the first,
                        // and the rest is split on ':'. For example, "menuhttp:2" calls
                        // jumpToMain(2, 0), "menuhttp:0:3" calls jumpToMain(0, 3), and "menuhttp:"
                        // splits to one empty part and does nothing.
                        String prex = url.replace(prefix, "");
                        String[] splits;
                        splits = prex.split(":");

                        if(splits.length>0){
                            int firstData = 0;
                            int secondData = 0;
                            if(splits.length==1){
                                if(splits[0]!=null&&!"".equals(splits[0])){
                                    try {
                                        firstData = NumberParseUtil.parseInt(splits[0], 0);
                                        jumpToMain(firstData, secondData);
                                    } catch (Exception e) {
                                    }
                                }


                            }else if(splits.length>1){

                                // With two or more parts, an exception while parsing either number
                                // ends the handling without jumping; an empty part leaves that
                                // index at 0.
                                if(splits[0]!=null&&!"".equals(splits[0]))
                                    try {
                                        firstData = NumberParseUtil.parseInt(splits[0], 0);
                                    } catch (Exception e) {
                                        return true;
                                    }
                                if(splits[1]!=null&&!"".equals(splits[1]))
                                    try {
                                        secondData = NumberParseUtil.parseInt(splits[1], 0);
                                    } catch (Exception e) {
                                        return true;
                                    }
                                jumpToMain(firstData, secondData);


                            }
                        }

                        return true;
                    }
                    else if(url.startsWith("freshhttp:")){ //刷新页面
                            myWebHandler.sendEmptyMessage(MSG_START);
                        return true;
                    }else if(url.startsWith("loginhttp:")){ //跳转登录页
                        Intent intent = new Intent();
                        intent.putExtra("next","show");
                        intent.setClass(NewHtmlWebActivity.this, AppLoginActivity.class);
                        startActivityForResult(intent,111);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        return true;
                    }else if(url.startsWith("sharehttp:")){

                        final String prefix = "sharehttp:";
                        String prex = url.replace(prefix,"");
                        String[] splits;
                        splits = prex.split("@@");

                        if(splits!=null){
                            if(splits.length==3){
                                try {
                                    shareTitle= URLDecoder.decode(splits[0], StandardCharsets.UTF_8.name());
                                    shareContent=URLDecoder.decode(splits[1],StandardCharsets.UTF_8.name());
                                } catch (UnsupportedEncodingException exception) {
                                    exception.printStackTrace();
                                }
                                shareUrl=splits[2];
                                shareType=3;

                                ShareDialogByUrl(shareTitle,shareContent,shareUrl);
                            }
                        }
                        return true;
                    }
                    else if(url.startsWith("shareactivityhttp:")){

                        final String prefix = "shareactivityhttp:";
                        // Same layout and decoding as sharehttp:, but shareType 5 makes the dialog
                        // show the activity share kind.
                        String prex = url.replace(prefix,"");
                        String[] splits;
                        splits = prex.split("@@");

                        if(splits!=null){
                            if(splits.length==3){
                                try {
                                    shareTitle= URLDecoder.decode(splits[0], StandardCharsets.UTF_8.name());
                                    shareContent=URLDecoder.decode(splits[1],StandardCharsets.UTF_8.name());
                                } catch (UnsupportedEncodingException exception) {
                                    exception.printStackTrace();
                                }
                                shareUrl=splits[2];
                                shareType=5;

                                ShareDialogByUrl(shareTitle,shareContent,shareUrl);
                            }
                        }
                        return true;
                    }

                    else if(url.startsWith("signhttp:")){
                        // Opened for result 111, so coming back reloads the page with the token
                        // filled in by onActivityResult; posthttp: and catnesthttp: work the same
                        // way.
                        Intent intent = new Intent();
                        intent.setClass(NewHtmlWebActivity.this, TaskCenterActivity.class);
                        startActivityForResult(intent,111);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        return true;
                    }else if(url.startsWith("posthttp:")){

                        Intent intent = new Intent();
                        intent.setClass(NewHtmlWebActivity.this, SendMsgNewActivity.class);
                        startActivityForResult(intent,111);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        return true;
                    }else if(url.startsWith("catnesthttp:")){

                        Intent intent = new Intent();
                        intent.setClass(NewHtmlWebActivity.this, AIGLRoleListActivity.class);
                        startActivityForResult(intent,111);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        return true;
                    }else if(url.startsWith("invitehttp:")){

                        NewHtmlWebActivity mActivity = NewHtmlWebActivity.this;
                        // Started without a request code, so returning from the invite screen does
                        // not reload the page.
                        Intent intent = new Intent(mActivity, InviteNewUsersActvitiy.class);
                        startActivity(intent);

                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        return true;
                    }else if(url.startsWith("pointsmallhttp:")){

                        final String prefix = "pointsmallhttp:";
                        // An empty remainder opens the prize exchange screen. Otherwise the
                        // remainder becomes the "id" extra of the mall detail screen; for example,
                        // "pointsmallhttp:42" opens item "42".
                        String prex = url.replace(prefix,"");

                        Intent intent = new Intent();
                        if(prex==null||"".equals(prex)){
                            intent.setClass(NewHtmlWebActivity.this, PrizeExchangeActivity.class);

                        }
                        else{
                            intent.setClass(NewHtmlWebActivity.this, AppMallDetailActivity.class);

                            Bundle bundle = new Bundle();
                            bundle.putString("id", prex);//传值不可为空
                            intent.putExtras(bundle);
                        }
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        return true;
                    }
                    //跳转指定页面
                    else if(url.startsWith("articleshttp:")){
                        String content="";
                        String tittle="";
                        final String prefix = "articleshttp:";
                        String prex = url.replace(prefix, "");
                        // Expects "type@@json"; with any other part count both extras are empty
                        // strings, and AppContentActivity is still opened.
                        String[] splits = prex.split("@@");
                        if(splits!=null){
                            if(splits.length==2){
                                tittle=splits[0];
                                content=splits[1];
                            }
                        }
                        if (isFinishing() || isDestroyed()) {
                            return true;
                        }
                        Intent intent =new Intent(NewHtmlWebActivity.this,AppContentActivity.class);
                        intent.putExtra("json",content);
                        intent.putExtra("type",tittle);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                        return true;
                    }

                    // Unmatched non-web schemes are consumed too, so the WebView never tries to
                    // load them itself.
                    return true;
                }

            }

            return false;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Turns JavaScript on again at the start of every page, so each page runs with it
            // enabled whatever was set before.
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }

        //页面加载完成
        @Override
        public void onPageFinished(WebView view, String url) {


            // Records the finished address for the back button's history check and closes the
            // loading dialog created in onCreate.
            curaddr=url;
            loadDialogUtils.closeDialog(loadDialog);
            // gameId is sent until appgamereturn's callback clears it, so normally only the first
            // finished page receives it.
            if(!(gameId==null||"".equals(gameId))){
                userGame(gameId,"0","0");
            }

            // actReult goes to the page only on the first finished load; loadNum blocks later
            // loads.
            if(!"".equals(actReult)&&actReult != null&& loadNum ==0){
                setActReult(actReult);
                loadNum++;
            }

            // Each new page starts without the version global, so a known status is set again
            // after every load.
            if (mVersionStatus == 1 || mVersionStatus == 2) {
                notifyWebVersionStatus(mVersionStatus);
            }
            super.onPageFinished(view, url);

        }


    }

    //跳转首页不同的tab
    private void jumpToMain(int tabIndex ,int secondTabIndex){
        // turngroup picks the main tab. turnSecond is added only for tab 0, so a second index is
        // dropped for other tabs. This screen finishes after starting MainActivity with
        // FLAG_ACTIVITY_NEW_TASK.
        Intent intent =new Intent(this ,MainActivity.class);
        intent.putExtra("turngroup",tabIndex);
        if(tabIndex==0)
            intent.putExtra("turnSecond", secondTabIndex);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }


    //右上角分享
    private void ShareMsg(View view){

        // Nothing happens until onProgressChanged has stored a non-empty title, so an untitled
        // page gives no share dialog.
        if(webtitle==null||"".equals(webtitle)){

        }else{
            final ShareDialog shareDialog = new ShareDialog(this, R.style.BottomSheetEdit);
            // Shares the current urlAddress with the page title as type 3; copy-URL puts that same
            // address on the clipboard.
            shareDialog.setShareMsg(webtitle, "", "", urlAddress,
                    "", "");
            shareDialog.setType(3);
            shareDialog.setImgType(1);
            shareDialog.setClickListener(new ShareDialog.ClickListener() {
                @Override
                public void clickShareFriend() {

                }

                @Override
                public void clickShareType(int flag) {


                }

                @Override
                public void clickCollect() {
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }


                }

                @Override
                public void clickReport() {
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                }

                @Override
                public void clickEdit() {

                }

                @Override
                public void clickBlackList() {

                }

                @Override
                public void clickDelete(int position) {

                }

                @Override
                public void clickPic() {

                }

                @Override
                public void shareResult() {

                }

                @Override
                public void clickCopyUrl() {
                    ClipboardManager manager=(ClipboardManager)getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    manager.setText(urlAddress);
                    GlobalToast.showToastShort("复制成功");
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                }

                @Override
                public void clickSaveImg() {

                }
            });

            shareDialog.shareMsg();
            shareDialog.show();
        }
    }

    //内部填充的分享
    private void ShareDialogByUrl(String smallTitle, String msg, String murl){
        // onComplete from the Tencent SDK and the dialog's shareResult both lead to shareResut,
        // which reports the share to the server; errors, cancels and warnings are only logged.
        iUiListener=new IUiListener() {
            @Override
            public void onComplete(Object object) {
                Log.e("msg","结果onComplete  "+object.toString());
                shareResut();
            }

            @Override
            public void onError(UiError uiError) {
                Log.e("msg","结果onCompleteonError  "+uiError);
            }

            @Override
            public void onCancel() {
                Log.e("msg","结果onCancel  ");
            }

            @Override
            public void onWarning(int i) {
                Log.e("msg","结果onWarning  ");
            }
        };
        // shareType must already be set by the calling scheme branch, because it is read here when
        // the dialog is built.
        final ShareDialog shareDialog = new ShareDialog(this, R.style.BottomSheetEdit);
        shareDialog.setShareMsg(smallTitle, msg, "", murl, "", "");
        shareDialog.setType(shareType);
        shareDialog.setmIUiListener(iUiListener);
        shareDialog.setImgType(1);
        shareDialog.setClickListener(new ShareDialog.ClickListener() {
            @Override
            public void clickShareFriend() {

            }

            @Override
            public void clickShareType(int flag) {


            }

            @Override
            public void clickCollect() {
                if (shareDialog != null) {
                    shareDialog.dismiss();
                }


            }

            @Override
            public void clickReport() {
                if (shareDialog != null) {
                    shareDialog.dismiss();
                }
            }

            @Override
            public void clickEdit() {

            }

            @Override
            public void clickBlackList() {

            }

            @Override
            public void clickDelete(int position) {

            }

            @Override
            public void clickPic() {

            }

            @Override
            public void shareResult() {
                shareResut();
            }

            @Override
            public void clickCopyUrl() {
                ClipboardManager manager=(ClipboardManager)getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                manager.setText(murl);
                GlobalToast.showToastShort("复制成功");
                if (shareDialog != null) {
                    shareDialog.dismiss();
                }
            }

            @Override
            public void clickSaveImg() {
                // Image saving waits for storage permission: without it the permission dialog is
                // shown and the share dialog stays open; with it the image from
                // DataHelper.getHdfxt is downloaded and the dialog closes.
                if(verifyStoragePermissions(NewHtmlWebActivity.this)){
                    DonwloadSaveImgUtil.donwloadImg(NewHtmlWebActivity.this,DataHelper.getInstance().getHdfxt());

                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                }
            }
        });
        shareDialog.shareMsg();
        shareDialog.show();


    }


    //执行活动接口
    public void setActReult(String json) {
        // The json argument only decides whether anything is sent; the string that is escaped and
        // sent is the actReult field, which the only call here passes as json anyway.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if( json == null || "".equals(json))
            return;

        String jsCall="javascript:appcodereturn('"+escapeJsString(actReult)+"')";
        if(webView!=null){
            webView.evaluateJavascript(jsCall, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        }

    }

    /**
     * Escapes text for a single-quoted JavaScript literal: backslash, both quotes, CR, LF and
     * U+2028/U+2029, which end a line inside a JS string. For example, it's becomes it\'s and a\b
     * becomes a\\b. A null value throws, so callers check for null first.
     */
    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c); break;
            }
        }
        return sb.toString();
    }

    /**
     * Only appHtml is used; the second and third page arguments are always the literal '0'.
     * Clearing gameId in the callback stops later onPageFinished calls from sending it again.
     */
    private void userGame(String appHtml,String otherHtml,String gameHtml){


        String jsCall="javascript:appgamereturn('"+escapeJsString(appHtml)+"','0','0')";
        if(webView!=null) {
            webView.evaluateJavascript(jsCall, new ValueCallback<String>() {

                @Override
                public void onReceiveValue(String value) {
                    gameId="";
                }
            });
        }

    }


    private void reloadWebview(){
        // Calls the page's own refresh function instead of reloading the address, so the page
        // chooses what to update.
        String strCall="javascript:appisrefshreturn()";
        if(webView!=null) {
            webView.evaluateJavascript(strCall, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        }

    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this ,intent);

    }

    private void openCamera(){

        // Scanning needs a login: with no token, the login flow starts (through the privacy popup
        // if needed) and no scan happens.
        String token="";
        token=DataHelper.getInstance().getUserinfo().getToken();
        if(token==null||token.isEmpty()){
            getProtocolLogin();
            return;
        }

        // Without camera permission a custom dialog explains why first; "继续" asks the system with
        // REQUEST_CAMREA, and onRequestPermissionsResult calls Scan once every permission is
        // granted.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {

            CustomPermissionDialog.Builder builder = new CustomPermissionDialog.Builder(this);
            builder.setMessage("为了扫描二维码,需要使用摄像头");
            builder.setTitle("申请授权");
            builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    ActivityCompat.requestPermissions(NewHtmlWebActivity.this,
                            new String[]{Manifest.permission.CAMERA},
                            REQUEST_CAMREA);
                    ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
            builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
            builder.create().show();

        }else{
            Scan();
        }

    }
    private void Scan()
    {
        // Logs an analytics event, then opens the capture screen for request 99; its result comes
        // back to scanResult through onActivityResult.
        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("lmaoyx_page","扫码");
        Intent intent = new Intent(this,CaptureActivity.class);
        startActivityForResult(intent, 99);
    }

    public void scanResult(String result){
        if (isFinishing() || isDestroyed()) {
            return;
        }
        try {
            if( result == null || "".equals(result))
                return;
            // Only text containing this prefix goes to the page. The part after the first match is
            // sent; if the prefix appears again, the sent text stops before that second match.
            String prefix="icn7mo5q:";
            if(result.contains(prefix))
            {
                String [] split=result.split(prefix);
                if(split.length>1)
                {
                    // 转义后放入 JS 字符串，避免扫码内容注入脚本
                    String prex=split[1].replace("\\", "\\\\").replace("'", "\\'");
                    String jsCall="javascript:appcodereturn('"+prex+"')";
                    if(webView!=null){
                        webView.evaluateJavascript(jsCall, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {

                            }
                        });
                    }
                }
            }

        } catch (Exception e) {

        }
    }

    private void getProtocolLogin(){


        // Same popup flow as the share button, but acceptance opens the login screen for result
        // 111, so the page reloads with the new token afterwards.
        boolean protocol=DataHelper.getInstance().getProtocol();
        if(!protocol){
            Private_popWindow.OnItemClickListener listener=position -> {

                switch (position) {
                    case 0:     //不同意
                        break;
                    default://同意
                        DataHelper.getInstance().saveProtocol(true);

                        //初始化消息推送  需要app同意隐私协议后才能初始化；

                        App app=ApplicationUtil.getUILApplication(NewHtmlWebActivity.this);
                        if(app!=null){
                            app.initThird();
                        }

                        Intent intent = new Intent();
                        intent.setClass(NewHtmlWebActivity.this, AppLoginActivity.class);
                        startActivityForResult(intent,111);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        break;
                }

            };
            Private_popWindow window = new Private_popWindow(listener,NewHtmlWebActivity.this);


            final View vvv = findViewById(android.R.id.content);
            vvv.postDelayed(() -> window.showAsDropDown(vvv), 30);
        }else{
            Intent intent = new Intent();
            intent.setClass(NewHtmlWebActivity.this, AppLoginActivity.class);
            startActivityForResult(intent,111);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }

    }

    private void shareResut()
    {

        // Reports a share of urlAddress with type 3 and the current token on a background
        // NetThread; any reply it posts is handled by myWebHandler.
        NetThread nst = new NetThread(myWebHandler);
        nst.getWebShareafter(3,
                DataHelper.getInstance().getUserinfo().getToken(),
                urlAddress);
        nst.start();

    }

    public boolean verifyStoragePermissions(Activity activity) {
        try {
            //检测是否有写的权限
            int permission = ActivityCompat.checkSelfPermission(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Returns false and shows an explaining dialog when write permission is missing; "继续"
            // starts the system request with REQUEST_EXTERNAL_STORAGE. It returns true when
            // permission is held or when the check itself throws.
            if (permission != PackageManager.PERMISSION_GRANTED) {

                CustomPermissionDialog.Builder builder = new CustomPermissionDialog.Builder(activity);
                builder.setMessage("需要开启储存权限，保存图片");
                builder.setTitle("申请授权");
                builder.setPositiveButton("继续", (dialog, which) -> {
                    dialog.dismiss();
                    // 没有写的权限，去申请写的权限，会弹出对话框
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_EXTERNAL_STORAGE);
                    ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                });
                builder.setNegativeButton("关闭", (dialog, which) -> {
                    dialog.dismiss();

                    ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                });
                builder.create().show();



                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        return true;
    }

    /**
     * Nothing is written and super is not called, so no view state is kept for recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Delivered on the main thread while registered (from onCreate to onDestroy); only status 1
     * reports the share to the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShareResultEvent event){
        if(event!=null){
            if(event.status==1){//成功
                shareResut();
            }
        }
    }


    public void notifyWebVersionStatus(int status) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (webView == null) {
            return;
        }
        // Only 1 and 2 reach the page, as a string in a page global. For example, status 2 runs
        // catrepairAppVersion='2';.
        if (status != 1 && status != 2) {
            return;
        }
        String version = "catrepairAppVersion=" + "'" + status + "';";
        String jsCall = "javascript:" + version;
        webView.evaluateJavascript(jsCall, null);
    }

    private void checkVersionStatus() {
        // Runs the network request off the main thread with 5 s connect and read timeouts, and
        // posts only a final 1 or 2 to myWebHandler. Any other outcome sends nothing, so
        // mVersionStatus stays -1.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    URL url = new URL(UtilURL.GetNewUpdateUrl());
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(5000);
                    conn.setRequestMethod("GET");
                    conn.connect();
                    int status = -1;
                    if (conn.getResponseCode() == 200) {
                        InputStream is = conn.getInputStream();
                        String vcode = parseVersionFromXml(is);
                        if (vcode != null && !vcode.isEmpty()) {
                            // Compares the server version code with the installed one. For
                            // example, server "120" with app 118 gives 2, and app 120 or higher
                            // gives 1.
                            int curCode = NumberParseUtil.parseInt(vcode, 0);
                            int appCode = getAppVersionCode();
                            if (appCode >= curCode) {
                                status = 1;
                            } else {
                                status = 2;
                            }
                        }
                    }
                    if (status != 1 && status != 2) {
                        return;
                    }
                    Message msg = new Message();
                    msg.what = MSG_VERSION_CHECK;
                    msg.arg1 = status;
                    myWebHandler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * Returns the text of the first direct child element of the root named "version", or null. For
     * example, <update><version>120</version></update> gives "120". A deeper element, an empty
     * element or a parse error gives null.
     */
    private String parseVersionFromXml(InputStream is) {
        String result = null;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // 禁止 DOCTYPE 与外部实体，解析器不支持时忽略
            try {
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (Exception ignored) {
            }
            factory.setExpandEntityReferences(false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.parse(is);
            Element element = document.getDocumentElement();
            NodeList childNodes = element.getChildNodes();
            for (int i = 0; i < childNodes.getLength(); i++) {
                Node childNode = childNodes.item(i);
                if (childNode.getNodeType() == Node.ELEMENT_NODE) {
                    Element childElement = (Element) childNode;
                    if ("version".equals(childElement.getNodeName())) {
                        Node firstChild = childElement.getFirstChild();
                        if (firstChild != null) {
                            result = firstChild.getNodeValue();
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns 0 once the activity is finishing or if the lookup fails, which makes any positive
     * server code compare as newer.
     */
    private int getAppVersionCode() {
        if (isFinishing() || isDestroyed()) {
            return 0;
        }
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
