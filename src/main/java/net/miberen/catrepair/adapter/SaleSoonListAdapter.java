/*
 * Shows sale items grouped under month titles. Each outer row sets its title and fills a nested
 * list with a new SaleSoonItemAdapter over that group's items. Taps in the inner adapter are
 * forwarded to this adapter's ClickListener; collect taps carry both the group position and the
 * position inside the group. The listener must be set through setClickListener before rows are
 * tapped, and rows are bound by the base adapter through onBaseBindView.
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
import net.miberen.catrepair.data.SaleSoonListData;
import net.miberen.catrepair.util.UIUtil;

public class SaleSoonListAdapter extends BaseByRecyclerViewAdapter<SaleSoonListData, BaseByViewHolder<SaleSoonListData>> {
    private Context context;
    /**
     * Receives the taps forwarded from every inner item adapter.
     */
    private ClickListener clickListener;

    public SaleSoonListAdapter(Context context){
        this.context = context;
    }
    @Override
    public BaseByViewHolder<SaleSoonListData> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.adapter_salesoonlist);
    }

    public void setClickListener(ClickListener clickListener){
        this.clickListener = clickListener;
    }

    private class ViewHolder extends  BaseByViewHolder<SaleSoonListData>{

        public ViewHolder(ViewGroup parent, int viewId){
            super(parent, viewId);
        }


        @Override
        protected void onBaseBindView(BaseByViewHolder<SaleSoonListData> holder, SaleSoonListData data, int position) {
            RecyclerView rvSaleItem = holder.getView(R.id.rv_saleItem);
            TextView tvMonth = holder.getView(R.id.tv_month);
            // Both scroll directions are turned off, so the inner list of a group never scrolls by
            // itself.
            LinearLayoutManager layoutManager  = new LinearLayoutManager(context){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            // Outer rows are recycled, so the spacing decoration is attached only on the first
            // bind; otherwise offsets would pile up on each rebind.
            if(rvSaleItem.getItemDecorationCount() == 0){
                rvSaleItem.addItemDecoration(new RecyclerView.ItemDecoration() {
                    private final int space = UIUtil.dip2px(context,8);
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        // Every inner row except the last gets an 8dp bottom gap; a group of one
                        // item gets no gap.
                        int count = state.getItemCount() - 1;
                        int itemPosition = parent.getChildLayoutPosition(view);
                        if (itemPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        if (itemPosition != count) {
                            outRect.bottom = space;
                        }
                    }
                });
            }
            rvSaleItem.setLayoutManager(layoutManager);
            // Rebuilt on every bind. With the layout manager's default vertical orientation, the
            // group's items are stacked one under another.
            SaleSoonItemAdapter adapter = new SaleSoonItemAdapter(context);
            adapter.setList(data.getData());
            adapter.setClickListener(new SaleSoonItemAdapter.ClickListener() {
                @Override
                public void clickItem(String oid, String oname) {
                    clickListener.clickItem(oid, oname);
                }

                @Override
                public void clickCollect(String oid, String isFavour, int pos,String oname) {
                    // position is the outer group index and pos is the index inside the group. A
                    // receiver can therefore find the tapped item first by group, then by item.
                    clickListener.clickCollect(oid,isFavour,position,pos,oname);
                }
            });
            rvSaleItem.setAdapter(adapter);
            tvMonth.setText(data.getTitle());
        }
    }

    public interface ClickListener{
        void clickItem(String oid,String oname);
        /**
         * pos is the group position and i is the item position within that group.
         */
        void clickCollect(String oid, String isFavour, int pos,int i,String oname);
    }
}
