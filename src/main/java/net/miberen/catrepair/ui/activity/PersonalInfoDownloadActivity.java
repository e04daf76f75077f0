/*
 * Lets the user request an export of their personal data by email. A tap on send validates the
 * address and asks for confirmation; confirming opens PhoneCodeDialog to collect a verification
 * code. Retrying the code sends request 121 for the user's stored phone number. Completing the
 * dialog sends request 20 with the code, email and token. myHandler routes both replies to their
 * parsers, and a successful download request disables the send button.
 */
package net.miberen.catrepair.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Patterns;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.google.gson.Gson;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.ai.ApiResultData;
import net.miberen.catrepair.data.login.CodeData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityPersonalinfodownloadBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.ui.dialog.CustomDialog;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.view.PhoneCodeDialog;

public class PersonalInfoDownloadActivity extends AppCompatActivity {
    private ActivityPersonalinfodownloadBinding binding;
    /**
     * Kept as a field so the dialog's own callback can dismiss it after sending.
     */
    private PhoneCodeDialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);

        NetUtil.setWindowStatusBarColor(PersonalInfoDownloadActivity.this, R.color.transparent);
        binding = ActivityPersonalinfodownloadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView(){
        binding.left.setOnClickListener((v)->{
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.tvSend.setOnClickListener((v)->{
            final String email = binding.edEmail.getText().toString();
            // Every early return tracks the click itself, because the tracking call at the end of
            // the listener is not reached.
            if(email == null || email.isEmpty()){
                GlobalToast.showToastShort("请输入邮箱地址");
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if(!isValidEmail(email)){
                GlobalToast.showToastShort("请输入正确的邮箱格式");
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The message repeats the address so the user can check it; only the positive button
            // moves on to the code dialog.
            String title = "链接将发送至"+ email +"，涉及到个人隐私，请确认邮箱地址是否正确，提交后不可修改";
            CustomDialog.Builder builder = new CustomDialog.Builder(PersonalInfoDownloadActivity.this);
            builder.setMessage(title);
            builder.setTitle("提示");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The confirmation dialog is dismissed before the code dialog opens.
                    showCodeDialog(email);
                    ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
            builder.create().show();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private boolean isValidEmail(String email) {
        if (email == null || email.isEmpty()) {
            return false;
        }
        return Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    private void showCodeDialog(final String emailStr){
        // The user may leave during the confirmation step, so no dialog is shown for a finishing
        // activity.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // A new dialog is built on each call, replacing the previous reference.
        dialog = new PhoneCodeDialog(PersonalInfoDownloadActivity.this);
        dialog.setListener(new PhoneCodeDialog.ClickListener() {
            @Override
            public void retryCode() {
                getAuthCode();
            }

            @Override
            public void destroy(String code) {
                sendDownload(code, emailStr);
                if (dialog != null)
                    dialog.dismiss();
            }
        });
        // Not cancelable, so the dialog closes only through its own callbacks.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void getAuthCode(){
        String phonenum = DataHelper.getInstance().getUserinfo().getPhone();
        NetThread thread = new NetThread(myHandler);
        // Code 121 matches myHandler's case 121; the phone number comes from the stored user info.
        thread.getAuthCode(121, phonenum, "4", "");
        thread.start();
    }

    private void sendDownload(String code, String email) {
        // Skips the request when the stored token is empty.
        if(!DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
            NetThread statusThread = new NetThread(myHandler);
            // Code 20 matches myHandler's case 20.
            statusThread.SetDownloadInfo(20, code, email, DataHelper.getInstance().getUserinfo().getToken());
            statusThread.start();
        }
    }


    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Replies that arrive after the activity is finishing or destroyed are ignored.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            switch(msg.what){
                case 0:
                    msg.getData().getString("json");
                    break;
                case 20:
                    String retval = msg.getData().getString("json");
                    praseDownload(retval);
                    break;
                case 121:
                    String json = msg.getData().getString("json");
                    RetCodeComment(json);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Shows the server's message whatever the code is. An empty reply, a parse error, or a null
     * result (which throws when getCode is called) all end in the generic error toast.
     */
    private void RetCodeComment(String json) {
        if(json == null || json.isEmpty()){
            GlobalToast.showToast("出错了，请稍后再试");
            return;
        }
        CodeData data = null;
        try{
            Gson gson = new Gson();
            data = gson.fromJson(json, CodeData.class);
            if(data.getCode()==200){
                GlobalToast.showToast(data.getMsg());
            }else{
                GlobalToast.showToast(data.getMsg());
            }
        }catch (Exception e){
            GlobalToast.showToast("出错了，请稍后再试");
            return;
        }
    }

    /**
     * On code 200 it shows the data text and disables the send button. Any other code shows msg
     * when present, and a null result or a parse failure shows the generic error.
     */
    private void praseDownload(String json){
        if(json == null || json.isEmpty()){
            GlobalToast.showToast("出错了，请稍后重试！");
            return ;
        }
        ApiResultData resultData = null;
        try {
            Gson gson = new Gson();
            resultData = gson.fromJson(json, ApiResultData.class);
            if(resultData != null){
                if(resultData.getCode() == 200){
                    GlobalToast.showToast(resultData.getData());
                    binding.tvSend.setText("已申请");
                    // Turning clickable off blocks further requests from this screen; the grey
                    // background marks the button as used.
                    binding.tvSend.setClickable(false);
                    binding.tvSend.setBackgroundResource(R.drawable.btn_sendmsg_gray2);
                }else{
                    if(resultData.getMsg() != null ){
                        GlobalToast.showToast(resultData.getMsg());
                    }
                }
            }else{
                GlobalToast.showToast("出错了，请稍后重试！");
            }
        }catch (Exception e){
            GlobalToast.showToast("出错了，请稍后重试！");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwards later intents to push tracking, as onCreate does for the first one.
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
