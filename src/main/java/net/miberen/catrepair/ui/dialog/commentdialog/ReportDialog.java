/*
 * Shows a bottom-sheet report menu with five reasons and a cancel item, and reports the chosen
 * reason to a ReportDialogListener. Callers chain NewBuilder, CreateDialog, setmLisenter and show;
 * CreateDialog must come first because show uses the dialog it creates. Each reason click notifies
 * the listener, dismisses the sheet and records the click through the analytics helper.
 */
package net.miberen.catrepair.ui.dialog.commentdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import net.miberen.catrepair.R;

public class ReportDialog {
    private void ReplyDialog(){}

    public static Builder NewBuilder(Context context){
        return new Builder(context);
    }

    /**
     * One shared OnClickListener for all five reason items; cancel has its own listener.
     */
    public static class Builder implements View.OnClickListener {
        private Context mContext;
        private BottomSheetDialog dialog;

        private ReportDialogListener mLisenter;
        public Builder(Context context){
            mContext=context;
        }
        public Builder CreateDialog(){
            dialog = new BottomSheetDialog(mContext, R.style.BottomSheetEdit);
            View view2 = LayoutInflater.from(mContext).inflate(R.layout.pop_jubao_dialog_layout, null);
            TextView report1=view2.findViewById(R.id.dialog_comment_1);
            TextView report2=view2.findViewById(R.id.dialog_comment_2);
            TextView report3=view2.findViewById(R.id.dialog_comment_3);
            TextView report4=view2.findViewById(R.id.dialog_comment_4);
            TextView report5=view2.findViewById(R.id.dialog_comment_5);
            report1.setOnClickListener(this);
            report2.setOnClickListener(this);
            report3.setOnClickListener(this);
            report4.setOnClickListener(this);
            report5.setOnClickListener(this);
            TextView report_cancel=view2.findViewById(R.id.dialog_comment_cancel);
            report_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Cancel only dismisses and tracks; the report listener is not called.
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                }
            });

            dialog.setContentView(view2);
            // Clearing the sheet container's background lets the inflated layout's own background
            // show.
            dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
            // After setContentView, view2's parent is the bottom sheet container that carries the
            // behavior.
            BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view2.getParent());
            // measure(0, 0) passes UNSPECIFIED specs, so the measured height is the layout's full
            // natural height and the peek height shows the whole menu without dragging.
            view2.measure(0, 0);
            behavior.setPeekHeight(view2.getMeasuredHeight());
            return this;

        }

        public Builder setmLisenter(ReportDialogListener lisenter) {
            this.mLisenter = lisenter;
            return this;
        }

        public Builder show(){
            dialog.show();
            return this;
        }

        public ReportDialog build(){
            return new ReportDialog();
        }


        @Override
        public void onClick(View v) {
            // An id outside the five cases keeps type 0 and an empty label, and the listener is
            // still called with them.
            int type=0;
            String content="";
            switch (v.getId()){
                case R.id.dialog_comment_1:
                    content="营销诈骗";
                    type=1;
                    break;
                case R.id.dialog_comment_2:
                    content="淫秽色情";
                    type=2;
                    break;
                case R.id.dialog_comment_3:
                    content="地域攻击";
                    type=3;
                    break;
                case R.id.dialog_comment_4:
                    content="骚扰谩骂";
                    type=4;
                    break;
                case R.id.dialog_comment_5:
                    content="其他";
                    type=5;
                    break;
            }
            // The listener runs before dismiss, so it sees the sheet still open.
            if(mLisenter!=null)mLisenter.OnReportClick(type,content);
            dialog.dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
        }
    }

}
