/*
 * Shows the installed app's version and lets the user check for and install an update. On create,
 * the view is built once with the local version code; CheckVesion then fetches an XML document on
 * a background thread and parses it into mHashMap. It posts a message to handler, which reads the
 * server version and calls initView again to refresh the label. Tapping the version row either
 * installs an APK whose path DataHelper already holds or starts SelfUpdateHelper. The permission
 * callbacks continue that flow through g_helper and the stored file path.
 */
package net.miberen.catrepair.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityAboutusBinding;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.InstallApk;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.tool.download.SelfUpdateHelper;
import net.miberen.catrepair.tool.download.UpdateInfo;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.UtilURL;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AboutUsActivity extends AppCompatActivity {

    private boolean bupdate = false;
    /**
     * Written by the CheckVesion worker thread and read on the UI thread only after the
     * GET_CHECK_CODE message is handled.
     */
    private HashMap<String, String> mHashMap;
    /**
     * Set only when the update listener reports an available update; request code 1 in
     * onRequestPermissionsResult uses it to start the download.
     */
    private SelfUpdateHelper g_helper;
    /**
     * Stays 0 until a successful check, so the first initView pass always shows the up-to-date
     * text.
     */
    private int nSerVersionCode;
    private int nVersionCode;
    private ActivityAboutusBinding binding;
    /**
     * Values of Message.what exchanged between the CheckVesion thread and handler.
     */
    private static final int CONNECT_FAILED = 0x0;
    private static final int GET_CHECK_CODE = 0x1;
    @Override
    protected void onCreate(Bundle savedInstanceState){
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        binding = ActivityAboutusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        // initView runs before the network check so the screen is usable at once; the check's
        // result calls initView a second time.
        CheckVesion();
    }
    private void initView(){
        binding.left.setOnClickListener(v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        String versionName = "Version " + getAppVersionName(this);
        binding.tvVerNum.setText(versionName);

        nVersionCode = getAppVersionCode(AboutUsActivity.this);
        // Example: an installed versionCode of 34 and a server version of 35 gives 34 < 35, so the
        // label offers the update; equal codes show the up-to-date text.
        if(nVersionCode < nSerVersionCode){
            binding.tvUserSex.setText("点击更新到最新版本");
        }else{
            binding.tvUserSex.setText("已是最新版本");
        }
        // Each initView call installs a new listener here, replacing the one from the earlier
        // pass.
        binding.ivLineVer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Nothing but tracking happens when GetIsUpdate is true; otherwise a stored
                // non-empty file path is installed directly instead of checking again.
                if(!DataHelper.getInstance(getApplicationContext()).GetIsUpdate()){
                    if(DataHelper.getInstance(getApplicationContext()).getIsupdatefile()!=null
                            &&!DataHelper.getInstance(getApplicationContext()).getIsupdatefile().isEmpty()){
                        new InstallApk(AboutUsActivity.this).installApk(new File(DataHelper.getInstance().getIsupdatefile()));
                    }else{
                        update();
                    }
                }

                ThinkingDataAutoTrackHelper.trackViewOnClick(arg0,"");
            }
        });
    }


    public String getAppVersionName(Context context) {
        String versionName;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // The empty fallback makes the label read just "Version " when the package lookup
            // fails.
            versionName = "";
        }
        return versionName;
    }

    public int getAppVersionCode(Context context) {
        // Remains 0 if the package lookup fails, which makes any positive server version look
        // newer.
        int versionCode = 0;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public void CheckVesion() {
        // The request runs off the UI thread because Android rejects network I/O on the main
        // thread; results come back only through handler.
        new Thread(new Runnable() {
            public void run() {
                try {
                    String path = UtilURL.GetNewUpdateUrl();
                    // 从服务器获取最新版本号，再与当前应用版本号比较
                    URL url = new URL(path);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    // Only the connect phase is bounded to 5000 ms; reading the response has no
                    // timeout set here.
                    conn.setConnectTimeout(5000);
                    conn.setRequestMethod("GET");
                    conn.connect();
                    // A non-200 response sends no message at all, so the label stays as the first
                    // pass left it.
                    if (conn.getResponseCode() == 200) {
                        InputStream is = conn.getInputStream();
                        // 把xml文件解析出来的内容放进HashMap中待用。
                        mHashMap = parseXml(is);
                        Message msg = new Message();
                        msg.what = GET_CHECK_CODE;
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    Message msg = new Message();
                    e.printStackTrace();
                    msg.what = CONNECT_FAILED;
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    private HashMap<String, String> parseXml(InputStream inStream) throws Exception{
        HashMap<String, String> hashXml = new HashMap<String, String>();
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // 禁止DOCTYPE声明，防止外部实体注入；解析器不支持该特性时忽略
        try {
            // Rejects any document carrying a DOCTYPE; if the parser lacks this feature, the
            // exception is ignored and parsing goes on without it.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignored) {
        }
        DocumentBuilder builder = factory.newDocumentBuilder();
        Document document = builder.parse(inStream);
        Element root = document.getDocumentElement();
        NodeList childNodes = root.getChildNodes();

        // Only direct children of the root are scanned; a repeated tag overwrites the earlier
        // value, and other tags are skipped.
        for (int j = 0; j < childNodes.getLength(); j++) {
            Node childNode = childNodes.item(j);
            if (childNode.getNodeType() == Node.ELEMENT_NODE) {
                Element childElement = (Element) childNode;
                if ("version".equals(childElement.getNodeName())) {
                    // An element with no child node makes getFirstChild return null and throws
                    // here, which CheckVesion turns into CONNECT_FAILED.
                    hashXml.put("version", childElement.getFirstChild().getNodeValue());
                } else if ("name".equals(childElement.getNodeName())) {
                    hashXml.put("name", childElement.getFirstChild().getNodeValue());
                } else if ("url".equals(childElement.getNodeName())) {
                    hashXml.put("url", childElement.getFirstChild().getNodeValue());
                } else if ("message".equals(childElement.getNodeName())) {
                    hashXml.put("message", childElement.getFirstChild().getNodeValue());
                }
            }
        }
        return hashXml;
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // Drops results that arrive after the screen is closing, so no toast or view update
            // hits a dead activity.
            if(isFinishing() || isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case CONNECT_FAILED:
                    GlobalToast.showToastShort("访问服务器失败！");
                    break;
                case GET_CHECK_CODE:
                    if (mHashMap != null) {
                        // Example: a "version" entry of "35" sets nSerVersionCode to 35; a null
                        // map leaves the previous value in place.
                        nSerVersionCode = NumberParseUtil.parseInt(mHashMap.get("version"), 0);
                    }
                    initView();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void update() {
        App app = ApplicationUtil.getUILApplication(this);

        SelfUpdateHelper.OnUpdateListener listener = new SelfUpdateHelper.OnUpdateListener() {
            @Override
            public void onUpdate(SelfUpdateHelper helper, UpdateInfo info, boolean isUpdate) {
                if (isUpdate) {
                    g_helper = helper;
                    // An update type of 1 is passed as true to showUpdateDialog, with this
                    // activity as its host.
                    helper.showUpdateDialog(info.getUtype() == 1, AboutUsActivity.this);
                } else {
                    Toast.makeText(AboutUsActivity.this, "已是最新版本！", Toast.LENGTH_SHORT).show();
                    bupdate = false;
                }
            }
        };

        // Without the App instance, no listener is registered and the tap does nothing visible.
        if (app != null) {
            SelfUpdateHelper.register(listener, this, app.getMyMainHandler());
        }
    }

    public void onRequestPermissionsResult(int requestCode,@NonNull String[] permissions,@NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Code 1 starts the pending download only when permission was granted and an
                // update helper was captured earlier.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if(g_helper != null)
                        g_helper.startDownload(this);
                }
                break;
            case 2:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Code 2 installs the file at the path DataHelper stores; on denial the user
                    // is sent to this app's unknown-sources setting with request code 10012.
                    new InstallApk(AboutUsActivity.this).installApk(new File(DataHelper.getInstance().getIsupdatefile()));
                }
                else {
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                            Uri.parse("package:"+getPackageName())),10012);
                }
                break;
            default:
                break;
        }
    }
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
