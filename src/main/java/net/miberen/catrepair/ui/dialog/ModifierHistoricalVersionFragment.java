/*
 * Shows a list of earlier modifier versions in a dialog fragment. The caller supplies the
 * ModlistData list through setList and a ClickListener. initView, which runs when the view is
 * built, hands the list to a ModifiedHistoryListAdapter in a vertical RecyclerView. The fragment
 * is itself the adapter's click listener: a tapped row is passed to the caller's listener and the
 * dialog closes.
 */
package net.miberen.catrepair.ui.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.ModifiedHistoryListAdapter;
import net.miberen.catrepair.data.modified.ModlistData;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.view.BaseDialogFragment;
import net.miberen.catrepair.view.OnDoubleClickListener;

public class ModifierHistoricalVersionFragment  extends BaseDialogFragment implements ModifiedHistoryListAdapter.ClickListener {
    private RecyclerView rv_list;
    private ModifiedHistoryListAdapter adapter;
    private View view;
    private ClickListener clickListener;
    private List<ModlistData> list=new ArrayList<>();
    Context context;

    public ModifierHistoricalVersionFragment(Context context){
        this.context=context;
    }

    /**
     * Takes effect only if called before initView, because the list is handed to the adapter there
     * and not again.
     */
    public void setList(List<ModlistData> list)
    {
        this.list=list;
    }


    @Override
    protected void initView(View view) {
        this.view=view;
        ImageView left= view.findViewById(R.id.left);
        left.setOnClickListener(new OnDoubleClickListener() {//关闭
            @Override
            public void onNoDoubleClick(View v) {
                onStop();
                dismiss();
            }
        });
        rv_list=(RecyclerView) view.findViewById(R.id.rv_list);
        // Offsets from all decorations add up, so adding one only when none exists keeps the gap
        // from doubling if initView runs again on the same RecyclerView.
        if(rv_list.getItemDecorationCount() == 0)
        {
            rv_list.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(context,15);

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Every row except the last gets a 15 dp bottom gap. With 5 items, positions 0
                    // to 3 get it and position 4 does not. A view with no layout position (-1)
                    // gets no offset.
                    int lastPosition = state.getItemCount()-1;
                    int currentPosition = parent.getChildLayoutPosition(view);
                    if(currentPosition == -1) return;
                    // 最后一项不留底部间距
                    if(currentPosition != lastPosition)
                        outRect.bottom = space;
                }
            });
        }
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity())
        {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter=new ModifiedHistoryListAdapter();
        adapter.setClickListener(this);
        adapter.setList(list);
        rv_list.setLayoutManager(layoutmanager);
        rv_list.setAdapter(adapter);
    }

    @Override
    public void ClickItem(ModlistData data) {
        // The caller hears about the tap before the dialog is dismissed; with no listener set, the
        // tap only closes the dialog.
        if(clickListener!=null)clickListener.clickItem(data);
        dismiss();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected int getLayoutResId() {
        return  R.layout.dialog_modeifier_historyversion;
    }

    public interface ClickListener {
        void clickItem(ModlistData data);
    }
}
