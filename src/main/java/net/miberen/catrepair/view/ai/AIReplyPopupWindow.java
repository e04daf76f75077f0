/*
 * A fixed-width popup of action buttons for one AI reply, with a dimming mask laid over the
 * activity while it shows. The constructor inflates the layout, builds the popup and mask, and
 * wires each button to call the OnConfirmListener with the stored text and, for some actions, the
 * position, then dismiss. show adds the mask to the decor view before opening the popup. Every way
 * the popup closes goes through its dismiss listener, which removes the mask. The listener should
 * be set before the user taps a button, or the taps only close the popup.
 */
package net.miberen.catrepair.view.ai;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import net.miberen.catrepair.R;
import net.miberen.catrepair.util.UIUtil;

public class AIReplyPopupWindow {
    private final Activity activity;
    private final PopupWindow popupWindow;
    /**
     * Passed on only by the get-text, share and suggest callbacks.
     */
    private int position;
    private final View contentView;

    private String content;
    private View maskView;// 遮罩View

    public interface OnConfirmListener {
        void clickCopy(String Text);
        void clickLike(int type,String text);
        void clickGetText(String Text,int position);
        void clickShare(String Text,int position);
        void clickSuggest(String Text,int position);
    }
    private OnConfirmListener onConfirmListener;

    public AIReplyPopupWindow(Activity activity,String text,int position) {

        this.activity = activity;
        this.content = text;
        this.position = position;

        // 加载布局文件获取View
        contentView = LayoutInflater.from(activity)
                .inflate(R.layout.popup_aireply_dialog, null);

        // 创建PopupWindow
        int width = UIUtil.dip2px(activity, 194);
        // The width is 194dp converted to pixels, and the height follows the inflated layout.
        popupWindow = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 初始化遮罩View
        maskView = new View(activity);
        // The colour is half-transparent black, which dims everything under the popup.
        maskView.setBackgroundColor(Color.parseColor("#80000000"));

        // 设置遮罩点击事件
        maskView.setOnClickListener(v -> {
            // Dismissing here reaches the dismiss listener, so the mask takes itself away.
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 设置PopupWindow属性
        popupWindow.setFocusable(true);
        // Together with focus, this lets a touch outside the popup close it, which also runs the
        // dismiss listener.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));




        // 设置关闭监听
        popupWindow.setOnDismissListener(() -> {
            removeMask();
        });

        // 初始化按钮点击事件
        initViews();
    }

    private void initViews() {

        LinearLayout llLikeLeft = contentView.findViewById(R.id.ll_likeLeft);// 点赞
        LinearLayout llDislikeRight = contentView.findViewById(R.id.ll_dislikeRight);// 点差
        LinearLayout llCopy = contentView.findViewById(R.id.ll_copy);// 复制
        LinearLayout llGet = contentView.findViewById(R.id.ll_getText);// 生成载具
        LinearLayout llShare = contentView.findViewById(R.id.ll_share);// 分享
        LinearLayout llsuggest = contentView.findViewById(R.id.ll_suggest);// 猜你想问

        // Type 1 stands for like and type 2, below, for dislike. The popup closes even when no
        // listener is set.
        llLikeLeft.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.clickLike(1,content);
            }
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        llDislikeRight.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.clickLike(2,content);
            }
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        llCopy.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.clickCopy(content);
            }
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Unlike copy and like, this and the two handlers below also pass the stored position.
        llGet.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.clickGetText(content,position);
            }
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        llShare.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.clickShare(content,position);
            }
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        llsuggest.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.clickSuggest(content,position);
            }
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    public void show(){
        // 添加遮罩
        addMask();

        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        // Despite its name, this holds a third of the screen height; on a 2400 px screen the
        // popup's top edge sits 800 px down.
        int navigationBarHeight = screenHeight/3;
        View rootView = activity.getWindow().getDecorView();

        popupWindow.showAtLocation(
                rootView,
                android.view.Gravity.TOP,// 顶部对齐
                0,
                navigationBarHeight
        );
    }

    public void dismiss() {
        // The check makes a repeat call do nothing once the popup has already closed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void addMask() {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // The mask goes into the activity's decor view while the popup has its own window, so the
        // mask dims the activity but not the popup. show must not run again before dismissal,
        // because maskView would already have a parent.
        decorView.addView(maskView, params);
    }

    private void removeMask() {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.removeView(maskView);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }
}
