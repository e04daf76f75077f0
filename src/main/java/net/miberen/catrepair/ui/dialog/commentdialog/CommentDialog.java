/*
 * Shows a bottom-sheet action menu for a comment with reply, copy, report and cancel entries. The
 * Builder inflates the menu in CreateDialog, keeps the comment text given by SetHfContent, and
 * forwards reply and report taps to a CommentDialogListener. Copy is handled here by putting the
 * text on the system clipboard. Every entry closes the sheet after its action. CreateDialog must
 * run before ShowDialog, and SetHfContent must run after CreateDialog for the text to appear in
 * the header view.
 */
package net.miberen.catrepair.ui.dialog.commentdialog;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import net.miberen.catrepair.R;
import net.miberen.catrepair.tool.GlobalToast;

public class CommentDialog {

    public static class Builder{
        private Context mContext;
        private BottomSheetDialog dialog;
        /**
         * Holds the text that copy puts on the clipboard; it stays empty until SetHfContent runs,
         * so copying before that places an empty string.
         */
        private String mContent="";
        private TextView tv_content = null;
        private TextView tv_comment = null;
        private TextView tv_copy = null;
        private TextView tv_report = null;
        private TextView tv_cancel = null;
        private CommentDialogListener listener = null;
        public Builder(Context context)
        {
            this.mContext = context;
        }

        public CommentDialog build(){
            return new CommentDialog();
        }

        public Builder CreateDialog(){
            dialog = new BottomSheetDialog(mContext,R.style.BottomSheetEdit);
            View layout = LayoutInflater.from(mContext).inflate(R.layout.pop_dialog_layout,null);
            tv_content = (TextView) layout.findViewById(R.id.dialog_comment_info);
            tv_comment = (TextView) layout.findViewById(R.id.dialog_comment_hf);
            // The listener is called before dismiss, so it runs while the sheet is still open;
            // with no listener the tap only closes the sheet.
            tv_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null){
                        listener.ItemHfClick();
                    }
                    dialog.dismiss();
                    ThinkingDataAutoTrackHelper.trackViewOnClick(view,"");
                }
            });
            tv_copy = (TextView) layout.findViewById(R.id.dialog_comment_copy);
            tv_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads mContent at tap time, so SetHfContent can be called at any point
                    // before the tap.
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(mContent);
                    GlobalToast.showToastShort("复制成功");
                    dialog.dismiss();
                    ThinkingDataAutoTrackHelper.trackViewOnClick(view,"");
                }
            });
            tv_report = (TextView) layout.findViewById(R.id.dialog_comment_jubao);
            // Uses the same order as reply: notify the listener, then close.
            tv_report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null){
                        listener.ItemReportClick();
                    }
                    dialog.dismiss();
                    ThinkingDataAutoTrackHelper.trackViewOnClick(view,"");
                }
            });
            tv_cancel = (TextView) layout.findViewById(R.id.dialog_comment_cancel);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    ThinkingDataAutoTrackHelper.trackViewOnClick(view,"");
                }
            });
            dialog.setContentView(layout);
            // The transparent container background and a peek height equal to the layout's full
            // measured height make the sheet open completely.
            dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
            // from() needs the sheet container as the parent, which exists only after
            // setContentView.
            BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) layout.getParent());
            layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            mBehavior.setPeekHeight(layout.getMeasuredHeight());


            return this;
        }

        public Builder SetListener(CommentDialogListener listener){
            this.listener = listener;
            return this;
        }

        /**
         * Always stores the text for copy, but updates the visible view only once CreateDialog has
         * created it.
         */
        public Builder SetHfContent( String content ){
            mContent = content;
            if (tv_content!=null){
                tv_content.setText(content);
            }
            return this;
        }

        /**
         * Requires CreateDialog first, because dialog is null until then.
         */
        public Builder ShowDialog(){
            dialog.show();
            return this;
        }

    }

    private CommentDialog(){}

    public static Builder NewBuilder(Context context){
        return new Builder( context );
    }

}
