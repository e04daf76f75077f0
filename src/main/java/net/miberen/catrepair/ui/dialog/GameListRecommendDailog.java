/*
 * Builds an input dialog for writing a recommendation text for a game collection. A Builder
 * collects a hint, a starting text and a ReplyDialogListener. CreateDialog inflates the layout
 * into a GameRecommendDailog and wires it, and ShowDialog shows it. Confirm passes non-empty text
 * to OnBtnCommentClick, and every dismissal hands the field's current text to OnBtnTempComment. An
 * input filter rejects surrogate and symbol characters as they are entered.
 */
package net.miberen.catrepair.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import net.miberen.catrepair.R;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.ui.dialog.commentdialog.ReplyDialogListener;

/**
 *  游戏合集推荐弹框
 */
public class GameListRecommendDailog {

    private GameListRecommendDailog() {
    }

    public static Builder NewBuilder(Context mContext) {
        return new Builder(mContext);
    }

    public static class Builder {
        private Context mContext;
        private EditText tv_content;
        private TextView tv_cancel;
        private TextView tv_confirm;
        private Dialog dialog;
        private String mHint = "";
        private String mContent = "";
        private boolean cansendimg = true;
        private int cansendgrade = 0;
        private ReplyDialogListener Listener;
        private boolean cansending = false;

        public Builder(Context mContext) {
            this.mContext = mContext;
        }

        public GameListRecommendDailog build() {
            return new GameListRecommendDailog();
        }

        /**
         * Reads mHint and mContent when it runs, so SetHint and SetText only take effect if called
         * before it. ShowDialog must come after it, because dialog is null until then.
         */
        public Builder CreateDialog() {
            dialog = new GameRecommendDailog(mContext, R.style.MyDialog);
            LayoutInflater factory = LayoutInflater.from(mContext);
            View view = factory.inflate(R.layout.dialog_gamelist_recommend, null);
            tv_content = (EditText) view.findViewById(R.id.et_input);
            tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
            tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
            InputFilter emojiExcludeFilter = new EmojiExcludeFilter();
            tv_content.setFilters(new InputFilter[]{emojiExcludeFilter});
            tv_content.setFocusable(true);
            tv_content.requestFocus();

            if (mHint != null && !"".equals(mHint)) tv_content.setHint(mHint);
            // Putting the cursor after the preset text, for example at 5 for "hello", lets typing
            // continue from its end.
            if (mContent != null && !"".equals(mContent)) {
                tv_content.setText(mContent);
                tv_content.setSelection(tv_content.getText().length());
            }
            // The soft keyboard is requested 300 ms later rather than at once, because right after
            // inflation the field is not yet in a shown window.
            tv_content.postDelayed(new Runnable() {
                public void run() {
                    InputMethodManager imm = (InputMethodManager) tv_content.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(tv_content, 0);
                }
            }, 300);

            dialog.setContentView(view);

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String mContent = tv_content.getText().toString();
                    // Empty input keeps the dialog open and only shows a toast; the listener is
                    // not called.
                    if (mContent == null || "".equals(mContent)) {
                        GlobalToast.showToastShort("请输入推荐语");
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (Listener != null)
                        Listener.OnBtnCommentClick(mContent);
                    // Dismissing after OnBtnCommentClick also fires the dismiss listener, so a
                    // confirmed text is reported twice: first as the comment, then through
                    // OnBtnTempComment.
                    dialog.dismiss();
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // Runs on every dismissal, whether from either button or any other way the dialog
            // closes. It passes on whatever the field holds, which may be empty.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    String content = tv_content.getText().toString();
                    if (Listener != null)
                        Listener.OnBtnTempComment(content);
                }
            });
            return this;
        }

        public void changesending(boolean sending) {
            cansending = sending;
        }

        public Builder SetListener(ReplyDialogListener listener) {
            Listener = listener;

            return this;
        }

        public Builder SetHint(String hint) {
            mHint = hint;
            return this;
        }

        public Builder setCansendimg(boolean value) {
            cansendimg = value;
            return this;
        }

        public Builder setCansendgrade(int value) {
            cansendgrade = value;
            return this;
        }

        public Builder SetText(String text) {
            mContent = text;

            return this;
        }

        public Builder ShowDialog() {
            dialog.show();

            return this;
        }

        /**
         * Rejects the whole inserted chunk if any char in it is a surrogate (half of a character
         * outside the Basic Multilingual Plane, where most emoji lie) or an other-symbol character
         * such as ©. Returning "" drops the insertion, and null keeps it as entered. For example,
         * pasting "ab😀" is dropped entirely, "ab" included.
         */
        private class EmojiExcludeFilter implements InputFilter {


            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                for (int index = start; index < end; index++) {

                    int type = Character.getType(source.charAt(index));

                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        GlobalToast.showToast("请输入字符");
                        return "";
                    }
                }

                return null;
            }
        }
    }
}
