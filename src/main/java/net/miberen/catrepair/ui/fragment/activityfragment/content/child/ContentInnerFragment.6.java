package net.miberen.catrepair.ui.fragment.activityfragment.content.child;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import com.renlaria.fragmentation.SupportFragment;
import java.util.ArrayList;
import net.miberen.catrepair.R;
import net.miberen.catrepair.data.CollectData;
import net.miberen.catrepair.data.CommentData;
import net.miberen.catrepair.data.ContentDataDTO;
import net.miberen.catrepair.data.ImageUploadData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ContentinnerfragmentBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.dialog.commentdialog.CommentDialog;
import net.miberen.catrepair.ui.dialog.commentdialog.CommentDialogListener;
import net.miberen.catrepair.ui.dialog.commentdialog.ReplyDialogListener;
import net.miberen.catrepair.ui.dialog.commentdialog.ReplyEmoAndPicDialog;
import net.miberen.catrepair.ui.dialog.commentdialog.ReplyImageDialogListener;
import net.miberen.catrepair.ui.dialog.commentdialog.ReportDialog;
import net.miberen.catrepair.ui.dialog.commentdialog.ReportDialogListener;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentInnerFragment extends SupportFragment {
    ContentinnerfragmentBinding binding;
    ContentDataDTO contentDataDTO;
    private PopupWindow popupWindow;
    private ArrayList<String> vimagetokens = new ArrayList<>();
    private ArrayList<ImageUploadData> ImageList = new ArrayList<>();
    private String mContentID;
    private String id;
    private String mContentType = "";
    private boolean isCollect = false;
    private String action_collect = "";
    /* replyType = 0 代表发评论里的图片
     * replyType = 1 代表跟评论里的图片
     */
    private int replyType = 0;
    private ArrayList<ImageUploadData> ImageList_comment = new ArrayList<>();
    String g_tempcomment = "";
    ReplyEmoAndPicDialog.Builder replyDialog = null;
    ReplyEmoAndPicDialog.Builder replyDialog_comment = null;

    /**
     * Handles the reply to a collect or uncollect request. Only code 200 counts as success. The
     * shown count is then moved by one in the direction given by action_collect, so "12" becomes
     * "13" on collect and "11" on uncollect.
     */
    private void RetSendCollectComment(String respStr) {
        try {
            JSONObject json = new JSONObject(respStr);
            String retmsg = "";
            if (json.getInt("code") == 200) {
                String collectnumber = this.binding.tvCollectNum.getText().toString();
                int collectnumbervalue = 0;
                if (collectnumber != null && !collectnumber.isEmpty()) {
                    // Text that does not parse falls back to 0, so a collect on an unreadable
                    // count shows "1".
                    collectnumbervalue = NumberParseUtil.parseInt(collectnumber, 0);
                }
                CollectData collect = new CollectData();
                // Type "4" is the same value NetSendCollect sends, so the cached record matches
                // the request.
                collect.setType("4");
                collect.setEntityid(this.id);
                if ("1".equals(this.action_collect)) {
                    collect.setStatus("1");
                    this.isCollect = true;
                    collectnumbervalue++;
                } else {
                    collect.setStatus("0");
                    this.isCollect = false;
                    collectnumbervalue--;
                }
                this.binding.tvCollectNum.setText("" + collectnumbervalue);
                DataHelper.getInstance().getUserinfo().setCollectData(collect);
                // On success the message to show is in "data"; on failure it is in "msg".
                retmsg = json.getString("data");
            } else {
                retmsg = json.getString("msg");
            }
            GlobalToast.showToastShort(retmsg);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Applies one upload reply to the image with the given path. Every entry with an equal path is
     * updated, so duplicates share one result. The list is picked by replyType when the reply
     * arrives, so replyType must not change while uploads are still running.
     */
    private void PostImageData(String respStr, String path) {
        try {
            JSONObject json = new JSONObject(respStr);
            if (json.getBoolean("status")) {
                if (json.has("data")) {
                    String imgurl = json.getString("data");
                    if (this.replyType == 0) {
                        for (int i = 0; i < this.ImageList.size(); i++) {
                            if (this.ImageList.get(i).path.equals(path)) {
                                this.ImageList.get(i).imgurl = imgurl;
                                // Status 1 marks an image as uploaded with a server URL.
                                // uploadallimages skips images with status 1.
                                this.ImageList.get(i).status = 1;
                            }
                        }
                    } else if (this.replyType == 1) {
                        for (int i2 = 0; i2 < this.ImageList_comment.size(); i2++) {
                            if (this.ImageList_comment.get(i2).path.equals(path)) {
                                this.ImageList_comment.get(i2).imgurl = imgurl;
                                this.ImageList_comment.get(i2).status = 1;
                            }
                        }
                    }
                }
            } else {
                String retmsg = json.getString("msg");
                GlobalToast.showToast(retmsg);
                if (this.replyType == 0) {
                    for (int i3 = 0; i3 < this.ImageList.size(); i3++) {
                        if (this.ImageList.get(i3).path.equals(path)) {
                            // Status 2 marks a failed upload. This is the only status
                            // OnBtnReUploadImage will retry.
                            this.ImageList.get(i3).status = 2;
                        }
                    }
                } else if (this.replyType == 1) {
                    for (int i4 = 0; i4 < this.ImageList_comment.size(); i4++) {
                        if (this.ImageList_comment.get(i4).path.equals(path)) {
                            this.ImageList_comment.get(i4).status = 2;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            if (this.replyType == 0) {
                for (int i5 = 0; i5 < this.ImageList.size(); i5++) {
                    if (this.ImageList.get(i5).path.equals(path)) {
                        this.ImageList.get(i5).status = 2;
                    }
                }
            } else if (this.replyType == 1) {
                for (int i6 = 0; i6 < this.ImageList_comment.size(); i6++) {
                    if (this.ImageList_comment.get(i6).path.equals(path)) {
                        this.ImageList_comment.get(i6).status = 2;
                    }
                }
            }
        } catch (Exception e2) {
            if (this.replyType == 0) {
                for (int i7 = 0; i7 < this.ImageList.size(); i7++) {
                    if (this.ImageList.get(i7).path.equals(path)) {
                        this.ImageList.get(i7).status = 2;
                    }
                }
            } else if (this.replyType == 1) {
                for (int i8 = 0; i8 < this.ImageList_comment.size(); i8++) {
                    if (this.ImageList_comment.get(i8).path.equals(path)) {
                        this.ImageList_comment.get(i8).status = 2;
                    }
                }
            }
        }
        // The open dialog is refreshed after success and after failure, so it always shows the
        // latest status.
        if (this.replyType == 0) {
            if (this.replyDialog != null) {
                this.replyDialog.changeimgs(this.ImageList);
            }
        } else if (this.replyType == 1 && this.replyDialog_comment != null) {
            this.replyDialog_comment.changeimgs(this.ImageList_comment);
        }
    }

    /**
     * Sends every image not yet uploaded (any status other than 1) in the list chosen by
     * replyType. Each one gets the first cached token, or "" if no token has arrived yet.
     */
    private void uploadallimages() {
        String token;
        if (this.replyType == 0) {
            for (int i = 0; i < this.ImageList.size(); i++) {
                if (this.ImageList.get(i).status != 1) {
                    if (this.vimagetokens.size() > 0) {
                        token = this.vimagetokens.get(0);
                    } else {
                        token = "";
                    }
                    this.ImageList.get(i).token = token;
                    readImageUploadData(this.ImageList.get(i).path, DataHelper.getInstance().getUserinfo().getToken());
                }
            }
        } else if (this.replyType == 1) {
            for (int i2 = 0; i2 < this.ImageList_comment.size(); i2++) {
                if (this.ImageList_comment.get(i2).status != 1) {
                    if (this.vimagetokens.size() > 0) {
                        token = this.vimagetokens.get(0);
                    } else {
                        token = "";
                    }
                    this.ImageList_comment.get(i2).token = token;
                    readImageUploadData(this.ImageList_comment.get(i2).path, DataHelper.getInstance().getUserinfo().getToken());
                }
            }
        }
    }

    /**
     * Draft text is kept in g_tempcomment and images in ImageList between openings, so reopening
     * restores both.
     */
    private void showCommentDialog() {
        showReplyDialogex("说些什么...", this.g_tempcomment, new ReplyImageDialogListener() {
            @Override
            public void OnBtnTempComment(String editdata) {
                ContentInnerFragment.this.g_tempcomment = editdata;
            }

            @Override
            public void OnBtnCommentClick(String editdata) {
                // Nothing is sent until the content data has loaded.
                if (ContentInnerFragment.this.contentDataDTO.getContentData() != null) {
                    ContentInnerFragment.this.NetSendComment(ContentInnerFragment.this.mContentID, editdata, "0", "0", "0", "0");
                    // Statistics label the post by type: "1" goes under 动态 and anything else under
                    // 文章.
                    if ("1".equals(ContentInnerFragment.this.mContentType)) {
                        GlobalStatistics.SendStatisticsInfo(3, "首页", "动态", ContentInnerFragment.this.mContentID, "0", 0);
                    } else {
                        GlobalStatistics.SendStatisticsInfo(3, "首页", "文章", ContentInnerFragment.this.mContentID, "0", 0);
                    }
                }
            }

            @Override
            public void OnBtnReUploadImage(int pos) {
                String token;
                // Guards against a position from a list that has since shrunk.
                if (pos >= ContentInnerFragment.this.ImageList.size()) {
                    return;
                }
                // Only failed images are retried, so an upload in progress or finished is never
                // sent twice.
                if (ContentInnerFragment.this.ImageList.get(pos).status == 2) {
                    if (ContentInnerFragment.this.vimagetokens.size() > 0) {
                        token = (String) ContentInnerFragment.this.vimagetokens.get(0);
                    } else {
                        token = "";
                    }
                    ContentInnerFragment.this.ImageList.get(pos).token = token;
                    ContentInnerFragment.this.readImageUploadData(ContentInnerFragment.this.ImageList.get(pos).path, DataHelper.getInstance().getUserinfo().getToken());
                }
            }
        }, getActivity());
    }

    private void showPopCommentDialog(String hint, CommentDialogListener mlistener, Context mContext) {
        CommentDialog.NewBuilder(mContext).CreateDialog().SetHfContent(hint).SetListener(mlistener).ShowDialog().build();
    }

    private void showPopJubaoCommentDialog(int contenttype, String contentid, Context mContext) {
        ReportDialogListener mlistener = new ReportDialogListener() {
            @Override
            public void OnReportClick(int contentid, String content) {
            }
        };
        ReportDialog.NewBuilder(mContext).CreateDialog().setmLisenter(mlistener).show().build();
    }

    private void showReplyDialog(String hint, String content, ReplyDialogListener listener, Context mContext) {
        this.replyDialog_comment = ReplyEmoAndPicDialog.NewBuilder(mContext);
        this.replyDialog_comment.CreateImageDialog().SetHint(hint).SetText(content).SetListener(listener).ShowDialog().build();
        // Unlike showReplyDialogex, each reply dialog starts with no images.
        if (this.ImageList_comment != null) {
            this.ImageList_comment.clear();
        }
        this.replyDialog_comment.changeimgs(this.ImageList_comment);
    }

    private void showReplyDialogex(String hint, String content, ReplyDialogListener listener, Context mContext) {
        this.replyDialog = ReplyEmoAndPicDialog.NewBuilder(mContext);
        this.replyDialog.CreateImageDialog().SetHint(hint).SetText(content).SetListener(listener).ShowDialog().setCansendgrade(0).setCansendimg(true).build();
        this.replyDialog.changeimgs(this.ImageList);
    }

    private void NetSendFocus(String id, String type) {
        NetThread GameCollectThread = new NetThread(this.myHandler);
        GameCollectThread.SetPostParamByUserCollectOper(101, DataHelper.getInstance().getUserinfo().getToken(), "6", id, type, "");
        GameCollectThread.start();
    }

    private void NetSendCollect(String id, String type) {
        NetThread GameCollectThread = new NetThread(this.myHandler);
        GameCollectThread.SetPostParamByUserCollectOper(102, DataHelper.getInstance().getUserinfo().getToken(), "4", id, type, "");
        GameCollectThread.start();
    }

    /**
     * Token replies use code 0 for success, unlike the 200 in RetSendCollectComment. The cached
     * tokens are replaced only when "data" is present. Uploading still starts on any other code,
     * using old tokens or "".
     */
    private void PostImageTokenData(String respStr) {
        try {
            JSONObject json = new JSONObject(respStr);
            if (json.getInt("code") == 0 && json.has("data")) {
                this.vimagetokens.clear();
                JSONArray imgtokenlist = json.getJSONArray("data");
                for (int i = 0; i < imgtokenlist.length(); i++) {
                    this.vimagetokens.add(imgtokenlist.getString(i));
                }
            }
            uploadallimages();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * The host activity must be an AppContentActivity, because the dismiss listener casts to it.
     */
    public void openPopupWindow(final View view, final int btnid, final CommentData mOwnerOne, final CommentData mOwnerTwo) {
        // Flag 2 is FLAG_DIM_BEHIND. It is set at once so the window is dimmed during the 300 ms
        // delay before the popup appears.
        getActivity().getWindow().addFlags(2);
        this.myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A second tap while the popup is showing is ignored, so popups never stack.
                if (ContentInnerFragment.this.popupWindow != null && ContentInnerFragment.this.popupWindow.isShowing()) {
                    return;
                }
                View popwindow = LayoutInflater.from(ContentInnerFragment.this.getContext()).inflate(R.layout.popupwindow_innear, null);
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                ContentInnerFragment.this.popupWindow = new PopupWindow(popwindow, -1, -2);
                // A background drawable is needed for touches outside the popup to dismiss it.
                ContentInnerFragment.this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
                ContentInnerFragment.this.popupWindow.setFocusable(true);
                ContentInnerFragment.this.popupWindow.setOutsideTouchable(true);
                ContentInnerFragment.this.popupWindow.setAnimationStyle(R.style.PopupWindow);
                int resourceId = ContentInnerFragment.this.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                int navHeight = ContentInnerFragment.this.getResources().getDimensionPixelSize(resourceId);
                // Gravity 80 is BOTTOM. The y offset lifts the popup above the system navigation
                // bar.
                ContentInnerFragment.this.popupWindow.showAtLocation(view, 80, 0, navHeight);
                ContentInnerFragment.this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Dismissing undoes both the 0.5 alpha and the dim flag. The flag is
                        // cleared only if the activity is still alive.
                        ContentInnerFragment.this.setBackgroundAlpha(1.0f);
                        AppContentActivity activity = (AppContentActivity) ContentInnerFragment.this.getActivity();
                        if (activity != null && !activity.isFinishing()) {
                            activity.getWindow().clearFlags(2);
                        }
                    }
                });
                ContentInnerFragment.this.setOnPopupViewClick(popwindow, btnid, mOwnerOne, mOwnerTwo);
                ContentInnerFragment.this.setBackgroundAlpha(0.5f);
            }
        }, 300);
    }

    /**
     * Sets the alpha of the whole activity window: 0.5 while the popup is open and 1.0 after it
     * closes.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().addFlags(2);
        getActivity().getWindow().setAttributes(lp);
    }
}
