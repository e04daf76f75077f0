/*
 * Runs a bottom-sheet panel for a voice wake-up assistant, with all state and behaviour held in
 * the Builder. CreateDialog inflates the layout, wires taps to an AIAwakenDialogListener and sizes
 * the sheet. It must run before ShowDialog, which shows the dialog it created. After that,
 * setConent, setVoiceMsg and setReset move the panel between its states by changing the message,
 * the image's visibility and animation, and the stop button. Each of them also records in stopType
 * which kind of stop a tap on that button reports.
 */
package net.miberen.catrepair.ui.dialog.ai;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import net.miberen.catrepair.R;

public class AIAwakenDialog {

    private AIAwakenDialog() {
    }

    /**
     * Static entry point with the same effect as calling the Builder constructor directly.
     */
    public static AIAwakenDialog.Builder NewBuilder(Context context) {
        return new AIAwakenDialog.Builder(context);
    }


    public static class Builder {
        private Context mContext;
        private BottomSheetDialog dialog;
        private AIAwakenDialogListener listener;
        /**
         * Starts empty so getVoiceMsg returns a string before any voice text arrives; setReset
         * empties it again.
         */
        private String voiceMsg = "";
        private ConstraintLayout cl_allbg;
        private ConstraintLayout cl_stop;
        private ImageView iv_packup;
        private ImageView iv_image;
        private TextView tv_stop;
        private TextView tv_msg;
        /**
         * Kept so that setAnim and setReset can cancel the running animation before replacing or
         * hiding it.
         */
        private AnimatorSet animSet;

        /**
         * setConent and setReset write 1 and setVoiceMsg writes 2. Only the cl_stop tap handler
         * reads it, and any other value makes that tap only tracked.
         */
        private int stopType = 1;   //1-终止，2-停止，默认1

        public Builder(Context context) {
            this.mContext = context;
        }

        public AIAwakenDialog build() {
            // Returns a new empty instance that holds no link to this Builder, so callers keep the
            // Builder to control the sheet.
            return new AIAwakenDialog();
        }

        public AIAwakenDialog.Builder CreateDialog() {
            dialog = new BottomSheetDialog(mContext, R.style.BottomSheetEdit);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Runs on every dismissal, whether from code or from the user, and reports
                    // clickClose whenever a listener is set.
                    if (listener != null) listener.clickClose();
                }
            });
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_ai_awaken, null);
            tv_stop = view.findViewById(R.id.tv_stop);
            tv_msg = view.findViewById(R.id.tv_msg);
            iv_packup = view.findViewById(R.id.iv_packup);
            cl_allbg = view.findViewById(R.id.cl_allbg);
            iv_image = view.findViewById(R.id.iv_image);
            cl_stop = view.findViewById(R.id.cl_stop);
            // With no listener set, the collapse tap is only tracked and the sheet stays open.
            iv_packup.setOnClickListener(v -> {
                if (listener != null) {
                    listener.clickClose();
                    dialog.dismiss();
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });

            cl_stop.setOnClickListener(v -> {
                if (listener != null) {
                    if (stopType == 1) {
                        listener.cliclStopListener();
                    } else if (stopType == 2) {
                        listener.clickStop();
                    }

                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            dialog.setContentView(view);

            // Clears the background of the Material bottom-sheet container so only the inflated
            // layout's own background is drawn; the container exists only after setContentView.
            dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
            // After setContentView the view's parent is the bottom-sheet frame, so this lookup
            // depends on the step above.
            BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
            // measure(0, 0) passes UNSPECIFIED specs, so the height is the layout's natural
            // height; using it as the peek height opens the sheet showing its whole content.
            view.measure(0, 0);
            int height = view.getMeasuredHeight();
            behavior.setPeekHeight(height);
            return this;
        }

        /**
         * Before CreateDialog the views are null and nothing changes. The stop button and stopType
         * are only updated when the image view exists.
         */
        public AIAwakenDialog.Builder setConent(String msg) {
            if (tv_msg != null)
                tv_msg.setText(msg);
            if (iv_image != null) {
                iv_image.setVisibility(View.VISIBLE);
                stopType = 1;
                setAnim(iv_image);

                if (cl_stop != null) {
                    cl_stop.setVisibility(View.VISIBLE);
                }
            }
            return this;
        }

        /**
         * Stores the text even before CreateDialog. Unlike setConent, it leaves the image and its
         * animation as they are.
         */
        public AIAwakenDialog.Builder setVoiceMsg(String msg) {
            this.voiceMsg = msg;
            if (tv_msg != null)
                tv_msg.setText(msg);
            if (cl_stop != null) {
                stopType = 2;
                cl_stop.setVisibility(View.VISIBLE);
            }
            return this;
        }

        /**
         * Returns the panel to idle: prompt text, image hidden but still taking space (INVISIBLE),
         * animation cancelled, stop button GONE and its space freed.
         */
        public AIAwakenDialog.Builder setReset() {
            voiceMsg = "";
            if (tv_msg != null)
                tv_msg.setText("请说“老猫，老猫”唤醒我～");
            if (iv_image != null) {
                iv_image.setVisibility(View.INVISIBLE);
                iv_image.setAnimation(null);
                // cancel leaves alpha, rotation and scale at their current values; setAnim
                // restarts from 1, 0 and 1 because each animator states its start value.
                if (animSet != null) animSet.cancel();
            }
            if (cl_stop != null) {
                stopType = 1;
                cl_stop.setVisibility(View.GONE);
            }
            return this;
        }

        public AIAwakenDialog.Builder SetListener(AIAwakenDialogListener _listener) {
            listener = _listener;
            return this;
        }

        public AIAwakenDialog.Builder ShowDialog() {
            dialog.show();
            return this;
        }

        public interface AIAwakenDialogListener {
            void clickClose();
            void clickStop();
            void cliclStopListener();
        }

        public Builder setListener(AIAwakenDialogListener listener) {
            this.listener = listener;
            return this;
        }


        public String getVoiceMsg() {
            return voiceMsg;
        }


        /**
         * Alpha and scale pulse on 2 s cycles while rotation makes a full turn every 10 s. A
         * repeat count of 1000 means 1001 runs, about 2002 s for alpha and 10010 s for rotation.
         * The set's LinearInterpolator applies to all four.
         */
        private void setAnim(ImageView view) {
            //透明度动画
            ObjectAnimator animAlpha = ObjectAnimator.
                    ofFloat(view, "alpha", 1.0f, 0.5f, 0.5f, 1f);
            animAlpha.setDuration(2000);//动画时间
            animAlpha.setRepeatCount(1000); //重复次数

            //旋转动画
            ObjectAnimator animRotation = ObjectAnimator.
                    ofFloat(view, "rotation", 0f, 360f);
            animRotation.setDuration(10000);//动画时间
            animRotation.setRepeatCount(1000); //重复次数

            //缩放
            ObjectAnimator animScaleX = ObjectAnimator.
                    ofFloat(view, "scaleX", 1, 0.7f, 1f);
            ObjectAnimator animScaleY = ObjectAnimator.
                    ofFloat(view, "scaleY", 1, 0.7f, 1f);
            animScaleX.setDuration(2000);//动画时间
            animScaleX.setRepeatCount(1000); //重复次数
            animScaleY.setDuration(2000);//动画时间
            animScaleY.setRepeatCount(1000); //重复次数
            // The centre pivot comes from measured size with integer division, so it depends on
            // the image having been measured; at 0 × 0 it would spin about the top-left corner.
            view.setPivotX(view.getMeasuredWidth() / 2);
            view.setPivotY(view.getMeasuredHeight() / 2);

            // Cancelling first stops repeated setConent calls from leaving two sets driving the
            // same properties.
            if (animSet != null) animSet.cancel();
            animSet = new AnimatorSet();
            animSet.setInterpolator(new LinearInterpolator());
            animSet.playTogether(animAlpha, animRotation, animScaleX, animScaleY);
            animSet.start();
        }

    }


}
