/*
 * Builds and shows a full-screen privacy consent popup: the constructor inflates the layout, fills
 * a scrollable description and a line of tappable policy links, and wires the agree and disagree
 * buttons to this object. Each link opens NewHtmlWebActivity with a URL from UtilURL, a title and
 * isredirect set to 3. showAsDropDown must be called after construction to put the window on
 * screen. A button tap reports 1 or 0 to the caller's listener and then dismisses the window.
 */
package net.miberen.catrepair.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import net.miberen.catrepair.R;
import net.miberen.catrepair.ui.activity.NewHtmlWebActivity;
import net.miberen.catrepair.util.UtilURL;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class Private_popWindow implements  PopupWindow.OnDismissListener,View.OnClickListener{
    /**
     * Receives the consent result; onClick dereferences it without a check, so it must be non-null
     * by the time either button is tapped.
     */
    private OnItemClickListener listener;
    private PopupWindow popupWindow;
    private View mainView;
    private TextView tv_private_protocol;
    /**
     * Used to inflate the layout and as the target of startActivity in every link handler.
     */
    private Context context;
    private TextView tv_agree;
    private TextView tv_disagree;
    private TextView tv_desc;


    public Private_popWindow(OnItemClickListener listener,Context context){
        this.listener=listener;
        this.context=context;

        mainView= LayoutInflater.from(context).inflate(R.layout.private_popwindow,null);
        tv_private_protocol=mainView.findViewById(R.id.private_protocol);
        tv_desc=mainView.findViewById(R.id.tv_desc);
        tv_desc.setText(context.getResources().getString(R.string.private_item));
        // Caps the description height at 260dp converted to pixels; with the scrolling movement
        // method on the next line, text beyond that height scrolls inside the TextView instead of
        // growing it.
        tv_desc.setMaxHeight(UIUtil.dip2px(context,260));
        tv_desc.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_private_protocol.setText(getClickableSpan());
        // Without LinkMovementMethod the ClickableSpans would be drawn, but taps on them would
        // never reach their onClick.
        tv_private_protocol.setMovementMethod(LinkMovementMethod.getInstance());
        tv_agree=mainView.findViewById(R.id.agree);
        tv_agree.setOnClickListener(this);
        tv_disagree=mainView.findViewById(R.id.disagree);
        tv_disagree.setOnClickListener(this);
        // The window is sized MATCH_PARENT in both directions, so placement of the visible dialog
        // comes from the inflated layout itself.
        popupWindow=new PopupWindow(mainView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOnDismissListener(this);
    }


    /**
     * Attaches a ClickableSpan and a blue ForegroundColorSpan to each of four hard-coded,
     * half-open character ranges of content: 10..16 covers 《隐私政策》 including its brackets, 17..23
     * 《用户协议》, 26..34 个人信息收集清单 and 35..43 第三方SDK列表. Any edit to the sentence must move these
     * offsets with it.
     */
    private   SpannableString getClickableSpan(){
        final String content="您可以点击阅读完整的《隐私政策》和《用户协议》，以及个人信息收集清单和第三方SDK列表。";
        SpannableString  spannableString=new SpannableString(content);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent=new Intent(context, NewHtmlWebActivity.class);
                // Every link sends the same extras: the page URL under redirecturl, a display
                // title, and isredirect fixed at 3.
                intent.putExtra("redirecturl", UtilURL.API_AGREEMENT_YINSI);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("isredirect",3);
                context.startActivity(intent);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        },10,16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0078ff")),10,16,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent=new Intent(context, NewHtmlWebActivity.class);
                intent.putExtra("redirecturl", UtilURL.API_AGREEMENT_USER);
                intent.putExtra("title", "用户协议");
                intent.putExtra("isredirect",3);
                context.startActivity(intent);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        },17,23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0078ff")),17,23,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent=new Intent(context, NewHtmlWebActivity.class);
                intent.putExtra("redirecturl", UtilURL.API_AGREEMENT_PERSONALLIST);
                intent.putExtra("isredirect",3);
                intent.putExtra("title", "个人信息收集清单");
                context.startActivity(intent);

            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        },26,34,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0078ff")),26,34,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The target class is set with setClass instead of the constructor, which yields
                // the same explicit Intent as the other links.
                Intent intent=new Intent();
                intent.putExtra("redirecturl", UtilURL.API_AGREEMENT_SDK);
                intent.putExtra("isredirect",3);
                intent.putExtra("title", "第三方sdk");
                intent.setClass(context,NewHtmlWebActivity.class);
                context.startActivity(intent);

            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        },35,43,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0078ff")),35,43,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;

    }

    /**
     *
     * @param anchorView  popwindow锚点view
     * @param contentView popwindow内容view
     * @return  popwindow x,y坐标位置
     */
    private int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        final int anchorWidth = anchorView.getWidth();

        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);

        final int screenHeight = dm.heightPixels;
        final int screenWidth = dm.widthPixels;
        // 计算contentView的高宽
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final int contentHeight = contentView.getMeasuredHeight();
        final int contentWidth = contentView.getMeasuredWidth();



        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < contentHeight);

        if (isNeedShowUp) {
            windowPos[0] = screenWidth -contentWidth ;
            windowPos[1] = anchorLoc[1] - contentHeight;
        } else {
            windowPos[0] = screenWidth -contentWidth -UIUtil.dip2px(context,15)+ anchorWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight ;

        }
        return windowPos;
    }


    /**
     * Despite the name, anchor only supplies the window to attach to: TOP | CENTER_HORIZONTAL
     * gravity with zero offsets and MATCH_PARENT size puts the popup at the window's top edge, not
     * below the anchor. Focus and outside touch are set on every call before showing.
     */
    public void showAsDropDown(
                               final View anchor ) {

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置PopupWindow可获得焦点
        popupWindow.setFocusable(true);
        // 设置PopupWindow外部可点击
        popupWindow.setOutsideTouchable(true);
        // API 24 上不调用 update
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N) {
            popupWindow.update();
        }
        // 显示PopupWindow
        popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);

    }


    @Override
    public void onDismiss() {

    }

    /**
     * The listener hears the choice before dismiss runs, so its callback executes while the popup
     * is still showing; the analytics call after the switch runs for any view passed in.
     */
    @Override
    public void onClick(View v) {
    switch (v.getId()){
        case R.id.agree:
            listener.OnClick(1);
            popupWindow.dismiss();
            break;
        case R.id.disagree:
            listener.OnClick(0);
            popupWindow.dismiss();
            break;
    }
    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }

    public class NoUnderlineSpan extends UnderlineSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

   /**
    * Consent callback: state is 1 when agree is tapped and 0 when disagree is tapped.
    */
   public interface  OnItemClickListener{
        void OnClick(int state);

    }
}
