/*
 * Runs a hold-to-talk voice panel. A press starts recording through the CallBack, finger moves
 * restyle the cancel and to-text buttons according to the finger's position, and the release point
 * picks cancel, convert-to-text or send. The field type holds the current mode (1 send, 2 cancel,
 * 3 to text); onTouchEvent only starts recording or reacts to moves in mode 1, and resetView sets
 * it back to 1. onTouchEvent hit-tests the finger against view_left, view_right and iv_bottom.
 * responseTouchEvent handles events passed in from another view and splits the screen using
 * iv_bottom's top edge and half its width. After conversion, setVoiceResult swaps to an editable
 * result panel whose buttons report through the same CallBack.
 */
package net.miberen.catrepair.view.ai;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;

import net.miberen.catrepair.R;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.util.UIUtil;

public class AIVoiceView extends ConstraintLayout {
    private ImageView iv_cancel,iv_bottom,iv_logo,iv_cancelLogo,iv_textLogo, iv_loadingLogo;
    private TextView tv_changeTitle, tv_toast,et_result;
    private View inflate;
    private View view_left,view_right;
    private CallBack callBack;
    /**
     * Each callback that changes this field receives the new value as its type argument, so the
     * receiver and the view agree on the mode.
     */
    private int type = 1;//1.发送语音 2.取消语音 3.变成文字
    private ConstraintLayout cl_cancel, cl_text, iv_loading,cl_result;
    private ConstraintLayout cl_voice,cl_result_back,cl_result_former,cl_result_sure;
    /**
     * Kept so that drawables and dp conversions use the constructor's context.
     */
    private Context context;

    public AIVoiceView(Context context) {
        super(context);
        this.context = context;
        // Passing this as the root attaches the layout to this view, and inflate returns that
        // root, so the later lookups search this view's own children.
        inflate = inflate(getContext(), R.layout.view_ai_voice, this);
        initView();
    }

    public AIVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflate = inflate(getContext(), R.layout.view_ai_voice, this);
        initView();
    }

    private void initView() {
        iv_loading = inflate.findViewById(R.id.iv_loading);
        iv_cancel = inflate.findViewById(R.id.iv_cancel);
        cl_cancel = inflate.findViewById(R.id.cl_cancel);
        cl_text = inflate.findViewById(R.id.cl_text);
        tv_toast = inflate.findViewById(R.id.tv_toast);
        iv_bottom = inflate.findViewById(R.id.iv_bottom);
        iv_logo = inflate.findViewById(R.id.iv_logo);
        tv_changeTitle = inflate.findViewById(R.id.tv_changeTitle);
        view_left = inflate.findViewById(R.id.view_left);
        view_right = inflate.findViewById(R.id.view_right);
        et_result = inflate.findViewById(R.id.et_result);
        iv_cancelLogo = inflate.findViewById(R.id.iv_cancelLogo);
        iv_textLogo = inflate.findViewById(R.id.iv_textLogo);
        cl_result = inflate.findViewById(R.id.cl_result);
        cl_voice = inflate.findViewById(R.id.cl_voice);

        cl_result_back = inflate.findViewById(R.id.cl_result_back);
        cl_result_former = inflate.findViewById(R.id.cl_result_former);
        cl_result_sure = inflate.findViewById(R.id.cl_result_sure);
        iv_loadingLogo = inflate.findViewById(R.id.iv_loadingLogo);
        // Starts the looping loading GIF once. Glide ties the request to the context's lifecycle.
        Glide.with(context).asGif().load(R.mipmap.iv_ai_voiceloading).into(iv_loadingLogo);

        // The mode changes only when a callback is set. The tracking call runs either way.
        cl_cancel.setOnClickListener(v -> {
            if (callBack != null){
                type = 2;
                callBack.cancelRecord(2);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Must run after every lookup above, because resetView touches most of these fields.
        resetView();
    }

    /**
     * Returns true for every action, including ACTION_DOWN, so this view keeps receiving the rest
     * of the gesture.
     */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (callBack != null && type == 1) {
                    callBack.startRecord();
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (type == 1) {
                    moveAction(event);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (callBack != null) {
                    // stopRecord always runs first, whatever the mode, so recording has ended
                    // before any cancel, convert or send callback.
                    callBack.stopRecord();
                }
                if (type == 1) {
                    // Raw screen coordinates are used because judgeInView compares against
                    // on-screen rectangles. The three checks are independent, so a release outside
                    // all targets only stops recording and type stays 1.
                    if (judgeInView(view_left,event.getRawX(),event.getRawY())){
                        if (callBack != null) {
                            type = 2;
                            callBack.cancelRecord(2);
                        }
                    }
                    if (judgeInView(view_right,event.getRawX(),event.getRawY())){
                        if (callBack != null) {
                            type = 3;
                            callBack.getVoiceResult(3);
                        }
                    }
                    if (judgeInView(iv_bottom,event.getRawX(),event.getRawY())){
                        if (callBack != null) {
                            type = 1;
                            callBack.getVoiceResSend(1);
                        }
                    }
                }
                return true;
            // A cancelled gesture stops recording but reports no result and leaves type unchanged.
            case MotionEvent.ACTION_CANCEL:
                if (callBack != null) {
                    callBack.stopRecord();
                }
                return true;
        }
        return true;
    }

    /**
     * Entry point for events captured by another view. Unlike onTouchEvent it ignores type, and
     * actions other than down, move and up do nothing.
     */
    public void responseTouchEvent(MotionEvent event) {
        if(event == null){
            return;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (callBack != null) {
                    callBack.startRecord();
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                doMoveAction(event);
                break;
            }
            case MotionEvent.ACTION_UP:
                if (callBack != null) {
                    callBack.stopRecord();
                }
                // stopRecord precedes doUpAction, so recording has stopped before the outcome
                // callback fires.
                doUpAction(event);
                break;
        }
    }

    /**
     * Three highlight styles. Over view_left, the cancel button turns white with 20dp padding and
     * iv_cancel shows. Over view_right, the text button turns white with 18dp padding and
     * tv_changeTitle shows. Over iv_bottom, both buttons are default and tv_toast shows. Outside
     * all three, the last style stays.
     */
    public void moveAction(MotionEvent event){
        if (judgeInView(view_left,event.getRawX(),event.getRawY())){
            cl_cancel.setBackground(context.getDrawable(R.drawable.bg_ai_voice_btnwhite));
            int padding = UIUtil.dip2px(context,20);
            iv_cancelLogo.setPadding(padding,padding,padding,padding);
            cl_text.setBackground(context.getDrawable(R.drawable.bg_ai_voice_btn));
            int padding1 = UIUtil.dip2px(context,13);
            iv_textLogo.setPadding(padding1,padding1,padding1,padding1);
            tv_changeTitle.setVisibility(GONE);
            iv_loading.setVisibility(GONE);
            iv_cancel.setVisibility(VISIBLE);
            tv_toast.setVisibility(GONE);
        }
        if (judgeInView(view_right,event.getRawX(),event.getRawY())){
            cl_cancel.setBackground(context.getDrawable(R.drawable.bg_ai_voice_btn));
            int padding = UIUtil.dip2px(context,15);
            iv_cancelLogo.setPadding(padding,padding,padding,padding);
            cl_text.setBackground(context.getDrawable(R.drawable.bg_ai_voice_btnwhite));
            int padding1 = UIUtil.dip2px(context,18);
            iv_textLogo.setPadding(padding1,padding1,padding1,padding1);
            tv_changeTitle.setVisibility(VISIBLE);
            iv_loading.setVisibility(VISIBLE);
            iv_cancel.setVisibility(GONE);
            tv_toast.setVisibility(GONE);
        }
        if (judgeInView(iv_bottom,event.getRawX(),event.getRawY())){
            cl_cancel.setBackground(context.getDrawable(R.drawable.bg_ai_voice_btn));
            int padding = UIUtil.dip2px(context,15);
            iv_cancelLogo.setPadding(padding,padding,padding,padding);
            cl_text.setBackground(context.getDrawable(R.drawable.bg_ai_voice_btn));
            int padding1 = UIUtil.dip2px(context,13);
            iv_textLogo.setPadding(padding1,padding1,padding1,padding1);
            tv_changeTitle.setVisibility(GONE);
            iv_loading.setVisibility(VISIBLE);
            iv_cancel.setVisibility(GONE);
            tv_toast.setVisibility(VISIBLE);
        }

    }

    /**
     * Same three styles as moveAction, chosen by region instead of hit-testing, so every finger
     * position maps to one style. Example: if iv_bottom is 1080px wide and the finger is above its
     * top, X=400 gives the cancel style and X=700 the to-text style. At or below the top it gives
     * the send style.
     */
    public void doMoveAction(MotionEvent event) {
        if (event == null){
            return;
        }

        //手指在底部发送区域上方
        if (event.getRawY() < calcViewScreenLocation(iv_bottom).top) {
            //滑动到左边一半为 取消  反之为转为文字
            if (event.getRawX() < iv_bottom.getMeasuredWidth() / 2) {
                cl_cancel.setBackground(context.getDrawable(R.drawable.bg_ai_voice_btnwhite));
                int padding = UIUtil.dip2px(context,20);
                iv_cancelLogo.setPadding(padding,padding,padding,padding);
                cl_text.setBackground(context.getDrawable(R.drawable.bg_ai_voice_btn));
                int padding1 = UIUtil.dip2px(context,13);
                iv_textLogo.setPadding(padding1,padding1,padding1,padding1);
                tv_changeTitle.setVisibility(GONE);
                iv_loading.setVisibility(GONE);
                iv_cancel.setVisibility(VISIBLE);
                tv_toast.setVisibility(GONE);
            } else {
                cl_cancel.setBackground(context.getDrawable(R.drawable.bg_ai_voice_btn));
                int padding = UIUtil.dip2px(context,15);
                iv_cancelLogo.setPadding(padding,padding,padding,padding);
                cl_text.setBackground(context.getDrawable(R.drawable.bg_ai_voice_btnwhite));
                int padding1 = UIUtil.dip2px(context,18);
                iv_textLogo.setPadding(padding1,padding1,padding1,padding1);
                tv_changeTitle.setVisibility(VISIBLE);
                iv_loading.setVisibility(VISIBLE);
                iv_cancel.setVisibility(GONE);
                tv_toast.setVisibility(GONE);
            }
        } else {
            cl_cancel.setBackground(context.getDrawable(R.drawable.bg_ai_voice_btn));
            int padding = UIUtil.dip2px(context,15);
            iv_cancelLogo.setPadding(padding,padding,padding,padding);
            cl_text.setBackground(context.getDrawable(R.drawable.bg_ai_voice_btn));
            int padding1 = UIUtil.dip2px(context,13);
            iv_textLogo.setPadding(padding1,padding1,padding1,padding1);
            tv_changeTitle.setVisibility(GONE);
            iv_loading.setVisibility(VISIBLE);
            iv_cancel.setVisibility(GONE);
            tv_toast.setVisibility(VISIBLE);
        }
    }

    public void doUpAction(MotionEvent event) {
        if (event == null){
            return;
        }
        //手指在底部发送区域上方
        if (event.getRawY() < calcViewScreenLocation(iv_bottom).top) {
            // Uses the same thresholds as doMoveAction, so the outcome matches the style shown at
            // the last move for the same point.
            if (event.getRawX() < iv_bottom.getMeasuredWidth() / 2) {
                if (callBack != null) {
                    type = 2;
                    callBack.cancelRecord(2);
                }
            } else {
                if (callBack != null) {
                    type = 3;
                    callBack.getVoiceResult(3);
                }
            }
        } else {
            if (callBack != null) {
                type = 1;
                callBack.getVoiceResSend(1);
            }
        }
    }

    /**
     * Restores mode 1 and the voice panel. Icon paddings and tv_toast visibility keep whatever a
     * move last set.
     */
    public void resetView(){
        type = 1;
        //状态更改为初始装填
        iv_loading.setVisibility(VISIBLE);
        cl_cancel.setBackground(context.getDrawable(R.drawable.bg_ai_voice_btn));
        cl_text.setBackground(context.getDrawable(R.drawable.bg_ai_voice_btn));
        tv_changeTitle.setVisibility(GONE);

        iv_cancel.setVisibility(GONE);

        cl_result.setVisibility(GONE);
        cl_voice.setVisibility(VISIBLE);
    }

    /**
     * Each call replaces all three listeners, so the lambdas capture the latest result string.
     */
    public void setVoiceResult(String result){
        cl_voice.setVisibility(GONE);
        cl_result.setVisibility(VISIBLE);
        et_result.setText(result);
        // Back returns to the voice panel and reports dismiss with mode 2.
        cl_result_back.setOnClickListener(v -> {
            cl_voice.setVisibility(VISIBLE);
            cl_result.setVisibility(GONE);
            if (callBack != null) {
                type = 2;
                callBack.dismiss(2);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Sends the unedited converted text, ignoring any edits in et_result.
        cl_result_former.setOnClickListener(v -> {
            if (callBack != null) {
                type = 1;
                callBack.sendFormerRecord(1,result);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Sends the possibly edited text. Empty input shows a toast and sends nothing, and type is
        // not changed on either path.
        cl_result_sure.setOnClickListener(v -> {
            String sendText = et_result.getText().toString();
            if (sendText == null || "".equals(sendText)){
                GlobalToast.showToastShort("请先输入内容");
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (callBack != null) {
                callBack.sendRecord(sendText);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    /**
     * 判断事件是否发生在某个view的范围内
     *
     * @param v view视图
     * @param x 事件在屏幕上的x坐标
     * @param y 事件在屏幕上的y坐标
     * @return true or false
     */
    public boolean judgeInView(View v, float x, float y) {
        // RectF.contains includes the left and top edges but excludes the right and bottom. It
        // returns false for a zero-width or zero-height view.
        RectF rect = calcViewScreenLocation(v);
        return rect.contains(x, y);
    }

    /**
     * Uses the laid-out size, so the view must have been laid out. Example: screen position (100,
     * 1500) with size 200x80 gives RectF(100, 1500, 300, 1580).
     */
    public static RectF calcViewScreenLocation(View view) {
        int[] location = new int[2];
        // 获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
        view.getLocationOnScreen(location);
        return new RectF(location[0], location[1], location[0]
                + view.getWidth(), location[1] + view.getHeight());
    }

    /**
     * Until this is set, touches only restyle the buttons; every callback and mode change is
     * skipped.
     */
    public void setCallBack(CallBack callBack1){
        callBack = callBack1;
    }

    public interface CallBack{
        void dismiss(int type);//关闭页面

        void startRecord();//开始录音

        void stopRecord();//停止录音

        void cancelRecord(int type);//停止录音并删除

        void getVoiceResult(int type);//转化为文字

        void getVoiceResSend(int type);//发送录音

        void sendFormerRecord(int type,String text);//发送文字2

        void sendRecord(String text);//发送文字
    }

}
