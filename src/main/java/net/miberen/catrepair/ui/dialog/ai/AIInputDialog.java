/*
 * Shows a text-entry bottom sheet for the assistant. CreateDialog builds the views, blocks emoji
 * input, focuses the field and asks for the soft keyboard, then wires the logo, microphone and
 * send actions. Each action, when a listener is set, calls the listener and then dismisses the
 * sheet. Every dismissal also reports clickDismiss, so a send reaches the listener as clickSend
 * followed by clickDismiss. The isinit flag, set by a layout listener, stops the keyboard
 * requests.
 */
package net.miberen.catrepair.ui.dialog.ai;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import net.miberen.catrepair.R;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.ui.dialog.commentdialog.SaltedFishBottomSheetDialog;

public class AIInputDialog {

    private AIInputDialog() {
    }

    public static AIInputDialog.Builder NewBuilder(Context context) {
        return new AIInputDialog.Builder(context);
    }

    public static class Builder {
        private Context mContext;
        private SaltedFishBottomSheetDialog dialog;
        private AIInputDialog.Builder.ClickListener clickListener;
        private EditText tv_content;
        private TextView tv_send;
        private ConstraintLayout cl_layout;
        private ImageView iv_microphone;
        private ImageView iv_inputLogo;

        private String mHint = "";
        private String mContent = "";
        private boolean cansendimg = true;
        private int cansendgrade = 0;
        private boolean cansending = false;

        /**
         * Becomes true once cl_layout reports a layout change whose bottom stayed level or moved
         * up; it is never reset in this Builder.
         */
        private boolean isinit = false;

        public Builder(Context context) {
            this.mContext = context;
        }

        public AIInputDialog build() {
            return new AIInputDialog();
        }

        public AIInputDialog.Builder CreateDialog() {
            dialog = new SaltedFishBottomSheetDialog(mContext, R.style.BottomSheetEdit);
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_ai_input, null);
            cl_layout = view.findViewById(R.id.cl_layout);
            tv_content = view.findViewById(R.id.ed_input);
                     /*检测禁止输入emoji指定字段 start*/
            tv_content.setFilters(new InputFilter[]{new AIInputDialog.Builder.EmojiExcludeFilter()});
                   /*检测禁止输入emoji指定字段 end*/

            tv_content.requestFocus();
            iv_inputLogo = view.findViewById(R.id.iv_inputLogo);
            iv_microphone = view.findViewById(R.id.iv_microphone);
            tv_send = view.findViewById(R.id.tv_send);
            tv_content.setFocusable(true);
            tv_content.requestFocus();
            //将键盘出现事件放入ui线程里，避免键盘使用异常，键盘顶在页面上面
            tv_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // This check runs on every layout pass and the listener is never removed.
                    // Until isinit turns true, each pass queues another keyboard request 100 ms
                    // later.
                    if (!isinit && tv_content.isFocusable()) {
                        final InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        tv_content.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                imm.showSoftInput(tv_content, 0);
                            }
                        }, 100);
                    }

                }
            });
            iv_inputLogo.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.clickChangeType();
                    dialog.dismiss();
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);

            });
            iv_microphone.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.clickVoice();
                    dialog.dismiss();
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);

            });

            tv_send.setOnClickListener(v -> {
                String content = tv_content.getText().toString();
                // Only an empty field is refused; text of just spaces, for example "  ", is still
                // sent.
                if (content == null || "".equals(content)) {
                    GlobalToast.showToastShort("请先输入内容");
                } else if (clickListener != null) {

                    // Send happens before dismiss, so clickSend always comes before the
                    // clickDismiss from the dismiss listener.
                    clickListener.clickSend(content);
                    dialog.dismiss();
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);

            });

            tv_content.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }

            });



            cl_layout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Requires two non-zero bottoms with the new one not lower. For example, old
                    // 1800 and new 1100, when the keyboard pushes the layout up, gives 700, and so
                    // does no change, which gives 0. Either sets isinit.
                    if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) >= 0) {
                        isinit = true;
                    }

                }
            });


            dialog.setContentView(view);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (clickListener != null) clickListener.clickDismiss();
                }
            });
            return this;
        }


        public interface ClickListener {

            void clickSend(String msg);

            void clickChangeType();

            void clickVoice();

            void clickDismiss();

        }

        public void changesending(boolean sending) {
            cansending = sending;
        }

        public AIInputDialog.Builder SetHint(String hint) {
            mHint = hint;
            // Before CreateDialog the field is null, so the hint is only stored in mHint.
            if (tv_content != null) tv_content.setHint(mHint);
            return this;
        }

        public AIInputDialog.Builder SetText(String text) {
            mContent = text;


            return this;
        }

        public AIInputDialog.Builder ShowDialog() {
            dialog.show();
            return this;
        }

        public AIInputDialog.Builder setClickListener(AIInputDialog.Builder.ClickListener listener) {
            this.clickListener = listener;
            return this;
        }




        /*一个过滤emoji指定字段的InputFilter */
        private class EmojiExcludeFilter implements InputFilter {
            /**
             * source     新输入的字符串
             * start      新输入的字符串起始下标，一般为0
             * end        新输入的字符串终点下标（不含），一般为source长度
             * dest       输入之前文本框内容
             * dstart     被替换区间在原内容中的起始坐标
             * dend       被替换区间在原内容中的终点坐标
             */
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Checks only the inserted range. If any character is rejected, the whole
                // insertion is dropped, so "ab😀" inserts nothing.
                for (int i = start; i < end; i++) {

                    int type = Character.getType(source.charAt(i));
                    //代理项字符和其他符号视为emoji，拒绝输入
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        GlobalToast.showToast("请输入字符");
                        // Returning "" replaces the inserted text with nothing; returning null
                        // below keeps it unchanged.
                        return "";
                    }
                }
                return null;
            }
        }
    }

}
