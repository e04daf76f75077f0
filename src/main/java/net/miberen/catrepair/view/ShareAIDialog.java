/*
 * A bottom-sheet share panel: a 4-column icon grid reports taps to one listener as share type
 * codes, and public helpers send images or web pages to WeChat and QQ. Icon taps go from
 * ShareIconListAdapter through the static clickListener, which the caller registers with
 * setClickListener and typically answers by calling one of the share methods. The icon list must
 * be supplied with setIconList before the dialog is first shown, because onCreate hands it to the
 * adapter only once. Each share method builds its request from its arguments, hands it to the
 * platform SDK and then dismisses the dialog.
 */
package net.miberen.catrepair.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.adapter.ShareIconListAdapter;
import net.miberen.catrepair.data.ShareIconData;
import net.miberen.catrepair.databinding.DialogShareLayoutAiBinding;
import net.miberen.catrepair.tool.GlobalToast;

public class ShareAIDialog extends BottomSheetDialog {

    private DialogShareLayoutAiBinding binding;
    /**
     * Static, so it is shared by every instance and by the static ShareUiListener; whichever
     * dialog called setClickListener last receives all callbacks.
     */
    private static ClickListener clickListener = null;
    //分享控件内容数据
    private List<ShareIconData> iconList = new ArrayList<>();
    //分享图标列表适配器
    private ShareIconListAdapter iconListAdapter;
    private String mShareTitle;
    private String mShareDescription;
    private String mShareImage;
    private String mShareUrl;
    private String mShareWeiboTitle;
    private String mShareWechatpyqTitle;
    private Context context;
    /**
     * Edge length in pixels of the square thumbnail sharePicture attaches to WeChat image
     * messages.
     */
    private static final int THUMB_SIZE = 150;

    public interface ClickListener {
        void clickShareType(int tag);
        void clickShareDynamic();
        void shareResult();
    }

    /**
     * Plain constructor: inflates the layout but keeps the sheet's default window background, dim
     * and size.
     */
    public ShareAIDialog(@NonNull Context context) {
        super(context);
        this.context=context;
        binding = DialogShareLayoutAiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * Themed constructor that also makes the window transparent, removes the dim behind it and
     * pins it full width to the bottom.
     */
    public ShareAIDialog(@NonNull Context mcontext, int theme) {
        super(mcontext, theme);
        context=mcontext;
        //建议设置背景为透明
        binding = DialogShareLayoutAiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        //设置弹窗位于屏幕底部
        Window window = getWindow();
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the window is full width and only as tall
        // as its content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,-2);
        window.setGravity(Gravity.BOTTOM);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The grid and adapter are built here rather than in the constructors, so setIconList
        // called before the first show is what gets displayed.
        initView();

    }

    private void initView(){

        // Four columns with scrolling off in both directions, so every icon is laid out at once
        // inside the sheet.
        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(getContext(),4,GridLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.rvList.setLayoutManager(gridLayoutManager3);
        //分享icon适配
        iconListAdapter = new ShareIconListAdapter();
        iconListAdapter.setList(iconList);
        iconListAdapter.setClickListener(new ShareIconListAdapter.ClickListener() {
            @Override
            public void clickItem(ShareIconData data, int position) {
                if (data==null){
                    return;
                }
                // Maps icon ids to share type codes: "10" to "14" become 1 to 5, "9" goes to
                // clickShareDynamic, and unknown ids do nothing.
                switch (data.getId()) {
                    case "10":
                        if (clickListener!=null) clickListener.clickShareType(1);
                        break;
                    case "11":
                        if (clickListener!=null) clickListener.clickShareType(2);
                        break;
                    case "12":
                        if (clickListener!=null) clickListener.clickShareType(3);
                        break;
                    case "13":
                        if (clickListener!=null) clickListener.clickShareType(4);
                        break;
                    case "14":
                        if (clickListener!=null) clickListener.clickShareType(5);
                        break;
                    case "9":
                        if (clickListener!=null) clickListener.clickShareDynamic();
                        break;

                    default:
                        break;
                }
            }
        });
        binding.rvList.setAdapter(iconListAdapter);
    }

    public void setShareMsg(String shareTitle, String shareDescription, String shareImage, String shareUrl, String weiboTitle,String wechatpyqTitle){
        this.mShareTitle=shareTitle;
        this.mShareDescription=shareDescription;
        this.mShareImage=shareImage;
        this.mShareUrl=shareUrl;
        this.mShareWeiboTitle=weiboTitle;
        this.mShareWechatpyqTitle=wechatpyqTitle;
    }
    //分享图片到微信
    public void sharePicture(Bitmap originBitmap,int flag) {
        if (originBitmap == null) {
            GlobalToast.showToastShort("保存图片出错啦");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context,"YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled()) {
            GlobalToast.showToast("您还没有安装微信");
            return;
        }
        // The image object takes the full-size bitmap; the thumbnail must be scaled from it before
        // the recycle below, because recycle frees the pixel data.
        WXImageObject wxImage=new WXImageObject(originBitmap);
        WXMediaMessage msg=new WXMediaMessage();
        msg.mediaObject=wxImage;
        Bitmap thumbBmp=Bitmap.createScaledBitmap(originBitmap,THUMB_SIZE,THUMB_SIZE,true);
        // The caller's bitmap is recycled here, so it must not be drawn or reused after this call.
        originBitmap.recycle();
        // Quality 100 has no effect because PNG is lossless; the thumbnail bytes are the full
        // 150x150 PNG.
        msg.thumbData=bmpToByteArray(thumbBmp);
        SendMessageToWX.Req req=new SendMessageToWX.Req();
        req.transaction=buildTransaction("imgshareappdata");
        req.message=msg;
        // flag is passed through unchanged as the WeChat scene, so the caller chooses chat or
        // moments.
        req.scene=flag;
        api.sendReq(req);
        dismiss();
    }

    //分享到qq
    public void shareQQPic(Context context, String text, String pic, int flag) {
        // The cast requires an Activity; any other Context throws ClassCastException before
        // anything is shared.
        Activity activity= (Activity) context;
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext(),"net.miberen.catrepair.fileProvider");
        final Bundle params = new Bundle();
        // flag 1 shares a local image to a chat and also sends text as appName; any other flag
        // sends the image with cflag 1.
        if(flag==1){//分享图片
            params.putString("appName",text);
            params.putString("imageLocalUrl", pic);
            params.putInt("req_type", 5);
            mTencent.shareToQQ (activity, params , new IUiListener() {
                @Override
                public void onComplete(Object o) {

                }

                @Override
                public void onError(UiError uiError) {
                    Log.e("msg","当前的分享 "+uiError.errorMessage);
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onWarning(int i) {
                    //手Q没有读取分享文件的权限
                    if (i== -19){
                        GlobalToast.showToastShort("onWarning: 请授权手Q访问分享的文件的读取权限!");
                    }
                }
            });

        }else {//分享图片并自动打开QQ空间
            params.putInt("req_type", 5);
            params.putString("imageLocalUrl", pic);
            params.putInt("cflag", 1);
            mTencent.shareToQQ(activity, params, new IUiListener() {
                @Override
                public void onComplete(Object o) {

                }

                @Override
                public void onError(UiError uiError) {
                    Log.e("msg","当前的分享 "+uiError.errorMessage);
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onWarning(int i) {
                    //手Q没有读取分享文件的权限
                    if (i== -19){
                        GlobalToast.showToastShort("onWarning: 请授权手Q访问分享的文件的读取权限!");
                    }
                }
            });
        }
        // Dismisses right after handing off the request, without waiting for the IUiListener
        // callbacks.
        dismiss();
    }
    //图片转数组
    public byte[] bmpToByteArray(final Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        return output.toByteArray();
    }
    //生成微信请求的唯一标识
    private String buildTransaction(final String type) {
        // Appends the current time in milliseconds to the prefix, so two requests with the same
        // prefix made in different milliseconds get different ids.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
    //分享到微信
    public void shareWXWeb(Context context,String title, String description, Bitmap thumb, String url, int type) {
        IWXAPI api = WXAPIFactory.createWXAPI(context,"YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled()) {
            GlobalToast.showToast("您还没有安装微信");
            return;
        }
        // 初始化一个WXWebpageObject，填写url
        WXWebpageObject webpage=new WXWebpageObject();

        webpage.webpageUrl = url;

        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);

        // WeChat text is capped by getMaxString: a 150-character title is cut to its first 128
        // characters, a description to 200.
        msg.title = getMaxString(128,title);
        msg.description = getMaxString(200,description);
        msg.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();

        req.transaction = "webpage";

        req.message = msg;
        // Defaults to a chat; type 2 switches to moments and any value other than 1 or 2 stays a
        // chat.
        req.scene=SendMessageToWX.Req.WXSceneSession;
        if (type==1){ //分享给好友
            req.scene=SendMessageToWX.Req.WXSceneSession;
        }else if (type==2){//分享到朋友圈
            req.scene=SendMessageToWX.Req.WXSceneTimeline;
        }
        api.sendReq(req);
        dismiss();
    }

    /**
     * Null and empty strings are returned unchanged; longer strings are cut by UTF-16 length, so a
     * surrogate pair at the cut can be split.
     */
    private String getMaxString(int num,String str){
        if(str==null||"".equals(str)){
            return str;
        }
        return str.length()>num?str.substring(0,num):str;
    }

    /**
     * Static so it can outlive the dialog; only a completed share reaches the registered
     * listener's shareResult, while errors, cancels and warnings are just logged.
     */
    public static class ShareUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            Log.e("msg", "onComplete " + response.toString());
            if (clickListener!=null) clickListener.shareResult();

        }

        @Override
        public void onError(UiError e) {
            Log.e("msg", "onError " + e.errorCode);

        }

        @Override
        public void onCancel() {
            Log.e("msg", "onCancel ");
        }

        @Override
        public void onWarning(int arg0) {
            Log.e("msg", "onWarning " + arg0);
        }
    }

    //分享网页到QQ
    public void shareQQWeb(Context context,String title, String description, String imgUrl, String url, int type) {
        // Like shareQQPic, this requires context to be an Activity.
        Activity activity= (Activity) context;
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext());
        final Bundle params = new Bundle();
        params.putString("title", title);
        params.putString("summary", description);
        params.putString("targetUrl", url);
        params.putString("imageUrl",imgUrl);
        // type 1 sends a web page to a QQ chat with req_type 1; anything else posts to QQ Zone
        // with req_type 0.
        if (type==1){
            params.putInt("req_type",1);
            mTencent.shareToQQ(activity, params,new ShareDialog.ShareUiListener());
        }else {
            params.putInt("req_type",0);
            mTencent.shareToQzone(activity,params,new ShareDialog.ShareUiListener());
        }
    }

    //给view设置图标事件
    public void setClickListener(ClickListener listener){
        // Stored in the static field, so it replaces the listener for every ShareAIDialog.
        clickListener=listener;
    }
    //设置图标列表数据
    public void  setIconList(List<ShareIconData> list){
        // Only the reference is replaced; an adapter already built in initView keeps its old list.
        iconList=list;
    }

}
