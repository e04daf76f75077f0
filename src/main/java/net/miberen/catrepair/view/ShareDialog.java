/*
 * A bottom-sheet dialog that offers share and post actions (copy link, collect, report, delete,
 * block, save image, edit) and sends links or pictures to WeChat and QQ through their SDKs. A
 * caller builds it, sets the layout type, collect state, icon list, delete type, share message and
 * statistics, calls shareMsg or shareImg to bind the four share buttons, then calls show(). The
 * first show runs onCreate, and initView then reads those fields to choose the visible rows and
 * wire the action buttons. Every action goes to one ClickListener kept in a static field, which
 * every instance shares and which ShareUiListener also uses to report a finished QQ share.
 * showPost is a ready-made path for posts that first asks the user to accept the agreement.
 */
package net.miberen.catrepair.view;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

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
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.ShareIconListAdapter;
import net.miberen.catrepair.data.ShareIconData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.DialogShareLayoutBinding;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.util.UtilURL;

/**
 * The content view is inflated in each constructor, so binding can be used right after
 * construction and setters that change views work before show().
 */
public class ShareDialog extends BottomSheetDialog {
    private DialogShareLayoutBinding binding;
    private ShareIconListAdapter iconListAdapter;
    /**
     * The field is static, so setting a listener on one dialog replaces it for every instance and
     * for the ShareUiListener callbacks.
     */
    private static ClickListener clickListener;
    /* QQ相关 */
    private Tencent mTencent;
    /**
     * When this is null, each QQ share passes a new ShareUiListener instead.
     */
    private IUiListener mIUiListener;
    /**
     * The share fields are read when a share button is clicked, not when shareMsg binds the
     * handlers. setShareMsg only has to run before the click.
     */
    private String mShareTitle;
    private String mShareDescription;
    private String mShareImage;
    private String mShareUrl;
    private String mShareWeiboTitle;
    private String mShareWechatpyqTitle;

    /**
     * Read only in initView, so setCollect must be called before the first show to change the
     * label.
     */
    private boolean isCollect;

    /**
     * Edge length in pixels of the square thumbnail that sharePicture builds.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * These default to empty. While the channel is null or empty, the share handlers send no
     * statistics.
     */
    private String statisticsChannel = "";
    private String statisticsTab = "";
    private String statisticsTitle = "";
    private String statisticsAd = "";
    /**
     * 0 keeps the layout as inflated. Values 1 to 8 pick layout variants in initView, and setType
     * also applies 1, 4, 5, 6 and 7 at once.
     */
    private int type = 0;
    private int imgType = 0;//0网络图片  1：本地图片  默认0
    private int deleteType = 1;//删除样式：1：删除动态  2：删除文章
    /**
     * The QQ methods cast this to Activity, so QQ sharing needs the dialog to be built with an
     * Activity.
     */
    private Context context;
    private int statisticsAction;
    private int statisticsOrigin;
    /**
     * Handed to the adapter only once, in initView. The default empty list gives an empty grid.
     */
    private List<ShareIconData> iconList = new ArrayList<>();

    /**
     * The window gets a transparent background and full width, with a height that wraps the
     * content and sits at the bottom of the screen.
     */
    public ShareDialog(@NonNull Context context, int theme) {
        super(context, theme);
        this.context = context;
        binding = DialogShareLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A QQ SDK instance is created for each dialog from the application context and is used by
        // shareQQWeb and shareQQPic.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext());
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Same setup as the other constructor, except that the window fills the full screen height.
     */
    public ShareDialog(@NonNull Context context, int theme, int a) {
        super(context, theme);
        this.context = context;
        binding = DialogShareLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext());
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }

    /**
     * Wires each action button and icon item to the static listener, then shows or hides rows
     * according to type. It runs once, so later changes to type, isCollect or iconList do not
     * rerun it.
     */
    private void initView() {
        if (isCollect) {
            binding.tvCollect.setText("已收藏");
        } else {
            binding.tvCollect.setText("收藏");
        }
        // Each button handler forwards to the listener only if one is set, then records the click
        // for analytics.
        binding.shareFriends.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.clickShareFriend();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.llCollect.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.clickCollect();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Three copy buttons (llCpoyUrl, llCpoyUrl2, llCpoyUrlShare) all lead to clickCopyUrl.
        // llSaveImg and llOnlySavePicBody both lead to clickSaveImg.
        binding.llCpoyUrl.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.clickCopyUrl();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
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
        // deleteType is read at click time, so a setDeleteType call made after show still changes
        // what is passed.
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
        binding.llOnlySavePicBody.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.clickSaveImg();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Only the views named in a branch change. All others keep their inflated state or what
        // setType set before. For example, showPost sets type 3, which hides the normal, URL-share
        // and custom rows and makes the divider invisible but keeps its space.
        if (type == 1) {
            binding.llBlacklist.setVisibility(View.VISIBLE);
            binding.llUrlShare.setVisibility(View.GONE);
            binding.llCustom.setVisibility(View.GONE);
        } else if (type == 2) {
            binding.llBlacklist.setVisibility(View.VISIBLE);
            binding.llOnlyCopy.setVisibility(View.VISIBLE);
            binding.llNormal.setVisibility(View.VISIBLE);
            binding.llUrlShare.setVisibility(View.GONE);
            binding.llCustom.setVisibility(View.GONE);
        } else if (type == 3) {
            binding.llNormal.setVisibility(View.GONE);
            binding.viewLine.setVisibility(View.INVISIBLE);
            binding.llUrlShare.setVisibility(View.GONE);
            binding.llCustom.setVisibility(View.GONE);
        } else if (type == 4) {
            binding.llBlacklist.setVisibility(View.GONE);
            binding.llNormal.setVisibility(View.VISIBLE);
            binding.llDelete.setVisibility(View.VISIBLE);
            binding.llUrlShare.setVisibility(View.GONE);
            binding.llReport.setVisibility(View.GONE);
            binding.llNormalEmpty.setVisibility(View.INVISIBLE);
            binding.llCustom.setVisibility(View.GONE);
        } else if (type == 5) {
            binding.llNormal.setVisibility(View.GONE);
            binding.llOnlyCopy.setVisibility(View.GONE);
            binding.llUrlShare.setVisibility(View.VISIBLE);
            binding.llCustom.setVisibility(View.GONE);
        } else if (type == 6) {
            binding.llNormal.setVisibility(View.GONE);
            binding.llOnlyCopy.setVisibility(View.GONE);
            binding.llUrlShare.setVisibility(View.GONE);
            binding.llOnlySavePic.setVisibility(View.VISIBLE);
            binding.ivImg.setVisibility(View.VISIBLE);
            binding.llCustom.setVisibility(View.GONE);
        } else if (type == 7) {
            binding.llNormal.setVisibility(View.GONE);
            binding.llNormal.setVisibility(View.GONE);
            binding.llOnlyCopy.setVisibility(View.GONE);
            binding.llUrlShare.setVisibility(View.GONE);
            binding.llOnlySavePic.setVisibility(View.GONE);
            binding.llCustom.setVisibility(View.VISIBLE);
        } else if (type == 8) {
            binding.llNormal.setVisibility(View.GONE);
            binding.llNormal.setVisibility(View.GONE);
            binding.llOnlyCopy.setVisibility(View.GONE);
            binding.llUrlShare.setVisibility(View.GONE);
            binding.llOnlySavePic.setVisibility(View.GONE);
            binding.llCustom.setVisibility(View.GONE);
            binding.viewLine.setVisibility(View.INVISIBLE);
        }
        // A four-column grid with scrolling turned off in both directions, so it does not scroll
        // on its own inside the sheet.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        binding.rvList.setLayoutManager(layoutManager);
        iconListAdapter = new ShareIconListAdapter();
        iconListAdapter.setList(iconList);
        iconListAdapter.setClickListener(new ShareIconListAdapter.ClickListener() {
            @Override
            public void clickItem(ShareIconData data, int position) {
                if (data == null) {
                    return;
                }
                // Icon ids are compared as strings. Any id other than 1, 2, 3, 5, 6, 7 and 8 does
                // nothing.
                switch (data.getId()) {
                    case "1":
                        //相机、保存本地图片
                        if (clickListener != null) {
                            clickListener.clickPic();
                        }
                        break;
                    case "2":
                        //复制链接到剪切板
                        if (clickListener != null) {
                            clickListener.clickCopyUrl();
                        }
                        break;
                    case "3":
                        //删除
                        if (clickListener != null) {
                            clickListener.clickDelete(deleteType);
                        }
                        break;
                    case "5":
                        //拉黑
                        if (clickListener != null) {
                            clickListener.clickBlackList();
                        }
                        break;
                    case "6":
                        //保存图片
                        if (clickListener != null) {
                            clickListener.clickSaveImg();
                        }
                        break;
                    case "7":
                        //收藏
                        if (clickListener != null) {
                            clickListener.clickCollect();
                        }
                        break;
                    case "8":
                        //编辑
                        if (clickListener != null) {
                            clickListener.clickEdit();
                        }
                        break;
                }
            }
        });
        binding.rvList.setAdapter(iconListAdapter);


    }

    /**
     * 设置要保存的图片
     *
     * @param bmp
     */
    public void setImgPath(Bitmap bmp) {
        // The preview view is visible only in type 6.
        binding.ivImg.setImageBitmap(bmp);
    }

    /**
     * Stores type for initView and also changes views at once, because binding exists from the
     * constructor. Types 2, 3 and 8 have no branch here and only take effect through initView.
     */
    public void setType(int type) {
        this.type = type;
        if (type == 1) {
            binding.llPic.setVisibility(View.VISIBLE);
            binding.llUrlShare.setVisibility(View.GONE);
            binding.llDelete.setVisibility(View.GONE);
            binding.ivImg.setVisibility(View.GONE);
            binding.llCustom.setVisibility(View.GONE);
        } else if (type == 4) {
            binding.llBlacklist.setVisibility(View.GONE);
            binding.llNormal.setVisibility(View.VISIBLE);
            binding.llDelete.setVisibility(View.VISIBLE);
            binding.llUrlShare.setVisibility(View.GONE);
            binding.ivImg.setVisibility(View.GONE);
            binding.llReport.setVisibility(View.GONE);
            binding.llNormalEmpty.setVisibility(View.INVISIBLE);
            binding.llCustom.setVisibility(View.GONE);
        } else if (type == 5) {
            binding.llNormal.setVisibility(View.GONE);
            binding.llOnlyCopy.setVisibility(View.GONE);
            binding.llUrlShare.setVisibility(View.VISIBLE);
            binding.ivImg.setVisibility(View.GONE);
            binding.llCustom.setVisibility(View.GONE);
        } else if (type == 6) {
            binding.llNormal.setVisibility(View.GONE);
            binding.llOnlyCopy.setVisibility(View.GONE);
            binding.llUrlShare.setVisibility(View.GONE);
            binding.llOnlySavePic.setVisibility(View.VISIBLE);
            binding.ivImg.setVisibility(View.VISIBLE);
            binding.llCustom.setVisibility(View.GONE);
        } else if (type == 7) {
            binding.llNormal.setVisibility(View.GONE);
            binding.llNormal.setVisibility(View.GONE);
            binding.llOnlyCopy.setVisibility(View.GONE);
            binding.llUrlShare.setVisibility(View.GONE);
            binding.llOnlySavePic.setVisibility(View.GONE);
            binding.llCustom.setVisibility(View.VISIBLE);
        }
    }

    public void setIconList(List<ShareIconData> iconList) {
        // Only replaces the field. If this runs after the first show, the adapter keeps the list
        // it was given in initView.
        this.iconList = iconList;
    }

    /**
     * Only 1 and 2 change the label. Any other value is still stored and passed to clickDelete
     * unchanged.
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
     * Arguments map by position: type to the action, pram1 to the tab, pram2 to the title and
     * pram3 to the ad. All are forwarded as they are to GlobalStatistics when a share is sent.
     */
    public void setStatistics(int type, String channel, String pram1, String pram2, String pram3, int origin) {
        statisticsChannel = channel;
        statisticsTab = pram1;
        statisticsTitle = pram2;
        statisticsAd = pram3;
        statisticsAction = type;
        statisticsOrigin = origin;
    }

    /**
     * wb and wx are only stored. The title, description, image and url are what the share handlers
     * send.
     */
    public void setShareMsg(String title, String description, String img, String url, String wb, String wx) {
        mShareTitle = title;
        mShareDescription = description;
        mShareImage = img;
        mShareUrl = url;
        mShareWeiboTitle = wb;
        mShareWechatpyqTitle = wx;
    }

    /**
     * 分享动态或文章，同帖子页：文章用自己的标题，动态用固定标题。复制链接复制帖子地址，其余入口只关闭弹窗。
     * 未同意协议时先在 anchor 下弹出协议，同意后初始化第三方sdk再分享。
     */
    public static void showPost(Activity activity, View anchor, String id, String type, String title, String content, String img) {
        // Until the agreement is accepted, no dialog is built. A popup is shown below anchor
        // instead.
        if (!DataHelper.getInstance().getProtocol()) {
            Private_popWindow popWindow = new Private_popWindow(index -> {
                // Any non-zero index counts as acceptance. The choice is saved, the app's
                // third-party setup runs, and the recursive call now passes the gate and opens the
                // dialog. Index 0 leaves without sharing.
                if (index != 0) {
                    DataHelper.getInstance().saveProtocol(true);
                    App app = ApplicationUtil.getUILApplication(activity);
                    if (app != null) {
                        app.initThird();
                    }
                    showPost(activity, anchor, id, type, title, content, img);
                }
            }, activity);
            // The popup is posted to the anchor with a 30 ms delay instead of being shown at once.
            anchor.postDelayed(() -> popWindow.showAsDropDown(anchor), 30);
            return;
        }
        ShareDialog shareDialog = new ShareDialog(activity, R.style.BottomSheetEdit);
        // An empty img gives imgType 1. WeChat then uses the launcher icon as the thumbnail and QQ
        // gets an empty image address.
        shareDialog.setImgType(img.isEmpty() ? 1 : 0);//没有配图时用猫猫头
        // The same url is shared and later copied by clickCopyUrl.
        String url = UtilURL.getContentShareUrl(id, type);
        shareDialog.setShareMsg("2".equals(type) ? title : "猫修app 让游戏更简单",
                String.valueOf(Html.fromHtml(content)), img, url, "", "");
        // setType has no branch for 3, so this only stores the value, and initView applies the
        // layout on show.
        shareDialog.setType(3);
        // Binds the share buttons before show. The handlers read the fields set just above when
        // they are clicked.
        shareDialog.shareMsg();
        // Replaces the static listener for every ShareDialog, including any other dialog that is
        // still open.
        shareDialog.setClickListener(new ClickListener() {
            @Override
            public void clickCopyUrl() {
                ClipboardManager clip = (ClipboardManager) activity.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clip.setText(url);
                GlobalToast.showToastShort("复制成功");
                shareDialog.dismiss();
            }

            @Override
            public void clickCollect() {
                shareDialog.dismiss();
            }

            @Override
            public void clickReport() {
                shareDialog.dismiss();
            }

            @Override
            public void clickBlackList() {
                shareDialog.dismiss();
            }

            @Override
            public void clickShareFriend() {
            }

            @Override
            public void clickDelete(int type) {
            }

            @Override
            public void clickEdit() {
            }

            @Override
            public void clickPic() {
            }

            @Override
            public void clickSaveImg() {
            }

            @Override
            public void clickShareType(int type) {
            }

            @Override
            public void shareResult() {
            }
        });
        shareDialog.show();
    }

    /**
     * Binds the four share buttons to send a web-page link. WeChat gets a thumbnail, QQ gets an
     * image address, and each handler closes the dialog. Calling shareImg afterwards replaces
     * these handlers.
     */
    public void shareMsg() {
        if (mShareUrl != null && !"".equals(mShareUrl)) {
            mShareUrl.contains("?");
        }

        // The Weibo button only records the click and sends nothing.
        binding.shareWeobo.setOnClickListener(v -> ThinkingDataAutoTrackHelper.trackViewOnClick(v));
        binding.shareWeixin.setOnClickListener(v -> {
            // A network image must be downloaded, so the download and the WeChat send run on a new
            // thread. The statistics, the clickShareType call and dismiss below run at once
            // without waiting for it.
            if (imgType == 0) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            URL webUrl = new URL(mShareImage);
                            Bitmap thumb = BitmapFactory.decodeStream(webUrl.openStream());//通过网络取得bitmap对象
                            int newWidth = 0;
                            int newHeight = 0;
                            if (thumb != null) {
                                // The longer side is scaled to 300 and the other keeps the ratio
                                // with integer division. For example, 1200x800 gives 300x200,
                                // 600x900 gives 200x300, and 1000x333 gives 300x99.
                                if (thumb.getWidth() >= thumb.getHeight()) {
                                    newWidth = 300;
                                    newHeight = thumb.getHeight() * newWidth / thumb.getWidth();
                                } else {
                                    newHeight = 300;
                                    newWidth = thumb.getWidth() * newHeight / thumb.getHeight();
                                }
                            }
                            Bitmap scaledThumb = Bitmap.createScaledBitmap(thumb, newWidth, newHeight, true);
                            shareWXWeb(context, mShareTitle, mShareDescription, scaledThumb, mShareUrl, 1);
                            thumb.recycle();
                            scaledThumb.recycle();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            } else {
                // With a local image type, the launcher icon resource is decoded and used as the
                // thumbnail.
                Bitmap bitmap = BitmapFactory.decodeStream(context.getResources().openRawResource(R.mipmap.ic_launcher));
                shareWXWeb(context, mShareTitle, mShareDescription, bitmap, mShareUrl, 1);
            }
            if (statisticsChannel != null && !statisticsChannel.equals("")) {
                GlobalStatistics.SendStatisticsInfo(statisticsAction, statisticsChannel, statisticsTab, statisticsTitle, statisticsAd, statisticsOrigin);
            }
            if (clickListener != null) {
                clickListener.clickShareType(1);
            }
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Same as the WeChat friend button, but flag 2 sends to the WeChat timeline and
        // clickShareType receives 2.
        binding.shareWeixinf.setOnClickListener(v -> {
            if (imgType == 0) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            URL webUrl = new URL(mShareImage);
                            Bitmap thumb = BitmapFactory.decodeStream(webUrl.openStream());//通过网络取得bitmap对象
                            int newWidth = 0;
                            int newHeight = 0;
                            if (thumb != null) {
                                if (thumb.getWidth() >= thumb.getHeight()) {
                                    newWidth = 300;
                                    newHeight = thumb.getHeight() * newWidth / thumb.getWidth();
                                } else {
                                    newHeight = 300;
                                    newWidth = thumb.getWidth() * newHeight / thumb.getHeight();
                                }
                            }
                            Bitmap scaledThumb = Bitmap.createScaledBitmap(thumb, newWidth, newHeight, true);
                            shareWXWeb(context, mShareTitle, mShareDescription, scaledThumb, mShareUrl, 2);
                            thumb.recycle();
                            scaledThumb.recycle();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            } else {
                Bitmap bitmap = BitmapFactory.decodeStream(context.getResources().openRawResource(R.mipmap.ic_launcher));
                shareWXWeb(context, mShareTitle, mShareDescription, bitmap, mShareUrl, 2);
                bitmap.recycle();
            }
            if (statisticsChannel != null && !statisticsChannel.equals("")) {
                GlobalStatistics.SendStatisticsInfo(statisticsAction, statisticsChannel, statisticsTab, statisticsTitle, statisticsAd, statisticsOrigin);
            }
            if (clickListener != null) {
                clickListener.clickShareType(2);
            }
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // QQ shares pass the image by address rather than by bitmap, so no download happens here.
        // A local image type sends an empty address instead.
        binding.shareQq.setOnClickListener(v -> {
            Tencent.setIsPermissionGranted(true);
            if (imgType == 0) {
                shareQQWeb(context, mShareTitle, mShareDescription, mShareImage, mShareUrl, 1);
            } else {
                shareQQWeb(context, mShareTitle, mShareDescription, "", mShareUrl, 1);
            }
            if (statisticsChannel != null && !statisticsChannel.equals("")) {
                GlobalStatistics.SendStatisticsInfo(statisticsAction, statisticsChannel, statisticsTab, statisticsTitle, statisticsAd, statisticsOrigin);
            }

            if (clickListener != null) {
                clickListener.clickShareType(3);
            }
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Same as the QQ friend button, but flag 2 sends to Qzone and clickShareType receives 4.
        binding.shareQqzone.setOnClickListener(v -> {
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
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 分享给图片
     *
     * @param shareImg
     */
    public void shareImg(Bitmap shareImg) {
        // Rebinds the share buttons to send a picture. Unlike shareMsg, these handlers do not
        // dismiss the dialog and the WeChat ones send no statistics.
        binding.shareWeixin.setOnClickListener(v -> {
            // sharePicture passes flag 0 or 1 directly as the WeChat scene, which are the SDK's
            // session and timeline values.
            sharePicture(shareImg, 0);
            if (clickListener != null) {
                clickListener.clickShareType(1);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.shareWeixinf.setOnClickListener(v -> {
            sharePicture(shareImg, 1);
            if (clickListener != null) {
                clickListener.clickShareType(2);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.shareQq.setOnClickListener(v -> {
            Tencent.setIsPermissionGranted(true);
            // When imgType is not 0, QQ is called only if type is 6. In any other case nothing is
            // sent, but statistics and clickShareType still run.
            if (imgType == 0) {
                shareQQWeb(context, mShareTitle, mShareDescription, mShareImage, mShareUrl, 1);
            } else if (type == 6) {
                shareQQWeb(context, mShareTitle, mShareDescription, "", mShareUrl, 1);
            }
            if (statisticsChannel != null && !statisticsChannel.equals("")) {
                GlobalStatistics.SendStatisticsInfo(statisticsAction, statisticsChannel, statisticsTab, statisticsTitle, statisticsAd, statisticsOrigin);
            }
            if (clickListener != null) {
                clickListener.clickShareType(3);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.shareQqzone.setOnClickListener(v -> {
            Tencent.setIsPermissionGranted(true);
            if (imgType == 0) {
                shareQQWeb(context, mShareTitle, mShareDescription, mShareImage, mShareUrl, 2);
            } else if (type == 6) {
                shareQQWeb(context, mShareTitle, mShareDescription, "", mShareUrl, 2);
            }
            if (statisticsChannel != null && !statisticsChannel.equals("")) {
                GlobalStatistics.SendStatisticsInfo(statisticsAction, statisticsChannel, statisticsTab, statisticsTitle, statisticsAd, statisticsOrigin);
            }
            if (clickListener != null) {
                clickListener.clickShareType(4);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    /**
     * Encodes the bitmap as PNG. PNG is lossless, so the quality argument of 100 does not change
     * the output.
     */
    public byte[] bmpToByteArray(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Sends bmp as a WeChat image message with a small thumbnail. A null bitmap or a missing
     * WeChat app each show a toast and send nothing.
     */
    public void sharePicture(Bitmap bmp, int flag) {

        if (bmp == null) {
            GlobalToast.showToastShort("保存图片出错啦");
            return;
        }
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");

        if (!wxApi.isWXAppInstalled()) {
            GlobalToast.showToast("您还没有安装微信");
            return;
        }
        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        Bitmap thumbBmp;
        // The thumbnail is always forced to 150x150, so a non-square image is stretched. For
        // example, a 1080x1920 picture is squeezed into a square.
        thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        msg.thumbData = bmpToByteArray(thumbBmp);
        // Only the thumbnail is recycled once its bytes exist; the caller's bitmap stays usable
        // for later shares.
        if (thumbBmp != bmp) {
            thumbBmp.recycle();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("imgshareappdata");
        req.message = msg;
        // The flag becomes the WeChat scene without any mapping, so callers must pass the SDK
        // scene value themselves.
        req.scene = flag;
        wxApi.sendReq(req);
    }

    /**
     * Appends the current time in milliseconds to the prefix, or uses the time alone when the
     * prefix is null. This makes each request's transaction string differ, for example
     * "imgshareappdata" followed by the millisecond count.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 分享图片
     */
    public void shareQQPic(Context mActivity, String title, String imgPath, int shareType) {
        // Shares a local image file. shareType 1 goes to QQ with title as the app name. Any other
        // value goes to Qzone, where title is not used.
        Bundle params = new Bundle();
        // The context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) mActivity;
        if (shareType == 1) {
            params.putString("appName", title);
            params.putString("imageLocalUrl", imgPath);
            params.putInt("req_type", 5);
            if (mIUiListener == null) {
                mTencent.shareToQQ(activity, params, new ShareUiListener());
            } else {
                mTencent.shareToQQ(activity, params, mIUiListener);
            }
        } else {
            params.putInt("req_type", 5);
            params.putString("imageLocalUrl", imgPath);
            params.putInt("cflag", 1);

            if (mIUiListener == null) {
                mTencent.shareToQzone(activity, params, new ShareUiListener());
            } else {
                mTencent.shareToQzone(activity, params, mIUiListener);
            }
        }

    }


    /**
     * 分享信息到微信
     *
     * @param mActivity
     * @param title
     * @param description
     * @param bitmap
     * @param url
     */
    public void shareWXWeb(final Context mActivity, final String title, final String description, final Bitmap bitmap, final String url, int flag) {
        // Sends a web-page message with a title, description and thumbnail to WeChat. If WeChat is
        // not installed, it shows a toast and sends nothing.
        final IWXAPI wxApi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
        if (!wxApi.isWXAppInstalled()) {
            GlobalToast.showToast("您还没有安装微信");
            return;
        }
        WXWebpageObject webObj = new WXWebpageObject();
        webObj.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webObj);
        // Titles are cut to 128 characters and descriptions to 200. For example, a 150-character
        // title keeps its first 128.
        msg.title = getMaxString(128, title);
        msg.description = getMaxString(200, description);
        msg.setThumbImage(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        // The friend chat scene is the default. Flag 1 keeps it, flag 2 switches to the timeline,
        // and any other flag stays with the friend chat.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        if (flag == 1) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (flag == 2) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        wxApi.sendReq(req);
        // Closes the dialog itself as well, in addition to the dismiss call in the click handlers.
        dismiss();
    }

    /**
     * QQ分享链接
     *
     * @param mActivity
     * @param title
     * @param description
     * @param imgPath
     * @param url
     * @param flag
     */
    public void shareQQWeb(Context mActivity, String title, String description, String imgPath, String url, int flag) {
        // Builds the SDK's link bundle from the title, summary, target url and image url. Flag 1
        // sends it to QQ and any other flag sends it to Qzone, each with its own req_type value.
        Bundle params = new Bundle();
        Activity activity = (Activity) mActivity;
        params.putString("title", title);// 标题
        params.putString("summary", description);// 摘要
        params.putString("targetUrl", url);// 内容地址
        params.putString("imageUrl", imgPath);// 网络图片地址
        if (flag == 1) {
            params.putInt("req_type", 1);
            // A caller-set listener takes precedence. Otherwise a fresh ShareUiListener reports
            // completion to the static ClickListener.
            if (mIUiListener == null) {
                mTencent.shareToQQ(activity, params, new ShareUiListener());
            } else {
                mTencent.shareToQQ(activity, params, mIUiListener);
            }
        } else {
            params.putInt("req_type", 0);
            if (mIUiListener == null) {
                mTencent.shareToQzone(activity, params, new ShareUiListener());
            } else {
                mTencent.shareToQzone(activity, params, mIUiListener);
            }
        }
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }

    /**
     * Stores the listener in the static field, so it affects every ShareDialog instance, not just
     * this one.
     */
    public void setClickListener(ClickListener listener) {
        clickListener = listener;
    }

    /**
     * Must be set before a QQ share to replace the default ShareUiListener for that share.
     */
    public void setmIUiListener(IUiListener mIUiListener) {
        this.mIUiListener = mIUiListener;
    }

    /**
     * Re-encodes the image as JPEG at quality 0, decodes the bytes into a new bitmap, and logs its
     * memory size and its encoded size. The input bitmap is not changed here.
     */
    public Bitmap getCompressBitmap(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 0, baos);
        byte[] bitmapByte = baos.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapByte, 0, bitmapByte.length);
        Log.i("wechat", "压缩后图片的大小 " + bitmap.getByteCount() / 1024 / 1024 + " M宽度为" + bitmap.getWidth() + " 高度为" + bitmap.getHeight() + " bytes.length=  " + bitmapByte.length / 1024 + " KB" + "quality= " + 100);
        return bitmap;
    }

    /**
     * 获取合理长度的标题
     *
     * @param targetLength
     * @param title
     * @return
     */
    private String getMaxString(int targetLength, String title) {
        if (title != null && !"".equals(title)) {
            if (title.length() > targetLength) {
                return title.substring(0, targetLength);
            }
        }
        return title;
    }

    /**
     * Receives every action from the buttons and icon grid, plus the share route chosen and QQ
     * share completion.
     */
    public interface ClickListener {
        void clickShareFriend();//分享好友

        void clickCopyUrl();//复制链接

        void clickCollect();//收藏

        /**
         * Receives the deleteType in effect at click time, 1 or 2 as set by setDeleteType.
         */
        void clickDelete(int type);

        void clickReport();//举报、不感兴趣

        void clickEdit();//编辑

        void clickPic();//分享图片、保存图片

        void clickBlackList();

        void clickSaveImg();

        void clickShareType(int type);//1：微信好友分享 2：微信朋友圈  3：QQ好友分享  4：QQ空间分享

        void shareResult();
    }

    /**
     * A static nested class, so it reaches the static ClickListener without a dialog instance.
     * Only onComplete forwards to the app, as shareResult. Error, cancel and warning are only
     * logged.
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
