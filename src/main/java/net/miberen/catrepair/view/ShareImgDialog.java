/*
 * Shows a bottom-anchored share sheet whose rows either call back to a caller-supplied listener or
 * send WeChat and QQ share requests. The constructors inflate the layout and size the window.
 * setType and setDeleteType change row visibility at once, while the stored type and collect flag
 * are applied again in initView when onCreate runs on first show. The share buttons only act once
 * shareMsg (link share built from the setShareMsg values) or shareImg (bitmap share) is called,
 * and whichever is called later replaces the other's listeners. The listener is held in a static
 * field, so every instance and the nested result callback share one target.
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

import com.tencent.connect.share.QQShare;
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

import net.miberen.catrepair.R;
import net.miberen.catrepair.databinding.DialogShareLayoutBinding;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.GlobalToast;

public class ShareImgDialog extends Dialog {
    /**
     * Static, so setClickListener on any instance replaces the target for all instances and for
     * ShareUiListener, which has no outer instance; while it is null, button taps still do their
     * own work but no callback fires.
     */
    private static ShareDialog.ClickListener clickListener;
    private DialogShareLayoutBinding binding;
    private Context context;
    private boolean isCollect;
    private int statisticsAction;
    /**
     * Defaults to an empty string, which keeps every share handler from sending statistics until
     * setStatistics supplies a non-empty channel.
     */
    private String statisticsChannel = "";
    private String statisticsTab = "";
    private String statisticsTitle = "";
    private String statisticsAd = "";
    private int statisticsOrigin;
    /**
     * Layout variant set through setType; the default 0 matches no branch in setType or initView,
     * so the layout's own default visibilities stay as inflated.
     */
    private int type = 0;
    /**
     * Any non-zero value makes link shares use the launcher icon as the WeChat thumbnail and an
     * empty image URL for QQ.
     */
    private int imgType = 0; // 0是网络图片
    /**
     * Passed unchanged to clickDelete at tap time and chosen through setDeleteType.
     */
    private int deleteType = 1;//1 删除动态 2 删除文章
    private String mShareTitle;
    private String mShareDescription;
    private String mShareImage;
    private String mShareUrl;
    private String mShareWeiboTitle;
    private String mShareWechatpyqTitle;



    /**
     * Side length in pixels of the square thumbnail built in sharePicture.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * Full-width window pinned to the bottom edge with height wrapping its content; the
     * transparent window background lets the layout's own shape show through.
     */
    public ShareImgDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        binding = DialogShareLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Same setup as the other constructor, except the window fills the whole screen height.
     */
    public ShareImgDialog(Context context, int theme, int type) {
        super(context, theme);
        this.context = context;
        binding = DialogShareLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs when the dialog is first shown, so isCollect and type must be set before
        // show for initView to apply them.
        initView();
    }

    private void initView() {
        // The collect label is set only here at first show; calling setCollect after that does not
        // update the text.
        if (isCollect) {
            binding.tvCollect.setText("已收藏");
        } else {
            binding.tvCollect.setText("收藏");
        }
        // Each listener reads the static clickListener at tap time, so a listener set after show
        // still receives taps.
        binding.shareFriends.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.clickShareFriend();
            }
        });

        binding.llCollect.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.clickCollect();
            }
        });
        // Three copy rows sit in different layout groups and all report the same clickCopyUrl, so
        // whichever group is visible behaves alike.
        binding.llCpoyUrl.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.clickCopyUrl();
            }
        });
        binding.llCpoyUrl2.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.clickCopyUrl();
            }
        });
        binding.llReport.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.clickReport();
            }
        });
        binding.llPic.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.clickPic();
            }
        });
        // deleteType is read at tap time, so setDeleteType can still change it after the dialog is
        // shown.
        binding.llDelete.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.clickDelete(deleteType);
            }
        });
        binding.llBlacklist.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.clickBlackList();
            }
        });
        binding.llSaveImg.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.clickSaveImg();
            }
        });
        binding.llCpoyUrlShare.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.clickCopyUrl();
            }
        });

        // The save-only row shown for type 6 reports the same clickSaveImg as llSaveImg.
        binding.llOnlySavePicBody.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.clickSaveImg();
            }
        });
        // Runs after any earlier setType call and layers these visibilities on top: type 4 repeats
        // the changes setType made, types 2 and 3 are handled only here, and type 6 only in
        // setType.
        if (type == 1) {
            binding.llBlacklist.setVisibility(View.VISIBLE);
            binding.llUrlShare.setVisibility(View.GONE);
        } else if (type == 2) {
            binding.llBlacklist.setVisibility(View.VISIBLE);
            binding.llOnlyCopy.setVisibility(View.VISIBLE);
            binding.llNormal.setVisibility(View.VISIBLE);
            binding.llUrlShare.setVisibility(View.GONE);
        } else if (type == 3) {
            binding.llNormal.setVisibility(View.GONE);
            binding.viewLine.setVisibility(View.INVISIBLE);
            binding.llUrlShare.setVisibility(View.GONE);
        } else if (type == 4) {
            binding.llBlacklist.setVisibility(View.GONE);
            binding.llNormal.setVisibility(View.VISIBLE);
            binding.llDelete.setVisibility(View.VISIBLE);
            binding.llUrlShare.setVisibility(View.GONE);
        } else if (type == 5) {
            binding.llNormal.setVisibility(View.GONE);
            binding.llOnlyCopy.setVisibility(View.GONE);
            binding.llUrlShare.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Puts the bitmap in the preview view; whether that view shows depends on setType, which makes
     * it visible only for type 6.
     */
    public void setImgPath(Bitmap bitmap) {
        binding.ivImg.setImageBitmap(bitmap);
    }


    /**
     * Changes visibility right away on the binding built in the constructor and stores type for
     * initView and for shareImg's QQ handlers; values other than 1, 4, 5 and 6 are only stored.
     */
    public void setType(int type) {
        this.type = type;
        if (type == 1) {
            binding.llPic.setVisibility(View.VISIBLE);
            binding.llUrlShare.setVisibility(View.GONE);
            binding.llDelete.setVisibility(View.GONE);
            binding.ivImg.setVisibility(View.GONE);
            binding.llImg.setVisibility(View.GONE);
        } else if (type == 4) {
            binding.llBlacklist.setVisibility(View.GONE);
            binding.llNormal.setVisibility(View.VISIBLE);
            binding.llDelete.setVisibility(View.VISIBLE);
            binding.llUrlShare.setVisibility(View.GONE);
            binding.ivImg.setVisibility(View.GONE);
            binding.llImg.setVisibility(View.GONE);
        } else if (type == 5) {
            binding.llNormal.setVisibility(View.GONE);
            binding.llOnlyCopy.setVisibility(View.GONE);
            binding.llUrlShare.setVisibility(View.VISIBLE);
            binding.ivImg.setVisibility(View.GONE);
            binding.llImg.setVisibility(View.GONE);
        } else if (type == 6) {
            binding.llNormal.setVisibility(View.GONE);
            binding.llOnlyCopy.setVisibility(View.GONE);
            binding.llUrlShare.setVisibility(View.GONE);
            binding.llOnlySavePic.setVisibility(View.VISIBLE);
            binding.ivImg.setVisibility(View.VISIBLE);
            binding.llImg.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Values other than 1 and 2 are still stored and passed to clickDelete, but the label keeps
     * its previous text.
     */
    public void setDeleteType(int deleteType) {
        this.deleteType = deleteType;
        if (deleteType == 1) {
            binding.tvDelete.setText("删除动态");
        } else if (deleteType == 2) {
            binding.tvDelete.setText("删除文章");
        }
    }

    /**
     * Only stores values; each share handler sends them through GlobalStatistics when channel is
     * non-empty. The first parameter goes into statisticsAction, not into the layout type field.
     */
    public void setStatistics(int type, String channel, String tab, String title, String ad, int origin) {
        this.statisticsChannel = channel;
        this.statisticsTab = tab;
        this.statisticsTitle = title;
        this.statisticsAd = ad;
        this.statisticsAction = type;
        this.statisticsOrigin = origin;
    }

    /**
     * Only stores values that the shareMsg and shareImg handlers read at tap time, so it may run
     * before or after shareMsg as long as it runs before the tap.
     */
    public void setShareMsg(String title, String description, String image, String url, String ws_title, String wx_title) {
        this.mShareTitle = title;
        this.mShareDescription = description;
        this.mShareImage = image;
        this.mShareUrl = url;
        this.mShareWeiboTitle = ws_title;
        this.mShareWechatpyqTitle = wx_title;

    }

    /**
     * Binds the share buttons for a link share, replacing any listeners shareImg set; it must run
     * after construction, since until then taps on these buttons do nothing here.
     */
    public void shareMsg() {

        String url = mShareUrl;
        boolean haveget = false;
        if (url != null && !"".equals(url)) {
            haveget = url.contains("?") ? true : false;
        }

        //新浪微博
        binding.shareWeobo.setOnClickListener(v -> {

        });

        // 微信
        binding.shareWeixin.setOnClickListener(v -> {
            // A network image is fetched on a new thread because Android rejects network I/O on
            // the main thread; the listener dismisses right away while the thread builds and sends
            // the WeChat request later.
            if (imgType == 0) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Bitmap bmp = BitmapFactory.decodeStream(new java.net.URL(mShareImage).openStream());
                            int newwith = 0;
                            int maxwith = 300;
                            int newheight = 0;
                            int maxheight = 300;
                            Bitmap newbmp = null;
                            if (bmp != null) {
                                // Fits the image inside a 300 by 300 box, keeping its aspect ratio
                                // with integer division: 1200x800 becomes 300x200, and 600x900
                                // becomes 200x300.
                                if (bmp.getWidth() >= bmp.getHeight()) {
                                    newwith = maxwith;
                                    newheight = maxwith * bmp.getHeight() / bmp.getWidth();
                                } else {
                                    newwith = maxheight * bmp.getWidth() / bmp.getHeight();
                                    newheight = maxheight;
                                }
                            }
                            // Any exception from the download, decode or scaling lands in the
                            // catch below, and then no request is sent.
                            newbmp = Bitmap.createScaledBitmap(bmp, newwith, newheight, true);

                            // Scene argument 1 makes shareWXWeb send to a WeChat chat; both
                            // bitmaps are recycled only after shareWXWeb returns.
                            shareWXWeb(context, mShareTitle, mShareDescription, newbmp, mShareUrl, 1);
                            bmp.recycle();
                            newbmp.recycle();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

            } else {
                // Any non-zero imgType skips the download and uses the app launcher icon, decoded
                // from resources, as the thumbnail.
                Bitmap bmp = BitmapFactory.decodeStream(context.getResources().openRawResource(R.mipmap.ic_launcher));
                shareWXWeb(context, mShareTitle, mShareDescription, bmp, mShareUrl, 1);

            }
            //上报
            if (statisticsChannel != null && !statisticsChannel.equals("")) {
                GlobalStatistics.SendStatisticsInfo(statisticsAction, statisticsChannel, statisticsTab, statisticsTitle, statisticsAd, statisticsOrigin);
            }
            if (clickListener != null) {
                clickListener.clickShareType(1);
            }

            dismiss();

        });
        // 朋友圈
        binding.shareWeixinf.setOnClickListener(v -> {
            // Same flow as the chat button, differing only in scene 2 passed to shareWXWeb and
            // type 2 passed to clickShareType.
            if (imgType == 0) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Bitmap bmp = BitmapFactory.decodeStream(new java.net.URL(mShareImage).openStream());
                            int newwith = 0;
                            int maxwith = 300;
                            int newheight = 0;
                            int maxheight = 300;
                            Bitmap newbmp = null;
                            if (bmp != null) {
                                if (bmp.getWidth() >= bmp.getHeight()) {
                                    newwith = maxwith;
                                    newheight = maxwith * bmp.getHeight() / bmp.getWidth();
                                } else {
                                    newwith = maxheight * bmp.getWidth() / bmp.getHeight();
                                    newheight = maxheight;
                                }
                            }
                            newbmp = Bitmap.createScaledBitmap(bmp, newwith, newheight, true);

                            shareWXWeb(context, mShareTitle, mShareDescription, newbmp, mShareUrl, 2);
                            bmp.recycle();
                            newbmp.recycle();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

            } else {
                Bitmap bmp = BitmapFactory.decodeStream(context.getResources().openRawResource(R.mipmap.ic_launcher));
                shareWXWeb(context, mShareTitle, mShareDescription, bmp, mShareUrl, 2);
                bmp.recycle();
            }
            //上报
            if (statisticsChannel != null && !statisticsChannel.equals("")) {
                GlobalStatistics.SendStatisticsInfo(statisticsAction, statisticsChannel, statisticsTab, statisticsTitle, statisticsAd, statisticsOrigin);
            }
            if (clickListener != null) {
                clickListener.clickShareType(2);
            }
            dismiss();
        });

        //qq
        binding.shareQq.setOnClickListener(v -> {
            // Tells the QQ SDK that permission has been granted before any SDK call; each QQ
            // handler repeats it.
            Tencent.setIsPermissionGranted(true);
            if (imgType == 0) {
                // Scene 1 sends to QQ chat; with a non-zero imgType the image URL is passed as an
                // empty string.
                shareQQWeb(context, mShareTitle, mShareDescription, mShareImage, mShareUrl, 1);
            } else {
                shareQQWeb(context, mShareTitle, mShareDescription, "", mShareUrl, 1);
            }
            //上报
            if (statisticsChannel != null && !statisticsChannel.equals("")) {
                GlobalStatistics.SendStatisticsInfo(statisticsAction, statisticsChannel, statisticsTab, statisticsTitle, statisticsAd, statisticsOrigin);
            }
            if (clickListener != null) {
                clickListener.clickShareType(3);
            }
            dismiss();
        });
        // QQ空间
        binding.shareQqzone.setOnClickListener(v -> {
            // Scene 2 makes shareQQWeb call shareToQzone instead of shareToQQ.
            Tencent.setIsPermissionGranted(true);
            if (imgType == 0) {
                shareQQWeb(context, mShareTitle, mShareDescription, mShareImage, mShareUrl, 2);

            } else {
                shareQQWeb(context, mShareTitle, mShareDescription, "", mShareUrl, 2);

            }
            //上报
            if (statisticsChannel != null && !statisticsChannel.equals("")) {
                GlobalStatistics.SendStatisticsInfo(statisticsAction, statisticsChannel, statisticsTab, statisticsTitle, statisticsAd, statisticsOrigin);
            }
            if (clickListener != null) {
                clickListener.clickShareType(4);
            }
            dismiss();
        });
    }

    /**
     * Binds the share buttons to share a ready bitmap, replacing listeners set by shareMsg; unlike
     * shareMsg, none of these handlers dismisses the dialog and the two WeChat ones send no
     * statistics.
     */
    public void shareImg(Bitmap bitmap) {


        // 微信
        binding.shareWeixin.setOnClickListener(v -> {
            // sharePicture recycles the bitmap it is given, so each tap hands it a fresh copy.
            sharePicture(bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, false), 0);
            if (clickListener != null) {
                clickListener.clickShareType(1);
            }
        });
        // 朋友圈
        binding.shareWeixinf.setOnClickListener(v -> {
            // The scene value goes straight into req.scene: 1 here is the SDK's Moments scene,
            // while the chat button above passes 0.
            sharePicture(bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, false), 1);
            if (clickListener != null) {
                clickListener.clickShareType(2);
            }
        });

        //qq
        binding.shareQq.setOnClickListener(v -> {
            Tencent.setIsPermissionGranted(true);
            // QQ still sends a link share, not the bitmap: imgType 0 uses mShareImage, otherwise
            // type 6 uses an empty image URL, and any other combination makes no QQ call, though
            // the reporting and callback below still run.
            if (imgType == 0) {
                shareQQWeb(context, mShareTitle, mShareDescription, mShareImage, mShareUrl, 1);

            } else if (type == 6) {
                shareQQWeb(context, mShareTitle, mShareDescription, "", mShareUrl, 1);
            }
            //上报
            if (statisticsChannel != null && !statisticsChannel.equals("")) {
                GlobalStatistics.SendStatisticsInfo(statisticsAction, statisticsChannel, statisticsTab, statisticsTitle, statisticsAd, statisticsOrigin);
            }
            if (clickListener != null) {
                clickListener.clickShareType(3);
            }
        });
        // QQ空间
        binding.shareQqzone.setOnClickListener(v -> {
            Tencent.setIsPermissionGranted(true);
            if (imgType == 0) {
                shareQQWeb(context, mShareTitle, mShareDescription, mShareImage, mShareUrl, 2);

            } else if (type == 6) {
                shareQQWeb(context, mShareTitle, mShareDescription, "", mShareUrl, 2);

            }
            //上报
            if (statisticsChannel != null && !statisticsChannel.equals("")) {
                GlobalStatistics.SendStatisticsInfo(statisticsAction, statisticsChannel, statisticsTab, statisticsTitle, statisticsAd, statisticsOrigin);
            }
            if (clickListener != null) {
                clickListener.clickShareType(4);
            }
        });
    }



    /**
     * PNG is lossless, so the quality value 100 has no effect and the byte count depends only on
     * the pixel content.
     */
    public byte[] bmpToByteArray(final Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        return output.toByteArray();
    }

    /**
     * type is copied directly into req.scene. The caller's bitmap is recycled here once the
     * thumbnail is made, so the caller must not use it again; a null bitmap only shows an error
     * toast.
     */
    public void sharePicture(Bitmap bitmap, int type) {
        if (bitmap == null) {
            GlobalToast.showToastShort("保存图片出错啦");
            return;
        }
        String APP_ID = "YOUR_WECHAT_APP_ID";
        final IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        boolean installFlag = api.isWXAppInstalled();
        if (!installFlag) {
            GlobalToast.showToast("您还没有安装微信");
            return;
        }
        final WXImageObject wxImgObj = new WXImageObject(bitmap);
        final WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = wxImgObj;
        // The thumbnail is forced to 150x150 without keeping the aspect ratio, so a 300x150 image
        // comes out squeezed horizontally.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        bitmap.recycle();
        msg.thumbData = bmpToByteArray(thumbBmp);
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the prefix followed by the current millisecond count, so requests
        // sent at different moments get different ids.
        req.transaction = buildTransaction("imgshareappdata");
        req.message = msg;
        req.scene = type;
        api.sendReq(req);
    }

    /**
     * A null prefix yields only the millisecond count as text.
     */
    private String buildTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * type 1 shares a local image file to QQ chat with title as the app name; any other value adds
     * the flag that opens the Qzone dialog automatically. picUrl goes under the local-URL key, so
     * it must be a local path, and the file provider authority is passed along for file access.
     */
    public void shareQQPic(Context context, String title, String picUrl, int type) {
        Activity activity = (Activity) context;
        Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext(), "net.miberen.catrepair.fileProvider");
        Bundle params = new Bundle();
        if (type == 1) {
            params.putString(QQShare.SHARE_TO_QQ_APP_NAME, title);
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, picUrl);
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
            tencent.shareToQQ(activity, params, new IUiListener() {
                @Override
                public void onWarning(int arg0) {
                    // Only warning code -19 produces a toast; errors, completion and cancel are
                    // ignored in both branches.
                    if (arg0 == -19) {
                        GlobalToast.showToastShort("onWarning: 请授权手Q访问分享的文件的读取权限!");
                    }
                }

                @Override
                public void onError(UiError arg0) {
                }

                @Override
                public void onComplete(Object arg0) {

                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, picUrl);
            params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, QQShare.SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN);
            tencent.shareToQQ(activity, params, new IUiListener() {
                @Override
                public void onWarning(int arg0) {
                    if (arg0 == -19) {
                        GlobalToast.showToastShort("onWarning: 请授权手Q访问分享的文件的读取权限!");
                    }
                }


                @Override
                public void onError(UiError arg0) {
                }

                @Override
                public void onComplete(Object arg0) {

                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * Sends a webpage card to WeChat with the title cut to 128 and the description to 200
     * characters through getMaxString. The scene defaults to chat and only type 2 switches to
     * Moments, so any other value also means chat. When WeChat is missing, a toast is shown and
     * the method returns before its own dismiss.
     */
    public void shareWXWeb(Context context, String title, String description, Bitmap thumb, String weburl, int type) {
        String APP_ID = "YOUR_WECHAT_APP_ID";
        final IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        boolean installFlag = api.isWXAppInstalled();
        if (!installFlag) {
            GlobalToast.showToast("您还没有安装微信");
            return;
        }
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = weburl;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = getMaxString(128, title);
        msg.description = getMaxString(200, description);
        msg.setThumbImage(thumb);
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        if (type == 1) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (type == 2) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        api.sendReq(req);
        dismiss();
    }

    /**
     * type 1 sends a default link share to QQ chat; any other value goes to Qzone through
     * shareToQzone with key type 0. Results go to ShareDialog's listener rather than the nested
     * ShareUiListener here, and context must be an Activity because it is cast without a check.
     */
    public void shareQQWeb(Context context, String title, String description, String imgurl, String weburl, int type) {
        Activity activity = (Activity) context;
        Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext());
        Bundle params = new Bundle();
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);//设置分享标题
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, description);//设置要分享的内容
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, weburl);//设置点击后的跳转URL
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imgurl);//设置分享的缩略图URL
        if (type == 1) {
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
            tencent.shareToQQ(activity, params, new ShareDialog.ShareUiListener());

        } else {
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, 0);
            tencent.shareToQzone(activity, params, new ShareDialog.ShareUiListener());
        }

    }



    /**
     * Read only in initView, so it must be set before the first show to change the label.
     */
    public void setCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    /**
     * Read at tap time by the share handlers, so it may change between taps.
     */
    public void setImgType(int type) {
        imgType = type;
    }

    /**
     * Writes the static field, so it changes the callback target for every instance.
     */
    public void setClickListener(ShareDialog.ClickListener listener) {
        clickListener = listener;
    }

    /**
     * 质量压缩
     */
    public Bitmap getCompressBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 0, baos);
        byte[] bitmapByte = baos.toByteArray();
        Bitmap acbitmap = BitmapFactory.decodeByteArray(bitmapByte, 0, bitmapByte.length);
        // Memory size is logged in whole megabytes by integer division, so a 2,500,000-byte bitmap
        // logs as 2 and anything under 1 MB logs as 0.
        Log.i("wechat", "压缩后图片的大小 " + acbitmap.getByteCount() / 1024 / 1024 + " M宽度为" + acbitmap.getWidth() + " 高度为"
                + acbitmap.getHeight() + " bytes.length=  " + bitmapByte.length / 1024 + " KB" + "quality= " + 100);
        return acbitmap;
    }

    /**
     * Null and empty input come back unchanged; otherwise at most max UTF-16 units are kept, so a
     * 150-character title with max 128 keeps its first 128.
     */
    private String getMaxString(int max, String str) {
        String strnew = str;
        if (str != null && !"".equals(str)) {
            if (str.length() > max) {
                strnew = str.substring(0, max);
            } else {
                strnew = str;
            }
        }
        return strnew;
    }

    /**
     * Mirrors the callbacks this dialog makes on its ShareDialog.ClickListener: clickShareType
     * gets 1 for WeChat chat, 2 for Moments, 3 for QQ and 4 for Qzone, and clickDelete gets the
     * current deleteType.
     */
    public interface ClickListener {
        void clickCopyUrl();

        void clickReport();

        void clickBlackList();

        void clickCollect();

        void clickPic();

        void clickShareFriend();

        void clickShareType(int type);

        void clickDelete(int type);

        void clickSaveImg();

        void shareResult();
    }

    /**
     * 分享结果
     */
    public static class ShareUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            Log.e("msg", "onComplete " + o.toString());
            if (clickListener != null) {
                clickListener.shareResult();
            }
        }

        @Override
        public void onError(UiError uiError) {
            Log.e("msg", "onError " + uiError.errorCode);
        }

        @Override
        public void onCancel() {
            Log.e("msg", "onCancel ");

        }

        @Override
        public void onWarning(int i) {
            Log.e("msg", "onWarning " + i);

        }
    }

}
