/*
 * Shows order list entries in a RecyclerView built on BaseByRecyclerViewAdapter, inflating
 * adapter_order for each row. Binding writes the order number and price, maps the status string to
 * a label, a colour and which action area is visible, and loads the first node's image and name
 * with Glide. Taps on the row, the cancel button and the delete button are forwarded with that
 * order to an optional ClickListener, and every tap is also reported to ThinkingData analytics.
 * The Context given to the constructor supplies the colour resources and the Glide request.
 */
package net.miberen.catrepair.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;

import java.util.List;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

import net.miberen.catrepair.R;
import net.miberen.catrepair.store.data.OrderListData;
import net.miberen.catrepair.store.data.OrderNodeData;
import net.miberen.catrepair.view.CornerImageView;

public class OrderAdapter extends BaseByRecyclerViewAdapter<OrderListData, BaseByViewHolder<OrderListData>> {

    /**
     * Used for colour lookups and Glide loads during binding, so it has to stay valid while rows
     * are bound.
     */
    private Context context;

    public OrderAdapter(Context context) {
        this.context = context;
    }


    /**
     * Passes the initial rows to the base adapter; the one-argument constructor starts with no
     * data.
     */
    public OrderAdapter(Context context, List<OrderListData> dataList) {
        super(dataList);
        this.context = context;
    }

    @Override
    public BaseByViewHolder<OrderListData> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder class and layout.
        return new SquareViewHolder(parent, R.layout.adapter_order);
    }

    /**
     * Optional; when null, taps are still sent to analytics but nothing else happens.
     */
    private ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void clickItem(OrderListData listData);

        void clickDelete(OrderListData listData);

        void clickCancel(OrderListData listData);
    }

    //show one item data
    private class SquareViewHolder extends BaseByViewHolder<OrderListData> {

        SquareViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        /**
         * Runs for each bound row; the child views are looked up again through holder.getView on
         * every bind.
         */
        @Override
        protected void onBaseBindView(BaseByViewHolder<OrderListData> holder, OrderListData listData, int position) {
            TextView tv_orderNum = holder.getView(R.id.tv_orderNum);
            CornerImageView civ_img = holder.getView(R.id.civ_img);
            TextView tv_gameName = holder.getView(R.id.tv_gameName);
            TextView tv_gamePrice = holder.getView(R.id.tv_gamePrice);
            TextView tv_orderStaus = holder.getView(R.id.tv_orderStaus);
            TextView tv_num = holder.getView(R.id.tv_num);
            ConstraintLayout cl_payMsg = holder.getView(R.id.cl_payMsg);
            TextView tv_payTitle = holder.getView(R.id.tv_payTitle);
            TextView tv_payNum = holder.getView(R.id.tv_payNum);
            TextView tv_discountsStr = holder.getView(R.id.tv_discountsStr);
            ConstraintLayout cl_succeed = holder.getView(R.id.cl_succeed);
            TextView tv_detail = holder.getView(R.id.tv_detail);
            TextView tv_getCode = holder.getView(R.id.tv_getCode);
            ConstraintLayout cl_cancel = holder.getView(R.id.cl_cancel);
            TextView tv_cancel = holder.getView(R.id.tv_cancel);
            ConstraintLayout cl_close = holder.getView(R.id.cl_close);
            TextView tv_delete = holder.getView(R.id.tv_delete);
            tv_orderNum.setText("订单编号：" + listData.getOrderNumber());
            // Status "0" shows 待付款 with the cancel area, "1" to "3" share 交易成功 with the success
            // area, and "4" shows 交易关闭 in the tag colour with the close area. Any other value
            // leaves the label, colour, title and areas as they were.
            switch (listData.getStatus()) {
                case "0":
                    tv_orderStaus.setText("待付款");
                    tv_orderStaus.setTextColor(context.getResources().getColor(R.color.dn_color_order_price));
                    tv_payTitle.setText("实付：");
                    cl_succeed.setVisibility(View.GONE);
                    cl_cancel.setVisibility(View.VISIBLE);
                    cl_close.setVisibility(View.GONE);
                    break;
                case "1":
                case "2":
                case "3":
                    tv_orderStaus.setText("交易成功");
                    tv_orderStaus.setTextColor(context.getResources().getColor(R.color.dn_color_order_price));
                    tv_payTitle.setText("实付：");
                    cl_succeed.setVisibility(View.VISIBLE);
                    cl_cancel.setVisibility(View.GONE);
                    cl_close.setVisibility(View.GONE);
                    break;
                case "4":
                    tv_orderStaus.setText("交易关闭");
                    tv_orderStaus.setTextColor(context.getResources().getColor(R.color.dn_color_tag_user));
                    // Closed orders label the amount as a total rather than as the amount paid.
                    tv_payTitle.setText("合计：");
                    cl_succeed.setVisibility(View.GONE);
                    cl_cancel.setVisibility(View.GONE);
                    cl_close.setVisibility(View.VISIBLE);
                    break;
            }
            // The yuan sign is prefixed to the price string as given, with no number formatting.
            tv_payNum.setText("¥" + listData.getPrice());
            // Only the first node supplies the picture and name; with a null or empty node list
            // these views keep whatever a previous bind put there.
            if (listData.getNode() != null && listData.getNode().size() > 0) {
                OrderNodeData orderNodeData = listData.getNode().get(0);
                if (orderNodeData != null) {
                    Glide.with(context).load(orderNodeData.getImg()).into(civ_img);
                    tv_gameName.setText(orderNodeData.getName());
                }
            }
            //点击item
            holder.itemView.setOnClickListener(v -> {
                // listData is captured at bind time, so each tap reports the order that was bound
                // to this row.
                if (clickListener != null) {
                    clickListener.clickItem(listData);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            //取消订单
            tv_cancel.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.clickCancel(listData);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            //删除订单
            tv_delete.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.clickDelete(listData);
                }
                // Analytics is recorded after the callback, even when no listener is set.
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
