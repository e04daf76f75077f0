/*
 * Builds a share sheet dialog anchored to the bottom of the screen. Its layout is inflated in the
 * constructor, so setType, setDeleteType and setImgPath can change views before the dialog is
 * shown. On first creation, initView wires the action rows to the shared ClickListener and applies
 * visibility again by type. The platform rows (WeChat, Moments, QQ, Qzone) get no handlers until
 * the caller runs shareMsg for link sharing or shareImg for image sharing. Those handlers read
 * what setShareMsg, setStatistics and setImgType stored, and hand off to the WeChat open SDK
 * (shareWXWeb, sharePicture) or the Tencent SDK (shareQQWeb). The static ShareUiListener reports
 * QQ completion back to the same static listener.
 */
package net.miberen.catrepair.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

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
import java.net.URL;

import net.miberen.catrepair.R;
import net.miberen.catrepair.databinding.DialogShareContentLayoutBinding;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.GlobalToast;

/**
 * Only the binding and the window settings are fixed at construction; all other fields are state
 * that callers set between construction and show().
 */
public class ShareImgContentDialog extends Dialog {


    /**
     * Passed to both share SDKs; shareQQWeb and shareQQPic cast it to Activity, so those paths
     * require the dialog to be built with an Activity context.
     */
    private Context context;

    /**
     * Created in both constructors before any setter can run, which is what lets setType and the
     * others touch views immediately; onCreate only adds listeners.
     */
    private  DialogShareContentLayoutBinding binding;

    /**
     * 统计字段
     ***/
    private String statisticsChannel = "";
    private String statisticsTab = "";
    private String statisticsTitle = "";
    private String statisticsAd = "";
    /**
     * Origin and action stay 0 until setStatistics runs. statisticsChannel is the gate: a share
     * handler sends these six values to GlobalStatistics only when the channel is non-null and
     * non-empty.
     */
    private int statisticsOrigin;
    private int statisticsAction;

    /**
     * 分享展示内容类型
     */
    private int type = 0;

    /**
     * 图类型
     * 0.使用分享图片链接
     * 1.使用应用图标
     */
    private int imgType = 0;

    /**
     * 点击事件接口
     */
    public interface ClickListener {
        /**
         * 分享到好友
         */
        void clickShareFriend();

        void clickCollect();

        void clickCopyUrl();

        void clickReport();
        void clickPic();
        void clickSaveImg();
        void clickBlackList();
        /**
         * Called only from ShareUiListener.onComplete, after a shareQQWeb share reports
         * completion.
         */
        void shareResult();
        /**
         * Receives deleteType, which is 1 unless setDeleteType changed it; both llDelete and
         * llDeleteComment call this with the same value.
         */
        void clickDelete(int type);
        void clickSendToDynamic();
        /**
         * Called with 1 for WeChat friends, 2 for Moments, 3 for QQ and 4 for Qzone, from both
         * shareMsg and shareImg handlers.
         */
        void clickShareType(int type);
    }

    /**
     * Static, so every instance and the static ShareUiListener share one listener; setting it on a
     * new dialog replaces it for older ones, and it stays referenced after dismissal.
     */
    private static ClickListener clickListener;
    /**
     * Read only in initView, so setCollect must run before the dialog is first shown to change the
     * collect label.
     */
    private boolean isCollect;
    /**
     * Filled by setShareMsg; the share handlers read these when a platform row is clicked, not
     * when shareMsg or shareImg wires them, so a later setShareMsg still takes effect.
     */
    private String mShareUrl;
    private String mShareTitle;
    private String mShareDescription;
    private String mShareImage;
    private String mShareWeiboTitle;
    private String mShareWechatpyqTitle;
    /**
     * Forwarded unchanged to clickDelete; setDeleteType also uses it to pick the delete label.
     */
    private int deleteType=1;

    /**
     * Makes the window transparent, full width, wrap-content height and pinned to the bottom edge.
     */
    public ShareImgContentDialog(Context context, int themeResId) {

        super(context, themeResId);
        this.context = context;

        binding = DialogShareContentLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Replaces the theme's window background so only the inflated layout is drawn.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);


    }

    /**
     * Same setup as the two-argument constructor except that the window height is MATCH_PARENT.
     */
    public ShareImgContentDialog(Context context, int themeResId,int mode) {

        super(context, themeResId);
        this.context = context;

        binding = DialogShareContentLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.BOTTOM);


    }


    /**
     * 重写dialog的oncreate方法，初始化界面和点击事件
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per dialog creation, after the setters the caller applied before show().
        initView();//初始化界面
    }

    /**
     * Sets the collect label, attaches forwarding click handlers that do nothing but track when no
     * listener is set, then adjusts visibility by type.
     */
    private void initView() {
        if (isCollect) {
            binding.tvCollect.setText("已收藏");
        } else {
            binding.tvCollect.setText("收藏");
        }
        binding.shareFriends.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.clickShareFriend();
            }
            // Each handler here reports the click to the ThinkingData auto-tracker after
            // forwarding it, whether or not a listener exists.
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });


        binding.llCollect.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.clickCollect();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });


        binding.llCpoyUrl.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.clickCopyUrl();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        // This row and llCpoyUrlShare forward to the same clickCopyUrl as llCpoyUrl, so the
        // listener cannot tell which copy row was pressed.
        binding.llCpoyUrl2.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.clickCopyUrl();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.llReport.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.clickReport();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.llPic.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.clickPic();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.llDelete.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.clickDelete(deleteType);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.llBlacklist.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.clickBlackList();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.llSaveImg.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.clickSaveImg();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.llCpoyUrlShare.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.clickCopyUrl();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Goes to the same clickSaveImg as llSaveImg; this is the save row that setType shows for
        // type 6.
        binding.llOnlySavePicBody.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.clickSaveImg();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.llSendToDynamic.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.clickSendToDynamic();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Shares deleteType with llDelete, so the listener separates comment deletion from other
        // deletes only by the value 3 set through setDeleteType.
        binding.llDeleteComment.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.clickDelete(deleteType);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });



        // This chain overlaps setType. Types 4 and 5 repeat what setType already did, types 2 and
        // 3 are handled only here, and types 6 and 7 only in setType. The final look is setType's
        // changes followed by these; for example type 1 gets llPic shown by setType and
        // llBlacklist shown here.
        if (type== 1) {
            binding.llBlacklist.setVisibility(View.VISIBLE);
            binding.llUrlShare.setVisibility(View.GONE);
        } else if (type== 2) {
            binding.llBlacklist.setVisibility(View.VISIBLE);
            binding.llOnlyCopy.setVisibility(View.VISIBLE);
            binding.llNormal.setVisibility(View.VISIBLE);
            binding.llUrlShare.setVisibility(View.GONE);
        } else if (type== 3) {
            binding.llNormal.setVisibility(View.GONE);
            // INVISIBLE hides the divider but keeps its space in the layout, unlike the GONE used
            // for the rows.
            binding.viewLine.setVisibility(View.INVISIBLE);
            binding.llUrlShare.setVisibility(View.GONE);
        }else if(type==4){
            binding.llBlacklist.setVisibility(View.GONE);
            binding.llNormal.setVisibility(View.VISIBLE);
            binding.llDelete.setVisibility(View.VISIBLE);
            binding.llUrlShare.setVisibility(View.GONE);
        }else if(type==5){
            binding.llNormal.setVisibility(View.GONE);
            binding.llOnlyCopy.setVisibility(View.GONE);
            binding.llUrlShare.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only fills ivImg; whether it is visible depends on setType, which shows ivImg and llImg for
     * 6 and 7 and hides them for 1, 4 and 5.
     */
    public void setImgPath(Bitmap pic) {
        binding.ivImg.setImageBitmap(pic);
    }

    /**
     * Stores type for initView and shareImg and changes visibility at once on the already inflated
     * views; for values other than 1, 4, 5, 6 and 7 only the field changes here.
     */
    public void setType(int type) {
        this.type = type;
        if (type == 1) {
            binding.llPic.setVisibility(View.VISIBLE);
            binding.llUrlShare.setVisibility(View.GONE);
            binding.llDelete.setVisibility(View.GONE);
            binding.ivImg.setVisibility(View.GONE);
            binding.llImg.setVisibility(View.GONE);
        }else if(type == 4){//删除页面
            binding.llBlacklist.setVisibility(View.GONE);
            binding.llNormal.setVisibility(View.VISIBLE);
            binding.llDelete.setVisibility(View.VISIBLE);
            binding.llUrlShare.setVisibility(View.GONE);
            binding.ivImg.setVisibility(View.GONE);
            binding.llImg.setVisibility(View.GONE);
        }
        else if(type==5){ //通用分享
            binding.llNormal.setVisibility(View.GONE);
            binding.llOnlyCopy.setVisibility(View.GONE);
            binding.llUrlShare.setVisibility(View.VISIBLE);
            binding.ivImg.setVisibility(View.GONE);
            binding.llImg.setVisibility(View.GONE);
        }else if(type == 6){ //保存图类型
            binding.llNormal.setVisibility(View.GONE);
            binding.llOnlyCopy.setVisibility(View.GONE);
            binding.llUrlShare.setVisibility(View.GONE);
            binding.llOnlySavePic.setVisibility(View.VISIBLE);
            binding.ivImg.setVisibility(View.VISIBLE);
            binding.llImg.setVisibility(View.VISIBLE);
        }
        else if(type == 7){ //保存图分享类型
            binding.llNormal.setVisibility(View.GONE);
            binding.llOnlyCopy.setVisibility(View.GONE);
            binding.llUrlShare.setVisibility(View.VISIBLE);
            binding.llCpoyUrlShare.setVisibility(View.VISIBLE);
            binding.llOnlySavePic.setVisibility(View.GONE);
            binding.llShareEmpty.setVisibility(View.GONE);
            binding.ivImg.setVisibility(View.VISIBLE);
            binding.llImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the comment-delete row first and shows it again only for 3. Types 1 and 2 only relabel
     * tvDelete, so type 3 keeps whatever label tvDelete already had.
     */
    public void setDeleteType(int type){
        this.deleteType=type;
        binding.llDeleteComment.setVisibility(View.INVISIBLE);
        if(type==1){
            binding.tvDelete.setText("删除动态");
        }else if(type==2){
            binding.tvDelete.setText("删除文章");
        }else if(type==3){ //显示删除评论
            binding.llDeleteComment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sent only from shareMsg's four handlers and shareImg's QQ and Qzone handlers, and only when
     * channel is non-empty; shareImg's WeChat handlers send nothing.
     */
    public void setStatistics(int action, String channel, String tab, String title, String ad, int origin) {
        this.statisticsChannel = channel;
        this.statisticsTab = tab;
        this.statisticsTitle = title;
        this.statisticsAd = ad;
        this.statisticsAction = action;
        this.statisticsOrigin = origin;
    }

    /**
     * WeChat later receives the title cut to 128 and the description cut to 200 characters by
     * getMaxString; QQ receives them as stored.
     */
    public void setShareMsg(String article_title, String articledesc, String articleimglogo, String articleurl, String shareWeiboTitle,
                            String shareWechatpyqTitle){
        this.mShareTitle = article_title;
        this.mShareDescription = articledesc;
        this.mShareImage = articleimglogo;
        this.mShareUrl = articleurl;
        this.mShareWeiboTitle = shareWeiboTitle;
        this.mShareWechatpyqTitle = shareWechatpyqTitle;
    }

    /**
     * Replaces the four platform handlers with link sharing. Each handler starts the share,
     * reports statistics if enabled, calls clickShareType and dismisses. shareImg replaces the
     * same handlers, so whichever of the two runs last decides what the rows do.
     */
    public void shareMsg() {
        if (mShareUrl != null && !"".equals(mShareUrl)) {
            mShareUrl.contains("?");
        }
        //微博
        binding.shareWeobo.setOnClickListener(view -> {
            // The Weibo row only reports the click to the tracker; nothing is shared.
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });


        //微信好友
        binding.shareWeixin.setOnClickListener(view -> {
            // imgType 0 downloads mShareImage on a new thread because Android refuses network
            // reads on the main thread; any other imgType decodes the launcher icon synchronously.
            if (imgType == 0) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            URL url = new URL(mShareImage);
                            Bitmap bitmap = BitmapFactory.decodeStream(url.openStream());
                            // Fits the longer side to 300 px and keeps the aspect ratio with
                            // integer division. A 1200x800 image becomes 300x200 (800*300/1200),
                            // and a 600x900 image becomes 200x300 (600*300/900).
                            int targetWidth = 300;
                            int targetHeight = 0;
                            if (bitmap != null) {
                                if (bitmap.getWidth() >= bitmap.getHeight()) {
                                    targetHeight = (bitmap.getHeight() * targetWidth / bitmap.getWidth());
                                } else {
                                    targetHeight = 300;
                                    targetWidth = (bitmap.getWidth() * targetHeight / bitmap.getHeight());
                                }
                            } else {
                                // When decoding fails, createScaledBitmap gets a null source and
                                // throws, so the catch block ends the share without sending
                                // anything.
                                targetWidth = 0;
                            }
                            // 按比例缩放为缩略图
                            Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
                            // The worker thread is started and not awaited, so by the time this
                            // runs the click handler has already reported statistics, notified the
                            // listener and dismissed the dialog.
                            shareWXWeb(context, mShareTitle, mShareDescription, bitmap1, mShareUrl, 1);
                            // Both bitmaps are released once shareWXWeb has returned.
                            bitmap.recycle();
                            bitmap1.recycle();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            } else {
                // This path runs on the UI thread and reads the icon straight from its raw
                // resource stream.
                Bitmap thumb = BitmapFactory.decodeStream(context.getResources().openRawResource(R.mipmap.ic_launcher));
                shareWXWeb(context, mShareTitle, mShareDescription, thumb, mShareUrl, 1);
            }
            if (statisticsChannel != null && !statisticsChannel.equals("")) {
                GlobalStatistics.SendStatisticsInfo(statisticsAction, statisticsChannel, statisticsTab, statisticsTitle, statisticsAd, statisticsOrigin);
            }
            if (clickListener != null) {
                clickListener.clickShareType(1);
            }
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        //微信朋友圈
        binding.shareWeixinf.setOnClickListener(view -> {

            // Same flow as the friends handler but with share type 2, which shareWXWeb maps to the
            // Moments scene.
            if (imgType == 0) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            URL url = new URL(mShareImage);
                            Bitmap bitmap = BitmapFactory.decodeStream(url.openStream());
                            int targetWidth = 300;
                            int targetHeight = 0;
                            if (bitmap != null) {
                                if (bitmap.getWidth() >= bitmap.getHeight()) {
                                    targetHeight = (bitmap.getHeight() * targetWidth / bitmap.getWidth());
                                } else {
                                    targetHeight = 300;
                                    targetWidth = (bitmap.getWidth() * targetHeight / bitmap.getHeight());
                                }
                            } else {
                                targetWidth = 0;
                            }
                            // 按比例缩放为缩略图
                            Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
                            shareWXWeb(context, mShareTitle, mShareDescription, bitmap1, mShareUrl, 2);
                            bitmap.recycle();
                            bitmap1.recycle();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            } else {
                Bitmap thumb = BitmapFactory.decodeStream(context.getResources().openRawResource(R.mipmap.ic_launcher));
                shareWXWeb(context, mShareTitle, mShareDescription, thumb, mShareUrl, 2);
                thumb.recycle();
            }
            if (statisticsChannel != null && !statisticsChannel.equals("")) {
                GlobalStatistics.SendStatisticsInfo(statisticsAction, statisticsChannel, statisticsTab, statisticsTitle, statisticsAd, statisticsOrigin);
            }
            if (clickListener != null) {
                clickListener.clickShareType(2);
            }
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        //QQ
        binding.shareQq.setOnClickListener(view -> {
            Tencent.setIsPermissionGranted(true);
            if (imgType == 0) {
                shareQQWeb(context, mShareTitle, mShareDescription, mShareImage, mShareUrl, 1);
            } else {
                // With imgType other than 0, QQ gets an empty image URL instead of the launcher
                // icon used for WeChat.
                shareQQWeb(context, mShareTitle, mShareDescription, "", mShareUrl, 1);
            }
            if (statisticsChannel != null && !statisticsChannel.equals("")) {
                GlobalStatistics.SendStatisticsInfo(statisticsAction, statisticsChannel, statisticsTab, statisticsTitle, statisticsAd, statisticsOrigin);
            }
            if (clickListener != null) {
                clickListener.clickShareType(3);
            }
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        //QQ空间
        binding.shareQqzone.setOnClickListener(view -> {
            Tencent.setIsPermissionGranted(true);
            if (imgType == 0) {
                shareQQWeb(context, mShareTitle, mShareDescription, mShareImage, mShareUrl, 2);
            } else {
                shareQQWeb(context, mShareTitle, mShareDescription, "", mShareUrl, 2);
            }
            if (statisticsChannel != null && !statisticsChannel.equals("")) {
                GlobalStatistics.SendStatisticsInfo(statisticsAction, statisticsChannel, statisticsTab, statisticsTitle, statisticsAd, statisticsOrigin);
            }
            if (clickListener != null) {
                clickListener.clickShareType(4);
            }
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Replaces the platform handlers for sharing a local bitmap. The WeChat rows send this bitmap
     * through sharePicture; the QQ rows still share the link from setShareMsg. Unlike shareMsg,
     * none of these handlers dismiss the dialog, and the captured bitmap is reused on every click.
     */
    public void shareImg(Bitmap bitmap) {
        binding.shareWeixin.setOnClickListener(view -> {
            // sharePicture writes this value straight into req.scene, the same field shareWXWeb
            // fills from the WXSceneSession and WXSceneTimeline constants.
            sharePicture(bitmap, 0);
            if (clickListener != null) {
                clickListener.clickShareType(1);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.shareWeixinf.setOnClickListener(view -> {
            sharePicture(bitmap, 1);
            if (clickListener != null) {
                clickListener.clickShareType(2);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        //QQ
        binding.shareQq.setOnClickListener(view -> {
            Tencent.setIsPermissionGranted(true);
            if (imgType == 0) {
                shareQQWeb(context, mShareTitle, mShareDescription, mShareImage, mShareUrl, 1);
            } else {
                // With imgType other than 0, only type 6 sends anything to QQ; other types still
                // report statistics and call clickShareType(3).
                if (type == 6) {
                    shareQQWeb(context, mShareTitle, mShareDescription, "", mShareUrl, 1);
                }
            }
            if (statisticsChannel != null && !statisticsChannel.equals("")) {
                GlobalStatistics.SendStatisticsInfo(statisticsAction, statisticsChannel, statisticsTab, statisticsTitle, statisticsAd, statisticsOrigin);
            }
            if (clickListener != null) {
                clickListener.clickShareType(3);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        //QQ空间
        binding.shareQqzone.setOnClickListener(view -> {
            Tencent.setIsPermissionGranted(true);

            if (imgType == 0) {
                shareQQWeb(context, mShareTitle, mShareDescription, mShareImage, mShareUrl, 2);
            } else {
                if (type == 6) {
                    shareQQWeb(context, mShareTitle, mShareDescription, "", mShareUrl, 2);
                }
            }
            if (statisticsChannel != null && !statisticsChannel.equals("")) {
                GlobalStatistics.SendStatisticsInfo(statisticsAction, statisticsChannel, statisticsTab, statisticsTitle, statisticsAd, statisticsOrigin);
            }
            if (clickListener != null) {
                clickListener.clickShareType(4);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * PNG is lossless, so Android ignores the quality argument and the byte size depends only on
     * the pixel content.
     */
    public byte[] bmpToByteArray(final Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Sends the full bitmap as an image message with a 150x150 thumbnail. A null bitmap or a
     * missing WeChat app ends with a toast and no request.
     */
    public void sharePicture(Bitmap bitmapShare, int type) {
        if (bitmapShare == null) {
            GlobalToast.showToastShort("保存图片出错啦");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled()) {
            GlobalToast.showToast("您还没有安装微信");
            return;
        }
        WXImageObject imageObj = new WXImageObject(bitmapShare);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObj;

        int THUMB_SIZE = 150;

        // Always scaled to a 150x150 square whatever the aspect ratio, so a 1080x1920 image is
        // squeezed in the thumbnail.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmapShare, THUMB_SIZE, THUMB_SIZE, true);
        // The caller's bitmap is kept, so it can be shared again; only the thumbnail is recycled.
        msg.thumbData = bmpToByteArray(thumbBmp);//把bitmap转化成一个字节数组
        // createScaledBitmap may return the source itself when the size already matches, for
        // example a 150x150 input; this check keeps that shared bitmap from being recycled.
        if (thumbBmp != bitmapShare) {
            thumbBmp.recycle();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("imgshareappdata");
        req.message = msg;
        req.scene = type;

        api.sendReq(req);
    }

    /**
     * Appends the current epoch milliseconds to the prefix, or returns the bare timestamp for
     * null, so two requests in the same millisecond get the same id.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * Shares a local image file to QQ through shareToQQ with req_type 5. Type 1 adds appName; any
     * other type sets cflag 1 instead. The Tencent instance gets the app's FileProvider authority,
     * and the listeners only act on warning code -19, with a toast.
     */
    public void shareQQPic(Context context, String appName, String imageLocalUrl, int type) {


        Activity activity = (Activity) context;
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext(), "net.miberen.catrepair.fileProvider");

        final Bundle params = new Bundle();

        if (type == 1) {
            params.putString("appName", appName);
            params.putString("imageLocalUrl", imageLocalUrl);
            params.putInt("req_type", 5);
            mTencent.shareToQQ(activity, params, new IUiListener() {
                @Override
                public void onComplete(Object o) {
                }

                @Override
                public void onError(UiError uiError) {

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
            });
        } else {
            params.putInt("req_type", 5);
            params.putString("imageLocalUrl", imageLocalUrl);
            params.putInt("cflag", 1);
            mTencent.shareToQQ(activity, params, new IUiListener() {
                @Override
                public void onComplete(Object o) {

                }

                @Override
                public void onError(UiError uiError) {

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
            });
        }
    }


    /**
     * 微信分享
     */
    public void shareWXWeb(Context context, String title, String desc, Bitmap bitmap, String articleurl, int type) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled()) {
            GlobalToast.showToast("您还没有安装微信");
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = articleurl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = getMaxString(128, title);
        msg.description = getMaxString(200, desc);
        msg.setThumbImage(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A fixed transaction id, unlike sharePicture's timestamped one, so replies to successive
        // webpage shares carry the same id.
        req.transaction = "webpage";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        //分享到好友
        if (type == 1)
            req.scene = SendMessageToWX.Req.WXSceneSession;
            //分享到朋友圈
        else if (type == 2)
            req.scene = SendMessageToWX.Req.WXSceneTimeline;

        api.sendReq(req);
        dismiss();
    }

    /**
     * QQ分享
     */
    public void shareQQWeb(Context context, String title, String summary, String imageurl, String targetUrl, final int type) {
        Activity activity = (Activity) context;

        // Created without the FileProvider authority that shareQQPic passes, since only remote
        // URLs are sent here.
        final Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext());
        final Bundle params = new Bundle();
        params.putString("title", title);//必填
        params.putString("summary", summary);//选填
        params.putString("targetUrl", targetUrl);//必填
        params.putString("imageUrl", imageurl);//图片链接
        //分享类型
        if (type == 1) {
            params.putInt("req_type", 1);
            mTencent.shareToQQ(activity, params, new ShareImgContentDialog.ShareUiListener()); //分享给好友

        } else {
            params.putInt("req_type", 0);
            mTencent.shareToQzone(activity, params, new ShareImgContentDialog.ShareUiListener()); //分享到空间

        }
    }

    /**
     * 腾讯分享回调接口
     */
    public static class ShareUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            // Only completion is passed on to the listener; errors, cancels and warnings are just
            // logged.
            Log.e("msg", "onComplete " + response.toString());
            if (clickListener != null) {
                clickListener.shareResult();
            }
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
        public void onWarning(int code) {
            Log.e("msg", "onWarning " + code);
        }
    }

    /**
     * Takes effect only if called before the dialog's first show, when initView reads it.
     */
    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    /**
     * 0 uses the mShareImage URL; any other value uses the launcher icon for WeChat and an empty
     * image URL for QQ.
     */
    public void setImgType(int type) {
        imgType = type;
    }

    /**
     * Replaces the listener for every instance, because the field is static.
     */
    public void setClickListener(ClickListener listener) {
        clickListener = listener;
    }

    /**
     * Encodes to JPEG at quality 0, the strongest compression, and decodes the bytes back. The
     * result keeps its width and height but carries heavy artifacts. The log gives memory size in
     * whole MB (integer division, so under 1 MB shows 0) and the JPEG size in KB.
     */
    public Bitmap getCompressBitmap(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 0, baos);

        byte[] data = baos.toByteArray();
        Bitmap mBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        int quality = 100;

        android.util.Log.i("wechat", "压缩后图片的大小 " + (mBitmap.getByteCount() / 1024 / 1024)
                + " M宽度为" + mBitmap.getWidth() + " 高度为" + mBitmap.getHeight() + " bytes.length=  "
                + (data.length / 1024) + " KB" + "quality= " + quality);

        return mBitmap;
    }

    /**
     * Returns null and empty strings unchanged and otherwise keeps the first length characters;
     * for example, a 150-character title with length 128 becomes its first 128 characters.
     */
    private String getMaxString(int length, String strs) {
        if (strs == null || "".equals(strs)) {
            return strs;
        }
        if (strs.length() > length) {
            strs = strs.substring(0, length);
        }
        return strs;
    }
}
