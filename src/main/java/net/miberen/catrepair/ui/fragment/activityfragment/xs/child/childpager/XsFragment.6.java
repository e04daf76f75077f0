package net.miberen.catrepair.ui.fragment.activityfragment.xs.child.childpager;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.app.ActivityCompat;
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import com.google.gson.Gson;
import com.xys.libzxing.zxing.encoding.EncodingUtils;
import com.renlaria.fragmentation.SupportFragment;
import net.miberen.catrepair.R;
import net.miberen.catrepair.data.ai.ApiResultData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.XsfragmentBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.store.data.TempOrderData;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.SendMsgNewActivity;
import net.miberen.catrepair.ui.activity.fhyx.FhyxAccountbindingActivity;
import net.miberen.catrepair.ui.dialog.CustomDialog;
import net.miberen.catrepair.ui.dialog.CustomPermissionDialog;
import net.miberen.catrepair.ui.dialog.RewardPointsDialog;
import net.miberen.catrepair.ui.dialog.SaleTimeDialogFragment;
import net.miberen.catrepair.util.ScreenShotUtils;
import net.miberen.catrepair.view.ShareImgContentDialog;

public class XsFragment extends SupportFragment {
    private RewardPointsDialog rewardPointsDialog;
    XsfragmentBinding binding;
    private int s_page = 1;
    private String bgColor = "";
    private String idStr;
    private String priceStr;

    private String gameId;
    private String gameName;
    private String currentShareId = "";
    private String currentShareUid = "";
    private Bitmap qrCodeBitmap;

    private void initMapWebView() {
        binding.webTools.getSettings().setJavaScriptEnabled(true);
        binding.webTools.getSettings().setSupportZoom(false);
        binding.webTools.getSettings().setDisplayZoomControls(false);
        binding.webTools.getSettings().setNeedInitialFocus(false);
        binding.webTools.getSettings().setPluginState(WebSettings.PluginState.ON);
        binding.webTools.getSettings().setAllowFileAccess(false);//拦截file://协议
        binding.webTools.getSettings().setAllowUniversalAccessFromFileURLs(false);
        binding.webTools.getSettings().setAllowFileAccessFromFileURLs(false);
        binding.webTools.getSettings().setBuiltInZoomControls(false);
        binding.webTools.getSettings().setLoadWithOverviewMode(true);
        binding.webTools.getSettings().setUseWideViewPort(true);
        binding.webTools.getSettings().setLoadsImagesAutomatically(true);
        binding.webTools.getSettings().setBlockNetworkImage(false);
        binding.webTools.requestFocusFromTouch();
        // Fixed at 100 so the system font scale does not resize page text.
        binding.webTools.getSettings().setTextZoom(100);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.webTools.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Remote WebView debugging is switched on only for builds whose manifest marks the app
        // debuggable.
        if (Build.VERSION.SDK_INT >= 19 && getContext() != null
                && (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // Drops the alpha byte so parseColor gets #RRGGBB, e.g. 0xFFFFFFFF gives "ffffffff" and
        // then "#ffffff". This needs an alpha of 0x10 or more. A smaller alpha gives toHexString
        // fewer than 8 characters, and substring then throws.
        String str = "#" + Integer.toHexString(getResources().getColor(R.color.dn_color_white)).substring(2, 8);
        binding.webTools.setBackgroundColor(Color.parseColor(str));
        // Force dark is turned off in both night and day mode, so the page always renders with its
        // own colours over the background set above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //深色主题下
            int currentMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (currentMode == Configuration.UI_MODE_NIGHT_YES) {
                boolean forceDarkAllowed = binding.webTools.isForceDarkAllowed();
                //关闭网页黑暗模式
                if (forceDarkAllowed) {
                    binding.webTools.getSettings().setForceDark(WebSettings.FORCE_DARK_OFF);
                }
            } else {
                //关闭网页黑暗模式
                boolean forceDarkAllowed = binding.webTools.isForceDarkAllowed();
                //如果支持
                if (forceDarkAllowed) {
                    binding.webTools.getSettings().setForceDark(WebSettings.FORCE_DARK_OFF);
                }
            }
        }
        // The client starts with an empty html string and the flag set to false.
        binding.webTools.setWebViewClient(new MyWebViewClient(this, "", false));
        binding.webTools.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

            }
        });
    }

    private void ShareMsg(){

            ShareImgContentDialog shareImgContentDialog = new ShareImgContentDialog(getContext(),R.style.MyDialog,1);
            Window window = shareImgContentDialog.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
                window.setStatusBarColor(Color.TRANSPARENT);

            int width = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(getContext(),100);
            int height = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(getContext(),100);
            // Kept in a field so onDestroy can recycle it. A call here replaces the previous
            // reference. Each side is 100dp, so 300px on a density-3 screen.
            qrCodeBitmap = EncodingUtils.createQRCode("https://www.app.example/mobile/transfer?odayid="+gameId, width, height, null);
            binding.ivQrcode.setImageBitmap(qrCodeBitmap);
            shareImgContentDialog.setImgType(1);
            shareImgContentDialog.setShareMsg("猫修app 让游戏更简单", "游戏打卡", "", "", "", "");
            shareImgContentDialog.setType(6);
            // The delete entry is offered only to a logged-in user with a token whose uid matches
            // currentShareUid. getToken() is assumed non-null here.
            if(DataHelper.getInstance().getUserinfo()!=null&&!DataHelper.getInstance().getUserinfo().getToken().isEmpty()&&DataHelper.getInstance().getUserinfo().getUid()!=null&& DataHelper.getInstance().getUserinfo().getUid().equals(currentShareUid)){
                shareImgContentDialog.setDeleteType(3);
            }
            shareImgContentDialog.shareMsg();
            // The screenshot is taken before the dialog is shown, so it holds only the fragment
            // content.
            shareImgContentDialog.setImgPath(ScreenShotUtils.shotScreenBitmap(binding.svAll,getActivity(),2,bgColor));

            shareImgContentDialog.setClickListener(new ShareImgContentDialog.ClickListener() {
                @Override
                public void clickBlackList() {

                }

                @Override
                public void clickReport() {

                }

                @Override
                public void clickDelete(int type) {
                    if(type==3){
                        if(shareImgContentDialog!=null)
                            shareImgContentDialog.dismiss();

                        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
                        builder.setMessage("确定删除此评价吗？");
                        builder.setTitle("提示");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                //调用删除评价接口
                                if(currentShareId!=null)
                                    deleteComments(currentShareId);
                                // Tracked after dismiss, with the same dialog and button index.
                                ThinkingDataAutoTrackHelper.trackDialog(dialog,which);
                            }
                        });
                        builder.setNegativeButton("取消",
                                new android.content.DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        ThinkingDataAutoTrackHelper.trackDialog(dialog,which);
                                    }
                                });
                        builder.create().show();
                    }

                }

                @Override
                public void clickCollect() {

                }

                @Override
                public void clickPic() {

                }

                @Override
                public void clickShareFriend() {

                }

                @Override
                public void clickShareType(int type) {
                    // Each share target takes a fresh screenshot at tap time rather than reusing
                    // the one given to setImgPath.
                    if(type== 1){
                        if(shareImgContentDialog!=null) {
                            shareImgContentDialog.sharePicture(ScreenShotUtils.shotScreenBitmap(binding.svAll,getActivity(),2,bgColor), 0);
                        }
                    }else if(type== 2){
                        if(shareImgContentDialog!=null){
                            shareImgContentDialog.sharePicture(ScreenShotUtils.shotScreenBitmap(binding.svAll,getActivity(),2,bgColor), 1);
                        }
                    }else if(type== 3){
                        // Targets 3 and 4 share a saved file path instead of a bitmap. They do
                        // nothing when saving returns null or an empty path.
                        String bitmapPath = ScreenShotUtils.shotScreenView(binding.svAll,getActivity(),2,bgColor);
                        if(bitmapPath!=null&&!"".equals(bitmapPath)){
                            if(shareImgContentDialog!=null)
                                shareImgContentDialog.shareQQPic(getContext(),"猫修",bitmapPath,1);
                        }

                    }else if(type== 4){
                        String bitmapPath = ScreenShotUtils.shotScreenView(binding.svAll,getActivity(),2,bgColor);
                        if(bitmapPath!=null&&!"".equals(bitmapPath)){
                            if(shareImgContentDialog!=null)
                                shareImgContentDialog.shareQQPic(getContext(),"猫修",bitmapPath,2);
                        }

                    }
                }

                @Override
                public void clickCopyUrl() {

                }

                @Override
                public void clickSendToDynamic() {
                    Intent intent = new Intent();
                    intent.putExtra("gameId", gameId);
                    intent.putExtra("gameName", gameName);
                    intent.putExtra("fromWhere", "游戏");
                    String bitmapPath = ScreenShotUtils.shotScreenView(binding.svAll,getActivity(),2,bgColor);
                    intent.putExtra("bitmapPath", bitmapPath);
                    intent.setClass(getContext(), SendMsgNewActivity.class);
                    // Request code 100 lets the result of the send screen be told apart from 11
                    // and 12.
                    startActivityForResult(intent, 100);
                    if(shareImgContentDialog!=null)
                        shareImgContentDialog.dismiss();
                }

                @Override
                public void clickSaveImg() {
                    if(shareImgContentDialog!=null)
                        shareImgContentDialog.dismiss();
                    // The dialog is dismissed first so it is not covered by a permission dialog
                    // that shotSreen may show.
                    shotSreen();
                }

                @Override
                public void shareResult() {

                }
            });
            shareImgContentDialog.show();

    }

    /**
     * 截屏
     */
    public void shotSreen() {
        // Returns false while permission is still being asked for. The save is then retried from
        // the permission callback rather than here.
        if (verifyStoragePermissions(getActivity())) {
            if(ScreenShotUtils.shotScreenView2(binding.svAll,getActivity(),2,bgColor)) {
                GlobalToast.showToast("保存成功");
            }else{
                GlobalToast.showToast("保存出错了");

            }
        }
    }

    public boolean verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        try{
            // From Android 11 on, saving is gated on all-files access, which can only be granted
            // in system settings. WRITE_EXTERNAL_STORAGE is not checked there.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R){
                if(!Environment.isExternalStorageManager()) {
                    CustomPermissionDialog.Builder builder = new CustomPermissionDialog.Builder(activity);
                    builder.setMessage("需要开启储存权限，以保存图片");
                    builder.setTitle("申请授权");
                    builder.setPositiveButton("继续", (dialog, which) -> {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                        // This result comes back through onActivityResult with code 11, not
                        // through onRequestPermissionsResult.
                        startActivityForResult(intent, 11);
                        ThinkingDataAutoTrackHelper.trackDialog(dialog,which);
                    });
                    builder.setNegativeButton("关闭", (dialog, which) -> {
                        dialog.dismiss();
                        ThinkingDataAutoTrackHelper.trackDialog(dialog,which);
                    });
                    builder.create().show();
                    return false;
                }else{
                    return true;
                }
            }else{
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        CustomPermissionDialog.Builder builder = new CustomPermissionDialog.Builder(activity);
                        builder.setMessage("需要开启储存权限，以保存图片");
                        builder.setTitle("申请授权");
                        builder.setPositiveButton("继续", (dialog, which) -> {
                            dialog.dismiss();
                            // Request code 11 must match the check in onRequestPermissionsResult.
                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11);
                            ThinkingDataAutoTrackHelper.trackDialog(dialog,which);
                        });
                        builder.setNegativeButton("关闭", (dialog, which) -> {
                            dialog.dismiss();
                            ThinkingDataAutoTrackHelper.trackDialog(dialog,which);
                        });
                        builder.create().show();
                    } else {
                        return true;
                    }
                }
                // Reached after the permission dialog was shown, and also on API levels below 23.
                return false;
                }
        }catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }


    public void deleteComments(String id){

            // The request is sent only for a logged-in user with a non-empty token. Otherwise
            // nothing happens and the user gets no message.
            if(DataHelper.getInstance().getUserinfo()!=null&&!DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                NetThread thread = new NetThread(myHandler);
                thread.SetDeleteXSComments(148,id,DataHelper.getInstance().getUserinfo().getToken());
                thread.start();
            }

    }


    private void praseDeleteCommentsJson(String json) {
        if (json ==null|| json.isEmpty())
            return;
        try {
            Gson gson = new Gson();
            ApiResultData mdata = gson.fromJson(json, ApiResultData.class);
            if (mdata != null) {
                if (mdata.getCode() == 200) {
                    GlobalToast.showToastShort(mdata.getData());
                    // Resets paging so the reload starts from the first page without the deleted
                    // item.
                    s_page = 1;
                    readXSCommentdata();
                    if (getActivity() != null&&(!getActivity().isDestroyed()||!getActivity().isFinishing())) {
                        ((AppContentActivity) getActivity()).updateCommentList(1);
                        getActivity().setResult(201);
                    }

                } else {
                    if (mdata.getMsg() != null) {
                        GlobalToast.showToastShort(mdata.getMsg());
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    private void createTempOrder(){
        // The flag lets only one order request go out until it is cleared, so repeated taps do not
        // create duplicate orders.
        if(!isGetReq){
            isGetReq = true;
            NetThread thread = new NetThread(myHandler);
            // Assumes a logged-in user. A null getUserinfo() throws here.
            thread.SetParamGetFHOrderSet(124,DataHelper.getInstance().getUserinfo().getToken(),idStr,priceStr);
            thread.start();
        }

    }


    public void getBuyTmpData(String json) {
        if (json ==null|| json.isEmpty()) {
            return;
        }
        try {
            Gson gson = new Gson();
            TempOrderData mdata = gson.fromJson(json, TempOrderData.class);
            if (mdata != null) {
                if (mdata.getCode() == 200) {
                    if(mdata.getData()!=null) {
                        // Status 1 opens the purchase screen with the raw json. Status 0 either
                        // asks for account binding or shows the server message. Any other status
                        // shows the message if there is one.
                        if (mdata.getData().getStatus() == 1) {
                            if(mdata.getData().getData()!=null&&mdata.getData().getData().getOrder()!=null) {
                                jumpToBuyNowActivity(mdata.getData().getData().getOrder().getCommodityId(),"",json);
                            }

                        } else if (mdata.getData().getStatus() == 0) {
                            // This is an exact text match on the server message. Any other wording
                            // falls through to the plain toast.
                            if("未登录".equals(mdata.getData().getMsg())) {
                                Intent intent = new Intent(getContext(), FhyxAccountbindingActivity.class);
                                // Request code 12 identifies the return from account binding.
                                startActivityForResult(intent, 12);
                            }else{
                                if (mdata.getData().getMsg() != null&&!mdata.getData().getMsg().isEmpty()) {
                                    GlobalToast.showToastSafe(mdata.getData().getMsg());
                                }
                            }
                        }else if (mdata.getData().getMsg() != null&&!mdata.getData().getMsg().isEmpty()) {
                            GlobalToast.showToastSafe(mdata.getData().getMsg());
                        }
                    }
                } else {
                    if (mdata.getMsg() != null&&!mdata.getMsg().isEmpty()) {
                        GlobalToast.showToastSafe(mdata.getMsg());
                    }
                }
            }
        } catch (Exception e) {

        }
    }
    public void requestCouponData(String json){


    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults means the request was interrupted, so it is treated like a denial.
        if(requestCode==11&&grantResults.length>0) {
            //任一权限未授予则返回
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            // Rechecked because on Android 11 and later the all-files check, not this grant,
            // decides.
            if (verifyStoragePermissions(getActivity())) {
                if(ScreenShotUtils.shotScreenView2(binding.svAll,getActivity(),1,bgColor)) {
                    GlobalToast.showToast("保存成功");
                }else{
                    GlobalToast.showToast("保存出错了");
                }
            }else{
                GlobalToast.showToast("存储权限获取失败");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(saleTimeDialogFragment!=null)
            saleTimeDialogFragment.dismiss();
        if(rewardPointsDialog!=null)
            rewardPointsDialog.dismiss();
        // Recycled after the dialogs close. The bitmap must not be drawn again after this,
        // including by ivQrcode.
        if(qrCodeBitmap!=null){
            qrCodeBitmap.recycle();
        }
    }

    private boolean isGetReq =false;
    private SaleTimeDialogFragment saleTimeDialogFragment;

    private class MyWebViewClient extends WebViewClient {
        private String urlNew = "";
        private String html = "";
        private boolean bzlName = false;
        private XsFragment fragment;

        public MyWebViewClient(XsFragment f, String h, boolean b) {
            super();
            html = h;
            fragment = f;
            bzlName = b;
        }

        public boolean checkURL(String maURL) {
            boolean flgSecure = false;
            // True only for plain http URLs, except the one showbigpic prefix, which counts as
            // false.
            if (maURL.startsWith("http:")) {
                flgSecure = true;
            }
            if (maURL.startsWith("http://www.portal.example/showbigpic.html?")) {
                flgSecure = false;
            }
            return flgSecure;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The default WebViewClient cancels the load on any SSL error.
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Non-http(s) schemes are handed to another app instead of the WebView. Returning true
            // keeps the WebView from trying to load them. If no app can handle the scheme, the
            // exception is swallowed and the page stays as it is.
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                // 当url不是http或https开头的时候试图拉取外部应用进行执行。
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clearing component and selector makes the intent resolve only by its data
                    // and the BROWSABLE category. The page URL then cannot name a specific
                    // component.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                } catch (Exception e) {
                }
                return true;
            } else {
                // False lets the WebView load http and https itself.
                return false;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Sets JavaScript on again at the start of every page load, whatever the settings held
            // before.
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Null lets the WebView fetch every resource normally.
            return null;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
        }
    }

}
