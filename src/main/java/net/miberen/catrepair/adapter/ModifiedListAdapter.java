/*
 * Renders grouped ModjianweiData rows. Each row shows a title and hosts a nested RecyclerView that
 * lists the group's detail entries through a new ModifieditemAdapter. The nested list uses a
 * linear layout manager that refuses scrolling in both directions, and an item decoration, added
 * once, spaces its children. The stored context drives both the dp-to-pixel spacing and the layout
 * manager.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.data.modified.ModjianweiData;
import net.miberen.catrepair.databinding.AdapterModifiedlistBinding;
import net.miberen.catrepair.util.UIUtil;

public class ModifiedListAdapter extends RecyclerView.Adapter<ModifiedListAdapter.ViewHolder> {
    private Context context;
    private List<ModjianweiData> list = new ArrayList<>();

    public ModifiedListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Affects layout managers and decorations created on later binds; a decoration already
     * attached keeps the spacing computed when it was made.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterModifiedlistBinding binding = AdapterModifiedlistBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binding.tvTitle.setText(list.get(position).getTitle());
        // The inner RecyclerView is reused across binds, so the decoration is added only when none
        // is present; otherwise each rebind would add another one and stack the spacing.
        if (holder.binding.rvList.getItemDecorationCount() == 0)
            holder.binding.rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
                // 15 dp is converted to pixels once, when the decoration is created.
                private final int space = UIUtil.dip2px(context, 15);

                // Adds bottom spacing under every child except the last: with 3 items, positions 0
                // and 1 get the gap and position 2 gets none.
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int pos = state.getItemCount() - 1;//RecyclerView的数据索引从0开始
                    int childAdapterPosition = parent.getChildLayoutPosition(view);//获取当前的position
                    // A child that has no layout position yet (-1) gets no offset.
                    if (childAdapterPosition == -1) {
                        return;
                    }
                    if (childAdapterPosition != pos) {//最后一个不用设置
                        outRect.bottom = space;
                    }
                }
            });
        // A fresh inner adapter and layout manager are created on every bind, so a recycled row
        // never shows another group's entries.
        ModifieditemAdapter adapter = new ModifieditemAdapter();
        // Both scroll directions report false, so the inner list never scrolls itself and gestures
        // are left to the outer list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                //禁止Rec滑动
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                //禁止Rec横向滑动
                return false;
            }
        };
        holder.binding.rvList.setLayoutManager(linearLayoutManager);
        // The data is set before the adapter is attached, so the first layout already holds the
        // group's entries.
        adapter.setList(list.get(position).getData());
        holder.binding.rvList.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // A null list from setList counts as empty.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterModifiedlistBinding binding;

        public ViewHolder(AdapterModifiedlistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Stores the reference as is; the caller must notify the adapter after replacing it.
     */
    public void setList(List<ModjianweiData> list) {
        this.list = list;
    }
}
