package net.miberen.catrepair.ui.fragment.activityfragment.content.child;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.renlaria.fragmentation.SupportFragment;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.data.CommentData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ContentinnerfragmentBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.dialog.CustomDialog;
import net.miberen.catrepair.ui.dialog.CustomPermissionDialog;
import net.miberen.catrepair.ui.dialog.commentdialog.ReplyDialogListener;
import net.miberen.catrepair.util.UtilURL;
import net.miberen.catrepair.view.Private_popWindow;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentInnerFragment extends SupportFragment {

    ContentinnerfragmentBinding binding;
    private int s_page = 1;
    private String id;

    private String mContentID;
    private boolean isFocus = false;
    private PopupWindow popupWindow;
    private int replyType = 0;
    public void updateFocus(int flag) {
        // This does nothing when no user is signed in or the token is empty, so the button keeps
        // its previous state. Flag 0 means not following, and any other value means following.
        if (DataHelper.getInstance().getUserinfo()==null|| DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
            return;
        }
        if (flag == 0) {
            isFocus = false;
            binding.dyType.setText("关注");
            binding.dyType.setTextColor(getResources().getColor(R.color.white));
            binding.dyType.setBackgroundResource(R.drawable.bg_gamelist_recommended);
        } else {
            isFocus = true;
            binding.dyType.setText("已关注");
            binding.dyType.setTextColor(getResources().getColor(R.color.dn_color_task_title2));
            binding.dyType.setBackgroundResource(R.drawable.bg_focus_ready);
        }
        // The activity is kept in step with the button state.
        setActivityIsFoucs(isFocus);
    }

    public void updateComment(){
        // The page counter is reset before reloading, so comments are fetched again from the first
        // page.
        s_page = 1;
        readContentCommentdata();
        binding.snrRecyclerView.scrollToPosition(0);
        binding.snrRecyclerView.scrollBy(0,0);
    }

    private void setOnPopupViewClick(View view, int replyType, CommentData oneComment,CommentData towComment) {
        TextView tv_pick_replay = view.findViewById(R.id.tv_pick_replay);
        TextView tv_pick_report = view.findViewById(R.id.tv_pick_report);
        TextView tv_pick_share = view.findViewById(R.id.tv_pick_share);
        TextView tv_pick_copy = view.findViewById(R.id.tv_pick_copy);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_pick_delete = view.findViewById(R.id.tv_pick_delete);
        View view_delete = view.findViewById(R.id.view_delete);
        // Delete is offered only to a signed-in user whose uid equals the first-level comment's
        // uid. A null uid hides it. Delete, report, share and copy always act on oneComment.
        // towComment is used only for type-2 replies.
        if(DataHelper.getInstance().getUserinfo()!=null&& !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
            if (oneComment.getUid() != null && oneComment.getUid().equals(DataHelper.getInstance().getUserinfo().getUid())) {
                view_delete.setVisibility(View.VISIBLE);
                tv_pick_delete.setVisibility(View.VISIBLE);
                tv_pick_delete.setOnClickListener(v -> {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
                    builder.setMessage("确定删除此评论吗？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            deleteComments(oneComment.getId());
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
            } else {
                view_delete.setVisibility(View.GONE);
                tv_pick_delete.setVisibility(View.GONE);
            }
        }else{
            view_delete.setVisibility(View.GONE);
            tv_pick_delete.setVisibility(View.GONE);
        }
        tv_pick_replay.setOnClickListener(v -> {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            String tempStr = "";
            // Type 1 names the author of oneComment and type 2 the author of towComment. Any other
            // type leaves the prefix empty.
            if (replyType == 1) {
                tempStr = "回复 " + oneComment.getHfuname() + " 的评论:";
            }
            if (replyType == 2) {
                tempStr = "回复 " + towComment.getHfuname() + " 的评论:";
            }


            ReplyDialogListener replyListener = new ReplyDialogListener() {

                @Override
                public void OnBtnCommentClick(String text) {
                    if (replyType == 1) {
                        NetSendComment(mContentID, text, oneComment.getUid(), oneComment.getId(), oneComment.getId(), oneComment.getRootid());
                    }
                    if (replyType == 2) {
                        // When replying inside a thread, oneComment's id is passed next to
                        // towComment's id and rootid. A type-1 reply passes oneComment's id in
                        // both positions.
                        NetSendComment(mContentID, text, towComment.getUid(), oneComment.getId(), towComment.getId(), towComment.getRootid());
                    }

                }

                @Override
                public void OnBtnTempComment(String text) {

                }
            };

            // This sets the field, not the parameter of the same name. The reply listener above
            // reads the parameter, so the field is 1 after every reply click, whatever type the
            // popup was opened with.
            this.replyType = 1;
            showReplyDialog(tempStr, "", replyListener, getContext());

            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_pick_report.setOnClickListener(v -> {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            // Report target fields are captured here. setReport reads them later, when a reason is
            // picked. Comments are always reported with type "2".
            reportType = "2";
            reportId = oneComment.getId();
            reportContent = oneComment.getContent();
            openReportWindow(v, oneComment.getId());
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_pick_share.setOnClickListener(v -> {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            if (oneComment.isShenping()) {
                binding.ivShenping.setVisibility(View.VISIBLE);
            } else {
                binding.ivShenping.setVisibility(View.GONE);
            }
            Glide.with(getContext())
                    .load(oneComment.getAvatar())
                    .into(binding.dyColumnImageShare);
            binding.dyAuthorShare.setText(oneComment.getNickname());
            binding.dyTimeShare.setText(UtilURL.getShortInterval(oneComment.getAddtime()));
            binding.tvShareImgMsg.setText(oneComment.getContent());
            // Only the first picture goes on the share card. With no pictures, the divider line is
            // shown in its place.
            if(oneComment.getPicList() !=null&& oneComment.getPicList().size()>0) {
                binding.viewShareImgLine.setVisibility(View.GONE);
                binding.ivShareImgImg.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(oneComment.getPicList().get(0)).into(binding.ivShareImgImg);
                RequestOptions mRequestOptions = new RequestOptions().placeholder(R.mipmap.ic_error_rectangle)
                        .priority(Priority.HIGH)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.ic_error_rectangle);
                Glide.with(getContext())
                        .asBitmap()
                        .apply(mRequestOptions)
                        .load(oneComment.getPicList().get(0))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                                binding.ivShareImgImg.setImageDrawable(circularBitmapDrawable);
                                int parentWidth = binding.ivShareImgImg.getMeasuredWidth();
                                // This scales the image to the view's measured width and keeps its
                                // aspect ratio. For example, an 800x600 bitmap in a 400 px wide
                                // view gets 600*400/800 = 300 px. Multiplying before dividing
                                // keeps integer division from losing the ratio.
                                int newHeight = (resource.getHeight() * (parentWidth)) / resource.getWidth();
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(parentWidth, newHeight);
                                binding.ivShareImgImg.setLayoutParams(layoutParams);
                                binding.ivShareImgImg.setImageDrawable(circularBitmapDrawable);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                // On failure the error mipmap is shown instead, sized by the same
                                // width-ratio rule.
                                Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_error_rectangle, null);
                                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap1);
                                binding.ivShareImgImg.setImageDrawable(circularBitmapDrawable);
                                int parentWidth = binding.ivShareImgImg.getMeasuredWidth();
                                int newHeight = (bitmap1.getHeight() * (parentWidth)) / bitmap1.getWidth();
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(parentWidth, newHeight);
                                binding.ivShareImgImg.setLayoutParams(layoutParams);

                            }
                        });
            }else{
                binding.viewShareImgLine.setVisibility(View.VISIBLE);
                binding.ivShareImgImg.setVisibility(View.GONE);
            }
            // ShareMsg runs 200 ms later, after the share card views filled above have had a
            // layout pass. A picture that Glide delivers after that delay is not on the card when
            // ShareMsg runs.
            myHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ShareMsg();
                }
            },200);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_pick_copy.setOnClickListener(v -> {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            String str = oneComment.getContent();
            // The fragment must still be attached here, since getActivity() is used without a
            // check.
            ClipboardManager cm = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
// 将文本内容放到系统剪贴板里。
            cm.setPrimaryClip(ClipData.newPlainText("Label",str));
            GlobalToast.showToast("复制成功");

            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_cancel.setOnClickListener(v -> {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private String reportType = "2";
    private String reportId = "";
    private String reportContent = "";

    private PopupWindow popupWindow_report;

    public void openReportWindow(View view, String id) {
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The report popup is built 300 ms later. The dim flag is added before that and is cleared
        // only by the popup's dismiss listener.
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If a report popup is already showing, a second call within the delay does not
                // stack another one on top.
                if (popupWindow_report != null && popupWindow_report.isShowing()) {
                    return;
                }
                View popupview = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_innear_report, null);
                popupWindow_report = new PopupWindow(popupview, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                // A non-null background drawable is what lets the PopupWindow close on an outside
                // touch or Back on older platform versions.
                popupWindow_report.setBackgroundDrawable(new BitmapDrawable());
                popupWindow_report.setFocusable(true);
                popupWindow_report.setOutsideTouchable(true);
                popupWindow_report.setAnimationStyle(R.style.PopupWindow);

                int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                int navigation_bar_height = getResources().getDimensionPixelSize(resourceId);
                // The Y offset is the system navigation bar height, so the popup's bottom edge
                // sits above the bar and not behind it.
                popupWindow_report.showAtLocation(view, Gravity.BOTTOM, 0, navigation_bar_height);

                popupWindow_report.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1f);
                        // This assumes the host is AppContentActivity. It skips clearing the flag
                        // when the activity is gone or finishing.
                        AppContentActivity activity = (AppContentActivity) getActivity();
                        if (activity != null && !activity.isFinishing()){
                            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        }
                    }
                });
                setOnReportPopupViewClick(popupview);
                // The page is dimmed only after the popup is shown. The dismiss listener restores
                // alpha 1.
                setBackgroundAlpha(0.5f);
            }
        }, 300);

    }

    private void setOnReportPopupViewClick(View view) {
        TextView yxzp = view.findViewById(R.id.tv_pick_yxzp);
        TextView sqyh = view.findViewById(R.id.tv_pick_sqyh);
        TextView srmm = view.findViewById(R.id.tv_pick_srmm);
        TextView dygj = view.findViewById(R.id.tv_pick_dygj);
        TextView other = view.findViewById(R.id.tv_pick_other);
        TextView cancel = view.findViewById(R.id.tv_cancel2);
        yxzp.setOnClickListener(v -> {
            if (popupWindow_report != null) {
                popupWindow_report.dismiss();
            }
            // Each reason item sends its own code, "1" to "5". Cancel closes the popup without
            // sending anything.
            setReport("1");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        sqyh.setOnClickListener(v -> {
            if (popupWindow_report != null) {
                popupWindow_report.dismiss();
            }
            setReport("2");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        srmm.setOnClickListener(v -> {
            if (popupWindow_report != null) {
                popupWindow_report.dismiss();
            }
            setReport("3");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        dygj.setOnClickListener(v -> {
            if (popupWindow_report != null) {
                popupWindow_report.dismiss();
            }
            setReport("4");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        other.setOnClickListener(v -> {
            if (popupWindow_report != null) {
                popupWindow_report.dismiss();
            }
            setReport("5");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        cancel.setOnClickListener(v -> {
            if (popupWindow_report != null) {
                popupWindow_report.dismiss();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    private void getShare() {

        // The result of this request goes to the application's main handler, not to myHandler.
        NetThread sh = new NetThread(ApplicationUtil.getUILApplication(context).getMyMainHandler());
        sh.SetParamShare(112, DataHelper.getInstance().getUserinfo().getToken());
        sh.start();
    }

    private void NetSendBalck(String beUid, String status) {
        NetThread black = new NetThread(myHandler);
        String isBlack = "10";
        black.SetPostParamByUserCollectOper(114, DataHelper.getInstance().getUserinfo().getToken(), isBlack, beUid, status, "");
        black.start();

    }

    private void sendVote(int val_id, String certain_id) {
        NetThread black = new NetThread(myHandler);
        black.SetVoteSend(136, val_id, certain_id, DataHelper.getInstance().getUserinfo().getToken());
        black.start();
    }


    /**
     * On code 200 the "data" string is shown. Otherwise "msg" is shown. Malformed JSON or a
     * missing key is only printed, with no toast.
     */
    private void RetSendBalck(String data) {
        JSONObject jso = null;
        try {
            jso = new JSONObject(data);
            if (jso.getInt("code") == 200) {
                GlobalToast.showToastShort(jso.getString("data"));
            } else {
                GlobalToast.showToastShort(jso.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The event is logged before the request is sent. The token is read with no check for a
     * signed-in user, so callers must only reach this when one exists. The result goes to
     * myHandler.
     */
    private void setReport(String str) {
        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("article_read", "举报评论", str);
        NetThread black = new NetThread(myHandler);
        black.SetReport(58, DataHelper.getInstance().getUserinfo().getToken(), reportType, str, reportId, reportContent);
        black.start();
    }

    /**
     * Returns true only when storage access is already granted. It returns false while a dialog is
     * shown and always below API 23. An exception is printed, and the method then returns true.
     * Type 1 uses request code 22 and any other type uses 11.
     */
    public boolean verifyStoragePermissions(Activity activity, int type) {
        try {
            // From API 30, all-files access is checked and requested through system settings. The
            // result comes back to this fragment's onActivityResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    CustomPermissionDialog.Builder builder = new CustomPermissionDialog.Builder(activity);
                    builder.setMessage("需要开启储存权限，以保存图片");
                    builder.setTitle("申请授权");
                    if (type == 1) {
                        builder.setPositiveButton("继续", (dialog, which) -> {
                            dialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                            startActivityForResult(intent, 22);
                            ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                        });
                    } else {
                        builder.setPositiveButton("继续", (dialog, which) -> {
                            dialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                            startActivityForResult(intent, 11);
                            ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                        });
                    }
                    builder.setNegativeButton("关闭", (dialog, which) -> {
                        dialog.dismiss();
                        ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                    });
                    builder.create().show();
                    return false;
                } else {
                    return true;
                }
            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    return false;
                } else {
                    int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        CustomPermissionDialog.Builder builder = new CustomPermissionDialog.Builder(activity);
                        builder.setMessage("需要开启储存权限，以保存图片");
                        builder.setTitle("申请授权");
                        builder.setPositiveButton("继续", (dialog, which) -> {
                            dialog.dismiss();
                            if (type == 1) {
                                // On API 23–29, the runtime permission is requested on the
                                // activity, so the result arrives in the activity's
                                // onRequestPermissionsResult and not in this fragment.
                                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 22);
                            } else {
                                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11);
                            }
                            ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                        });
                        builder.setNegativeButton("关闭", (dialog, which) -> {
                            dialog.dismiss();
                            ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                        });
                        builder.create().show();
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }


    /**
     * Login opens only after the protocol is accepted. Position 0 of the popup declines and does
     * nothing. Any other position saves acceptance, runs initThird, and starts login with request
     * code 101.
     */
    private void getProtocolLogin() {
        if (!DataHelper.getInstance().getProtocol()) {
            Private_popWindow.OnItemClickListener itemClickListener = new Private_popWindow.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (position != 0) {
                        DataHelper.getInstance().saveProtocol(true);
                        App uilApplication = ApplicationUtil.getUILApplication(getActivity());
                        if (uilApplication != null)
                            uilApplication.initThird();
                        Intent intent = new Intent(getContext(), AppLoginActivity.class);
                        startActivityForResult(intent,101);
                    }
                }
            };
            Private_popWindow privateP = new Private_popWindow(itemClickListener, getContext());
            // Showing is posted 30 ms later so clAll is attached and laid out before it serves as
            // the dropdown anchor.
            binding.clAll.postDelayed(() -> {
                privateP.showAsDropDown(binding.clAll);
            }, 30);
        }else{
            Intent intent = new Intent(getContext(), AppLoginActivity.class);
            startActivityForResult(intent,101);
        }
    }

    /**
     * 通知主界面并让内容页刷新关注状态
     */
    private void SendMainFocusMsg(int type) {
        // This returns early when the fragment is detached or the activity is finishing. It also
        // assumes the host is AppContentActivity.
        if(getActivity() ==null || getActivity().isFinishing()){
            return;
        }
        if (ApplicationUtil.getUILApplication(getActivity())!=null) {
            ApplicationUtil.getUILApplication(getActivity()).getMyMainHandler().sendEmptyMessage(1002);
        }
        ((AppContentActivity) getActivity()).refreshFocus(1, type);

    }

}
