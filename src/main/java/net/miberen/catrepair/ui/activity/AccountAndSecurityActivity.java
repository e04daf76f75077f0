/*
 * Account-and-security settings screen: it routes taps to notification settings, account deletion,
 * login, and binding or unbinding a 凤凰商城 account. Whether a user token exists decides if deletion
 * opens directly or goes through login, and whether the 凤凰 row is shown. Unbinding runs a
 * NetThread that posts its JSON reply to myHandler as message 149. praseUnbindFhyx then clears the
 * stored 凤凰 token and relabels the row. Binding happens in FhyxAccountbindingActivity, whose
 * result code 100 triggers the same relabel.
 */
package net.miberen.catrepair.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.google.gson.Gson;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.data.fhyx.FhyxUnbindData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityAccountandsecurityBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.ui.activity.fhyx.FhyxAccountbindingActivity;
import net.miberen.catrepair.ui.dialog.CustomDoubleButtomDialog;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.view.Private_popWindow;

//账号安全
public class AccountAndSecurityActivity extends AppCompatActivity {
    private ActivityAccountandsecurityBinding binding;
    /**
     * Request code for the binding screen; onActivityResult matches it with result code 100.
     */
    private static final int REQUEST_EXTERNAL_FHYXBIND = 12;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        binding = ActivityAccountandsecurityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        binding.left.setOnClickListener(v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        //设置补丁提醒
        binding.setNotify.setOnClickListener(v -> {
            startActivity(new Intent(AccountAndSecurityActivity.this, NotificationSettingsActivity.class));
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        //绑定手机号
        binding.setphoneNum.setOnClickListener(v -> ThinkingDataAutoTrackHelper.trackViewOnClick(v));
        //绑定微信号
        binding.setWechat.setOnClickListener(v -> ThinkingDataAutoTrackHelper.trackViewOnClick(v));
        //绑定QQ号
        binding.setQQ.setOnClickListener(v -> ThinkingDataAutoTrackHelper.trackViewOnClick(v));
        //注销账号
        binding.setUnsubscribe.setOnClickListener(v -> {
            // A non-empty user token means logged in: deletion opens UnsubscribeAccountActivity
            // with request code 101; otherwise the user goes through the protocol and login flow.
            if(DataHelper.getInstance().getUserinfo().getToken() != null &&
                    !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                startActivityForResult(new Intent(AccountAndSecurityActivity.this, UnsubscribeAccountActivity.class), 101);
            }else{
                getProtocolLogin();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The 凤凰 row is only visible to logged-in users and is labelled once here from the stored
        // 凤凰 token.
        if(DataHelper.getInstance().getUserinfo().getToken() != null &&
                !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
            binding.llBindFhyx.setVisibility(View.VISIBLE);
            setBindFhShowMsg();
        } else {
            binding.llBindFhyx.setVisibility(View.GONE);
        }
        binding.llBindFhyx.setOnClickListener(v -> {
            //绑定/解绑凤凰商城帐号
            if(DataHelper.getInstance().getUserinfo().getFhyxToken() != null &&
                    !DataHelper.getInstance().getUserinfo().getFhyxToken().isEmpty()) {
                CustomDoubleButtomDialog customDoubleButtomDialog = new CustomDoubleButtomDialog(AccountAndSecurityActivity.this,
                        "解除绑定", "是否解除绑定？", "确定", "取消");
                customDoubleButtomDialog.setCanceledOnTouchOutside(false);
                customDoubleButtomDialog.setClickDiaogIntface(new CustomDoubleButtomDialog.ClickDiaogIntface() {
                    @Override
                    public void clickSure() {
                        unBindFhyxAccount();
                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                customDoubleButtomDialog.show();
            } else {
                startActivityForResult(new Intent(AccountAndSecurityActivity.this, FhyxAccountbindingActivity.class), REQUEST_EXTERNAL_FHYXBIND);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void setBindFhShowMsg() {
        if(DataHelper.getInstance().getUserinfo().getFhyxToken() != null &&
                !DataHelper.getInstance().getUserinfo().getFhyxToken().isEmpty()) {
            binding.tvBindFhyx.setText("解绑凤凰商城");
        } else {
            binding.tvBindFhyx.setText("绑定凤凰商城");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_EXTERNAL_FHYXBIND:
                // Only result code 100 relabels the row; other results leave it as it was.
                if(resultCode == 100) {
                    setBindFhShowMsg();
                }
                break;
            default:
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(isFinishing() || isDestroyed()) {
                return;
            }
            Bundle stateData = null;
            String result = null;
            switch (msg.what) {
                case 0:
                    // Message 0 only reads the JSON string, with no further action.
                    stateData = msg.getData();
                    result = stateData.getString("json");
                    break;
                // 149 matches the code passed to SetUnBindFhyxAccount in unBindFhyxAccount.
                case 149:
                    //凤凰解绑
                    stateData = msg.getData();
                    result = stateData.getString("json");
                    praseUnbindFhyx(result);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    Private_popWindow.OnItemClickListener onItemClickListener = new Private_popWindow.OnItemClickListener() {
        @Override
        public void OnClick(int pos) {
            // Position 0 closes without accepting; any other position accepts the protocol.
            if (pos == 0) {

            } else {
                // Saving acceptance makes later calls to getProtocolLogin go straight to login,
                // and initThird runs only once acceptance is recorded.
                DataHelper.getInstance().saveProtocol(true);
                App app = ApplicationUtil.getUILApplication(AccountAndSecurityActivity.this);
                if (app != null) {
                    app.initThird();
                }
                Intent intent = new Intent(AccountAndSecurityActivity.this, AppLoginActivity.class);
                startActivity(intent);
            }
        }
    };
    private void getProtocolLogin() {
        // Before the protocol has been accepted, the popup is shown instead of the login screen.
        if(!DataHelper.getInstance().getProtocol()) {
            Private_popWindow mPopWindow = new Private_popWindow(onItemClickListener, AccountAndSecurityActivity.this);

            //显示窗口
            View rootview = findViewById(android.R.id.content);
            // The popup is anchored to the content root and shown 30 ms later through that view's
            // message queue rather than at once.
            rootview.postDelayed(() -> mPopWindow.showAsDropDown(rootview), 30L);
        } else {
            Intent intent = new Intent(AccountAndSecurityActivity.this, AppLoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 解绑凤凰
     */
    private void unBindFhyxAccount() {
        NetThread netThread = new NetThread(myHandler);
        // Sends the user token, not the 凤凰 token, and asks for the reply under message code 149.
        netThread.SetUnBindFhyxAccount(149, DataHelper.getInstance().getUserinfo().getToken());
        netThread.start();
    }

    private void praseUnbindFhyx(String json) {
        // A null or empty reply is ignored with no message to the user.
        if(json != null && !json.isEmpty()) {
            try {
                Gson gson = new Gson();
                FhyxUnbindData fhyxUnbindData = gson.fromJson(json, FhyxUnbindData.class);
                // Example: code 200 with data status 1 clears the stored 凤凰 token, so
                // setBindFhShowMsg switches the label to 绑定凤凰商城; any code other than 200 shows the
                // generic error toast.
                if(fhyxUnbindData.getCode() == 200) {
                    if(fhyxUnbindData.getData() != null) {
                        if(fhyxUnbindData.getData().getStatus() == 1) {
                            DataHelper.getInstance().getUserinfo().setFhyxToken("");
                            setBindFhShowMsg();
                        }
                        if(fhyxUnbindData.getData().getMsg() != null && !fhyxUnbindData.getData().getMsg().isEmpty()) {
                            GlobalToast.showToastSafe(fhyxUnbindData.getData().getMsg());
                        }
                    }
                } else {
                    GlobalToast.showToastSafe("出错啦");
                }

            } catch (Exception e) {

            }
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
