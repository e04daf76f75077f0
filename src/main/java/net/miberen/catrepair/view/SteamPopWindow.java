/*
 * A centered popup that shows a loading GIF with progress text while items are being claimed, then
 * switches to a result view with an OK button. The caller opens it with showAsDropDown, updates it
 * with updatestatus, and receives close and OK events through OnItemClickListener, which must be
 * set before the popup can be dismissed. refreshView only forwards a status and price to the
 * Handler supplied by the caller and does not touch the views.
 */
package net.miberen.catrepair.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;

import net.miberen.catrepair.R;

public class SteamPopWindow implements PopupWindow.OnDismissListener,View.OnClickListener {

    private PopupWindow popupWindow;
    private OnItemClickListener listener;
    private View view;
    private TextView text_loading,text_title,text_return,text_info,text_ok;
    private final Context mcontext;
    /**
     * Caller-owned Handler; only refreshView posts to it, and whatever handles the message decides
     * what happens next.
     */
    private Handler myHandler;
    ImageView imggif;
    /**
     * Tracks visibility by hand: set in showAsDropDown and cleared in onDismiss.
     */
    private boolean isshow=false;

    public SteamPopWindow(Context context, Handler mHandler) {
        myHandler=mHandler;
        mcontext = context;
        view = LayoutInflater.from(context).inflate(R.layout.adapter_steampopwindow, null);
        text_loading = view.findViewById(R.id.text_loading);
        text_title=view.findViewById(R.id.text_title);
        text_return=view.findViewById(R.id.text_return);
        text_info=view.findViewById(R.id.text_info);
        text_ok=view.findViewById(R.id.text_ok);
        text_ok.setOnClickListener(this);
        imggif= view.findViewById(R.id.img_loading);
        // Plays the loading animation as a GIF through Glide into the image view.
        Glide.with(context).asGif().load(R.mipmap.autorecvgame_loading).into(imggif);

        // Full width, content height; the transparent background keeps the layout's own drawing
        // visible.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popWindow_anim_style);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(this);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss() {
        // Calls the listener without a null check, so setOnItemClickListener must be called before
        // the popup is dismissed.
        listener.onClosePopwindow();
        isshow=false;
    }

    public interface OnItemClickListener {
        void onClosePopwindow();

        void onClickRestartPop();

        void onClickOKPop();
    }

    public void refreshView(int sgoodsstatus,String zkprice){
        Message msg=new Message();
        Bundle bundle=new Bundle();
        bundle.putInt("sgoodsstatus", sgoodsstatus);
        // The old price is always sent empty; only the status and discounted price come from the
        // arguments.
        bundle.putString("oldprice", "");
        bundle.putString("zkprice", zkprice);
        msg.setData(bundle);
        myHandler.sendMessage(msg);
    }

    public void showAsDropDown(View parent,int currentnum,int sumnum) {
        isshow=true;
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not focusable and not closed by outside touches, so it stays up until dissmiss is called
        // or OK is tapped.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        // update() is skipped only on API 24 and runs on every other version.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N) {
            popupWindow.update();
        }
        // A currentnum of -1 shows the wishlist-joining text; any other value shows claiming
        // progress, e.g. 2 and 5 give "(2/5)".
        if(currentnum==-1){
            text_loading.setText("正在加入愿望单，请稍候...");
        }else{
            String s="正在领取("+currentnum+"/"+sumnum+")，请稍候...";
            text_loading.setText(s);
        }
        // Despite the method name, the popup is centered in the parent's window rather than
        // anchored below the view.
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public boolean isShowing(){
        return isshow;
    }

    public void dissmiss(){
        popupWindow.dismiss();
    }

    /**
     * Step 1 refreshes the progress text; step 2 hides the spinner and text and shows the title,
     * result and OK button; other steps do nothing.
     */
    public void updatestatus(int step,int currentnum,int sumnum,String returntitle,String returnmsg){
        switch(step){
            //领取中
            case 1:
                String s="正在领取("+currentnum+"/"+sumnum+")，请稍候...";
                text_loading.setText(s);
                break;
            //领取完毕
            case 2:
                text_loading.setVisibility(View.GONE);
                imggif.setVisibility(View.GONE);
                text_title.setVisibility(View.VISIBLE);
                text_return.setVisibility(View.VISIBLE);
                text_info.setVisibility(View.VISIBLE);
                text_ok.setVisibility(View.VISIBLE);
                text_return.setText(returntitle);
                text_info.setText(returnmsg);
                break;
            default:
                break;
        }

    }

    @Override
    public void onClick(View view) {

        // OK notifies the listener and then dismisses, which also triggers onClosePopwindow
        // through onDismiss.
        if(view.getId()==R.id.text_ok){
                listener.onClickOKPop();
                dissmiss();
        }
        // Every click is reported to ThinkingData analytics, whichever view it came from.
        ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
    }
}
