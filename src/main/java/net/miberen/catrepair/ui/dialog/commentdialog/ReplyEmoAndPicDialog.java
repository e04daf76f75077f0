/*
 * Builds and drives a bottom-sheet reply dialog whose emoji view handles text, emoji and image
 * picking. Callers chain NewBuilder, CreateImageDialog, any setters, then ShowDialog. The setters
 * forward to the emoji view only once CreateImageDialog has created it. The emoji view calls back
 * into setText to submit and reuploadimage to retry an image, and the builder relays both to the
 * ReplyDialogListener. Every dismissal hides the keyboard and passes the current content to
 * OnBtnTempComment, so an unsent draft can be kept by the listener.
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
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.GlobalToast;

public class ReplyEmoAndPicDialog {

    private ReplyEmoAndPicDialog(){}

    public static Builder NewBuilder(Context context){return new Builder(context);}

    /**
     * Acts as the emoji view's callback target, so submit and re-upload events from the view
     * arrive in setText and reuploadimage below.
     */
    public static class Builder implements EmojiRelativaLayout.OnEmojiView {
        private Context mContext;
        private ReplyDialogListener Listener;
        private String mHint="",mContent="";
        private EmojiRelativaLayout mEmoji;
        private EditText tv_content;
        private Button bt_comment;
        private SaltedFishBottomSheetDialog dialog;

        /**
         * The three flags below are forwarded to the emoji view by their setters; cansending, when
         * true, makes setText refuse to submit.
         */
        private boolean cansendimg=true;
        private int cansendgrade=0;
        private boolean cansending=false;
        public Builder(Context context){
            mContext=context;
        }

        public Builder build(){
            return this;
        }
        /**
         * Must run before ShowDialog, which calls dialog.show() without a null check; selectPic
         * and changeimgs do nothing until it has run.
         */
        public Builder CreateImageDialog(){
            dialog = new SaltedFishBottomSheetDialog(mContext, R.style.BottomSheetEdit);
            View view2 = LayoutInflater.from(mContext).inflate(R.layout.comment_dialog_layout_emo, null);
            mEmoji=view2.findViewById(R.id.emojiView);
            mEmoji.setVisibility(View.VISIBLE);
            mEmoji.showimages(true);
            mEmoji.setOnEmojiView(this);
            tv_content=view2.findViewById(R.id.dialog_comment_et);

            // The filter is attached to the dialog_comment_et field only; text that reaches
            // setText comes from the emoji view.
            tv_content.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
            dialog.setContentView(view2);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    hideKeyboard();

                }
            });
            // Runs on every dismissal, including the one in setText after a send, so
            // OnBtnTempComment follows OnBtnCommentClick there.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    hideKeyboard();
                    String content=mEmoji.getcontent();
                    if(Listener!=null){
                        Listener.OnBtnTempComment(content);
                    }
                }
            });
            return this;
        }

        public void changeimgs(ArrayList<ImageUploadData>lists){
            if(mEmoji!=null){
                mEmoji.setImageList(lists);
            }
        }

        public boolean isShowing(){
            if(dialog!=null)return dialog.isShowing();
            else return false;
        }

        public void selectPic(){
            if(mEmoji!=null){
                mEmoji.selectPic();
            }
        }

        /**
         * Pass true while a send is in flight so a second submit shows a busy toast instead of
         * reaching the listener.
         */
        public void changesending(boolean cansend){
            cansending=cansend;
        }

        public Builder SetListener(ReplyDialogListener l){
            Listener=l;
            return this;
        }
        public Builder SetHint(String hint){
            mHint=hint;
            if(mEmoji!=null){
                mEmoji.SetHint(mHint);
            }
            return this;
        }
        public Builder setCansendimg(boolean sendimg){
            cansendimg=sendimg;
            if(mEmoji!=null){
                mEmoji.cansendImages(sendimg);
            }
            return this;
        }
        public Builder setCansendgrade(int grade){
            cansendgrade=grade;
            if(mEmoji!=null){
                mEmoji.cansendGrade(grade);
            }
            return this;
        }
        /**
         * txt must not be null because equals is called on it; an empty string is stored but not
         * pushed, leaving the view's text as it was.
         */
        public Builder SetText(String txt){
            mContent=txt;
            if(mEmoji!=null&&!txt.equals("")){
                mEmoji.SetText(txt);
            }
            return this;
        }


        public Builder ShowDialog(){
            dialog.show();
            if(dialog.getWindow()!=null){
                // ALWAYS_VISIBLE opens the keyboard with the sheet, and ADJUST_RESIZE shrinks the
                // window so the input stays above the keyboard.
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
            if(mEmoji!=null){
                if(mEmoji.getVisibility()==View.VISIBLE)mEmoji.showKeyboard();
            }
            return this;
        }

        private class EmojiExcludeFilter implements InputFilter {
            // Rejects input containing surrogate characters or other symbols (emoji)
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Character.getType gives the Unicode category of each inserted char, not a code
                // point, so one half of a surrogate pair is enough to match.
                for (int index = start; index < end; index++) {
                    int codePoint = Character.getType(source.charAt(index));
                    if (codePoint == Character.SURROGATE || codePoint==Character.OTHER_SYMBOL) {
                        GlobalToast.showToast("请输入字符");
                        // Returning an empty string drops the whole inserted chunk: pasting "ab"
                        // followed by an emoji inserts nothing, not just "ab".
                        return "";
                    }
                }
                // Null tells the framework to keep the input unchanged.
                return null;
            }
        }
        /**
         * Called by the emoji view with the text to send; while cansending is true it only shows a
         * toast and the dialog stays open.
         */
        @Override
        public void setText(String v) {
            if(cansending)GlobalStatistics.showToast("网络繁忙，请稍后重试！");
            else {
                if (Listener != null) Listener.OnBtnCommentClick(v);
                hideKeyboard();
                dialog.dismiss();
            }
        }

        @Override
        public void reuploadimage(int index) {
            // The listener must implement ReplyImageDialogListener whenever the emoji view can
            // request a re-upload, or this cast throws ClassCastException.
            if(Listener!=null)((ReplyImageDialogListener)Listener).OnBtnReUploadImage(index);
        }
        /**
         * Hides the keyboard through both the emoji view's window token and the dialog's decor
         * view token, covering whichever view holds input focus.
         */
        private void hideKeyboard() {
            InputMethodManager inputMethodManager=(InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (mEmoji != null) {
                mEmoji.cancelShowKeyboard();
                mEmoji.clearFocus();
                inputMethodManager.hideSoftInputFromWindow(mEmoji.getWindowToken(), 0);
            }
            if(dialog!=null){
                if(dialog.getWindow()!=null) {
                    inputMethodManager.hideSoftInputFromWindow(dialog.getWindow().getDecorView().getWindowToken(), 0);
                }
            }

        }
    }
}
