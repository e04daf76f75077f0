/*
 * Settings screen: it inflates a view binding and sends most rows to a single click handler. That
 * handler opens web pages or settings screens. Rows tied to an account first check for a non-empty
 * login token in DataHelper's user info; without one they go through getProtocolLogin, which
 * starts login with request code 100. onActivityResult reads the token again for that code and
 * refreshes the avatar, the logout button and the personal-info download row. Logout, back and the
 * top-left button all leave the screen with RESULT_OK.
 */
package net.miberen.catrepair.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.thinkingdata.analytics.TDAnalytics;
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivitySettingBinding;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.tool.download.SelfUpdateHelper;
import net.miberen.catrepair.tool.download.UpdateInfo;
import net.miberen.catrepair.ui.dialog.CustomDialog;
import net.miberen.catrepair.ui.fragment.settings.child.AvatarFragment;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.UtilURL;
import net.miberen.catrepair.view.GlideRoundTransform;
import net.miberen.catrepair.view.Private_popWindow;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registers itself as the click listener for the settings rows, so onClick picks the action by
 * view id.
 */
public class AppSettingsActivity extends Activity implements View.OnClickListener {
    ActivitySettingBinding binding;
    private TextView versionView;
    private TextView fontsizeView;
    private CheckBox sendCheckbox;
    private CheckBox bgmodeCheckbox;
    private CheckBox wifiCheckbox;
    private CheckBox adCloseCheckbox;
    private int fontsize = 13;
    private DataHelper datahelper;
    /**
     * Set only when an update check reports a new version; the permission callback for request 1
     * uses it to start the download.
     */
    private SelfUpdateHelper g_helper;
    /**
     * bupdate is reset to false when an update check finds no newer version.
     */
    private boolean sendmsg = true, bgmode = false, netpic = false, adclose = false, bupdate = false;
    private TextView clearView;
    private ImageView imgabout;

    private static final int SDK_PAY_FLAG = 1;
    Handler myhadler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passes the launching intent to the push tracking helper before the base activity setup
        // runs.
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(AppSettingsActivity.this, R.color.transparent);
        // The binding must exist before initView, because every later view access goes through it.
        binding = ActivitySettingBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.left.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The result data is an intent naming AvatarFragment with an empty bundle, so the
                // caller only learns RESULT_OK. onBackPressed then sets the same result and
                // finishes again.
                Intent intent = new Intent(getApplicationContext(), AvatarFragment.class);
                Bundle bl = new Bundle();
                intent.putExtras(bl);
                AppSettingsActivity.this.setResult(RESULT_OK, intent);
                AppSettingsActivity.this.onBackPressed();
                finish();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
            }
        });

        datahelper = DataHelper.getInstance(getApplicationContext());

        initView();
    }

    /**
     * Wraps the token in a one-element JSON array; a token "1" gives
     * [{"name":"personal_ads_type","value":"1"}]. If building the JSON throws, the empty string is
     * returned.
     */
    private String getData(String token) {
        String data = "";
        try {
            JSONArray jsonarray = new JSONArray();
            JSONObject jsonobj = new JSONObject();
            jsonobj.put("name", "personal_ads_type");
            jsonobj.put("value", token);
            jsonarray.put(jsonobj);
            data = jsonarray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // Every row listed here is handled by the switch in onClick.
        binding.lineUserinfo.setOnClickListener(this);
        binding.setNotify.setOnClickListener(this);
        binding.setNormal.setOnClickListener(this);
        binding.setPersoninfo.setOnClickListener(this);
        binding.setPriinfo.setOnClickListener(this);
        binding.setPriuser.setOnClickListener(this);
        binding.setThreadSDK.setOnClickListener(this);
        binding.setSuggest.setOnClickListener(this);
        binding.setUserprotcol.setOnClickListener(this);
        binding.setVisit.setOnClickListener(this);
        binding.setAbout.setOnClickListener(this);
        binding.setAccount.setOnClickListener(this);
        // The avatar is loaded only for a logged-in user; otherwise the layout's default image
        // stays.
        if (!DataHelper.getInstance().getUserinfo().getToken().isEmpty()) SetPicParams(DataHelper
                .getInstance()
                .getUserinfo()
                .getImg(), binding.userimg);
        // The logout button appears only while a login token is stored.
        if (datahelper.getUserinfo().getToken().equals("")) {
            binding.escLogin.setVisibility(View.GONE);
        } else
            binding.escLogin.setVisibility(View.VISIBLE);
        binding.escLogin.setOnClickListener(new View.OnClickListener() {
            /**
             * 退出登录
             */
            @Override
            public void onClick(View v) {
                CustomDialog.Builder builder = new CustomDialog.Builder(
                        AppSettingsActivity.this);
                builder.setMessage("确定退出当前账号吗？");
                builder.setTitle("提示");
                builder.setPositiveButton("确定",
                        new DialogInterface
                                .OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page", "退出账号");
                                // The dialog is dismissed before the logout steps run.
                                dialog.dismiss();
                                binding.escLogin.setVisibility(View.GONE);
                                // Clearing the user and then saving it makes the logged-out state
                                // persist past this screen.
                                DataHelper
                                        .getInstance(AppSettingsActivity.this)
                                        .getUserinfo()
                                        .ClearUser();
                                DataHelper.getInstance(AppSettingsActivity.this).getUserinfo().SaveUserInfo();
                                // Creates the legacy cookie sync manager before all WebView
                                // cookies are removed, so web pages opened later no longer carry
                                // the old session.
                                CookieSyncManager.createInstance(AppSettingsActivity.this);
                                CookieManager.getInstance().removeAllCookie();
                                // Leaves the screen through onBackPressed, so the caller receives
                                // RESULT_OK and can refresh.
                                AppSettingsActivity.this.onBackPressed();
                                // The analytics logout comes after the local user data is cleared.
                                TDAnalytics.logout();
                                ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        });
                builder.setNegativeButton("取消",
                        new DialogInterface
                                .OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        });
                builder.create().show();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
            }
        });
        // This row is visible only when logged in, as set by showPersonDownload.
        binding.setPersoninfoDownload.setOnClickListener(v -> {
            Intent intent = new Intent(AppSettingsActivity.this, PersonalInfoDownloadActivity.class);
            startActivity(intent);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        showPersonDownload();
    }


    /**
     * Shows or hides the divider and the download row together, based on whether the token is
     * non-empty.
     */
    private void showPersonDownload(){
        if (!DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
            binding.viewPersoninfoDownload.setVisibility(View.VISIBLE);
            binding.setPersoninfoDownload.setVisibility(View.VISIBLE);
        }else{
            binding.viewPersoninfoDownload.setVisibility(View.GONE);
            binding.setPersoninfoDownload.setVisibility(View.GONE);
        }
    }

    /**
     * 更新app
     */
    private void update() {
        // The listener keeps the helper in g_helper when a newer version exists, so the download
        // can start after a permission grant. It passes true to the dialog when the info's utype
        // is 1, and false otherwise.
        App app = ApplicationUtil.getUILApplication(this);
        SelfUpdateHelper.OnUpdateListener onUpdateListener = new SelfUpdateHelper.OnUpdateListener() {

            @Override
            public void onUpdate(SelfUpdateHelper helper, UpdateInfo info, boolean hasUpdate) {
                if (hasUpdate) {
                    g_helper = helper;
                    helper.showUpdateDialog(
                            info.getUtype() == 1 ? true : false, AppSettingsActivity.this);
                } else {
                    GlobalToast.showToastShort("已是最新版本！");
                    bupdate = false;
                }
            }
        };
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Rows fall into two groups. Agreement rows always open NewHtmlWebActivity with a redirect
        // URL, isredirect 3 and a title. Account rows need a non-null, non-empty token; without
        // one they go through getProtocolLogin.
        switch (v.getId()) {
//            第三方sdk
            case R.id.set_threadSDK:
                Intent thirdsdk = new Intent();
                // The web activity reads redirecturl, isredirect and title from these extras.
                thirdsdk.putExtra("redirecturl", UtilURL.API_AGREEMENT_SDK);
                thirdsdk.putExtra("isredirect", 3);
                thirdsdk.putExtra("title", "第三方sdk");
                thirdsdk.setClass(this, NewHtmlWebActivity.class);
                startActivity(thirdsdk);
                this.overridePendingTransition(R.anim.slide_in_right,
                        R.anim.slide_out_left);
                break;
//            通用设置
            case R.id.set_normal:
                Intent intent = new Intent(this, net.miberen.catrepair.ui.activity.GeneralActivity.class);
                startActivity(intent);
                this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
//            关于我们
            case R.id.set_about:
                Intent abouturseactivity = new Intent(this, AboutUsActivity.class);
                startActivity(abouturseactivity);
                this.overridePendingTransition(R.anim.slide_in_right,
                        R.anim.slide_out_left);
                break;
//            账号与安全
            case R.id.set_account:
                if (DataHelper.getInstance().getUserinfo().getToken() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                    Intent accountActivity = new Intent(this, AccountAndSecurityActivity.class);
                    // Request code 100 makes onActivityResult reload the avatar and logout state
                    // when this screen returns.
                    startActivityForResult(accountActivity, 100);
                    this.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                } else {
                    getProtocolLogin();
                }
                break;
//            私信设置
            case R.id.set_priinfo:
                if (DataHelper.getInstance().getUserinfo().getToken() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                    // Opens private-message settings only for a logged-in user.
                    Intent notifyIntent = new Intent(this, PrivateMessageSettingsActivity.class);
                    startActivity(notifyIntent);
                    this.overridePendingTransition(R.anim.slide_in_right,
                            R.anim.slide_out_left);
                } else {
                    getProtocolLogin();
                }
                break;
//            消息通知
            case R.id.set_notify:
                if (DataHelper.getInstance().getUserinfo().getToken() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                    Intent desturseactivity = new Intent(this, NotificationSettingsActivity.class);
                    startActivity(desturseactivity);
                    this.overridePendingTransition(R.anim.slide_in_right,
                            R.anim.slide_out_left);
                } else {
                    getProtocolLogin();
                }
                break;
//            意见反馈
            case R.id.set_suggest:
                if (DataHelper.getInstance().getUserinfo().getToken() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                    Intent suggestIntent = new Intent(this, FeedbackActivity.class);
                    // Feedback and invite open with the default animation, since no pending
                    // transition is set for them.
                    startActivity(suggestIntent);
                } else {
                    getProtocolLogin();
                }
                break;
//            邀请新用户
            case R.id.set_visit:
                if (DataHelper.getInstance().getUserinfo().getToken() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                    Intent inviteUserIntent = new Intent(this, InviteNewUsersActvitiy.class);
                    startActivity(inviteUserIntent);
                } else {
                    getProtocolLogin();
                }

                break;
//            个人中心
            case R.id.line_userinfo:
                if (DataHelper.getInstance().getUserinfo().getToken() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                    Intent myCenterIntent = new Intent(this, PersonalSettingActivity.class);
                    // The personal center also uses code 100, because the avatar may change there.
                    startActivityForResult(myCenterIntent, 100);
                    this.overridePendingTransition(R.anim.slide_in_right,
                            R.anim.slide_out_left);
                } else {
                    getProtocolLogin();
                }
                break;
//            个人信息清单
            case R.id.set_personinfo:
                Intent htmlweb2Activity0 = new Intent(this, NewHtmlWebActivity.class);
                // The personal info list, user agreement and privacy policy differ only in their
                // URL constant and title.
                htmlweb2Activity0.putExtra("redirecturl", UtilURL.API_AGREEMENT_PERSONALLIST);
                htmlweb2Activity0.putExtra("isredirect", 3);
                htmlweb2Activity0.putExtra("title", "个人信息收集清单");
                startActivity(htmlweb2Activity0);
                this.overridePendingTransition(R.anim.slide_in_right,
                        R.anim.slide_out_left);
                break;
//            用户协议
            case R.id.set_userprotcol:
                Intent htmlweb2Activity1 = new Intent(this, NewHtmlWebActivity.class);
                htmlweb2Activity1.putExtra("redirecturl", UtilURL.API_AGREEMENT_USER);
                htmlweb2Activity1.putExtra("isredirect", 3);
                htmlweb2Activity1.putExtra("title", "用户协议");
                startActivity(htmlweb2Activity1);
                this.overridePendingTransition(R.anim.slide_in_right,
                        R.anim.slide_out_left);
                break;
//            隐私政策
            case R.id.set_priuser:
                Intent htmlweb2Activity = new Intent(this, NewHtmlWebActivity.class);
                htmlweb2Activity.putExtra("redirecturl", UtilURL.API_AGREEMENT_YINSI);
                htmlweb2Activity.putExtra("isredirect", 3);
                htmlweb2Activity.putExtra("title", "隐私政策");
                startActivity(htmlweb2Activity);
                this.overridePendingTransition(R.anim.slide_in_right,
                        R.anim.slide_out_left);
                break;
        }
        // Every click reaches the analytics call, including ids that no case matches.
        ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
    }

    /**
     * item点击事件
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Returns the base class result unchanged and also reports the menu item to analytics.
        boolean flag = super.onOptionsItemSelected(item);
        ThinkingDataAutoTrackHelper.trackMenuItem(this, item);
        return flag;
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed, which finishes the activity; a result set
        // after finishing would not reach the caller.
        Intent intent = new Intent(getApplicationContext(), AvatarFragment.class);
        Bundle bl = new Bundle();
        intent.putExtras(bl);
        AppSettingsActivity.this.setResult(RESULT_OK, intent);
        super.onBackPressed();
        // The slide directions are the reverse of the ones used when opening child screens.
        AppSettingsActivity.this.overridePendingTransition(R.anim.slide_in_left,
                R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 100 is handled, whatever the result code, because the token is read again
        // here instead of taken from the returned data.
        switch (requestCode) {
            case 100:
                if (!DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                    SetPicParams(DataHelper
                            .getInstance()
                            .getUserinfo()
                            .getImg(), binding.userimg);
                    // After a login, this shows the logout button and the download row that were
                    // hidden while logged out.
                    binding.escLogin.setVisibility(View.VISIBLE);
                    showPersonDownload();
                } else {
                    // With no token, the avatar falls back to the default head image.
                    binding.userimg.setImageResource(R.mipmap.new_head);
                }
                break;
        }
        // The base class is called after the local refresh.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // The download starts only when the first permission was granted and an update
                // helper has been stored; a denied or empty result does nothing.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (g_helper != null) {
                        g_helper.startDownload(AppSettingsActivity.this);
                    }
                }
                return;
            default:
                break;
        }
    }

    /**
     * 显示图片
     * @param url 图片地址
     * @param imageView 目标控件
     */
    private void SetPicParams(String url, ImageView imageView) {

        // Rounds the avatar corners with a radius value of 10.
        GlideRoundTransform transformation = new GlideRoundTransform(this, 10);

        // Skipping the disk cache means a new avatar at the same URL is fetched again instead of
        // read from disk. The same icon serves as placeholder and error image.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_error)
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(transformation)
                .error(R.mipmap.ic_error);

        // Glide ties the request to this activity, so loading follows the activity lifecycle.
        Glide.with(this)
                .load(url)
                .apply(options)
                .into(imageView);

    }

    private void updateData(String token){
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwards each intent delivered to this running activity to push tracking.
        TAPushTrackHelper.onNewIntent(this,intent);
    }

    public void readToken(){
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

    }

    /**
     * Shows the protocol popup first if the user has not accepted it yet; otherwise it opens login
     * directly. Both paths start login with request 100, so the header refreshes on return.
     */
    private void getProtocolLogin() {
        if (!DataHelper.getInstance().getProtocol()) {
            Private_popWindow.OnItemClickListener itemsOnClick = which -> {
                // Any popup choice other than 0 accepts the protocol, saves that choice, starts
                // third-party setup through the application object, and opens login. Choice 0
                // closes with no further action.
                if (which != 0) {
                    DataHelper.getInstance().saveProtocol(true);
                    App app = ApplicationUtil.getUILApplication(AppSettingsActivity.this);
                    // Third-party setup is skipped when no application object is available, but
                    // login still opens.
                    if (app != null) {
                        app.initThird();
                    }
                    Intent accountActivity = new Intent(this, AppLoginActivity.class);
                    startActivityForResult(accountActivity, 100);
                    this.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                }
            };
            Private_popWindow registerPopup = new Private_popWindow(itemsOnClick, this);
            View view = findViewById(android.R.id.content);
            // The popup is anchored to the content view, so showing it is posted to that view with
            // a 30 ms delay rather than done during the click.
            view.postDelayed(() -> registerPopup.showAsDropDown(view), 30);
        } else {
            Intent accountActivity = new Intent(this, AppLoginActivity.class);
            startActivityForResult(accountActivity, 100);
            this.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
        }
    }

}
