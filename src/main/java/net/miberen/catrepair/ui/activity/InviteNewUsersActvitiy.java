/*
 * Shows the signed-in user's invite count and invite code, and lets them copy the code, submit
 * another user's code, open the badge screen, or share a web link to WeChat or QQ. onCreate wires
 * the click listeners and starts a background NetThread request tagged 1000. NetThread replies
 * through myHandler, which routes by msg.what: tag 1000 goes to parseJson, which fills the views
 * via initData, and tag 1001 goes to parseSetJson. A successful code submission triggers a fresh
 * tag-1000 request, so the count and code on screen reload. WeChat sharing first requires the
 * stored privacy-protocol flag; both share paths build their SDK requests inline.
 */
package net.miberen.catrepair.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.data.InviteData;
import net.miberen.catrepair.data.InviteResultData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityInviteNewUserBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.view.Private_popWindow;

public class InviteNewUsersActvitiy extends AppCompatActivity {

    private ActivityInviteNewUserBinding binding;
    /**
     * For a fetch, both arguments to getInviteMsg are "get". For a code submission, "set" goes as
     * the first argument and the entered code as the second.
     */
    private String ACTION_GET = "get";//获取邀请信息
    private String ACTION_SET = "set";//设置邀请码


    /**
     * Built once, when the activity instance is constructed, from the stored user's name. Both the
     * WeChat and QQ shares use it as their description.
     */
    private String mShareDescription = DataHelper.getInstance().getUserinfo().getUsername() + "邀请您加入猫修";
    private String mShareUrl = "https://www.app-share.example/mobile/app";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Hands the launching intent to the push-tracking helper; onNewIntent does the same for
        // later intents.
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        binding = ActivityInviteNewUserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        //请求页面数据
        getInviteMsg("get",ACTION_GET);
    }

    private void initView(){
        binding.left.setOnClickListener(v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        //登录过隐私协议再分享微信
        binding.clWechat.setOnClickListener(v -> {
            // Without the saved protocol flag, the popup is shown first. Any item other than
            // position 0 counts as acceptance: the flag is saved, App.initThird runs when the App
            // is available, and then the share proceeds. Position 0 leaves without sharing.
            if (!DataHelper.getInstance().getProtocol()) {
                Private_popWindow.OnItemClickListener onItemClickListener = position -> {
                    if (position != 0) {
                        DataHelper.getInstance().saveProtocol(true);
                        App uilApplication = ApplicationUtil.getUILApplication(InviteNewUsersActvitiy.this);
                        if (uilApplication != null) uilApplication.initThird();
                        shareWechat();
                    }
                };
                Private_popWindow parsentPopupWindow = new Private_popWindow(onItemClickListener,InviteNewUsersActvitiy.this);
                // The popup is posted to appear 30 ms later, anchored below the root layout clAll.
                binding.clAll.postDelayed(() -> parsentPopupWindow.showAsDropDown(binding.clAll), 30);

            } else {
                shareWechat();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        //分享QQ
        binding.clQQ.setOnClickListener(v -> {
            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page","邀请分享QQ");
            // An empty image URL is passed, and flag 1 picks shareToQQ rather than shareToQzone.
            shareQQWeb(this, "猫修app 让游戏更简单",
                    mShareDescription,
                    "", mShareUrl, 1);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        //分享新浪微博
        binding.clSina.setOnClickListener(v -> {
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.tvGetInvteBadge.setOnClickListener(v -> {
            startActivity(new Intent(InviteNewUsersActvitiy.this,BadgeActivity.class));
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.tvCodeSure.setOnClickListener(v -> {
            String inputCode = binding.edInputCode.getText().toString();
            // Empty input only shows a toast. A non-empty code is sent as a tag-1001 request,
            // whose reply lands in parseSetJson.
            if (inputCode != null && !"".equals(inputCode)) {
                setInviteMsg(ACTION_SET,inputCode);
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page","使用的邀请码");
            }else{
                GlobalToast.showToast("请先输入邀请码");
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.tvCopyCode.setOnClickListener(v -> {
            // Copies whatever the code view currently shows, which is the code initData set once
            // the fetch has returned.
            String content = binding.tvInvitCode.getText().toString();
            ClipboardManager clipboardManager = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", content);
            clipboardManager.setPrimaryClip(clipData);
            GlobalToast.showToast("复制成功");
            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page","复制的邀请码");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });



    }



    /**
     * 分享微信 step1 创建api second生成一个bitmap对象 third调用分享
     */
    private void shareWechat(){
        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page","邀请分享微信");
        // The launcher icon is decoded from its raw resource stream to serve as the WeChat
        // thumbnail. Flag 1 keeps the share in a chat session.
        Bitmap bmp = BitmapFactory.decodeStream(getResources().openRawResource(R.mipmap.ic_launcher));
        shareWXWeb(this, "猫修app 让游戏更简单",
                mShareDescription,
                bmp, mShareUrl, 1);
    }

    /**
     * 获取和设置邀请信息
     * @param str
     */
    private void getInviteMsg(String url,String str){
        // Does nothing when there is no stored user or token, so the page keeps its layout
        // defaults. The 1000 passed below is the msg.what that myHandler matches when the reply
        // arrives.
        if (DataHelper.getInstance().getUserinfo()!= null && DataHelper.getInstance().getUserinfo().getToken()!= null  ){
            NetThread thread = new NetThread(myHandler);
            thread.getInviteMsg(
                    1000,
                    DataHelper.getInstance().getUserinfo().getToken(),
                    url,
                    str
            );
            thread.start();
        }

    }

    /**
     * 获取和设置邀请信息
     * @param str
     */
    private void setInviteMsg(String url,String str){
        // Same flow as getInviteMsg except for the tag 1001, which myHandler routes to
        // parseSetJson.
        if (DataHelper.getInstance().getUserinfo()!= null && DataHelper.getInstance().getUserinfo().getToken()!= null  ){
            NetThread thread = new NetThread(myHandler);
            thread.getInviteMsg(
                    1001,
                    DataHelper.getInstance().getUserinfo().getToken(),
                    url,
                    str
            );
            thread.start();
        }

    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, the UI
     * thread. That is why the parse methods below can update views directly.
     */
    Handler myHandler = new Handler()
    {
        @Override
        public void handleMessage (Message msg)
        {
            // Replies that arrive after the screen is finishing or destroyed are dropped, so no
            // view of a closing activity is touched.
            if(InviteNewUsersActvitiy.this.isFinishing() || InviteNewUsersActvitiy.this.isDestroyed()) {
                return;
            }
            switch (msg.what)
            {
                case 0:
                    String data1 = msg.getData().getString("json");//收到的数据
                    break;
                case 1000://获取邀请信息
                    String data2 = msg.getData().getString("json");//收到的数据
                    parseJson(data2);
                    break;
                case 1001://设置邀请码
                    String data3 = msg.getData().getString("json");//收到的数据
                    parseSetJson(data3);
                    break;

            }
            super.handleMessage(msg);
        }
    };

    /**
     * A null or empty reply, or any code other than 200, gives the same error toast. A 200 reply
     * whose data object is missing is ignored without a toast. The code is read by GsonCodeUtil
     * before the full InviteData parse.
     */
    private void parseJson(String json){
        if (json == null || "".equals(json)){
            GlobalToast.showToast("获取信息出错了");
        }else {
            int code = GsonCodeUtil.getInstance().parseCode(json);
            if (code == 200){
                Gson gson = new Gson();
                InviteData inviteData = gson.fromJson(json, InviteData.class);
                if (inviteData != null && inviteData.getData() != null){
                    initData(inviteData);
                }
            }else {
                GlobalToast.showToast("获取信息出错了");
            }
        }
    }

    /**
     * Unlike parseJson, a reply that fails isJSONValid is dropped without a toast. On code 200 it
     * refetches the invite info, clears the input, and toasts the server's data string. Any other
     * code toasts the server's msg.
     */
    private void parseSetJson(String json){
        if (json == null || "".equals(json)){
            GlobalToast.showToast("获取信息出错了");
        }else {
            if (!GsonCodeUtil.getInstance().isJSONValid(json)) {
                return;
            }else {
                    Gson gson = new Gson();
                InviteResultData inviteData = gson.fromJson(json, InviteResultData.class);
                if (inviteData == null){
                    GlobalToast.showToast("获取信息出错了");
                }else {
                    if (inviteData.getCode() == 200){
                        getInviteMsg("get",ACTION_GET);
                        binding.edInputCode.setText("");
                        GlobalToast.showToast(inviteData.getData());
                    }else {
                        GlobalToast.showToast(inviteData.getMsg());
                    }
                }
            }
        }
    }

    /**
     * num is shown as text and also parsed by NumberParseUtil with a default of 0. For example,
     * "3" gives the btn_sendmsg background and "0" gives btn_sendmsg_gray. A null or empty num
     * leaves the background unchanged. The badge click listener opens BadgeActivity whatever the
     * background is.
     */
    private void initData(InviteData data){
        if (data.getData() != null){
            binding.tvInvitedNum.setText(data.getData().getNum());
            binding.tvInvitCode.setText(data.getData().getCode());
            if (data.getData().getNum() != null && !"".equals(data.getData().getNum())){
                int id = NumberParseUtil.parseInt(data.getData().getNum(), 0);
                if (id > 0){
                    binding.tvGetInvteBadge.setBackgroundResource(R.drawable.btn_sendmsg);
                }else {
                    binding.tvGetInvteBadge.setBackgroundResource(R.drawable.btn_sendmsg_gray);
                }
            }

        }

    }


    // 分享到微信预发文本
    /**
     * @param context
     * @param title
     * @param description
     * @param bitmap
     * @param webpageUrl
     * @param flag
     */
    public void shareWXWeb(Context context, String title, String description,
                           Bitmap bitmap, String webpageUrl, int flag) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        // When WeChat is not installed, it only toasts and returns, and no request is built.
        if (!msgApi.isWXAppInstalled()) {
            GlobalToast.showToast("您还没有安装微信");
            return;
        }

        // 初始化一个 WXWebpageObject 对象,填写url
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);

        msg.title = title;
        msg.description = description;

        msg.setThumbImage(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        // Session is the default. Flag 2 switches to Timeline, and every other flag stays on
        // Session.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        if (flag == 1) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (flag == 2) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        // 调用api接口，发送数据到微信
        msgApi.sendReq(req);
    }

    /**
     * 分享到QQ好友预发文本
     *
     * @param context     上下文
     * @param title       分享的标题
     * @param description 分享描述
     * @param imageurl    分享中的图片链接
     * @param targeturl   点击分享标题、图片、描述跳转的详细网页地址
     * @param flag        1 代表好友 2 代表qq空间
     */
    public void shareQQWeb(Context context, String title, String description, String imageurl, String targeturl, int flag) {
        Tencent.setIsPermissionGranted(true);
        // The cast requires the caller to pass an Activity. Here it is always this activity.
        Activity activity = (Activity) context;
        // A new Tencent instance is created for every share.
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext());

        Bundle params = new Bundle();
        params.putString("title", title);
        params.putString("summary", description);
        params.putString("targetUrl", targeturl);
        params.putString("imageUrl", imageurl);

        // Flag 1 sends req_type 1 to shareToQQ. Any other flag sends req_type 0 to shareToQzone.
        if (flag == 1) {
            params.putInt("req_type", 1);
            // 分享的回调接口
            mTencent.shareToQQ(activity, params, new ShareUiListener());
        } else {
            params.putInt("req_type", 0);
            // 分享的回调接口
            mTencent.shareToQzone(activity, params, new ShareUiListener());
        }

    }

    /**
     * Logs each outcome at error level. The user sees nothing, whether the share completes, fails
     * or is cancelled.
     */
    public class ShareUiListener implements IUiListener {

        @Override
        public void onComplete(Object obj) {
            Log.e("msg", "onComplete " + obj.toString());
        }

        @Override
        public void onError(UiError err) {
            Log.e("msg", "onError " + err.errorCode);
        }

        @Override
        public void onCancel() {
            Log.e("msg", "onCancel ");
        }

        @Override
        public void onWarning(int code) {
            Log.e("msg", "onWarning " + code);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
