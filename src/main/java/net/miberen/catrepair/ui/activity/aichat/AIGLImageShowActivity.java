/*
 * Shows one image whose address arrives in the "url" extra, and lets the user save it to the album
 * or share it through a bottom panel of four targets. onCreate reads the address, then initView
 * loads the image and wires every click. The share button only reveals the panel, and an item
 * click branches on the item's id and then hides the panel again. Saving first checks the storage
 * permission; onRequestPermissionsResult calls downloadPic again once access is granted, and a
 * worker thread then blocks on a Glide file download before handing the cached path to SaveUtils.
 * The fields url, thumbBmp and wxapi are shared across methods, and thumbBmp is recycled in
 * onDestroy.
 */
package net.miberen.catrepair.ui.activity.aichat;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.ShareIconListAdapter;
import net.miberen.catrepair.data.ShareIconData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityAiglImgaeshowBinding;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.ImageDownloader;
import net.miberen.catrepair.tool.ShareIconDataUtil;
import net.miberen.catrepair.ui.activity.SendMsgNewActivity;
import net.miberen.catrepair.ui.dialog.CustomPermissionDialog;
import net.miberen.catrepair.util.BitmapUtils;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.SaveUtils;

public class AIGLImageShowActivity extends AppCompatActivity {

    /**
     * Set in onCreate before initView runs, because every listener and view access below goes
     * through it.
     */
    private ActivityAiglImgaeshowBinding binding;
    /**
     * Replaced in initView by the entries that ShareIconDataUtil returns for ids 9 to 12.
     */
    private List<ShareIconData> iconList = new ArrayList<>();
    /**
     * Can be null when the extra is missing; then no image loads, download clicks do nothing and
     * the share panel is never shown.
     */
    private String url;

    private ShareIconListAdapter iconListAdapter;

    /**
     * Passed to requestPermissions and checked in onRequestPermissionsResult, which ignores
     * results carrying any other code.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Hands the launching intent to the push-tracking helper before the activity's own setup.
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColorWhite(this, R.color.transparent);
        NetUtil.setNavigationBarColor(this, this.getResources().getColor(R.color.dn_color_aigl_NavBttom));
        // The binding must exist before initView, since every listener is attached through it.
        binding = ActivityAiglImgaeshowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // Read before initView because initView starts loading the image from this value straight
        // away.
        url = getIntent().getStringExtra("url");
        initView();
    }


    private void initView() {

        binding.left.setOnClickListener(v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Does not share directly; it only reveals the bottom share panel, and shareImageDialog
        // checks the address first.
        binding.rlOperation.setOnClickListener(v -> {
            shareImageDialog(url);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });


        if (url != null && !url.isEmpty()){
            Glide.with(this)
                    .load(url)
                    .into(binding.ivImage);
        }
        // With an empty or null address the click is only tracked and nothing is saved.
        binding.rlDownload.setOnClickListener(v -> {

            if (url != null && !url.isEmpty()){
                downloadPic();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // ShareIconDataUtil turns these ids into the share entries, and the click switch below
        // matches them as the strings "9" to "12", so any change here needs a matching case.
        Integer[] shareItem = {9, 10, 11, 12};

        iconList = ShareIconDataUtil.getInstance().getShareItem(shareItem, 0);

        // Four columns with scrolling turned off both ways, so the four entries sit in a single
        // fixed row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false; // 禁用垂直滚动
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        binding.rvSharelist.setLayoutManager(gridLayoutManager);
        iconListAdapter = new ShareIconListAdapter();
        iconListAdapter.setList(iconList);

        iconListAdapter.setClickListener(new ShareIconListAdapter.ClickListener() {
            @Override
            public void clickItem(ShareIconData item, int position) {

                // A null item is ignored and the panel stays open.
                if (item != null){

                    // An id that matches no case starts no share, but the panel is still hidden
                    // below.
                    switch (item.getId()) {
                        case "9":
                            // Sends the remote address under "bitmapPath"; no local file is made
                            // for this target.
                            Intent intent = new Intent(AIGLImageShowActivity.this, SendMsgNewActivity.class);
                            intent.putExtra("defaultType", "0");
                            intent.putExtra("bitmapPath", url);
                            startActivity(intent);
                            break;
                        case "10":// 微信好友
                            try {
                                // Glide delivers the bitmap later in onResourceReady; load
                                // failures reach the empty onLoadFailed and are dropped, and the
                                // try only catches errors raised while the request is built.
                                Glide.with(AIGLImageShowActivity.this)
                                        .asBitmap()
                                        .load(url)
                                        .into(new CustomTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {

                                                if (bitmap != null && !bitmap.isRecycled()) {
                                                    // The bitmap is also written through
                                                    // BitmapUtils.bitmapToTempPath before it is shared
                                                    // with scene 0.
                                                    BitmapUtils.bitmapToTempPath(AIGLImageShowActivity.this, bitmap);
                                                    sharePicture(bitmap, 0);
                                                }
                                            }

                                            @Override
                                            public void onLoadCleared(@Nullable Drawable placeholder) {

                                            }

                                            @Override
                                            public void onLoadFailed(@Nullable Drawable errorDrawable) {

                                            }
                                        });
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            break;
                        case "11":// 朋友圈
                            try {

                                Glide.with(AIGLImageShowActivity.this)
                                        .asBitmap()
                                        .load(url)
                                        .into(new CustomTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                                if (bitmap != null && !bitmap.isRecycled()) {
                                                    BitmapUtils.bitmapToTempPath(AIGLImageShowActivity.this, bitmap);
                                                    // Same flow as case "10", but scene 1 sends the
                                                    // image to the timeline.
                                                    sharePicture(bitmap, 1);
                                                }
                                            }

                                            @Override
                                            public void onLoadCleared(@Nullable android.graphics.drawable.Drawable placeholder) {

                                            }

                                            @Override
                                            public void onLoadFailed(@Nullable android.graphics.drawable.Drawable errorDrawable) {

                                            }
                                        });
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            break;
                        case "12":// QQ
                            try {
                                // The QQ SDK shares a local file, so the image is first fetched to
                                // a path; onSuccess passes that path on with type 1, the plain
                                // image share.
                                new ImageDownloader(AIGLImageShowActivity.this).getImagePathAsync(url, new ImageDownloader.PathCallback() {
                                    @Override
                                    public void onSuccess(String logoPath) {
                                        Log.e("msg", "成功 "+logoPath);
                                        shareQQPic(AIGLImageShowActivity.this, "猫修", logoPath, 1);
                                    }

                                    @Override
                                    public void onError(String errorMessage) {
                                        Log.e("msg", "error "+errorMessage);
                                    }
                                });

                            }catch (Exception e){

                            }

                            break;
                    }

                    // Hidden as soon as the share starts, before any asynchronous load has
                    // finished.
                    binding.clShareBottom.setVisibility(View.GONE);
                }
            }
        });

        binding.rvSharelist.setAdapter(iconListAdapter);
    }


    /**
     * Returns at once when permission is missing; the dialog route ends in
     * onRequestPermissionsResult, which calls this method again after a grant.
     */
    private void downloadPic(){

        boolean permissionOk = verifyStoragePermissions(AIGLImageShowActivity.this);
        if (!permissionOk) {
            return;
        }


        String outPath;
        if (url.endsWith(".gif")){
            outPath = Environment.getExternalStorageDirectory() + "/" + System.currentTimeMillis() + ".gif";
        }else {
            outPath = Environment.getExternalStorageDirectory() + "/" + System.currentTimeMillis() + ".png";
        }

        // The worker thread reads this local copy of the address instead of the field.
        String mImageUrl = url;

        try {

            // A separate thread is needed because getImagePath blocks on Glide's FutureTarget,
            // which must not be waited on from the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {

                    String path = getImagePath(mImageUrl);

                    // Copies the downloaded file into the album, passing the uid of the user
                    // stored in DataHelper.
                    SaveUtils.saveImgFileToAlbum(AIGLImageShowActivity.this,path, DataHelper.getInstance().getUserinfo().getUid());


                }
            }).start();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocks until Glide has the image at original size in its disk cache and returns that file's
     * absolute path, or null if the wait is interrupted or the load fails; call it only from a
     * background thread.
     */
    private String getImagePath(String imageUrl) {
        FutureTarget<File> futureTarget = Glide.with(this)
                .load(imageUrl)
                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

        String imagePath = null;
        try {
            File imageFile = futureTarget.get();
            imagePath = imageFile.getAbsolutePath();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }

        return imagePath;
    }

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is already granted. Otherwise it shows an
     * explanation dialog and returns false; the "继续" button requests the permission with
     * REQUEST_EXTERNAL_STORAGE, and "关闭" just dismisses the dialog.
     */
    public boolean verifyStoragePermissions(Activity mActivity) {
        boolean flag = true;
        try {
            if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                CustomPermissionDialog.Builder builder = new CustomPermissionDialog.Builder(mActivity);
                builder.setMessage("需要开启储存权限，以上传或保存图片");
                builder.setTitle("申请授权");
                builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Request permission.
                        ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_EXTERNAL_STORAGE);
                        ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });

                builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                builder.create().show();
                flag = false;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Same as returning flag.
        return !flag ? false : true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result array, as Android delivers when the request is interrupted, is ignored.
        if (requestCode == REQUEST_EXTERNAL_STORAGE && grantResults.length > 0){
            boolean granted = true;
            // Every entry must be granted: {GRANTED} leaves granted true, while {GRANTED, DENIED}
            // makes it false and shows the denial toast.
            for (int grantResult : grantResults) {
                granted = granted && grantResult == PackageManager.PERMISSION_GRANTED;
            }
            // A second call to downloadPic now passes the permission check and starts the save.
            if (granted) {
                // Permission granted, save the image.
                downloadPic();
            } else {
                // Permission denied, show a message to the user.
                GlobalToast.showToastShort("权限被拒绝了");
            }
        }
    }



    /**
     * The panel opens only for a non-empty address; otherwise the click has no effect.
     */
    private void shareImageDialog(String originalShareUrl){

        if (originalShareUrl != null && !originalShareUrl.isEmpty()){
            binding.clShareBottom.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The context is cast to Activity, so it must be one. Type 1 shares a single image with
     * localTitle as the app name; any other type shares the image with the flag that opens QZone
     * automatically and uses its own listener. In both listeners, warning code -19 shows a toast
     * asking the user to grant QQ read access to the file.
     */
    public void shareQQPic(Context context, String localTitle, String path, int type) {
        if (context == null) {
            return;
        }
        Activity activity = (Activity) context;
        String appId="YOUR_QQ_APP_ID";
        // The file provider authority is passed so the SDK can reach the shared local file.
        Tencent tencent = Tencent.createInstance(appId, activity.getApplicationContext(),"net.miberen.catrepair.fileProvider");
        Bundle params = new Bundle();
        // Used only for type 1; the other branch builds its own listener.
        IUiListener listener = new IUiListener() {
            @Override
            public void onComplete(Object o) {

            }

            @Override
            public void onError(UiError uiError) {
                Log.e("msg", "错误 "+uiError);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onWarning(int code) {
                if (code == -19) {
                    GlobalToast.showToastShort("onWarning: 请授权手Q访问分享的文件的读取权限!");
                }
            }
        };

        //分享类型
        if (type == 1) {//单张图片
            params.putString(QQShare.SHARE_TO_QQ_APP_NAME, localTitle);
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, path);
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
            tencent.shareToQQ(activity, params, listener);
        } else { //单张图片，自动打开QQ空间


            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, path);
            params.putInt(QQShare.SHARE_TO_QQ_EXT_INT,QQShare.SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN);
            tencent.shareToQQ(activity, params, new IUiListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onComplete(Object o) {

                }

                @Override
                public void onError(UiError uiError) {

                }

                @Override
                public void onWarning(int code) {
                    if (code == -19) {
                        GlobalToast.showToastShort("onWarning: 请授权手Q访问分享的文件的读取权限!");
                    }
                }
            });
        }
    }

    /**
     * 分享到微信
     * scene 0：好友，1：朋友圈
     */

    private Bitmap thumbBmp;
    /**
     * Created again on each sharePicture call.
     */
    private IWXAPI wxapi; // IWXAPI 是第三方app和微信通信的openapi接口


    private static final int THUMB_SIZE = 150; // 缩略图大小

    /**
     * Builds a WeChat image message from bm with a 150 by 150 PNG thumbnail and sends it to the
     * given scene. It returns without sending if the activity is finishing or destroyed, or if
     * WeChat is not installed, in which case a toast is shown.
     */
    public void sharePicture(Bitmap bm, int scene) {
        // Bitmap.createBitmap can return the source object itself, which is why the recycle below
        // only runs when a distinct copy was made.
        Bitmap newBitmap = Bitmap.createBitmap(bm);
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (bm == null) {
            GlobalToast.showToastShort("保存图片出错啦");
        }
        String APP_ID = "YOUR_WECHAT_APP_ID"; // 注册应用的 appId
        wxapi = WXAPIFactory.createWXAPI(this, APP_ID);
        if (!wxapi.isWXAppInstalled()) {
            GlobalToast.showToast("您还没有安装微信");
            return;
        }

        WXImageObject imgObj = new WXImageObject(bm);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // 设置缩略图
        thumbBmp = Bitmap.createScaledBitmap(newBitmap, THUMB_SIZE, THUMB_SIZE, true);
        // Recycling bm instead would break imgObj, which still holds it.
        if (newBitmap != bm) newBitmap.recycle(); // 回收Bitmap
        // The thumbnail is stored in thumbBmp so onDestroy can recycle it later.
        msg.thumbData = bmpToByteArray(thumbBmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The type followed by the current millisecond count, so at 12345 ms this gives
        // "imgshareappdata12345"; a null type gives the digits alone.
        req.transaction = buildTransaction("imgshareappdata");
        req.message = msg;
        req.scene = scene;
        wxapi.sendReq(req);
    }

    private String buildTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    // 获得 byte[]
    public byte[] bmpToByteArray(final Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        return output.toByteArray();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles only the last thumbnail that sharePicture made, if there is one.
        if (thumbBmp != null) thumbBmp.recycle();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // New intents go only to push tracking; url and the shown image stay as they were at
        // onCreate.
        TAPushTrackHelper.onNewIntent(this,intent);

    }

}
