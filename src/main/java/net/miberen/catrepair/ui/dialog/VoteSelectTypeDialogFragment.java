/*
 * Offers two vote types in a dialog: tapping the selectOne view reports 1 and the selectMore view
 * reports 2 through OnItemClickListener.clickType. The close icon stops the fragment and dismisses
 * it. Picking a type does not close the dialog.
 */
package net.miberen.catrepair.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.BaseDialogFragment;
import net.miberen.catrepair.view.OnDoubleClickListener;

/**
 * 投票选择类型弹出框
 */

public class VoteSelectTypeDialogFragment extends BaseDialogFragment {
    private ImageView left;

    private OnItemClickListener mListener;

    private Context context;

    public VoteSelectTypeDialogFragment(Context context){
        this.context = context;
    }

    @Override
    protected void initView(View view) {
        left = (ImageView) view.findViewById(R.id.left);
        left.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // onStop is called directly before dismissing.
                onStop();
                dismiss();
            }
        });

        TextView tv_selectOne = (TextView)view.findViewById(R.id.tv_selectOne);
        TextView tv_selectMore = (TextView)view.findViewById(R.id.tv_selectMore);

        // Each tap is tracked even when no listener is set, in which case the choice goes nowhere.
        tv_selectOne.setOnClickListener(v -> {
            if(mListener!=null){
                mListener.clickType(1);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Same flow as the single-choice option, but it reports 2.
        tv_selectMore.setOnClickListener(v -> {
            if(mListener!=null){
                mListener.clickType(2);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    public interface OnItemClickListener{
        void clickType(int type);

        void onClosePopwindow();
    }
    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_voteselecttype;
    }

}
