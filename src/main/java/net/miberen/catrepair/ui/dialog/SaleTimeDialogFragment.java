/*
 * Shows a list of sale dates in a dialog. The constructor takes the context and the list, and
 * initView then sets a vertical layout manager, a bottom spacing decoration and an adapter fed
 * with that list. The left icon closes the dialog. Clicks on views that use this class as their
 * listener are only reported to analytics.
 */
package net.miberen.catrepair.ui.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.SaleTimeListAdapter;
import net.miberen.catrepair.data.XSOdayData;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.view.BaseDialogFragment;
import net.miberen.catrepair.view.OnDoubleClickListener;

public class SaleTimeDialogFragment extends BaseDialogFragment implements View.OnClickListener{
    private View view;
    private RecyclerView rv_list;
    private SaleTimeListAdapter adapter;
    Context context;
    /**
     * Starts empty, but the constructor replaces it with the caller's list, which the adapter
     * receives directly.
     */
    private List<XSOdayData.XSSaledate> list = new ArrayList<>();
    public SaleTimeDialogFragment(Context context, List<XSOdayData.XSSaledate> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    protected void attachView() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialogfragment_saletime;
    }

    @Override
    protected void initView(View v) {
        view = v;
        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onStop();
                dismiss();
            }
        });
        rv_list = (RecyclerView) view.findViewById(R.id.rv_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rv_list.setLayoutManager(layoutManager);
        // Adds the decoration only when none is present, so running initView again on the same
        // RecyclerView does not stack the gaps.
        if(rv_list.getItemDecorationCount() == 0) {
            rv_list.addItemDecoration(new RecyclerView.ItemDecoration() {
                // 16dp is converted to pixels once, and every item gets that gap below it.
                final int space = UIUtil.dip2px(context,16);
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    outRect.bottom = space;
                }
            });
        }
        adapter = new SaleTimeListAdapter(context);
        adapter.setList(list);
        rv_list.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
    }

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onClickOKPop(String id, String title, String ticket);
        void onClosePopwindow();
    }
}
