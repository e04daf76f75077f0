/*
 * Runs account deletion. The send button only starts the flow when the agreement checkbox is
 * ticked; a warning dialog then opens a phone-code dialog, and the submitted code is sent with the
 * stored token and phone on a NetThread. Replies come back through myHandler, keyed by msg.what:
 * UNSUBACCOUNT replies go to getJson, and 999 replies from a code resend go to praseCodeJson. A
 * deletion reply with code 200 clears the stored user, wipes WebView cookies and leaves the screen
 * by back navigation. Handler messages that arrive after the activity is finishing or destroyed
 * are dropped.
 */
package net.miberen.catrepair.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.google.gson.Gson;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.UnSubAccountData;
import net.miberen.catrepair.data.login.CodeData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityUnsubscribeaccountBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.dialog.CustomDialog;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.view.PhoneCodeDialog;

/**
 * 注销账号
 */
public class UnsubscribeAccountActivity extends AppCompatActivity {
    private ActivityUnsubscribeaccountBinding binding;
    /**
     * Request code given to NetThread.unSubAccount and matched in handleMessage to route the reply
     * to getJson; it has to stay distinct from 999, which the code-resend request uses.
     */
    private static final int UNSUBACCOUNT=100;
    /**
     * Holds the code dialog currently shown so its own listener can dismiss it; each call to
     * showCodeDialog replaces it with a fresh instance.
     */
    private PhoneCodeDialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
         TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        binding=ActivityUnsubscribeaccountBinding.inflate(getLayoutInflater());
        View view=binding.getRoot();
        setContentView(view);
        initView();
    }

    private void initView(){
        binding.left.setOnClickListener(v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The analytics event is sent on every tap, ticked or not; only the checkbox test below
        // decides whether the deletion flow starts.
        binding.tvSend.setOnClickListener(v -> {
            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page", "注销账号");
            if (binding.cbBox.isChecked()) {
                CustomDialog.Builder builder = new CustomDialog.Builder(UnsubscribeAccountActivity.this);
                builder.setMessage("注销后，原账号将再也无法登陆");
                builder.setTitle("提示");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page", "确认注销账号");
                        dialog.dismiss();
                        // The code dialog opens only after the warning is confirmed, so a deletion
                        // request needs both the confirmation and a verification code.
                        showCodeDialog();
                        ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });

                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                builder.create().show();
            }else{
                GlobalToast.showToast("请先阅读并同意游戏注销协议");
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.tvAgreement.setOnClickListener(v -> {
            // Tapping the agreement text flips the checkbox, which also fires the change listener
            // below and recolours the send button.
            binding.cbBox.setChecked(!binding.cbBox.isChecked());
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.cbBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The background only changes how the button looks; tvSend stays clickable, and
                // the isChecked test in its click listener is what blocks the flow.
                if(isChecked){
                    binding.tvSend.setBackgroundResource(R.drawable.btn_sendmsg);
                }else{
                    binding.tvSend.setBackgroundResource(R.drawable.btn_sendmsg_gray2);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(buttonView, "");
            }
        });
    }

    /**
     *   联网获取注销账户数据
     */
    private void unSubAccount(String code){
        // When the stored token is empty nothing is sent, but the code dialog's listener still
        // dismisses the dialog after this returns.
        if(!DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
            // The reply is expected on myHandler under what == UNSUBACCOUNT, which hands the JSON
            // payload to getJson.
            NetThread netThread=new NetThread(myHandler);
            netThread.unSubAccount(UNSUBACCOUNT,DataHelper.getInstance().getUserinfo().getToken(),DataHelper.getInstance().getUserinfo().getPhone(),code);
            netThread.start();
        }
    }


    /**
     * Created without a Looper argument while the activity is built on the main thread, so this
     * handler runs there and may touch views directly.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (UnsubscribeAccountActivity.this.isFinishing() || UnsubscribeAccountActivity.this.isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 0:
                    Bundle data = msg.getData();
                    String val = data.getString("json");
                    break;
                case UNSUBACCOUNT:
                    data = msg.getData();
                    val = data.getString("json");
                    getJson(val);
                    break;
                case 999:
                    data = msg.getData();
                    val = data.getString("json");
                    praseCodeJson(val);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 处理注销账号返回的数据
     * @param vJson
     */
    private void getJson(String vJson){
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // 获取返回的json等数据
        if(vJson!=null&&!"".equals(vJson)) {
            // Replies that are not valid JSON return before Gson sees them, leaving the screen and
            // stored data as they were.
            if(!GsonCodeUtil.getInstance().isJSONValid(vJson)){
                return;
            }
            Gson gson = new Gson();
            UnSubAccountData data = gson.fromJson(vJson, UnSubAccountData.class);
            // Only code 200 clears data; any other code leaves the account data in place and shows
            // nothing.
            if(data!=null&&data.getCode()==200){
                //清除所有数据，释放资料
                clearData();
            }
        }
    }

    //清除所有数据，返回上一个页面
    private void clearData(){
        // The user is cleared first and then saved, so the saved state is the cleared one.
        DataHelper.getInstance(this).getUserinfo().ClearUser();
        DataHelper.getInstance(this).getUserinfo().SaveUserInfo();
        // createInstance is kept for older platform versions, where a CookieSyncManager had to
        // exist before the CookieManager was used; removeAllCookie then drops every WebView
        // cookie.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
        // Leaves through back navigation only after the local data and cookies are gone.
        onBackPressed();
    }

    /**
     * 验证码Dialog
     */
    private void showCodeDialog(){
        if(isFinishing()||isDestroyed()){
            return;
        }
        dialog=new PhoneCodeDialog(this);
        dialog.setListener(new PhoneCodeDialog.ClickListener() {
            @Override
            public void destroy(String code) {
                    // unSubAccount only starts the background request, so the dialog closes at
                    // once, without waiting for the server reply.
                    unSubAccount(code);
                    if(dialog!=null){
                        dialog.dismiss();
                    }

            }

            @Override
            public void retryCode() {
                getAuthCode();
            }
        });
        // Not cancelable, so a back press or an outside tap cannot close it; the destroy callback
        // dismisses it.
        dialog.setCancelable(false);
        dialog.show();
    }


    private void getAuthCode(){
        NetThread netthread=new NetThread(myHandler);
        // Request code 999 routes the reply to praseCodeJson; the phone comes from the stored
        // user, and "3" and "" are passed through as given.
        netthread.getAuthCode(999,DataHelper.getInstance().getUserinfo().getPhone(),"3","");
        netthread.start();
    }

    private void praseCodeJson(String vJson){
        // 获取返回的json等数据
        if(vJson!=null&&!"".equals(vJson)) {
            if(!GsonCodeUtil.getInstance().isJSONValid(vJson)){
                return;
            }
            Gson gson=new Gson();
            CodeData data=gson.fromJson(vJson,CodeData.class);
            //如果返回状态码为200，代表验证码获取成功。
            if(data.getCode()==200){
                // Both branches show the server's message, so success and failure differ only in
                // the text the server returns.
                GlobalToast.showToast(data.getMsg());
            }else{
                //获取失败
                GlobalToast.showToast(data.getMsg());
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
         TAPushTrackHelper.onNewIntent(this, intent);
    }
}
