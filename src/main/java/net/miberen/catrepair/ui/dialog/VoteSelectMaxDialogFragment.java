/*
 * Lists the integer choices passed to the constructor in a vertical list and reports the tapped
 * number to OnItemClickListener.clickNum. The close icon stops the fragment and dismisses it,
 * while choosing a number leaves the dialog open.
 */
package net.miberen.catrepair.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.VoteMaxSelectAdapter;
import net.miberen.catrepair.view.BaseDialogFragment;
import net.miberen.catrepair.view.OnDoubleClickListener;

/**
 * 投票可选最大数量弹出框
 */

public class VoteSelectMaxDialogFragment extends BaseDialogFragment {
    private ImageView left;

    private List<Integer> maxList = new ArrayList<>();

    private OnItemClickListener mListener;

    private Context context;

    public VoteSelectMaxDialogFragment(Context context, List<Integer> maxList){
        this.context = context;
        this.maxList = maxList;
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

        RecyclerView rv_list = (RecyclerView)view.findViewById(R.id.rv_list);

        rv_list.setLayoutManager(new LinearLayoutManager(context));

        // A new adapter is built each time initView runs and is given the list stored by the
        // constructor.
        VoteMaxSelectAdapter adapter = new VoteMaxSelectAdapter();
        adapter.setMaxList(maxList);

        adapter.setClickListener(new VoteMaxSelectAdapter.ClickListener() {
            @Override
            public void ClickItem(Integer num) {
                if(mListener!=null){
                    // The Integer is unboxed to int for clickNum, so a null entry throws
                    // NullPointerException; with no listener set, the tap is ignored.
                    mListener.clickNum(num);
                }
            }
        });


        rv_list.setAdapter(adapter);

    }

    public interface OnItemClickListener{
        void clickNum(int num);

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
        return R.layout.dialog_voteselectmax;
    }

}
