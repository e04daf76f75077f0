/*
 * Shows history grouped by date. Each outer row has a date label and a nested RecyclerView that
 * lists that group's entries through a new HistoryItemAdapter. Binding a row gives the nested list
 * a fresh non-scrolling linear layout manager and a new child adapter. It adds bottom spacing only
 * once per nested view and relays item taps from the child adapter to this adapter's
 * ClickListener.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.localhistory.LocaHistoryListData;
import net.miberen.catrepair.data.localhistory.LocalHistory;
import net.miberen.catrepair.util.UIUtil;

public class HistoryListAdapter extends BaseByRecyclerViewAdapter<LocaHistoryListData, BaseByViewHolder<LocaHistoryListData>> {

    /**
     * Needed to build the layout manager and to convert the 13dp spacing to pixels.
     */
    private Context context;
    private ClickListener clickListener;

    public HistoryListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public BaseByViewHolder<LocaHistoryListData> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.adapter_historylist);
    }

    public void setClickListener(ClickListener l) {
        clickListener = l;
    }

    private class ViewHolder extends BaseByViewHolder<LocaHistoryListData> {

        public ViewHolder(ViewGroup parent, int viewType) {
            super(parent, viewType);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<LocaHistoryListData> holder, LocaHistoryListData localHistoryListData, int position) {
            RecyclerView rvHistoryItem = holder.getView(R.id.rv_historyItem);
            TextView tvDate = holder.getView(R.id.tv_date);

            // Scrolling is turned off in both directions, so the nested list does not scroll by
            // itself and the outer list handles all scrolling.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };

            // A recycled row keeps its decorations. Without this count check, every rebind would
            // add another 13dp gap under each entry.
            if (rvHistoryItem.getItemDecorationCount() == 0) {
                rvHistoryItem.addItemDecoration(new RecyclerView.ItemDecoration() {
                    final int space = UIUtil.dip2px(context,13);

                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        // Every entry except the last gets a 13dp bottom gap. With 3 entries,
                        // positions 0 and 1 get the gap and position 2 does not. A view whose
                        // position is NO_POSITION gets no offset.
                        int itemCount = state.getItemCount();
                        int lastPos = itemCount - 1;
                        int pos = parent.getChildLayoutPosition(view);
                        if (pos == RecyclerView.NO_POSITION)
                            return;

                        if (pos != lastPos)
                            outRect.bottom = space;

                    }
                });
            }
            // Each bind replaces the nested view's layout manager and adapter with new ones built
            // for this date group.
            rvHistoryItem.setLayoutManager(layoutManager);
            HistoryItemAdapter itemAdapter = new HistoryItemAdapter();
            itemAdapter.setList(localHistoryListData.getHistoryList());
            // Only item taps are forwarded to the outer listener. The classify callback has an
            // empty body here.
            itemAdapter.setClickListener(new HistoryItemAdapter.ClickListener() {
                @Override
                public void clickItem(LocalHistory localHistory) {
                    if (clickListener != null) {
                        clickListener.clickItem(localHistory);
                    }
                }

                @Override
                public void clickClassify(String classify) {

                }
            });
            rvHistoryItem.setAdapter(itemAdapter);
            // The date text comes straight from the group record.
            tvDate.setText(localHistoryListData.getDate());
        }
    }

    /**
     * Callbacks that the outer screen implements. clickItem receives the entry tapped in any date
     * group.
     */
    public interface ClickListener {
        void clickItem(LocalHistory localHistory);
        void clickClassify(String classify);
    }
}
