/*
 * Hosts an H5 page in a WebView and bridges it to native screens. onCreate adds the login token to
 * the argument URL and starts a background version check. That check's result reaches the page
 * through myWebHandler as a global JS variable. MyWebViewClient catches the page's custom URL
 * schemes and routes them to scanning, login, sharing, in-app navigation or other apps. The chrome
 * client hands file inputs to a system chooser. A login result (request 111, result 100) rebuilds
 * the token URL and reloads, and a TabSelectedEvent reloads too. onDestroy takes the WebView apart
 * and unregisters from EventBus.
 */
package net.miberen.catrepair.ui.fragment.home.child.childpager;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.renlaria.fragmentation.SupportFragment;

import java.io.InputStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.MainActivity;
import net.miberen.catrepair.R;
import net.miberen.catrepair.camera.CaptureActivity;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.event.TabSelectedEvent;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.tool.download.SelfUpdateHelper;
import net.miberen.catrepair.tool.download.UpdateInfo;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.InviteNewUsersActvitiy;
import net.miberen.catrepair.ui.activity.SendMsgNewActivity;
import net.miberen.catrepair.ui.activity.aichat.AIGLRoleListActivity;
import net.miberen.catrepair.ui.activity.integralmall.AppMallDetailActivity;
import net.miberen.catrepair.ui.activity.prizeexchange.PrizeExchangeActivity;
import net.miberen.catrepair.ui.activity.taskcenter.TaskCenterActivity;
import net.miberen.catrepair.ui.dialog.CustomPermissionDialog;
import net.miberen.catrepair.util.DonwloadSaveImgUtil;
import net.miberen.catrepair.util.UtilURL;
import net.miberen.catrepair.view.Private_popWindow;
import net.miberen.catrepair.view.ShareDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.xml.sax.InputSource;

/**
 * Fragment from the fragmentation library; build it through newInstance so that the URL argument
 * read in onCreate is always present.
 */
public class ActivityWebFragment extends SupportFragment {

    private static final String ARG_TYPE = "arg_type";
    private static final String ARG_URL = "arg_url";

    /**
     * Created in initView and set to null in onDestroy. Methods called late through the handler or
     * callbacks check for null before use.
     */
    private WebView webView;
    /**
     * The one pending file-chooser callback from the page. It is set in onShowFileChooser and
     * answered and cleared in onActivityResult, so each request gets exactly one reply.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Keeps the update helper that reported an available update, the same one handed to the host
     * MainActivity.
     */
    private SelfUpdateHelper g_helper;

    /**
     * Result of checkVersionStatus: -1 while unknown or failed, 1 when the installed version code
     * is at least the server's, 2 when it is lower. onPageFinished reads it to send the status
     * again.
     */
    private int mVersionStatus = -1;

    /**
     * Stores the type and URL in the argument bundle so they come back when the system recreates
     * the fragment. Only ARG_URL is read in this class.
     */
    public static ActivityWebFragment newInstance(String type, String url) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        args.putString(ARG_URL, url);
        ActivityWebFragment fragment = new ActivityWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Handler code that reloads urlAddress. The page triggers it through the freshhttp: scheme.
     */
    public static final int MSG_START = 1;
    /**
     * URL actually loaded, which may carry the token. refreshTokenAndReload and the MSG_START and
     * share-result reloads all use it.
     */
    private String urlAddress = "";
    /**
     * The argument URL without the token. Kept so a new token can be added to it after login
     * without wrapping an old one.
     */
    private String originalUrl = "";
    private IUiListener iUiListener;

    /**
     * Share mode passed to ShareDialog: 3 for sharehttp:, 5 for shareactivityhttp:.
     */
    private int shareType = 3;
    private String shareTitle = "";
    private String shareContent = "";
    private String shareUrl = "";

    /**
     * Request code for the system file chooser, matched in onActivityResult.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 10002;
    private static final int REQUEST_CAMREA = 2;
    private static final int REQUEST_EXTERNAL_STORAGE = 3;

    /**
     * Handler code for the background version check. arg1 carries 1 or 2.
     */
    private static final int MSG_VERSION_CHECK = 4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is not null-checked, so the fragment must be built through newInstance.
        urlAddress = getArguments().getString(ARG_URL);
        originalUrl = urlAddress;
        // An empty URL skips token wrapping, and the WebView is then asked to load the empty
        // string.
        if (!TextUtils.isEmpty(urlAddress)) {
            String token = DataHelper.getInstance().getUserinfo().getToken();
            // The tokenexchanger check keeps a URL that already holds a token from being wrapped a
            // second time.
            if (!TextUtils.isEmpty(token) && !urlAddress.contains("tokenexchanger?token=")) {
                urlAddress = UtilURL.GetQQH5URL(token, urlAddress);
            }
        }
        // Starts the check before any view exists. If the result arrives before the page loads,
        // notifyWebVersionStatus returns early and onPageFinished sends the stored value instead.
        checkVersionStatus();
    }

    /**
     * Runs for the page's updatehttp: scheme. It registers a listener that shows the update dialog
     * only when an update is available and the activity is still alive.
     */
    private void checkUpdateForH5() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // The host must be MainActivity because the helper is handed to it through
        // setUpdateHelper. Any other host only gets a toast.
        if (!(activity instanceof MainActivity)) {
            GlobalToast.showToast("当前页面不支持版本更新");
            return;
        }
        MainActivity host = (MainActivity) activity;
        SelfUpdateHelper.OnUpdateListener listener = new SelfUpdateHelper.OnUpdateListener() {
            @Override
            public void onUpdate(SelfUpdateHelper helper, UpdateInfo info, boolean updatable) {
                // The listener may be called after the user has left, so liveness is checked again
                // here rather than relying on the check at the top.
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }
                if (!updatable) {
                    return;
                }
                g_helper = helper;
                host.setUpdateHelper(helper);
                // The first argument is true only when the update info's utype is 1.
                helper.showUpdateDialog(info.getUtype() == 1, activity);
            }
        };
        // Prefers the application's main handler and falls back to this fragment's myWebHandler
        // when that is null.
        Handler mainHandler = ApplicationUtil.getUILApplication(activity).getMyMainHandler();
        SelfUpdateHelper.register(listener, activity, mainHandler == null ? myWebHandler : mainHandler);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chooser's result is parsed into URIs, or null on cancel, and delivered once. The
        // callback is then cleared so the next onShowFileChooser starts fresh.
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                uploadMessageAboveL = null;
            }
            return;
        }
        // Several screens are started with request 111, but only result code 100 (a login result)
        // triggers a token refresh. Other returns leave the page as it is.
        if (requestCode == 111 && resultCode == 100) {
            refreshTokenAndReload();
        }
    }

    /**
     * Rebuilds the loaded URL from originalUrl with the token now stored, then reloads. If no
     * token is stored, the plain originalUrl is loaded.
     */
    private void refreshTokenAndReload() {
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        if (webView == null || TextUtils.isEmpty(originalUrl)) {
            return;
        }
        String token = DataHelper.getInstance().getUserinfo().getToken();
        String newUrl = originalUrl;
        if (!TextUtils.isEmpty(token) && !originalUrl.contains("tokenexchanger?token=")) {
            newUrl = UtilURL.GetQQH5URL(token, originalUrl);
        }
        urlAddress = newUrl;
        webView.loadUrl(newUrl);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // initView must run before loadUrl because it assigns webView.
        View view = inflater.inflate(R.layout.home_fragment_child_pager_web,container,false);
        initView(view);
        // The guard avoids a duplicate-registration error if the view is created again while the
        // fragment instance lives. onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        webView.loadUrl(urlAddress);
        return view;
    }


    /**
     * Finds the WebView and applies settings and clients before anything is loaded.
     */
    private void initView(View view) {
        this.webView = view.findViewById(R.id.webView);
        initWebView();
    }

    private void initWebView(){
        // Transparent background so the container behind it shows until the page paints.
        webView.setBackgroundColor(getResources().getColor(R.color.transparent));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setNeedInitialFocus(false);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // File access is turned off in all three forms, so pages can't read local files through
        // file URLs.
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadsImagesAutomatically(true);//设置自动加载图片
        webView.getSettings().setBlockNetworkImage(false);//设置图片网络可用
        webView.requestFocusFromTouch();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) webView
                .getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);//5.0以上支持 网页内容包含http和https
        // Appends a marker to the default user agent so the served pages can tell they are running
        // inside this app.
        String originalUA = webView.getSettings().getUserAgentString();
        String finalUA = originalUA + " androidrepair";
        webView.getSettings().setUserAgentString(finalUA);

        webView.setWebChromeClient( new WebChromeClient(){
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Routes page console output to logcat. Returning true tells the WebView the
                // message was handled.
                Log.d("test", consoleMessage.message() + " -- From line "
                        + consoleMessage.lineNumber() + " of "
                        + consoleMessage.sourceId());
                return true;
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // If an earlier chooser request is still open, it is answered with null first so
                // the page does not wait on it forever.
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                    uploadMessageAboveL = null;
                }
                uploadMessageAboveL = filePathCallback;
                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, FILE_CHOOSER_RESULT_CODE);
                } catch (ActivityNotFoundException e) {
                    uploadMessageAboveL = null;
                    return false;
                }
                return true;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Confirms at once so the page's script isn't left blocked on alert(). The text
                // appears as a toast instead of a dialog.
                result.confirm();
                GlobalToast.showToastShort(message);
                return true;
            }
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }
        });
        // The empty html string and false flag are only stored by MyWebViewClient's constructor.
        // getActivity() here is the host at view creation.
        webView.setWebViewClient( new MyWebViewClient(getActivity(),"",false));
    }

    /**
     * Any non-null TabSelectedEvent reloads the current page, whichever tab was selected. EventBus
     * calls it on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final TabSelectedEvent event){
        if(event != null){
            webView.reload();
        }
    }

    /**
     * Runs for the opencamerascan: scheme. A user with no token is sent to the login flow.
     * Otherwise the camera permission is checked, with an explanation dialog shown before the
     * system prompt.
     */
    private void openCamera(){
        if(DataHelper.getInstance().getUserinfo().getToken() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
            if( ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ){
                //申请CAMERA权限
                CustomPermissionDialog.Builder builder = new CustomPermissionDialog.Builder(getContext());
                builder.setMessage("为了扫描二维码,需要使用摄像头");
                builder.setTitle("申请授权");
                builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // REQUEST_CAMREA is the code onRequestPermissionsResult checks before it
                        // starts Scan.
                        ActivityCompat.requestPermissions(getActivity(),new String[]{Manifest.permission.CAMERA},REQUEST_CAMREA);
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
            }else {
                // Permission is already granted, so the scanner opens directly.
                Scan();
            }
        } else {
            getProtocolLogin();
        }
    }
    /**
     * Logs an analytics event, then opens the capture screen with request code 99. This class does
     * not handle that code in onActivityResult.
     */
    private void Scan(){
        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("lmaoyx_page","扫码");
        Intent toScan=new Intent(getContext(),CaptureActivity.class);
        startActivityForResult(toScan,99);
    }

    /**
     * If the protocol has not been accepted yet, a consent popup comes first. Otherwise the login
     * screen opens at once with request 111, whose result-100 reply refreshes the token.
     */
    private void getProtocolLogin(){
        if(!DataHelper.getInstance().getProtocol()) {
            Private_popWindow.OnItemClickListener listener = position -> {
                // Position 0 closes without action. Any other position stores the acceptance,
                // starts the application's third-party setup and then opens login.
                switch (position) {
                    case 0:
                        break;
                    default:
                        DataHelper.getInstance().saveProtocol(true);
                        App uilApplication = ApplicationUtil.getUILApplication(getContext());
                        if (uilApplication != null) {
                            uilApplication.initThird();
                        }
                        Intent intent = new Intent();
                        intent.setClass(getContext(), AppLoginActivity.class);
                        startActivityForResult(intent, 111);
                        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        break;
                }
            };
            //实例化Private_popWindow
            Private_popWindow menuWindow = new Private_popWindow(listener,getContext());

            View view = findViewById(android.R.id.content);
            // Shown after a 30 ms post so the content view is attached and laid out before the
            // popup anchors to it.
            view.postDelayed(() -> menuWindow.showAsDropDown(view),30);

        }else{
            Intent intent = new Intent();
            intent.setClass(getContext(), AppLoginActivity.class);
            startActivityForResult(intent, 111);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * Passes a scan result to the page. Only the text after the marker is used, and it is sent as
     * a JSON-quoted literal so quotes and backslashes can't break the script. Example: for "abc" +
     * marker + "X'Y" the page receives appcodereturn("X'Y").
     */
    public void scanResult(String result){
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        if(result==null||"".equals(result))
            return;

        if(result.contains("icn7mo5q:")){
            try {
                // split drops trailing empty strings, so a result that ends with the marker gives
                // length 1 and sends nothing. If the marker appears twice, only the text between
                // the first and second one is sent.
                String[] temps=result.split("icn7mo5q:");
                if(temps.length>1){ // 存在 action
                    // 扫码内容作为转义后的字符串字面量传给页面
                    String js = "javascript:appcodereturn("+JSONObject.quote(temps[1])+")";
                    if (webView != null) {
                        webView.evaluateJavascript(js, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {}
                        });
                    }
                }

            }catch (Exception e){}
        }
    }

    /**
     * Sets the page-global catrepairAppVersion to the string '1' or '2'. Any other status, such as
     * the initial -1, and a missing view or activity, send nothing.
     */
    public void notifyWebVersionStatus(int status) {
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        if (webView == null) {
            return;
        }
        if (status != 1 && status != 2) {
            return;
        }

        String js = "javascript:catrepairAppVersion='" + status + "';";
        webView.evaluateJavascript(js, null);
    }

    // ==========================================
    // QQ H5 后续调用的参考方案：
    // 1. App 侧在服务器判断版本
    // 2. App 判断版本状态，得到 1 或 2
    // 3. 页面加载完成后，调用 notifyWebVersionStatus(status)
    // 4. JS 侧接收：window.catrepairAppVersion = status
    // ==========================================
    private void checkVersionStatus() {
        // The request runs on a plain thread so it never blocks the main thread. The result goes
        // back through myWebHandler, because the WebView must be touched on its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    URL url = new URL(UtilURL.GetNewUpdateUrl());
                    conn = (HttpURLConnection) url.openConnection();
                    // Five-second connect and read limits bound how long the thread can hang on a
                    // slow server.
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(5000);
                    conn.setRequestMethod("GET");
                    conn.connect();

                    int resultCode = -1;
                    // Anything but HTTP 200, a missing version or an exception leaves resultCode
                    // at -1. No message is sent then, and the page is never told a status.
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        InputStream in = conn.getInputStream();
                        String versionText = parseVersionFromXml(in);
                        if (versionText != null && !versionText.isEmpty()) {
                            // Non-numeric text gives the fallback 0. Example: server 35 with app
                            // 34 gives 2, and app 35 or 36 gives 1. If getAppVersionCode fails it
                            // returns 0, so any server version above 0 gives 2.
                            int serverVersion = NumberParseUtil.parseInt(versionText, 0);
                            int appVersion = getAppVersionCode();
                            if (appVersion >= serverVersion) {
                                resultCode = 1;
                            } else {
                                resultCode = 2;
                            }
                        }
                    }

                    if (resultCode == 1 || resultCode == 2) {
                        // Handler messages are processed in order, so mVersionStatus is written on
                        // the handler's thread before the notification reads it.
                        Message msg = new Message();
                        msg.what = MSG_VERSION_CHECK;
                        msg.arg1 = resultCode;
                        myWebHandler.sendMessage(msg);
                    }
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
     * Reads the text of the first direct child of the root named version. Returns null when none
     * is found, when it is empty or when parsing fails. Example: <r><version>35</version></r>
     * gives "35". A version element nested deeper is not found.
     */
    private String parseVersionFromXml(InputStream in) {
        String version = null;
        try {
            javax.xml.parsers.DocumentBuilderFactory factory = javax.xml.parsers.DocumentBuilderFactory.newInstance();
            // Entity references are left unexpanded, and the resolver below turns every external
            // entity into empty input, so the server's XML can't make the parser fetch or read
            // other resources.
            factory.setExpandEntityReferences(false);
            javax.xml.parsers.DocumentBuilder builder = factory.newDocumentBuilder();
            // 不加载外部实体
            builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            org.w3c.dom.Document doc = builder.parse(in);
            org.w3c.dom.Element root = doc.getDocumentElement();
            org.w3c.dom.NodeList nodes = root.getChildNodes();
            for (int i = 0; i < nodes.getLength(); i++) {
                org.w3c.dom.Node node = nodes.item(i);
                if (node.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) {
                    org.w3c.dom.Element element = (org.w3c.dom.Element) node;
                    if ("version".equals(element.getNodeName())) {
                        org.w3c.dom.Node child = element.getFirstChild();
                        if (child != null) {
                            version = child.getNodeValue();
                        }
                        // Stops at the first version element even if it has no text, so a later
                        // one is never used.
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Returns 0 when the fragment is detached or the lookup throws. It is called on the background
     * thread, so the activity can disappear at any time.
     */
    private int getAppVersionCode() {
        try {
            if (getActivity() == null) {
                return 0;
            }
            return getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Inner WebViewClient that lets the WebView load http and https itself and treats every other
     * scheme as a command from the page. Its callbacks also push the version status once each page
     * finishes.
     */
    private class MyWebViewClient extends  WebViewClient{

        private String urlNew = "";
        private String html = "";
        private boolean bzlName = false;
        private Activity activity;
        public MyWebViewClient(Activity activity, String html, boolean bzlName){
            this.html = html;
            this.activity = activity;
            this.bzlName = bzlName;
        }
        /**
         * True only for plain http: URLs other than the one excluded page; https: always gives
         * false.
         */
        public boolean checkURL(String url){
            boolean blnTemp = false;
            blnTemp = url.startsWith("http:");
            boolean blnTemp2 = url.startsWith("http://www.gamesite.example/showbigpic.html?");

            return blnTemp && !blnTemp2;
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Returning false lets the WebView load normal web links in place.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                return false;
            }else if (url.startsWith("opencamerascan:")){
                openCamera();
                return true;
            }else if (url.startsWith("updatehttp:")){
                checkUpdateForH5();
                return true;
            }else {
                // 用来处理外部应用跳转
                try {
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }catch (Exception e){

                }
                if (url.startsWith("snssdk1128://")){// 抖音 用来支持外链转为应用内
                    // The scheme is opened only when its package is installed. Otherwise a toast
                    // asks the user to install it. Either way the URL is consumed.
                    boolean installed = isAppInstalled("com.ss.android.ugc.aweme");
                    if (installed){// 存在 应用
                        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }else {
                        // 提示 用户下载对应的 APP
                        GlobalToast.showToast("请先安装抖音");
                    }
                    return true;
                }else if (url.startsWith("bilibili://")){// b站  用来支持外链转为应用内
                    boolean installed = isAppInstalled("tv.danmaku.bili");
                    if (installed){// 存在 应用
                        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }else {
                        // 提示 用户下载对应的 APP
                        GlobalToast.showToast("请先安装哔哩哔哩");
                    }
                    return true;
                }

                if(url.startsWith("menuhttp:")){
                    // replace removes every occurrence of the prefix, not only the leading one.
                    // The rest is split on colons: "menuhttp:2" calls jumpToMain(2,0) and
                    // "menuhttp:0:3" calls jumpToMain(0,3). An empty remainder does nothing.
                    String temp=url.replace("menuhttp:","");

                    String[] temps=temp.split(":");
                    if(temps.length>0){ // 存在 action
                        if(temps.length==1){
                            if(temps[0]!=null&&!"".equals(temps[0])){
                                try{
                                    int position = NumberParseUtil.parseInt(temps[0],0);
                                    jumpToMain(position,0);
                                }catch (Exception e){
                                    // A parse error consumes the URL without navigating.
                                    return true;
                                }

                            }
                        }else if(temps.length>1){
                            int position = 0;
                            int second = 0;
                            if(temps[0]!=null&&!"".equals(temps[0])){
                                try{
                                    position = NumberParseUtil.parseInt(temps[0],0);
                                }catch (Exception e){
                                    return true;
                                }

                            }
                            if(temps[1]!=null&&!"".equals(temps[1])){
                                try{
                                    second = NumberParseUtil.parseInt(temps[1],0);
                                }catch (Exception e){
                                    return true;
                                }

                            }
                            // Runs even when one part is empty, using 0 for that part. Extra parts
                            // after the second are ignored.
                            jumpToMain(position,second);
                        }
                    }
                    return true;
                }else if(url.startsWith("freshhttp:")){
                    // Sent through the handler rather than loading inside this callback; MSG_START
                    // reloads urlAddress.
                    myWebHandler.sendEmptyMessage(MSG_START);
                    return true;
                }else if(url.startsWith("loginhttp:")){
                    Intent intent = new Intent();
                    // Marks the login screen with next=show. The 111 request lets a result-100
                    // return refresh the token.
                    intent.putExtra("next", "show");
                    intent.setClass(getContext(), AppLoginActivity.class);
                    startActivityForResult(intent, 111);
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return true;
                }else if(url.startsWith("sharehttp:")){ //分享
                    String temp=url.replace("sharehttp:","");

                    // Expects exactly title@@content@@url. Title and content are URL-decoded, the
                    // URL is taken as written, and any other part count shows nothing.
                    String[] temps=temp.split("@@");
                    if(temps!=null&&temps.length==3){
                        try {
                            shareTitle = URLDecoder.decode(temps[0], StandardCharsets.UTF_8.name());
                            shareContent = URLDecoder.decode(temps[1], StandardCharsets.UTF_8.name());
                        }catch (UnsupportedEncodingException e){
                            e.printStackTrace();
                        }

                        shareUrl = temps[2];
                        shareType = 3;
                        ShareDialogByUrl(shareTitle, shareContent, shareUrl);
                    }
                    return true;
                }else if(url.startsWith("shareactivityhttp:")){

                    String temp=url.replace("shareactivityhttp:","");

                    String[] temps=temp.split("@@");

                    // Same three-part format as sharehttp:, but share mode 5 is passed to the
                    // dialog.
                    if(temps!=null&&temps.length==3){
                        try {
                            shareTitle = URLDecoder.decode(temps[0], StandardCharsets.UTF_8.name());
                            shareContent = URLDecoder.decode(temps[1], StandardCharsets.UTF_8.name());
                        }catch (UnsupportedEncodingException e){
                            e.printStackTrace();
                        }

                        shareUrl = temps[2];
                        shareType = 5;
                        ShareDialogByUrl(shareTitle, shareContent, shareUrl);
                    }
                    return true;
                }else if(url.startsWith("signhttp:")){ //签到
                    //跳转到任务中心页面
                    Intent intent = new Intent();
                    intent.setClass(getContext(), TaskCenterActivity.class);
                    // Opened with request 111 like login, so it reaches onActivityResult. Only a
                    // result code of 100 refreshes the token.
                    startActivityForResult(intent, 111);
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return  true;
                }else if(url.startsWith("posthttp:")){
                    //跳转到发帖页面
                    Intent intent = new Intent();
                    intent.setClass(getContext(), SendMsgNewActivity.class);
                    startActivityForResult(intent, 111);
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return  true;
                }else if (url.startsWith("catnesthttp:")){
                    // 跳转到聊天页面
                    Intent intent = new Intent();
                    intent.setClass(getContext(), AIGLRoleListActivity.class);
                    startActivityForResult(intent, 111);
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return true;
                }
                else if(url.startsWith("invitehttp:")){
                    Intent intent = new Intent(getContext(), InviteNewUsersActvitiy.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return true;
                }
                else if(url.startsWith("pointsmallhttp:")){
                    // Text after the prefix is treated as an item id. With an id the detail screen
                    // opens and gets it in the bundle. With nothing after the prefix the exchange
                    // screen opens instead.
                    String id = url.replace("pointsmallhttp:","");
                    Intent intent = new Intent();
                    if(id != null && !"".equals(id)){
                        intent.setClass(getContext(), AppMallDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id",id);
                        intent.putExtras(bundle);
                    }else{
                        intent.setClass(getContext(), PrizeExchangeActivity.class);
                    }
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return true;
                }
                else if(url.startsWith("articleshttp:")){
                    String temp=url.replace("articleshttp:","");

                    String type="";
                    String json="";
                    // Expects type@@json. Any other part count opens the content screen with both
                    // extras empty.
                    String[] temps=temp.split("@@");
                    if(temps!=null&&temps.length==2){ // 存在 action
                        type=temps[0];
                        json=temps[1];
                    }
                    // The screen is started only while attached, because getContext and
                    // getActivity are needed for the intent and the transition.
                    if (getActivity() != null && getContext() != null){
                        Intent intent = new Intent(getContext(), AppContentActivity.class);
                        intent.putExtra("json", json);
                        intent.putExtra("type", type);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                    return true;
                }else{
                    // Unknown schemes are consumed, so the WebView never tries to load them
                    // itself.
                    return true;
                }
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            String str = formatter.format(curDate);
            // 带 token 的地址不记录查询参数
            String logUrl = url.contains("token=") ? Uri.parse(url).buildUpon().clearQuery().build().toString() : url;
            Log.d("weburlqq:--------", str+"**********"+logUrl);

            return null;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // JavaScript and network images are turned on again after each page, and
            // notifyWebVersionStatus runs once the new page's globals exist.
            view.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setBlockNetworkImage(false);//设置图片网络可用
            // Covers the case where the version check finished before this page loaded. Every
            // finished page, reloads included, gets the status again.
            if (mVersionStatus == 1 || mVersionStatus == 2) {
                notifyWebVersionStatus(mVersionStatus);
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // JavaScript is on before the page's scripts start.
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    /**
     * Checks installation through the package manager. A missing package (NameNotFoundException)
     * gives false, and so does an empty name.
     */
    private boolean isAppInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            PackageManager packageManager = getActivity().getPackageManager();
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Handler bound to the looper of the thread that creates the fragment. It carries reload
     * requests, share-report results from NetThread and the version result. Messages arriving
     * after the activity is gone are dropped.
     */
    Handler myWebHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case MSG_START: {
                    webView.loadUrl(urlAddress);
                    break;
                }
                // Code 3 is a share-report reply with JSON in its data bundle. It is logged and
                // the page is reloaded so it shows the new state.
                case 3:
                {
                    Log.e("msg","分享的结果 回调 "+msg.getData().getString("json"));
                    webView.loadUrl(urlAddress);
                    break;
                }
                // Code 0 shows the bundle's json string as a toast.
                case 0:
                {
                    GlobalToast.showToastShort(msg.getData().getString("json"));
                    break;
                }
                case MSG_VERSION_CHECK:
                {
                    mVersionStatus = msg.arg1;
                    notifyWebVersionStatus(mVersionStatus);
                    break;
                }
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Opens MainActivity with the target group. turnSecond is added only for group 0, so the
     * second value is ignored for other groups. FLAG_ACTIVITY_NEW_TASK lets the intent start from
     * this fragment's context.
     */
    private void jumpToMain(int position,int second){
        Intent intent = new Intent(getContext(), MainActivity.class);
        intent.putExtra("turngroup", position);
        if(position == 0){
            intent.putExtra("turnSecond",second);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Builds a share dialog for the page's title, text and URL, using the mode in shareType. A
     * completed share from either the listener or the dialog is reported to the server through
     * shareResut.
     */
    private void ShareDialogByUrl(String titlex, String contentx, String urlx){
        // Stored in a field as well as passed to the dialog. Only onComplete does more than log.
        iUiListener = new IUiListener() {

            @Override
            public void onComplete(Object o) {
                Log.e("msg","结果onComplete  "+o.toString());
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

        final ShareDialog dialog = new ShareDialog(getContext(),  R.style.BottomSheetEdit);
        dialog.setShareMsg(titlex, contentx, "", urlx, "", "");
        dialog.setType(shareType);
        dialog.setmIUiListener(iUiListener);
        // Image type 1 is set before shareMsg, which runs just before show.
        dialog.setImgType(1);
        dialog.setClickListener(new ShareDialog.ClickListener() {
            @Override
            public void clickDelete(int position) {
            }

            @Override
            public void clickCollect() {
                if(dialog!=null){
                    dialog.dismiss();
                }
            }

            @Override
            public void clickReport() {
                if(dialog!=null){
                    dialog.dismiss();
                }
            }

            @Override
            public void clickBlackList() {
            }

            @Override
            public void clickEdit() {
            }

            @Override
            public void clickPic() {
            }

            @Override
            public void clickShareType(int position) {
            }

            @Override
            public void clickShareFriend() {

            }

            @Override
            public void clickCopyUrl() {
                // Copies the shared URL, not the page URL, to the system clipboard, then closes
                // the dialog.
                ClipboardManager cmb = (ClipboardManager)getActivity().getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(urlx);
                GlobalToast.showToastShort("复制成功");
                if(dialog!=null){
                    dialog.dismiss();
                }
            }

            @Override
            public void clickSaveImg() {
                // The image is saved only if the permission is already granted. Otherwise a
                // request dialog appears and the user must tap save again after granting.
                if (verifyStoragePermissions(getActivity())) {
                    DonwloadSaveImgUtil.donwloadImg(getActivity(),DataHelper.getInstance().getHdfxt() );
                    if(dialog!=null){
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void shareResult() {
                shareResut();
            }
        });
        dialog.shareMsg();
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case REQUEST_CAMREA:
                if( grantResults.length >0 ){
                    for( int grantResult:grantResults ){
                        if( grantResult==PackageManager.PERMISSION_GRANTED ){
                        }else{
                            GlobalToast.showToastShort("某一个权限被拒绝了");
                            return;
                        }
                    }
                    Scan();
                }
                break;
            case 10001:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openFileChooser();
                } else {
                    GlobalToast.showToast("需要存储权限才能上传文件");
                }
                break;
        }
    }

    /**
     * Returns true when the write permission is held. Otherwise it shows an explanation dialog
     * whose button makes the system request, and returns false. Any exception also returns true.
     */
    public boolean verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        try {
            int permission = ActivityCompat
                    .checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (permission != PackageManager.PERMISSION_GRANTED) {
                //申请WRITE_EXTERNAL_STORAGE权限
                CustomPermissionDialog.Builder builder = new CustomPermissionDialog.Builder(activity);
                builder.setMessage("需要开启储存权限，保存图片");
                builder.setTitle("申请授权");
                builder.setPositiveButton("继续", (dialog, which) -> {
                    dialog.dismiss();
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            REQUEST_EXTERNAL_STORAGE);
                    ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                });

                builder.setNegativeButton("关闭", (dialog, which) -> {
                    dialog.dismiss();
                    ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                });
                builder.create().show();
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;

    }

    /**
     * Reports a finished share for the current page URL and token to the server. The reply comes
     * back to myWebHandler, where code 3 reloads the page. The call is configured before start.
     */
    private void shareResut(){
        NetThread netThread = new NetThread(myWebHandler);
        netThread.getWebShareafter(3, DataHelper.getInstance().getUserinfo().getToken(), urlAddress);
        netThread.start();
    }

    /**
     * Clicks the first file input on the page through JavaScript, which opens onShowFileChooser
     * again.
     */
    private void openFileChooser() {
        if (webView != null) {
            String js = "document.querySelector('input[type=\"file\"]').click();";
            webView.evaluateJavascript(js, null);
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Loading about:blank and stopping first ends scripts and network work. Clearing both
        // clients before destroy keeps late callbacks from reaching a fragment that is gone.
        webView.loadUrl("about:blank");
        webView.stopLoading();
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.destroy();
        webView = null;
        // Matches the registration in onCreateView, so a later TabSelectedEvent can't reach the
        // null webView.
        EventBus.getDefault().unregister(this);

    }
}
