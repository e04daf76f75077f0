/*
 * Shows a bottom-sheet reply composer whose input, emoji and optional image picker live in a
 * NormalReplyRelativaLayout. The Builder creates the sheet through one of three CreateDialog
 * variants, pushes hint, text and permission settings into that input view, and receives its send
 * and re-upload events through the OnEmojiView callbacks. Sending calls OnBtnCommentClick and then
 * closes the sheet. Every close, by send or otherwise, hides the keyboard and hands the current
 * draft to OnBtnTempComment. Setters that reach the input view take effect only after a
 * CreateDialog call, and ShowDialog needs one too.
 */
package net.miberen.catrepair.ui.dialog.commentdialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.ImageUploadData;
import net.miberen.catrepair.emoji.EmojiRelativaLayout;
import net.miberen.catrepair.emoji.NormalReplyRelativaLayout;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.GlobalToast;

public class ReplyDialog {

    /**
     * Acts as the input view's callback target; it implements both OnEmojiView interfaces, but
     * each CreateDialog registers it only on the NormalReplyRelativaLayout.
     */
    public static class Builder implements EmojiRelativaLayout.OnEmojiView, NormalReplyRelativaLayout.OnEmojiView {
        private boolean cansendimg =true;
        private int cansendgrade= 0;
        /**
         * While true, send is refused with a busy toast; it is changed only through changesending.
         */
        private boolean cansending = false;
        private Context mContext;
        private SaltedFishBottomSheetDialog dialog;
        private NormalReplyRelativaLayout mEmoji;
        private ReplyDialogListener Listener;
        private EditText tv_content;
        private Button bt_comment;
        private String mHint="";
        private String mContent="";

        public Builder(Context context) {
            this.mContext = context;
        }

        public ReplyDialog build() {
            return new ReplyDialog();
        }

        /**
         * The three variants differ only in the flag passed to showimages: false here, the
         * caller's value in CreateDialog(boolean), and true in CreateImageDialog.
         */
        public Builder CreateDialog() {
            dialog = new SaltedFishBottomSheetDialog(mContext, R.style.BottomSheetEdit);
            View layout = LayoutInflater.from(mContext).inflate(R.layout.comment_dialog_layout, null);
            mEmoji = (NormalReplyRelativaLayout) layout.findViewById(R.id.normal_input);
            mEmoji.showimages(false);
            mEmoji.setOnEmojiView(this);
            tv_content = (EditText) layout.findViewById(R.id.dialog_comment_et);
            // setFilters replaces the field's whole filter array, so this emoji filter is the only
            // one on it.
            tv_content.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
            dialog.setContentView(layout);
            // Runs on every close, including after a send, and in that case it follows
            // OnBtnCommentClick; when a listener is set, the draft it passes comes from the input
            // view's getcontent rather than from tv_content.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {

                    hideKeyboard();
                    String txt = mEmoji.getcontent();
                    if (Listener != null) {
                        Listener.OnBtnTempComment(txt);
                    }
                }
            });
            return this;
        }

        public Builder CreateDialog(boolean showVoice) {
            dialog = new SaltedFishBottomSheetDialog(mContext, R.style.BottomSheetEdit);
            View layout = LayoutInflater.from(mContext).inflate(R.layout.comment_dialog_layout, null);
            mEmoji = (NormalReplyRelativaLayout) layout.findViewById(R.id.normal_input);
            mEmoji.showimages(showVoice);
            mEmoji.setOnEmojiView(this);
            tv_content = (EditText) layout.findViewById(R.id.dialog_comment_et);
            tv_content.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
            dialog.setContentView(layout);
            // Uses the same close handling as CreateDialog().
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {

                    hideKeyboard();
                    String txt = mEmoji.getcontent();
                    if (Listener != null) {
                        Listener.OnBtnTempComment(txt);
                    }
                }
            });
            return this;
        }

        public Builder CreateImageDialog() {
            dialog = new SaltedFishBottomSheetDialog(mContext, R.style.BottomSheetEdit);
            View layout = LayoutInflater.from(mContext).inflate(R.layout.comment_dialog_layout, null);
            mEmoji = (NormalReplyRelativaLayout) layout.findViewById(R.id.normal_input);
            mEmoji.showimages(true);
            mEmoji.setOnEmojiView(this);
            tv_content = (EditText) layout.findViewById(R.id.dialog_comment_et);
            tv_content.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
            dialog.setContentView(layout);
            // Uses the same close handling as CreateDialog().
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {

                    hideKeyboard();
                    String txt = mEmoji.getcontent();
                    if (Listener != null) {
                        Listener.OnBtnTempComment(txt);
                    }
                }
            });
            return this;
        }


        /**
         * Has no effect before CreateDialog; the list goes straight to the input view.
         */
        public void changeimgs(ArrayList<ImageUploadData> imglst){
            if (mEmoji!=null)
                mEmoji.setImageList(imglst);
        }

        /**
         * Returns false both when no dialog has been created and when it is hidden.
         */
        public boolean isShowing(){
            if (dialog!=null)
                return dialog.isShowing();
            return false;
        }
        public void selectPic(){
            if (mEmoji!=null)
                mEmoji.selectPic();
        }

        public void changesending(boolean changesending){

            this.cansending = changesending;

        }

        public Builder SetListener(ReplyDialogListener listener) {
            this.Listener = listener;
            return this;
        }

        public Builder SetHint(String content) {
            mHint = content;
            if (mEmoji != null) {
                mEmoji.SetHint(content);
            }
            return this;
        }

        /**
         * The value is stored and, once the input view exists, forwarded; no CreateDialog variant
         * reapplies it, so call this after CreateDialog.
         */
        public Builder setCansendimg(boolean cansendimg) {
            this.cansendimg = cansendimg;
            if (mEmoji != null) {
                mEmoji.cansendImages(this.cansendimg);
            }
            return this;
        }
        /**
         * Follows the same rule as setCansendimg: the grade reaches the input view only when this
         * is called after CreateDialog.
         */
        public Builder setCansendgrade(int cansendgrade) {
            this.cansendgrade = cansendgrade;
            if (mEmoji != null) {
                mEmoji.cansendGrade(cansendgrade);
            }
            return this;
        }

        /**
         * Empty text is not pushed to the input view, which keeps whatever it already holds.
         */
        public Builder SetText(String content) {
            mContent = content;
            if (mEmoji != null && !content.equals("")) {

               mEmoji.SetText(content);
            }
            return this;
        }

        public Builder ShowDialog() {
            dialog.show();
            if (dialog.getWindow() != null)
            {
                // ADJUST_RESIZE shrinks the window above the keyboard so the input stays in view,
                // and STATE_ALWAYS_VISIBLE requests the keyboard when the window gains focus.
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }


            if (mEmoji != null) {
                // The keyboard is requested only while the input view is visible.
                if (mEmoji.getVisibility()==View.VISIBLE) {
                    mEmoji.showKeyboard();
                }
            }
            return this;
        }


        /**
         * Send callback from the input view. While cansending is true the text is not delivered
         * and the sheet stays open; otherwise the listener gets the text, the keyboard is hidden,
         * and dismiss then fires the draft callback.
         */
        @Override
        public void setText(String text) {
            if (cansending){
                GlobalStatistics.showToast("网络繁忙，请稍后重试！");
                return;
            }

            if (Listener != null) {
                Listener.OnBtnCommentClick(text);
            }
            hideKeyboard();
            dialog.dismiss();
        }

        /**
         * Requires the listener to also implement ReplyImageDialogListener; any other non-null
         * listener makes this cast throw ClassCastException.
         */
        @Override
        public void reuploadimage(int index) {
            if (Listener != null) {
                ((ReplyImageDialogListener)Listener).OnBtnReUploadImage(index);
            }
        }


        /**
         * Hides the input method for the input view's window after clearing that view's focus, and
         * does nothing before CreateDialog because mEmoji is null then.
         */
        private void hideKeyboard() {
            InputMethodManager imm = (InputMethodManager) (mContext.getSystemService(Context.INPUT_METHOD_SERVICE));
            if (mEmoji != null) {
                mEmoji.cancelShowKeyboard();
                mEmoji.clearFocus();
                imm.hideSoftInputFromWindow(mEmoji.getWindowToken(),0);
            }
        }

        /**
         * Rejects a whole inserted chunk if any char in it is a surrogate half, as with characters
         * outside the Basic Multilingual Plane, or an OTHER_SYMBOL. Returning "" drops the chunk
         * and shows a toast, and returning null keeps it unchanged. For example, pasting 'a', 'b'
         * and then a two-char emoji finds a SURROGATE at index 2, so none of the four chars is
         * inserted.
         */
        private class EmojiExcludeFilter implements InputFilter {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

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

    private ReplyDialog() {
    }

    public static Builder NewBuilder(Context context) {
        return new Builder(context);
    }
}
