/*
 * Receives WeChat SDK callbacks: each launch or new intent goes to handleIntent, which calls onReq
 * for requests from WeChat and onResp for the results of requests this app sent. A successful
 * send-message result posts a ShareResultEvent on the default EventBus, reports the share through
 * NetThread, and closes the screen. Cancel and denial show a toast and close it.
 */
package net.miberen.catrepair.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicVideoObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.event.ShareResultEvent;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private IWXAPI wxapi;
    @Override
    protected void onNewIntent(Intent paramIntent) {
        TAPushTrackHelper.onNewIntent(this, paramIntent);
        super.onNewIntent(paramIntent);
        // setIntent keeps getIntent in step with the latest delivery before the SDK parses it.
        setIntent(paramIntent);
        wxapi.handleIntent(paramIntent, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        // This API object must exist before any handleIntent call, including the one in
        // onNewIntent.
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxapi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.e("msg", "WXEntryActivity结果 " + baseReq.getType());
        if(baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            goToShowMsg((ShowMessageFromWX.Req) baseReq);
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("msg", "微信分享回调信息 " + resp.errCode+" msg  "+resp.errStr);
        // On success or an unlisted error code, only the send-message type closes the activity;
        // results of other types leave it open.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                Log.e("WXEntryActivity", "正确返回 "+"" + resp.errCode);
                if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    // The event goes out first, then the report starts on its own thread and the
                    // activity closes without waiting for it.
                    EventBus.getDefault().post(new ShareResultEvent(1));
                    setShare();
                    finish();
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                GlobalToast.showToast("用户取消");
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                GlobalToast.showToast("用户拒绝授权");
                finish();
                break;
            default:
                if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    Log.i("WXEntryActivity",">>>errCode = "+resp.errCode);
                    finish();
                }
                break;
        }
    }

    private void goToShowMsg(ShowMessageFromWX.Req showReq) {
        WXMediaMessage wxMsg = showReq.message;
        // Only music-video media objects are examined, and other messages are ignored.
        if (wxMsg.mediaObject instanceof WXMusicVideoObject) {
            String identification = ((WXMusicVideoObject) wxMsg.mediaObject).identification;
            String messageExt = wxMsg.messageExt;
        }
    }

    private void setShare() {
        NetThread thread = new NetThread(ApplicationUtil.getUILApplication(WXEntryActivity.this).getMyMainHandler());
        // The request carries the code 112 and the stored user's token, and its reply goes to the
        // application's main handler that was passed to NetThread.
        thread.SetParamShare(112, DataHelper.getInstance().getUserinfo().getToken());
        thread.start();

    }
}
