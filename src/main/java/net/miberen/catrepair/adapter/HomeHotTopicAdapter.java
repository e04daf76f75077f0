/*
 * Displays hot topics in groups. Each outer item is one inner list of HotTopicData, shown in a
 * nested vertical RecyclerView through a new HomeHotTopicListAdapter. Binding creates a fresh
 * layout manager and child adapter, adds item spacing once per nested view, and relays child taps
 * to this adapter's ClickListener.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.data.newrecomment.HotTopicData;
import net.miberen.catrepair.databinding.AdapterHomeHottopicBinding;
import net.miberen.catrepair.util.UIUtil;

public class HomeHotTopicAdapter extends RecyclerView.Adapter<HomeHotTopicAdapter.ViewHolder> {
    private Context context;

    /**
     * Each element holds the topics for one outer item. The list starts empty so the count is 0
     * before setList.
     */
    private List<List<HotTopicData>> list =  new ArrayList<>();

    private ClickListener clickListener;

    public HomeHotTopicAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterHomeHottopicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A new manager and adapter are created on every bind, replacing whatever the recycled
        // nested view held before.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        holder.binding.rvTopicList.setLayoutManager(layoutManager);
        HomeHotTopicListAdapter adapter = new HomeHotTopicListAdapter(context);
        // The decoration survives recycling, so it is added only when none exists yet. Items get
        // 16dp below them and the last one gets 13dp. With 4 topics, positions 0 to 2 get 16dp and
        // position 3 gets 13dp.
        if (holder.binding.rvTopicList.getItemDecorationCount() == 0) {
            holder.binding.rvTopicList.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(context,16);
                final int spaceEnd = UIUtil.dip2px(context,13);
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    int itemCount = state.getItemCount();
                    int lastPos = itemCount - 1;
                    int pos = parent.getChildLayoutPosition(view);
                    if (pos == RecyclerView.NO_POSITION)
                        return;

                    if (pos == lastPos)
                        outRect.bottom = spaceEnd;
                    else
                        outRect.bottom = space;
                }
            });
        }

        // The listener is attached before the list and adapter are set, so taps are relayed from
        // the first layout.
        adapter.setClickListener(new HomeHotTopicListAdapter.ClickListener() {
            @Override
            public void clickItem(HotTopicData hotTopicData) {
                if(clickListener != null) {
                    clickListener.clickItem(hotTopicData);
                }
            }
        });
        // The outer position selects which inner topic list this nested view shows.
        adapter.setList(list.get(position));
        holder.binding.rvTopicList.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Replaces the reference without notifying; null is allowed and counts as zero items.
     */
    public void setList(List<List<HotTopicData>> list) {
        this.list = list;
    }

    public void setClickListener(ClickListener l) {
        clickListener = l;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        AdapterHomeHottopicBinding binding;

        public ViewHolder(AdapterHomeHottopicBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Callback for a topic tapped in any group.
     */
    public interface ClickListener{
        void clickItem(HotTopicData hotTopicData);
    }
}
