/*
 * Drives the login screen. On create it asks the server whether the network is overseas, which
 * decides if an email entry is shown, and then tries one-click carrier login through
 * JVerificationInterface. If that fails, it falls back to a phone-or-email form followed by a code
 * dialog. Each server call runs on a new NetThread that reports back to myHandler under a numeric
 * what code, and the handler passes each reply to its parse method. Shared fields carry state
 * across these callbacks: inputType and phoneNum tie the form to the dialog, while jumpNoramLogin,
 * oauthChecked and clickLogin steer the one-click page's results. A code-200 login reply from any
 * path saves the user, then backFinish notifies the application's handler and closes with result
 * 100.
 */
package net.miberen.catrepair.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jpush.android.api.JPushInterface;
import cn.thinkingdata.analytics.TDAnalytics;
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.data.login.CodeData;
import net.miberen.catrepair.data.login.IPCheckData;
import net.miberen.catrepair.data.login.LogingData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityLoginBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.dialog.LoginCodeDialog;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.MD5Util;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.PhoneVerifyUtil;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.util.UtilURL;
import net.miberen.catrepair.view.OauthCustomView;
import net.miberen.catrepair.view.OauthLogoCustomView;

import org.json.JSONObject;

public class AppLoginActivity extends Activity {

    /**
     * View binding inflated in onCreate. Every listener and handler case reaches the layout
     * through it, so it must be set before initView runs.
     */
    private ActivityLoginBinding binding;
    /**
     * Singleton helper. Every handler message is processed on the main thread after onCreate
     * returns, so assigning it after getIPCheck starts still comes before any parse method reads
     * it.
     */
    private DataHelper datahelper;

    /**
     * Auth page layout, rebuilt each time preLogin reports 7000 and handed to
     * setCustomUIWithConfig before loginAuth opens the page.
     */
    private JVerifyUIConfig uiConfig;
    /**
     * State of the normal form's agreement checkbox, toggled by rlAgree. tvLogin and the QQ and
     * WeChat entries refuse to proceed while it is false. It starts false, matching the unchecked
     * image set in initView.
     */
    private boolean isAgree=false;
    private boolean g_yjdl=false;
    /**
     * Mirrors the one-click page's own privacy checkbox: auth page event 6 sets it and event 7
     * clears it. The page's QQ and WeChat views warn while it is false.
     */
    private boolean oauthChecked = false;
    private boolean jumpNoramLogin = false;//是否跳转到普通登录页面
    private boolean oauthloginThrid=false;
    /**
     * Holds either the phone number or the email, depending on inputType, captured when tvLogin is
     * tapped. The code dialog later reuses it both for resending the code and for the login
     * request.
     */
    private String phoneNum = "";
    /**
     * True only after the user taps tvOauth, so the automatic attempt from initView fails silently
     * on code 2016. Showing the network toast resets it.
     */
    private boolean clickLogin = false;

    /**
     * Selects the validation in the text watcher, which argument slot getAuthCode fills, and
     * whether the dialog calls loginByPhone or loginByEmail.
     */
    private int inputType=0;//0手机，1邮箱

    /**
     * The push tracker sees the launching intent before super.onCreate runs, and the status bar is
     * made transparent before the content view is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        binding=ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Started before any listener exists. Its reply reaches praseIPJson only after onCreate
        // returns, by which time initView has wired tvEmailLogin.
        getIPCheck();

        datahelper=DataHelper.getInstance(getApplicationContext());

        initView();
    }

    /**
     * Wires every control of the normal form and only then starts a one-click attempt, so the
     * form's listeners are ready if that attempt falls back to the form.
     */
    private void initView(){
        binding.ivBack.setOnClickListener(v -> {
            finish();

           ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.edInputPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Enables tvLogin with the blue background only for acceptable input. In phone mode
            // the text must pass PhoneVerifyUtil; in email mode any non-empty text is enough.
            // Otherwise the button is greyed and made unclickable.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s==null)
                    return;

                if(inputType==0) {
                    if (PhoneVerifyUtil.getInstance().verifyPhoneNum(s.toString())) {
                        binding.tvLogin.setBackgroundResource(R.drawable.btn_login_blue);
                        binding.tvLogin.setClickable(true);
                    } else {
                        binding.tvLogin.setClickable(false);
                        binding.tvLogin.setBackgroundResource(R.drawable.btn_login_gray);
                    }
                }else if(inputType==1){
                    if(s.length()>0){
                        binding.tvLogin.setBackgroundResource(R.drawable.btn_login_blue);
                        binding.tvLogin.setClickable(true);
                    }else{
                        binding.tvLogin.setClickable(false);
                        binding.tvLogin.setBackgroundResource(R.drawable.btn_login_gray);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.tvPhoneAreaCode.setOnClickListener(v -> {
           ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        SpannableString spStr = new SpannableString("您已阅读并同意《隐私政策》和《用户协议》");
        // Both spans open NewHtmlWebActivity with the document URL, a title and isredirect 3,
        // sliding in from the right. Because updateDrawState does not call super, the text gets
        // neither the underline nor the link colour.
        ClickableSpan clickablePolicy= new ClickableSpan(){
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick( View widget) {
                Intent intent = new Intent(AppLoginActivity.this, NewHtmlWebActivity.class);
                intent.putExtra("redirecturl", UtilURL.API_AGREEMENT_YINSI);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("isredirect", 3);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
            }
        };
        ClickableSpan clickableAgreement= new ClickableSpan(){
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(AppLoginActivity.this, NewHtmlWebActivity.class);
                intent.putExtra("redirecturl", UtilURL.API_AGREEMENT_USER);
                intent.putExtra("title", "用户协议");
                intent.putExtra("isredirect", 3);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
            }
        };
        // The ranges are character indices into the literal above. 《 sits at index 7 and 》 at 12,
        // so 7–13 covers 《隐私政策》, and 14–20 covers 《用户协议》 up to the end of the 20-character string.
        // Changing the wording means recomputing both ranges.
        spStr.setSpan(clickablePolicy, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spStr.setSpan(clickableAgreement, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvAgreement.setText(spStr);
        // LinkMovementMethod routes taps on the text to the spans' onClick. Without it the spans
        // render but never respond.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        // Tapping login is gated on the agreement checkbox. Phone mode then requires exactly 11
        // characters and sends the number in the phone slot; email mode sends any text in the
        // email slot. A valid reply arrives as what 999 and opens the code dialog.
        binding.tvLogin.setOnClickListener(v -> {
            if(!isAgree){
                GlobalToast.showToast("请先阅读 并同意猫修条款内容");
               ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            if(inputType==0){
                if(binding.edInputPhoneNum.getText().length()==11){
                    phoneNum=binding.edInputPhoneNum.getText().toString();
                    getAuthCode(phoneNum,"");
                }else{
                    GlobalToast.showToastShort("手机号码格式错误");

                }
            }else{
                phoneNum=binding.edInputPhoneNum.getText().toString();
                getAuthCode("",phoneNum);

            }

           ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The text is cleared before inputType changes, so the watcher's run for the empty text
        // still uses the previous mode. Coming from email mode, that greys the button.
        binding.tvOtherPhone.setOnClickListener(v -> {
            binding.edInputPhoneNum.setText("");
            inputType=0;
            binding.tvPhoneAreaCode.setText("+86");
            binding.edInputPhoneNum.setHint("请输入手机号");
            binding.edInputPhoneNum.setMaxEms(11);
            binding.edInputPhoneNum.setInputType(InputType.TYPE_CLASS_PHONE);

           ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Manual retry of one-click login. Setting clickLogin first makes a code-2016 failure show
        // the network toast.
        binding.tvOauth.setOnClickListener(v -> {
            clickLogin=true;
            oauthLogin();
           ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Unlike the switch back to phone, email mode keeps the current text, widens the field and
        // uses an email-address text keyboard.
        binding.tvEmailLogin.setOnClickListener(v -> {
            inputType=1;
            binding.tvPhoneAreaCode.setText("邮箱");
            binding.edInputPhoneNum.setHint("请输入邮箱");
            binding.edInputPhoneNum.setMaxEms(100);
            binding.edInputPhoneNum.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

           ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The checkbox image starts unchecked to match isAgree being false.
        binding.ivAgree.setImageResource(R.drawable.bg_login_agree_no);
        binding.rlAgree.setOnClickListener(v -> {
            if(isAgree){
                isAgree=false;
                binding.ivAgree.setImageResource(R.drawable.bg_login_agree_no);
            }else {
                isAgree=true;
                binding.ivAgree.setImageResource(R.drawable.bg_login_agree_yes);
            }

           ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.clLoginBywechat.setOnClickListener(v -> {
            if(!isAgree){
                GlobalToast.showToast("请先阅读 并同意猫修条款内容");
               ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

           ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.clLoginByqq.setOnClickListener(v -> {
            if(!isAgree){
                GlobalToast.showToast("请先阅读 并同意猫修条款内容");
               ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
           ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });


        // Automatic attempt when the screen opens. clickLogin is still false here, so a network
        // failure stays silent.
        oauthLogin();

    }
    /**
     * Runs preLogin with a 5000 ms timeout. On code 7000 it builds the custom auth page and calls
     * loginAuth, whose code-6000 content goes to the server through oauth, with the reply arriving
     * as what 1000. Every other preLogin or loginAuth outcome hides viewBgWhite and sets a
     * translucent status bar so the normal form shows. Code 6002 from loginAuth also finishes the
     * activity unless the user chose another method.
     */
    private void oauthLogin(){
        JVerificationInterface.preLogin(AppLoginActivity.this, 5000, new PreLoginListener() {
            @Override
            public void onResult(int i, String s, JSONObject jsonObject) {
                if(i==7000){
                    // Reset on each successful pre-login so a previous page's choice does not
                    // carry over. jumpNoramLogin becomes true again only if the user picks the
                    // other-phone entry on this page.
                    g_yjdl=true;
                    oauthloginThrid=false;
                    jumpNoramLogin=false;
                    Log.d("JVerificationInterface4","["+i+"]message="+s);
                    if(g_yjdl){

                        // The auth page closes itself after a result and gives up after 15 s (15 *
                        // 1000 ms). The event listener keeps oauthChecked in step with the page's
                        // checkbox.
                        LoginSettings settings = new LoginSettings();
                        settings.setAutoFinish(true);
                        settings.setTimeout(15 * 1000);
                        settings.setAuthPageEventListener(new AuthPageEventListener() {
                            @Override
                            public void onEvent(int cmd, String msg) {
                                Log.d("JVerificationInterface3","AuthPageEvent code="+cmd+", message="+msg);
                                if(cmd==6){
                                    oauthChecked=true;
                                }else if(cmd==7){
                                    oauthChecked=false;
                                }
                            }
                        });

                        // Back arrow added to the auth page as a custom view, 15 dp from the left
                        // and 8 dp from the top. Its callback closes both the auth page and this
                        // activity.
                        ImageView ivBack = new ImageView(AppLoginActivity.this);
                        ivBack.setBackgroundResource(R.mipmap.ic_login_back);
                        int ivBackY = UIUtil.dip2px(AppLoginActivity.this, 8);
                        RelativeLayout.LayoutParams ivBackParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        ivBackParams.setMargins(UIUtil.dip2px(AppLoginActivity.this, 15), ivBackY, 0, 0);
                        ivBack.setLayoutParams(ivBackParams);


                        // Bottom panel holding the other-phone, QQ and WeChat entries. It spans
                        // the screen width and sits 363 dp from the top of the auth page.
                        OauthCustomView oauthCustomView = new OauthCustomView(AppLoginActivity.this);


                        ConstraintLayout.LayoutParams oauthCustomViewParams = new ConstraintLayout.LayoutParams(UIUtil.getScreenWidth(AppLoginActivity.this), ViewGroup.LayoutParams.WRAP_CONTENT);
                        oauthCustomViewParams.setMargins(0, UIUtil.dip2px(AppLoginActivity.this, 363), 0, 0);
                        oauthCustomView.setLayoutParams(oauthCustomViewParams);
                        TextView tv_otherPhone = oauthCustomView.findViewById(R.id.tv_otherPhone);
                        ConstraintLayout cl_qq = oauthCustomView.findViewById(R.id.cl_qq);
                        ConstraintLayout cl_wechat = oauthCustomView.findViewById(R.id.cl_wechat);
                        // Returns to the normal form in phone mode without clearing the text.
                        // jumpNoramLogin is set before the page is dismissed, so the 6002 branch
                        // in the loginAuth listener does not finish this activity.
                        tv_otherPhone.setOnClickListener(l -> {

                            inputType=0;
                            binding.tvPhoneAreaCode.setText("+86");
                            binding.edInputPhoneNum.setHint("请输入手机号");
                            binding.edInputPhoneNum.setMaxEms(11);
                            binding.edInputPhoneNum.setInputType(InputType.TYPE_CLASS_PHONE);

                            jumpNoramLogin = true;
                            JVerificationInterface.dismissLoginAuthActivity();
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                            binding.viewBgWhite.setVisibility(View.GONE);
                            //跳转到其他登录方式
                           ThinkingDataAutoTrackHelper.trackViewOnClick(l);
                        });

                        // On the auth page the agreement is that page's own checkbox, so these
                        // entries test oauthChecked rather than isAgree.
                        cl_qq.setOnClickListener(l -> {

                            if(!oauthChecked)
                                GlobalToast.showToast("请先阅读 并同意猫修条款内容");

                           ThinkingDataAutoTrackHelper.trackViewOnClick(l);
                        });

                        cl_wechat.setOnClickListener(l -> {
                            if(!oauthChecked)
                                GlobalToast.showToast("请先阅读 并同意猫修条款内容");

                           ThinkingDataAutoTrackHelper.trackViewOnClick(l);
                        });

                        OauthLogoCustomView oauthLogoCustomView = new OauthLogoCustomView(AppLoginActivity.this);
                        ConstraintLayout.LayoutParams oauthLogoConstraintLayoutParams = new ConstraintLayout.LayoutParams(UIUtil.getScreenWidth(AppLoginActivity.this), ViewGroup.LayoutParams.WRAP_CONTENT);
                        oauthLogoConstraintLayoutParams.setMargins(0, UIUtil.dip2px(AppLoginActivity.this, 121), 0, 0);
                        oauthLogoCustomView.setLayoutParams(oauthLogoConstraintLayoutParams);


                        //隐私协议配置参数
                        String privacy1_str = UtilURL.API_AGREEMENT_YINSI;
                        String privacy2_str = UtilURL.API_AGREEMENT_USER;
                        //需要在设置界面前进行配置协议
                        List<PrivacyBean> privacyList = new ArrayList<>();
                        // Uses the same two URLs as the normal form's spans, so both screens link
                        // the same policy and agreement.
                        privacyList.add(new PrivacyBean("隐私政策", privacy1_str, "和"));
                        privacyList.add(new PrivacyBean("用户协议", privacy2_str, "和"));

                        // Vertical offsets order the page from top to bottom: logo at 121, number
                        // at 212, slogan at 251, login button at 301 with height 40, and the
                        // privacy row at 480. The checked and unchecked images reuse the normal
                        // form's agreement drawables.
                        uiConfig = new JVerifyUIConfig.Builder()
                                .setAuthBGImgPath("bg_login")//背景功能
                                .setNavHidden(true)//隐藏导航栏
                                .setLogoHidden(false)
                                .setLogoOffsetY(121)


                                .setLogoImgPath("bg_slogan")
                                .setLogoWidth(140)
                                .setLogoHeight(64)

                                .setNumberColor(Color.parseColor("#262626"))
                                .setNumFieldOffsetY(212)
                                .setNumberSize(23)

                                .setSloganOffsetY(251)
                                .setSloganTextSize(10)
                                .setLogBtnWidth(291)
                                .setLogBtnHeight(40)
                                .setLogBtnTextSize(14)
                                .setLogBtnImgPath("selector_oauth")
                                .setLogBtnText("本机号码一键登录")
                                .setLogBtnOffsetY(301)
                                .setLogBtnTextColor(Color.parseColor("#ffffff"))
                                .setCheckedImgPath("bg_login_agree_yes")
                                .setUncheckedImgPath("bg_login_agree_no")
                                .setPrivacyOffsetX(42)
                                .setPrivacyTopOffsetY(480)
                                .setPrivacyTextCenterGravity(true)
                                .setPrivacyCheckboxSize(18)
                                .setPrivacyCheckboxInCenter(true)
                                .setPrivacyTextSize(12)


                                .setPrivacyState(false)//默认不选中

                                .setStatusBarTransparent(true)
                                .setNavTransparent(true)

                                .setAppPrivacyColor(Color.parseColor("#8c8c8c"), Color.parseColor("#0072ff"))
                                .setPrivacyNameAndUrlBeanList(privacyList)
                                .addCustomView(ivBack, true, new JVerifyUIClickCallback() {
                                    // Dismisses the auth page and finishes this activity as well,
                                    // so backing out of the one-click page leaves login entirely.
                                    @Override
                                    public void onClicked(Context context, View view) {
                                        JVerificationInterface.dismissLoginAuthActivity();
                                        finish();
                                    }
                                })
                                .addCustomView(oauthCustomView, false, new JVerifyUIClickCallback() {
                                    @Override
                                    public void onClicked(Context context, View view) {
                                    }
                                })
                                .build();

                        // Applied before loginAuth so the page opens with this layout.
                        JVerificationInterface.setCustomUIWithConfig(uiConfig);


                        JVerificationInterface.loginAuth(AppLoginActivity.this, settings, new VerifyListener() {
                            @Override
                            public void onResult(int code, String content, String operator, JSONObject jsonObject) {
                                // On code 6000, content carries the token that oauth sends to the
                                // server together with the device id. The pre-login cache is
                                // cleared afterwards.
                                if (code == 6000) {
                                    Log.d("JVerificationInterface1","code=" + code + " ,operator="+ operator);
                                    MD5Util.getInstance().getprivatekey(content+"YOUR_SALT_HERE");
                                    oauth(content,DataHelper.getInstance().getDeviceid());
                                    JVerificationInterface.clearPreLoginCache();
                                } else {
                                    Log.d("JVerificationInterface2","code=" + code + ", message=" + content);
                                    // Code 6002 finishes the activity unless the user chose the
                                    // normal form from the page. The overlay hiding below runs in
                                    // either case.
                                    if (code == 6002) {
                                        if(!jumpNoramLogin&&!oauthloginThrid){
                                            finish();
                                        }

                                    }

                                    // The network toast appears only when the user tapped tvOauth.
                                    // clickLogin is reset so a later automatic attempt stays
                                    // silent. For any failure the overlay is then hidden so the
                                    // normal form shows.
                                    if(code==2016){
                                        if(clickLogin){
                                            GlobalToast.showToast("请检查网络");
                                            clickLogin = false;
                                        }

                                    }
                                    binding.viewBgWhite.setVisibility(View.GONE);
                                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                }
                            }
                        });
                    }
                }else{

                    // Pre-login failures are treated like loginAuth failures: the network toast
                    // for 2016 appears only after a manual tap, and the normal form is then
                    // revealed.
                    if(i==2016){
                        if(clickLogin){
                            GlobalToast.showToast("请检查网络");
                            clickLogin = false;
                        }
                    }

                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    binding.viewBgWhite.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Opens the non-cancelable code dialog. The guard stops a late reply from showing a dialog on
     * an activity that is finishing or destroyed, which the window manager would refuse.
     */
    public void showCodeDialog(){
        if (isFinishing() || isDestroyed()) {
            return;
        }
        LoginCodeDialog dialog=new LoginCodeDialog(this);
        dialog.setListener(new LoginCodeDialog.LoginCodeListener() {
            // Logs in with phoneNum from the tvLogin tap, the entered code and the device id. The
            // reply arrives as what 1001 or 1004, and both are parsed by praseLoginJson.
            @Override
            public void jumpLogin(String code) {
                if(inputType==0){
                    loginByPhone(phoneNum,code, DataHelper.getInstance().getDeviceid());
                }else if(inputType==1){
                    loginByEmail(phoneNum,code,DataHelper.getInstance().getDeviceid());
                }


                if(dialog!=null){
                    dialog.dismiss();
                }
            }

            // Requests another code for the same phoneNum in the same slot as before. A reply that
            // passes praseCodeJson's checks opens a further LoginCodeDialog.
            @Override
            public void retryCode() {
                if(inputType==0) {
                    getAuthCode(phoneNum, "");
                }else{
                    getAuthCode("",phoneNum);
                }
            }
        });
        dialog.setCancelable(false);
        dialog.show();
        closeKeyboard();
    }

    /**
     * Created during construction on the main thread, so every NetThread reply is parsed on the UI
     * thread. Its what codes match those the request methods pass to NetThread, and messages that
     * arrive after the activity starts finishing are dropped.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (isFinishing() || isDestroyed()) {
                return;
            }


            switch (msg.what) {
                case 0:
                    String json = msg.getData().getString("json");

                    break;
                //获取验证码回调
                case 999:
                    json = msg.getData().getString("json");
                    praseCodeJson(json);
                    break;

                case 1000://一键登录返回
                    json = msg.getData().getString("json");
                    parseOauthJson(json);
                    break;

                case 1001://手机号登录
                    json = msg.getData().getString("json");
                    praseLoginJson(json);
                    break;
                case 1002://第三方登录
                    json = msg.getData().getString("json");
                    praseThirdLogin(json);
                    break;

                case 1004://邮箱登录
                    json = msg.getData().getString("json");
                    praseLoginJson(json);
                    break;
                case 1005: //检查IP
                    json = msg.getData().getString("json");
                    praseIPJson(json);
                    break;
            }
            super.handleMessage(msg);

        }
    };

    /**
     * Hides the soft keyboard through the decor view's window token, so it works whichever field
     * holds focus.
     */
    private void closeKeyboard(){
        InputMethodManager imm=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Each request method builds a fresh NetThread bound to myHandler, registers one call under
     * the what code its reply is routed by, and starts it.
     */
    private void getIPCheck(){
        NetThread httpthread = new NetThread(myHandler);
        httpthread.getIPCheck(1005);
        httpthread.start();
    }

    private void getAuthCode(String _phone,String _email){
        NetThread httpthread = new NetThread(myHandler);
        // Arguments go in the order phone, a fixed "1", then email. In every caller here exactly
        // one of phone and email is non-empty, chosen by inputType.
        httpthread.getAuthCode(999,_phone,"1",_email);
        httpthread.start();
    }

    /**
     * api_code is the one-click token from loginAuth. The reply is routed as 1000 to
     * parseOauthJson.
     */
    private void oauth(String api_code,String deviceid){
        NetThread httpthread = new NetThread(myHandler);
        httpthread.oauthLoging(1000,api_code,deviceid);
        httpthread.start();
    }

    private void loginByPhone(String _phone,String _authcode,String _deviceid){
        NetThread httpthread = new NetThread(myHandler);
        httpthread.loginByPhone(1001,_phone,_authcode,_deviceid);
        httpthread.start();
    }

    private void loginByThird(String _openId,String _nickName,String _headImgUrl,String _deviceid){
        NetThread httpthread = new NetThread(myHandler);
        httpthread.loginByThird(1002,_openId,_nickName,_headImgUrl,_deviceid);
        httpthread.start();
    }

    private void loginByEmail(String _email,String _authcode,String _deviceid){
        NetThread httpthread = new NetThread(myHandler);
        httpthread.loginByEmail(1004,_email,_authcode,_deviceid);
        httpthread.start();
    }

    /**
     * 解析手机号获取验证码
     * @param json
     */
    private void praseCodeJson(String json) {

        // Empty or malformed replies return silently, leaving the user on the form with no dialog.
        // Otherwise the dialog opens.
        if(json == null || "".equals(json)) {

            return;
        }

        if(!GsonCodeUtil.getInstance().isJSONValid(json)) {
            return;
        }

        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder.create();

        CodeData codeData = gson.fromJson(json, CodeData.class);
        showCodeDialog();
    }

    /**
     * 本机一键登录
     * @param json
     */
    private void parseOauthJson(String json){
        // A null or empty reply toasts a generic error, but malformed JSON returns silently. A
        // null data field also gives the generic error whatever the code: for example, code 401
        // with data null toasts 登录出错了 instead of msg. Only a non-null data with a non-200 code
        // shows the server's msg.
        if(json == null || "".equals(json)) {
            GlobalToast.showToast("登录出错了");
            return;
        }

        if(!GsonCodeUtil.getInstance().isJSONValid(json)) {
            return;
        }

        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder.create();

        LogingData logingData = gson.fromJson(json, LogingData.class);

        if(logingData == null||logingData.getData()==null) {
            GlobalToast.showToast("登录出错了");
        }else if(logingData.getCode()==200){

            // On code 200, the username, the id as a string, the mobile number, the authorization
            // token and the avatar are copied into the shared user info and persisted before
            // backFinish reads the uid.
            datahelper.getUserinfo().setUsername(logingData.getData().getUserInfo().getUserName());
            datahelper.getUserinfo().setUid(logingData.getData().getUserInfo().getUserId()+"");
            datahelper.getUserinfo().setPhone(logingData.getData().getUserInfo().getMobile());
            datahelper.getUserinfo().setToken(logingData.getData().getAuthorization());
            datahelper.getUserinfo().setImg(logingData.getData().getUserInfo().getAvatar());
            datahelper.getUserinfo().SaveUserInfo();

            // The push alias is set to the user id only when DataHelper's protocol flag is true.
            if(DataHelper.getInstance().getProtocol()) {
                JPushInterface.setAlias(this, 1, logingData.getData().getUserInfo().getUserId() + "");
            }

            // isnew 0 sends a login event and isnew 1 a registration event. Any other value sends
            // neither.
            if(logingData.getData().getUserInfo().getIsnew() == 0) {
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("appuserlogin",logingData.getData().getUserInfo().getUserId()+"");
            }else if(logingData.getData().getUserInfo().getIsnew() == 1) {
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("appuserreg",logingData.getData().getUserInfo().getUserId()+"");
            }

            backFinish();
        }else{
            GlobalToast.showToast(logingData.getMsg());
        }
    }

    /**
     * 结束activity并发送通知
     */
    private void backFinish(){
        // Every caller saves the user info first, because TDAnalytics.login reads the uid from it.
        // The application's main handler then receives 999, 1001, 1003 and 1002 in that order, and
        // result 100 is set before finish so the launching activity receives it.
        TDAnalytics.login(datahelper.getUserinfo().getUid());
        SendMainMsg();
        SendMainToken();
        SendMainFocusMsg();
        setResult(100);
        finish();
    }

    /**
     * 手机登录和邮箱登录
     * @param json
     */
    private void praseLoginJson(String json){
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if(json == null || "".equals(json)) {
            GlobalToast.showToast("登录出错了");
            return;
        }

        if(!GsonCodeUtil.getInstance().isJSONValid(json)) {
            return;
        }

        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder.create();

        LogingData logingData = gson.fromJson(json, LogingData.class);
        if(logingData == null||logingData.getData()==null) {
            GlobalToast.showToast("登录出错了");
        }else if(logingData.getCode()==200){
            // Same success path as parseOauthJson, except that the analytics event is sent before
            // the push alias is set.
            datahelper.getUserinfo().setUsername(logingData.getData().getUserInfo().getUserName());
            datahelper.getUserinfo().setUid(logingData.getData().getUserInfo().getUserId()+"");
            datahelper.getUserinfo().setPhone(logingData.getData().getUserInfo().getMobile());
            datahelper.getUserinfo().setToken(logingData.getData().getAuthorization());
            datahelper.getUserinfo().setImg(logingData.getData().getUserInfo().getAvatar());
            datahelper.getUserinfo().SaveUserInfo();

            if(logingData.getData().getUserInfo().getIsnew() == 0) {
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("appuserlogin",logingData.getData().getUserInfo().getUserId()+"");
            }else if(logingData.getData().getUserInfo().getIsnew() == 1) {
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("appuserreg",logingData.getData().getUserInfo().getUserId()+"");
            }

            if(DataHelper.getInstance().getProtocol()) {
                JPushInterface.setAlias(this, 1, logingData.getData().getUserInfo().getUserId() + "");
            }

            backFinish();
        }else{
            GlobalToast.showToast(logingData.getMsg());
        }

    }

    /**
     * 第三方登录
     * @param json
     */
    private void praseThirdLogin(String json) {
        if(json == null || "".equals(json)) {
            GlobalToast.showToast("登录出错了");
            return;
        }

        if(!GsonCodeUtil.getInstance().isJSONValid(json)) {
            return;
        }

        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder.create();

        LogingData logingData = gson.fromJson(json, LogingData.class);

        if(logingData == null||logingData.getData()==null) {
            GlobalToast.showToast("登录出错了");
        }else if(logingData.getCode()==200){

            // Handles the third-party reply (what 1002) the same way as the phone and email
            // replies.
            datahelper.getUserinfo().setUsername(logingData.getData().getUserInfo().getUserName());
            datahelper.getUserinfo().setUid(logingData.getData().getUserInfo().getUserId()+"");
            datahelper.getUserinfo().setPhone(logingData.getData().getUserInfo().getMobile());
            datahelper.getUserinfo().setToken(logingData.getData().getAuthorization());
            datahelper.getUserinfo().setImg(logingData.getData().getUserInfo().getAvatar());
            datahelper.getUserinfo().SaveUserInfo();

            if(logingData.getData().getUserInfo().getIsnew() == 0) {
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("appuserlogin",logingData.getData().getUserInfo().getUserId()+"");
            }else if(logingData.getData().getUserInfo().getIsnew() == 1) {
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("appuserreg",logingData.getData().getUserInfo().getUserId()+"");
            }

            if(DataHelper.getInstance().getProtocol()) {
                JPushInterface.setAlias(this, 1, logingData.getData().getUserInfo().getUserId() + "");
            }
            backFinish();
        }else{
            GlobalToast.showToast(logingData.getMsg());
        }
    }

    /**
     * 判断网络地区
     * @param json
     */
    private void praseIPJson(String json) {

        // An empty reply, or any exception while parsing, leaves tvEmailLogin as the layout
        // defines it. The entry shows only when code is 200 and isoverseas is 1; code 200 with
        // isoverseas 0, or code 500 with 1, hides it.
        if(json == null || "".equals(json)) {

            return;
        }

        try {
            GsonBuilder builder = new GsonBuilder();
            Gson gson = builder.create();

            IPCheckData ipCheckData = gson.fromJson(json, IPCheckData.class);
            if(ipCheckData != null) {

                if(ipCheckData.getCode()==200 && ipCheckData.getIsoverseas()==1){
                    //海外网络显示邮箱登录入口
                    binding.tvEmailLogin.setVisibility(View.VISIBLE);
                }else{
                    binding.tvEmailLogin.setVisibility(View.GONE);
                }

            }
        } catch (Exception e) {

        }

    }

    /**
     * Each notifier checks the application object for null before using its main handler. This one
     * posts 999 and then 1001.
     */
    private void SendMainMsg() {
        if (ApplicationUtil.getUILApplication(this)!=null){
            ApplicationUtil.getUILApplication(this).getMyMainHandler().sendEmptyMessage(999);
            ApplicationUtil.getUILApplication(this).getMyMainHandler().sendEmptyMessage(1001);
        }

    }

    private void SendMainToken() {
        if(ApplicationUtil.getUILApplication(this)!=null){
            ApplicationUtil.getUILApplication(this).getMyMainHandler().sendEmptyMessage(1003);
        }
    }
    private void SendMainFocusMsg() {

        if(ApplicationUtil.getUILApplication(this)!=null) {
            ApplicationUtil.getUILApplication(this).getMyMainHandler().sendEmptyMessage(1002);
        }
    }

    /**
     * Passes intents delivered to a running instance to TAPushTrackHelper, as onCreate does for
     * the launching intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
