/*
 * Hosts a web page in a WebView and connects it to native screens, sharing, login and file
 * picking. onCreate works out the start URL from intent extras (optionally wrapping it with the
 * user token), configures the WebView and either loads at once or, in open type 1, first fetches a
 * proxy list and loads only after a proxy is applied. MyWebViewClient handles custom URL schemes
 * such as bindsteam:, loginhttp: and turnto* that pages use to trigger native actions, and falls
 * through to normal loading for everything else. MyWebChromeClient drives the loading animation,
 * the title, a one-time statistics report and the file-upload callbacks, which onActivityResult
 * completes. Every exit path calls SettingProxy.revertBackProxy with the stored proxy type.
 */
package net.miberen.catrepair.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.http.SettingProxy;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.tool.ThirdPartyConfig;
import net.miberen.catrepair.ui.dialog.CustomPermissionDialog;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.UtilURL;
import net.miberen.catrepair.view.Private_popWindow;
import net.miberen.catrepair.view.ShareDialog;

public class AppWebActivity extends android.app.Activity {
    /**
     * Matched in onActivityResult to route the picker's answer to the pending upload callback;
     * results with any other request code cancel that callback instead.
     */
    private static final int FILE_CHOOSER_RESULT_CODE 		= 10000; // 表示请求码
    public static final int MSG_START = 1;
    private WebView webView;
    private TextView text_error;
    private TextView titlename;
    /**
     * Callback for the single-Uri openFileChooser hooks; uploadMessageAboveL is the Uri[] one from
     * onShowFileChooser. Each is set to null right after it is answered so the page gets exactly
     * one reply per request.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private AnimationDrawable anim;
    private ImageView iv_gif;
    /**
     * Decoded proxy entry of the form host:port or host:port:type, picked at random in the 1515
     * case of myHandler; empty means none has been obtained.
     */
    private String g_proxyinfo = "";
    /**
     * Address loaded first; the back button compares the current page against it to decide between
     * history navigation and closing.
     */
    private String openaddr = "";
    /**
     * URL of the last page that finished loading, set in onPageFinished.
     */
    private String curaddr = "";
    private LinearLayout shareimg = null;
    private BottomSheetDialog dialogshare;
    /**
     * URL that MSG_START loads; onActivityResult may rewrite its token parameter after login and
     * reload it.
     */
    private String urlAddress = "";
    /**
     * Link handed to the share dialog; the turntospecifiedshare: and turntoyxbshare: schemes can
     * replace it.
     */
    private String urlShareAddress = "";
    /**
     * Value 1 selects bind mode: a bind URL replaces the start URL and the page loads only after a
     * proxy has been set.
     */
    private int s_opentype = 0;
    /**
     * When 1, opening the share dialog first requires the storage write permission.
     */
    private int s_gj = 0;
    private WindowManager mWindowMananger = null;
    private View mNightView = null;
    private String title = "";

    /**
     * Share metadata; turntoyxbshare: overwrites all three, and an empty sharetitle makes the
     * dialog fall back to the page title.
     */
    private String sharelogo = UtilURL.GetShareImg();
    private String sharedesc = "";
    private String sharetitle = "";
    private int isorigin = 0;
    /**
     * Defaults for the statistics sent once the page finishes; onCreate replaces them from intent
     * extras and falls back to these same values when an extra is missing.
     */
    private int statisticsaction = 2;
    private String statisticsad = "0";
    private String statisticstab = "浏览器";
    private String statisticschannel = "首页";

    Field sslParameters;
    Field useSni;
    String g_ip = "203.0.113.10";
    private Handler mainHandler = null;
    boolean initialized;

    private int isredirect = 0;

    private View xCustomView;
    private WebChromeClient.CustomViewCallback xCustomViewCallback;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final int REQUEST_CAMREA = 2;
    private static final String TAG="AppWebActivity";
    /**
     * Created on the main thread, so messages are handled there. Case 0 toasts the "json" string,
     * MSG_START loads urlAddress, and 1515 parses the proxy list reply.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            //过滤被意外销毁的可能
            if(isFinishing() ||isDestroyed()) return;
            switch (msg.what) {
                case 0:
                {
                    Bundle data = msg.getData();
                    GlobalToast.showToastShort(data.getString("json"));
                }
                break;
                case MSG_START:
                    webView.loadUrl(urlAddress);
                    break;
                case 1515:
                {
                    Bundle data = msg.getData();
                    String json = data.getString("json");

                    if (json != null && !json.equals("")) {
                        try {
                            // The reply holds one encoded entry per CRLF-separated line.
                            String[] jsonarray = json.split("\\\r\\\n");
                            if(jsonarray != null && jsonarray.length > 0)
                            {
                                double rand = Math.random();
                                // A random line is chosen to spread load: with 3 lines and rand
                                // 0.7, inx is (int)2.1 = 2, so the third line.
                                int inx = (int)(rand*jsonarray.length);
                                if(inx >= 0 && inx < jsonarray.length)
                                    json = jsonarray[inx];
                                byte []tmp = json.getBytes();
                                // Each line is URL-safe Base64 without padding or wrapping; any
                                // decoding failure drops into the catch and leaves g_proxyinfo
                                // empty.
                                byte[] data1 = Base64.decode(tmp , Base64.URL_SAFE|Base64.NO_WRAP|Base64.NO_PADDING);
                                String s =new String(data1);
                                g_proxyinfo = s;
                            }
                            else
                            {
                                g_proxyinfo = "";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            g_proxyinfo = "";
                        }

                        // The reply arrives after a network round trip, so the activity may
                        // already be closing.
                        if (isFinishing()) return;
                        // With no usable entry, the list is requested again.
                        if (g_proxyinfo == null || g_proxyinfo.equals("")) {
                            Log.d("weburl:proxy2", "*****---" + g_proxyinfo);
                            getProxyinfo();
                        } else {
                            // Example: an entry "h:8080:2" gives ip h, port 8080 and type 2; with
                            // only "h:8080" the stored type keeps its previous value.
                            final String[] proxyLabels = g_proxyinfo.split("\\:");//字符串分割变数组
                            if (proxyLabels != null && proxyLabels.length >= 2) {
                                DataHelper.getInstance(getApplicationContext()).g_isproxy = true;
                                DataHelper.getInstance(getApplicationContext()).g_proxyip = proxyLabels[0];
                                // A non-numeric port parses to 0 instead of throwing.
                                DataHelper.getInstance(getApplicationContext()).g_proxyport = NumberParseUtil.parseInt(proxyLabels[1],0);
                                if(proxyLabels.length>2)
                                {
                                    DataHelper.getInstance(getApplicationContext()).g_proxytype = NumberParseUtil.parseInt(proxyLabels[2],0);
                                }
                                // Only bind mode waits for the proxy; other modes already loaded
                                // from onCreate, so nothing is loaded here for them.
                                if (s_opentype == 1 && DataHelper.getInstance(getApplicationContext()).g_isproxy) {
                                    SettingProxy.setProxy(webView, DataHelper.getInstance(getApplicationContext()).g_proxyip, DataHelper.getInstance(getApplicationContext()).g_proxyport, DataHelper.getInstance(getApplicationContext()).g_proxytype, "net.miberen.catrepair.PatchApplication");
                                    Log.d("weburl:proxy1", "*****---" + g_proxyinfo);
                                    myHandler.sendEmptyMessage(MSG_START);
                                }
                            }
                        }
                    }
                    else
                    {
                        Log.d("weburl:proxy3", "*****---" + g_proxyinfo);
                        getProxyinfo();
                    }
                }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Starts a background request whose reply is tagged 1515 for myHandler; the reply leads either
     * to applying a proxy and loading, or to another request.
     */
    private void getProxyinfo() {
        String url = UtilURL.getProxyinfoUrl();
        NetThread mThread = new NetThread(myHandler);
        mThread.SetGLURL(1515, url);
        mThread.start();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate (Bundle savedInstanceState) {
        // Lets the push tracking helper read the launching intent before the activity is set up.
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        setContentView(R.layout.webviewsteam);
        ThirdPartyConfig.getInstance().initUm();
        final Intent intent = getIntent();
        // opentype, gj, isredirect and isorigin default to 0 and statisticsaction to 2 when the
        // extras are absent.
        s_opentype = intent.getIntExtra("opentype", 0);
        s_gj = intent.getIntExtra("gj", 0);
        String tmpurl = intent.getStringExtra("json");
        isredirect = intent.getIntExtra("isredirect", 0);
        isorigin = intent.getIntExtra("isorigin", 0);
        statisticsaction = intent.getIntExtra("statisticsaction", 2);
        statisticsad = intent.getStringExtra("statisticsad");
        if (statisticsad == null) statisticsad = "0";
        statisticstab = intent.getStringExtra("statisticstab");
        if (statisticstab == null) statisticstab = "浏览器";
        statisticschannel = intent.getStringExtra("statisticschannel");
        if (statisticschannel == null) statisticschannel = "首页";

        // isredirect 3 loads the given URL as is. Otherwise, if a user token exists and the URL is
        // not already a token-exchange link, UtilURL wraps the URL with the token so the page
        // starts logged in.
        if (isredirect == 3) {
            urlAddress = tmpurl;
        } else {
            if (!DataHelper.getInstance(getApplicationContext()).getUserinfo().getToken().isEmpty() &&
                    tmpurl != null && !tmpurl.contains("tokenexchanger?token=")) {
                urlAddress = UtilURL.GetQQH5URL(DataHelper.getInstance(getApplicationContext()).getUserinfo().getToken(), tmpurl);
            } else {
                urlAddress = tmpurl;
            }
        }
        openaddr = urlAddress;

        text_error = findViewById(R.id.text_error);
        webView = findViewById(R.id.webView);
        shareimg = findViewById(R.id.line_list);
        shareimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopShareDialog();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

        iv_gif = (ImageView) findViewById(R.id.loadinggif);
        titlename = (TextView) findViewById(R.id.title_name);
        // The loading animation loops until onProgressChanged passes 95 and stops it.
        anim = (AnimationDrawable) iv_gif.getDrawable();
        anim.setOneShot(false);
        anim.start();
        // The WebView stays hidden behind the animation until loading is nearly complete.
        webView.setVisibility(View.GONE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setNeedInitialFocus(false);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Local file access is turned off, including file URLs reaching other files or other
        // origins.
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.requestFocusFromTouch();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {  //兼容模式：https页面只允许http图片等被动内容
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setTextZoom(100);
        String ua = webView.getSettings().getUserAgentString();
        // The appended marker lets pages detect that they are running inside this app.
        ua = ua + " androidrepair";
        webView.getSettings().setUserAgentString(ua);
        // Removes bridge objects that some older system WebViews register on their own, so page
        // scripts cannot call them.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        // Bind mode swaps the start address for the bind page and hides the bind info row.
        if (s_opentype == 1) {//steam绑定模式
            urlAddress = UtilURL.GetSteamBindUrl(DataHelper.getInstance(getApplicationContext()).getUserinfo().getToken(), "https://api3.gamehub.example/steam/steamstartup");
            openaddr = urlAddress;

            LinearLayout line_bindinfo = (LinearLayout) findViewById(R.id.line_bindinfo);
            line_bindinfo.setVisibility(View.GONE);
        }

        ImageView back = findViewById(R.id.left);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isopenurl = false;
                if (webView.canGoBack()) {
                    if (!openaddr.contains(curaddr)) {
                        // Going back skips the cache so the earlier page is fetched fresh.
                        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                        webView.goBack();
                        isopenurl = true;
                    }
                }
                if (!isopenurl) {
                    onBackPressed();
                    SettingProxy.revertBackProxy(webView, "net.miberen.catrepair.PatchApplication", DataHelper.getInstance(getApplicationContext()).g_proxytype);
                    finish();
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        // Set after the bind-mode override so that sharing points at the address actually loaded.
        urlShareAddress = urlAddress;
        // The name "imagelistner" must match the window object that the injected image click
        // script calls.
        webView.addJavascriptInterface(new JavascriptInterface2(AppWebActivity.this), "imagelistner");
        MyWebChromeClient mWebChromeClient = new MyWebChromeClient();
        webView.setWebChromeClient(mWebChromeClient);
        MyWebViewClient mWebViewClient = new MyWebViewClient(this,"",false);
        webView.setWebViewClient(mWebViewClient);

        // Bind mode defers loading until the proxy reply arrives; every other mode loads
        // immediately.
        if (s_opentype == 1) {
            getProxyinfo();
        } else {
            myHandler.sendEmptyMessage(MSG_START);
        }
    }

    //判断是否有权限
    public  boolean verifyStoragePermissions(Activity activity) {
        // Only the storage write permission decides the result. When it is missing, an explanation
        // dialog is shown whose "continue" button makes the real system request, and false is
        // returned.
        try {
            // 检测是否有写的权限
            int permission = ActivityCompat.checkSelfPermission(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int camera_permission = ActivityCompat.checkSelfPermission(activity,
                    Manifest.permission.CAMERA);
            if (permission != PackageManager.PERMISSION_GRANTED ){
                    CustomPermissionDialog.Builder builder = new CustomPermissionDialog.Builder(activity);
                    builder.setMessage("需要开启储存权限，以上传或保存图片");
                    builder.setTitle("申请授权");
                    builder.setPositiveButton("继续", (dialog, which) ->
                    {
                        dialog.dismiss();
                        ActivityCompat.requestPermissions(activity,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                REQUEST_EXTERNAL_STORAGE);
                        ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                    });
                    builder.setNegativeButton("关闭",
                            (dialog, which) ->
                            {
                                dialog.dismiss();
                                ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                            });
                    builder  .create().show();
                    // The caller aborts its action; the user has to trigger it again after
                    // granting.
                    return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned when the permission is granted, and also when the check throws.
        return true;
    }

    private void showPopShareDialog() {
        // The storage permission is required only in gj mode.
        if (s_gj == 1 && !verifyStoragePermissions(this)) {
            return;
        }
        // The page's own title unless a turntoyxbshare: link gave one; the logo is a web image.
        final ShareDialog shareDialog = new ShareDialog(this, R.style.BottomSheetEdit);
        shareDialog.setShareMsg(sharetitle.isEmpty() ? title : sharetitle, sharedesc, sharelogo, urlShareAddress, "", "");
        shareDialog.setType(3);
        shareDialog.setImgType(0);
        shareDialog.setClickListener(new ShareDialog.ClickListener() {
            @Override
            public void clickCopyUrl() {
                // Copies the current share link, not the page URL, to the clipboard.
                ClipboardManager manager = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                manager.setText(urlShareAddress);
                GlobalToast.showToastShort("复制成功");
                shareDialog.dismiss();
            }

            @Override
            public void clickCollect() {
                shareDialog.dismiss();
            }

            @Override
            public void clickReport() {
                shareDialog.dismiss();
            }

            @Override
            public void shareResult() {
                // The reply (what 1) reloads the page, as after a share in NewHtmlWebActivity.
                NetThread nst = new NetThread(myHandler);
                nst.getWebShareafter(1, DataHelper.getInstance().getUserinfo().getToken(), urlAddress);
                nst.start();
            }

            @Override
            public void clickShareFriend() {
            }

            @Override
            public void clickShareType(int flag) {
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
            public void clickSaveImg() {
            }
        });
        shareDialog.shareMsg();
        shareDialog.show();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                SettingProxy.revertBackProxy(webView, "net.miberen.catrepair.PatchApplication", DataHelper.getInstance(getApplicationContext()).g_proxytype);
                finish();

                if (mNightView != null) {
                    mWindowMananger.removeViewImmediate(mNightView);
                    mWindowMananger = null;
                    mNightView = null;
                }
                ThinkingDataAutoTrackHelper.trackMenuItem(this, item);
                return true;
        }
        final boolean b = super.onOptionsItemSelected(item);
        ThinkingDataAutoTrackHelper.trackMenuItem(this, item);
        return b;
    }

    boolean isValidUrl(String url) {
        try {
            if (url == null || url.isEmpty()) return false;

            if (url.startsWith("ss://")) return true;

            Uri uri = Uri.parse(url);
            if (!"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) return false;

            if (uri.getHost() == null) return false;

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // 注入js函数监听
    private void addImageClickListener() {
        // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，在还是执行的时候调用本地接口传递url过去
        webView.loadUrl("javascript:(function(){var objs = document.querySelectorAll(\"img[data-original]\"); var array = new Array();for (var j = 0; j < objs.length; j++) { array[j] = objs[j].attributes['data-original'].value;}"
                + "for(var i=0;i<objs.length;i++)  {"
                + "    objs[i].pos = i;"
                + "    objs[i].onclick=function()  "
                + "      {  "
                + "          var pos = this.pos;"
                + "        window.imagelistner.openImage(array.join(\",\"), \"\", pos);"
                + "      }  "
                + "}"
                + "})()");
    }

    // 注入js函数监听
    private void addImageClickListener2() {
        // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，在还是执行的时候调用本地接口传递url过去
        webView.loadUrl("javascript:(function(){var objs = $(\"img[data-original]\"); var array = new Array();var array2 = new Array();var i = 0;$.each($(\".yx-fs-img\"),function(){  array2[i] = $(this).parents(\"p,div\").next().text();  	array[i++] = $(this).attr(\"data-original\") ;});"
                + "for(var i=0;i<objs.length;i++)  {"
                + "    objs[i].pos = i;"
                + "    objs[i].onclick=function()  "
                + "      {  "
                + "          var pos = this.pos;"
                + "        window.imagelistner.openImage(array.join(\",\"), array2.join(\",\"), pos);"
                + "      }  "
                + "}"
                + "})()");
    }

    /**
     * Reads the stream to its end in 1 KB chunks and returns every byte; the stream is left open
     * for the caller to close.
     */
    public static byte[] consumeInputStream(InputStream is) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = is.read(buffer)) != -1) {
            baos.write(buffer, 0, len);
        }
        return baos.toByteArray();
    }

    public  class JavascriptInterface1 {

        private Context context;

        public JavascriptInterface1(Context context) {
            this.context = context;
        }

        //供js调用的方法
        @android.webkit.JavascriptInterface
        public void openImage(String urls, int pos) {
        }

    }

    /**
     * Exposed to page scripts as "imagelistner". Its methods run on a WebView worker thread, so
     * they only build and start an intent.
     */
    public  class JavascriptInterface2 {

        private Context context;

        public JavascriptInterface2(Context context) {
            this.context = context;
        }

        //供js调用的方法
        @android.webkit.JavascriptInterface
        public void openImage(String urls, String titles, int pos) {
            // urls and titles are comma-joined lists and pos indexes the tapped image; the viewer
            // is started from the activity context held here.
            Intent intent = new Intent();
            intent.putExtra("image_urls", urls);
            intent.putExtra("position", pos);
            intent.putExtra("image_titles", titles);
            intent.putExtra("image_type", true);
            intent.setClass(context, ShowWebImageActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Asks the main screen, through mainHandler with what 2018, to switch to tab pos and then
     * closes this page; nothing happens when mainHandler is null.
     */
    private void turnMainGroup(int pos) {
        // Out-of-range tabs fall back to the first: 7 becomes 0, and so does -1.
        if (pos < 0 || pos > 4) pos = 0;

        if (mainHandler != null) {
            final Message msg = new Message();
            final Bundle data = new Bundle();
            data.putInt("turn_pos", pos);
            msg.setData(data);
            msg.what = 2018;
            mainHandler.sendMessage(msg);
            finish();
        }
    }

    /**
     * 判断App是否安装
     * @return true为已安装，false为未安装
     */
    private boolean isAppInstalled(String packageName) {
        // An empty name gives false without a lookup; otherwise the package counts as installed
        // exactly when getPackageInfo does not throw NameNotFoundException.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
             getPackageManager()
                    .getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

	/**
     * 全屏页面是否显示
     */
    public boolean inCustomView() {
        // True while a full-screen custom view is stored; the back key checks it first.
        return (xCustomView != null);
    }

    /*
     * 恢复竖屏
     */
    public void hideCustomView() {
        // Leaving full screen here only restores portrait orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        super.onResume();
        //激活WebView为活跃状态，能正常执行网页的响应
        webView.onResume();
        // Restarts the JavaScript timers that onPause stopped; pauseTimers affects every WebView
        // in the process, so this must pair with it.
        webView.resumeTimers();
        // Portrait is enforced unless landscape was explicitly requested.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            this.setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses this WebView's rendering and media before its timers are stopped.
        webView.onPause();
        //pauseTimers之后会全局停住js的执行
        webView.pauseTimers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Loads a blank page and stops loading before the clients are detached and the WebView
        // destroyed, so running page scripts cannot call back into this activity.
        webView.loadUrl("about:blank");
        webView.stopLoading();
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.destroy();
        webView = null;

        if (mNightView != null) {
            mWindowMananger.removeViewImmediate(mNightView);
            mWindowMananger = null;
            mNightView = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first leaves full screen; otherwise it blanks the page, restores the proxy
        // setting and finishes with the slide-out animation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (inCustomView()) {
                hideCustomView();
                return true;
            }
            webView.loadUrl("about:blank");
            SettingProxy.revertBackProxy(webView, "net.miberen.catrepair.PatchApplication", DataHelper.getInstance(getApplicationContext()).g_proxytype);
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            if (mNightView != null) {
                mWindowMananger.removeViewImmediate(mNightView);
                mWindowMananger = null;
                mNightView = null;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Every back exit restores the system proxy using the stored proxy type.
        SettingProxy.revertBackProxy(webView, "net.miberen.catrepair.PatchApplication", DataHelper.getInstance(getApplicationContext()).g_proxytype);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

        if (mNightView != null) {
            mWindowMananger.removeViewImmediate(mNightView);
            mWindowMananger = null;
            mNightView = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

        if (getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){

        }else if (getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT){

        }

    }

    private void openImageChooserActivity() {
        // Without permission, the pending callback is answered with null so the page's file input
        // can be used again later.
        if (!verifyStoragePermissions(this)) {
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            } else if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
            return;
        }
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        // Any file type is accepted; the system chooser shows the matching apps.
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (null == uploadMessage&&null == uploadMessageAboveL) return;
            // A cancelled pick or a missing intent yields null for the single-Uri callback.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }else{
            // A result for any other request still cancels a pending upload, so the callback never
            // stays unanswered.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            } else if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
        }
        // 111 is the login screen started by getProtocolLogin.
        if (requestCode == 111) {
            String token = DataHelper.getInstance(getApplicationContext()).getUserinfo().getToken();
            String token1 = "";
            try {
                token1 = URLEncoder.encode(token, "utf-8");
                token1 = "token=" + token1 + "&";
            } catch (UnsupportedEncodingException e) {

            }

            // Fills the empty token parameter and reloads: "…?token=&id=5" with token "a b"
            // becomes "…?token=a+b&id=5". A URL without "token=&" reloads unchanged.
            urlAddress = urlAddress.replace("token=&", token1);
            webView.loadUrl(urlAddress);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // Answers the Uri[] callback: null on cancel, otherwise the selected URIs.
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                //内置摄像添加部分文件
                ClipData clipData = intent.getClipData();
                // Multiple selections arrive as clip items, one URI each.
                if (clipData != null) {      //内置摄像头获取数据
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A single data URI, when present, replaces the list built from the clip items.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // The callback is answered exactly once and then cleared.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    /**
     * Links page events to the activity: file inputs, console and alert output, progress and
     * title.
     */
    private class MyWebChromeClient extends WebChromeClient {

        // 旧版本会用此方法
        @SuppressWarnings("unused")
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            // The openFileChooser overloads are not part of the public WebChromeClient API; older
            // WebViews look them up by name, so their signatures must stay as they are.
            uploadMessage = uploadMsg;
            openImageChooserActivity();
        }

        @SuppressWarnings("unused")
        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            uploadMessage = uploadMsg;
            openImageChooserActivity();
        }

        //Android 3.0+
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                    String capture) {
            uploadMessage = uploadMsg;
            openImageChooserActivity();
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Returning true tells the WebView that the app owns filePathCallback and will answer
            // it.
            uploadMessageAboveL = filePathCallback;
            openImageChooserActivity();
            return true;
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Console output goes to the log, and returning true suppresses the default logging.
            Log.d("test", consoleMessage.message() + " -- From line " + consoleMessage.lineNumber() + " of " + consoleMessage.sourceId());
            return true;
        }


        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The alert is confirmed at once and shown as a toast, so no dialog ever blocks the
            // page.
            result.confirm();
            GlobalToast.showToastShort(message);
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Past 95 percent the animation is stopped and the WebView is shown.
            if (newProgress > 95) {

                iv_gif.setVisibility(View.GONE);
                if (anim != null && anim.isRunning())
                    anim.stop();

                webView.setVisibility(View.VISIBLE);
            }

            title = view.getTitle() == null ? "" : view.getTitle();

            // Statistics are sent only once per activity, at full progress with a non-empty title.
            if (view != null && newProgress > 99 && !title.isEmpty() && !isfinishsend) {
                isfinishsend = true;
                String url = urlAddress;
                if (urlAddress.contains("redirectUrl=")) {
                    String[] redirects = urlAddress.split("redirectUrl=");
                    if (redirects.length > 1) {
                        url = redirects[1];
                    }
                }

                GlobalStatistics.SendStatisticsInfo(statisticsaction, statisticschannel, statisticstab, url, statisticsad, isorigin);
            }
            // Titles that are still just a URL, starting with http, are not shown in the header.
            if (view != null && newProgress > 90 && !title.isEmpty() && !title.startsWith("http")) {
                titlename.setText(title);
            }
        }

    }


    /**
     * Set on the first statistics send and never reset, so reloads do not report again.
     */
    boolean isfinishsend = false;

    /**
     * Handles custom URL schemes that pages use to trigger native actions, logs requests, injects
     * scripts after each load and shows the error view.
     */
    private class MyWebViewClient extends WebViewClient {

        private Activity hostactivity;
        private String html = "";
        private String urlNew = "";
        private boolean bzlName = false;

        public MyWebViewClient(Activity activity,String html,boolean bzl) {
            this.html = html;
            hostactivity = activity;
            this.bzlName = bzl;
        }

        /**
         * True for any http or https URL except the big-picture viewer page under that prefix.
         */
        public boolean checkURL(String url) {
            final boolean b1 = url.startsWith("http");
            final boolean b2 = url.startsWith("http://www.gameportal.example/showbigpic.html?");
            if (b1 && !b2) {
                return true;
            }
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            final SimpleDateFormat sd=new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss", Locale.CHINESE);
            final long time = System.currentTimeMillis();
            final Date date=new Date(time);
            Log.d("weburl",sd.format(date)+"**********"+url);

            // Bind success notifies the main screen with what 87 and closes with result 1; failure
            // closes with result 0 after showing the decoded message.
            if (url.equals("bindsteam:success")) {
                if (mainHandler != null) {
                    mainHandler.sendEmptyMessage(87);
                }
                setResult(1);
                onBackPressed();
                finish();
                return false;
            } else if (url.startsWith("bindsteam:failed")) {
                // For example, "bindsteam:failedbad%20token" shows "bad token".
                String msg = url.replace("bindsteam:failed", "");
                try {
                    msg = URLDecoder.decode(msg, "utf-8");
                } catch (UnsupportedEncodingException e) {
                }

                GlobalToast.showToastShort(msg);
                setResult(0);
                onBackPressed();
                finish();
                return false;
            } else if (url.startsWith("loginhttp:")) {
                // Opens login, showing the protocol popup first if it has not been accepted yet;
                // the scheme itself is never loaded.
                getProtocolLogin();
                return true;
            } else if (url.startsWith("closehttp:")) {
                onBackPressed();
                return true;
            } else if (url.startsWith("articleshttp:")) {
                String str = url.replace("articleshttp:", "");
                // Expects "icon@@id", for example "video@@42" gives type video and json 42; any
                // other number of parts passes empty strings.
                String [] articlesarray =  str.split("@@");
                String tmpicon = "";
                String newid = "";
                if(articlesarray != null && articlesarray.length == 2 )
                {
                    tmpicon = articlesarray[0];
                    newid   = articlesarray[1];
                }

                if(!isFinishing() && !isDestroyed()) {
                    final Activity activity = AppWebActivity.this;
                    final Intent intent = new Intent(AppWebActivity.this, AppContentActivity.class);
                    intent.putExtra("json", newid);
                    intent.putExtra("type", tmpicon);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                return true;
            } else if (url.startsWith("snssdk1128://")) {
                // App-scheme links open only when the package is installed; otherwise a toast asks
                // the user to install the app, and the page never tries to load the scheme.
                if(isAppInstalled("com.ss.android.ugc.aweme")) {
                    Uri uri = Uri.parse(url);
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(it);
                }
                else
                {
                    GlobalToast.showToast("请先安装抖音");
                }
                return true;
            } else if (url.startsWith("bilibili://")) {
                if(isAppInstalled("tv.danmaku.bili")) {
                    Uri uri = Uri.parse(url);
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(it);
                }
                else
                {
                    GlobalToast.showToast("请先安装哔哩哔哩");
                }
                return true;
            } else if (url.startsWith("pushhttp:")) {

                Intent intent = new Intent();
                intent.setClass(AppWebActivity.this, AppSettingsActivity.class);
                startActivity(intent);

                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                return true;
            } else if (url.startsWith("freshhttp:")) {
                // Reloads the original urlAddress, not the page currently shown.
                myHandler.sendEmptyMessage(MSG_START);
                return true;
            } else if (url.startsWith("turnto:")) {
                int pos = 0;
                // "turnto:3" selects tab 3; turnMainGroup clamps out-of-range values and
                // non-numeric text becomes 0.
                final String s = url.replace("turnto:", "");

                if (!s.isEmpty()) {
                	try {
						pos = NumberParseUtil.parseInt(s, 0);
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
                }
                turnMainGroup(pos);
                onBackPressed();
                return true;
            } else if (url.startsWith("turntoshare:")) {
                showPopShareDialog();
                return true;
            } else if (url.startsWith("turntospecifiedshare:")) {
                // A non-empty suffix becomes the share link; an empty one keeps the current link.
                final String s = url.replace("turntospecifiedshare:", "");
                if (!s.isEmpty()) {
                    urlShareAddress = s;
                }

                showPopShareDialog();
                return true;
            } else if (url.startsWith("turntoyxbshare:")) {
                final String s = url.replace("turntoyxbshare:", "");
                if (!s.isEmpty()) {
                    // Needs exactly four "**"-separated fields: title, description, logo and link.
                    // The first two are URL-decoded and the last two used as given.
                    String tmps[] = s.split("\\*\\*");
                    if (tmps.length == 4) {
                        sharetitle = tmps[0];
                        try {
                            sharetitle = URLDecoder.decode(sharetitle, "utf-8");
                        } catch (UnsupportedEncodingException e) {

                        }

                        sharedesc = tmps[1];
                        try {
                            sharedesc = URLDecoder.decode(sharedesc, "utf-8");
                        } catch (UnsupportedEncodingException e) {

                        }
                        sharelogo = tmps[2];
                        urlShareAddress = tmps[3];
                        showPopShareDialog();
                    } else {
                        GlobalStatistics.showToast("错误的参数信息");
                    }
                }
                return true;
            } else if (url.startsWith("turntoebrowser:")) {
                // The link after the prefix opens in an external app through a view intent; an
                // empty link is ignored.
                String u = url.replace("turntoebrowser:","");
                if (u.isEmpty()) return true;

                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");//系统默认浏览器

                Uri content_url = Uri.parse(u);
                intent.setData(content_url);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return true;
            } else if (url != "" && url.contains("mqqopensdkapi" )){
            	try {
                // The component and selector are cleared and BROWSABLE is added so the parsed
                // intent resolves like a normal link rather than targeting a named component;
                // parse or start errors are only logged.
                Intent intent = Intent.parseUri(url,Intent.URI_INTENT_SCHEME);
                intent.addCategory("android.intent.category.BROWSABLE");
                intent.setComponent(null);
                intent.setSelector(null);
                startActivity(intent);
            	}catch (Exception e) {
            		e.printStackTrace();
				}
                return true;
            }
            // Any other URL is recorded and left to the WebView, which loads it itself.
            urlNew = url;
            return super.shouldOverrideUrlLoading(view, url);
        }

        /**
         * Logs each resource URL and returns null, so the WebView fetches it normally.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            final SimpleDateFormat sd=new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss", Locale.CHINESE);
            final long time = System.currentTimeMillis();
            final Date date=new Date(time);
            Log.d("weburl:--------",sd.format(date)+"**********"+url);

            return null;
        }
        /**
         * The default implementation forwards to the String overload above, so requests on newer
         * systems are logged too.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            view.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setBlockNetworkImage(false);
            super.onPageFinished(view, url);
            // bzlName is false as constructed in onCreate, which selects the img[data-original]
            // script; the other script needs jQuery on the page.
            if(!bzlName) {
                addImageClickListener();
            }
            else
            {
                addImageClickListener2();
            }
            // Read by the back button to decide whether to leave the screen.
            curaddr = url;
            // Script text from DataHelper runs after every page load when it is non-empty; its
            // result is ignored.
            String js = DataHelper.getInstance(getApplicationContext()).readCloudJS();
            if (!js.isEmpty()) {
                webView.evaluateJavascript(js, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            //让WebView能够执行javaScript
            view.getSettings().setJavaScriptEnabled(true);
            // JavaScript is re-enabled before each navigation, which keeps it on even if a page
            // changed the setting.
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String url) {

            Log.e("web", "errorcode: " + errorCode + " failurl= " + url);

            // Only a failure of the main address swaps the page for the error text; other failing
            // URLs are just logged.
            if (urlAddress.equals(url)) {
                webView.setVisibility(View.GONE);
                text_error.setVisibility(View.VISIBLE);
            }
            super.onReceivedError(view, errorCode, description, url);
        }
    }

    /**
     * super is not called and nothing is written to outState, so view and WebView state are not
     * kept across recreation.
     */
    @Override
    public  void onSaveInstanceState(Bundle outState){
    }

    //未同意协议时先弹出协议窗口，再跳转登录
    private void getProtocolLogin()
    {
        // Position 0 of the popup declines; any other position records acceptance, initialises
        // third-party services and opens login. The popup is posted 30 ms later so the content
        // view is attached before it is anchored to it.
        if (!DataHelper.getInstance().getProtocol()) {
            Private_popWindow.OnItemClickListener itemsOnClick = position -> {
                if (position != 0) {
                    DataHelper.getInstance().saveProtocol(true);//保存同意
                    App appilcation = ApplicationUtil.getUILApplication(this);
                    if (appilcation != null) {
                        appilcation.initThird();//初始化第三方
                    }
                    Intent intent1 = new Intent();
                    intent1.setClass(this, AppLoginActivity.class);
                    startActivityForResult(intent1, 111);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            };
            final Private_popWindow pop_Hotword = new Private_popWindow(itemsOnClick,this);
            final View splashrelative = findViewById(android.R.id.content);
            splashrelative.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pop_Hotword.showAsDropDown(splashrelative);
                }
            }, 30);
        }else{
            //已同意协议，直接跳转登录
            Intent intent = new Intent();
            intent.setClass(this, AppLoginActivity.class);
            startActivityForResult(intent, 111);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Passes the new intent on to the push tracking helper; the page is not reloaded.
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
